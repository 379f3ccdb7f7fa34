package embedding;

/** The reply sink of one method call: a handler calls exactly one of these, once. */
public interface Result {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
