package capture;

import java.util.function.Consumer;

/** Holds the latest image until it is delivered to the consumer. */
public class ImageDeliverer {
    public final Object lock = new Object();
    public Object pendingTask;
    public ImageFrame pendingImage;
    public Consumer<ImageFrame> consumer;

    public void deliver(ImageFrame image) {
        consumer.accept(image);
    }
}
