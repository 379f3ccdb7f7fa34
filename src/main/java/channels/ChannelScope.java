package channels;

/** The scope a channel-fed flow runs in. */
public interface ChannelScope {
}
