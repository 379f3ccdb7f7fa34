/*
 * Holds a mutable Android Context, which is null until assigned.
 */
package providers;

import android.content.Context;

public class ContextHolder {
    public Context context;
}
