package messaging;

public interface FfmpegResult extends embedding.Result {
}
