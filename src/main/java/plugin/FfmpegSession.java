package plugin;

/** The event sink of a plugin's event channel. */
public interface FfmpegSession {
    void success(Object event);
}
