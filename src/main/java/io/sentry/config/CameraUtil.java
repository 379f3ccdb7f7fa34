package io.sentry.config;

import android.os.Looper;

import java.util.StringJoiner;

public final class CameraUtil {
    private static final String[] TARGETS = {"PREVIEW", "VIDEO_CAPTURE", "IMAGE_CAPTURE"};

    /** Fails unless called on the main thread. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    /** The names of the surface-target bits, joined by '|'. */
    public static String targetNames(int target) {
        StringJoiner names = new StringJoiner("|");
        for (int i = 0; i < TARGETS.length; i++) {
            if ((target & 1 << i) != 0) {
                names.add(TARGETS[i]);
            }
        }
        return names.toString();
    }
}
