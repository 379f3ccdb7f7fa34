/*
 * Holds a mutable consumer that RecordingEvent instances can be passed to.
 */
package recording;

import java.util.function.Consumer;

public class RecordingHost {
    public Consumer<RecordingEvent> eventConsumer;
}
