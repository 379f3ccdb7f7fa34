package channels;

/** Gets the reply to a settings generation sent to the Flutter side. */
public interface StreamSink {
    void onGenerationDone(Object reply);
}
