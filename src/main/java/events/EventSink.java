package events;

/** The receiving end of an event stream. */
public interface EventSink {
    void emit(Object event);
}
