/*
 * Marker interface that adds nothing to ImageWriter's image-released listener.
 */
package support;

import android.media.ImageWriter;

public interface ImageReleaseCallback extends ImageWriter.OnImageReleasedListener {
}
