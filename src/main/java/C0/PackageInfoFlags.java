package C0;

import android.content.pm.PackageManager;
import android.os.Build;

public class PackageInfoFlags {
    /** PackageManager flags that read the app's signing certificates on this SDK. */
    @SuppressWarnings("deprecation")
    public static int signingCertificates() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;
    }
}
