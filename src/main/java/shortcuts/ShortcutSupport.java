/*
 * Checks launcher-shortcut support from the OS level and whether a ShortcutManager is available.
 */
package shortcuts;

import android.content.Context;
import android.content.pm.ShortcutManager;
import android.os.Build;

public final class ShortcutSupport {
    /** Whether dynamic launcher shortcuts can be added. */
    public static Boolean isSupported(Context context) {
        // The version test runs first, so the ShortcutManager lookup never happens below API 25.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && context.getSystemService(ShortcutManager.class) != null;
    }
}
