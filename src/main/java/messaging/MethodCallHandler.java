package messaging;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, FfmpegResult result);
}
