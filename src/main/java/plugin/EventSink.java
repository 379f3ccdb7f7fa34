package plugin;

/** The event sink of a plugin's event channel. */
public interface EventSink {
    void success(Object event);
}
