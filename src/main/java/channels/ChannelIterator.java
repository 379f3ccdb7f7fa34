package channels;

import java.util.Iterator;

/** Iterates a channel's elements until it is closed and empty. */
public class ChannelIterator implements Iterator<Object> {
    public final ChannelImpl channel;

    public ChannelIterator(ChannelImpl channel) {
        this.channel = channel;
    }

    @Override
    public boolean hasNext() {
        return channel.hasElement();
    }

    @Override
    public Object next() {
        return channel.receive();
    }
}
