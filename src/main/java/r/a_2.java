/*
 * An interface with one method that takes a View and returns a boolean.
 */
package r;

import android.view.View;

public interface a_2 {
    boolean b(View view);
}
