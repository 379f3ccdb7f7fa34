package channels;

/** States of a channel's close-handler slot. */
public final class ChannelStates {
    /** The channel is closed and no handler has run yet. */
    public static final Object HANDLER_WAITING = new Object();
    public static final Object HANDLER_INVOKED = new Object();
}
