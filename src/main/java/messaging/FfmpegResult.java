package messaging;

public interface FfmpegResult extends platform.MethodResult {
}
