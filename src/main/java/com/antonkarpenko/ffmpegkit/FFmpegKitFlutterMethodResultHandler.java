package com.antonkarpenko.ffmpegkit;

import messaging.FfmpegResult;
import plugin.FfmpegSession;

/** Delivers a plugin's answers to the Flutter side. */
public class FFmpegKitFlutterMethodResultHandler {
    /** Answers a method call with success(value). */
    public static void c(FfmpegResult result, Object value) {
        if (result != null) result.success(value);
    }

    /** Sends value as an event on the event channel. */
    public static void d(FfmpegSession session, Object value) {
        if (session != null) session.success(value);
    }
}
