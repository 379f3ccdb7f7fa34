package Z;

public class ChannelErrors {
    /** The failure result for a channel error. */
    public static Object failure(String code, String message, String details) {
        return a.Failures.createFailure(new h6.FlutterError(code, message, details));
    }
}
