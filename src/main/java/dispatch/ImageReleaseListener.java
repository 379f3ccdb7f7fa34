/*
 * Forwards ImageWriter image-release events to a callback by posting a kind-0 TaskRunnable to a
 * serial executor. The callback therefore runs on that executor and receives the writer that
 * released the image.
 */
package dispatch;

import executors.SerialExecutor;

import android.media.ImageWriter;

import support.ImageReleaseCallback;

public final class ImageReleaseListener implements ImageWriter.OnImageReleasedListener
{
    public final SerialExecutor executor;
    public final ImageReleaseCallback listener;

    public ImageReleaseListener(final SerialExecutor serialExecutor, final ImageReleaseCallback imageReleaseCallback)
    {
        this.executor = serialExecutor;
        this.listener = imageReleaseCallback;
    }

    @Override
    public final void onImageReleased(ImageWriter imageWriter)
    {
	this.executor.execute(new TaskRunnable(this.listener , 0 , imageWriter));
    }
}
