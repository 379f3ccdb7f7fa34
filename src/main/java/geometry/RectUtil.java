/*
 * Converts a Rect into a Size made from its width and height.
 */
package geometry;

import android.graphics.Rect;
import android.util.Size;

public final class RectUtil {
    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }
}
