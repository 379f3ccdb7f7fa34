package org.apache.tika.utils;

import android.content.pm.PackageManager;

public class b_2 {
    /** PackageManager flags that also find the app while it is disabled. */
    public static int c() {
        return PackageManager.MATCH_DISABLED_COMPONENTS;
    }
}
