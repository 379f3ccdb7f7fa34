package com.antonkarpenko.ffmpegkit;

import embedding.Result;
import plugin.EventSink;

/** Delivers a plugin's answers to the Flutter side. */
public class FFmpegKitFlutterMethodResultHandler {
    /** Answers a method call with success(value). */
    public static void success(Result result, Object value) {
        if (result != null) result.success(value);
    }

    /** Sends value as an event on the event channel. */
    public static void success(EventSink eventSink, Object value) {
        if (eventSink != null) eventSink.success(value);
    }
}
