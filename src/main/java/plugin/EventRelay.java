package plugin;

import analytics.EventStamp;
import player.DecoderStats;

/** The analytics event of a disabled video renderer. */
public class EventRelay {
    public final EventStamp stamp;
    public final DecoderStats stats;

    public EventRelay(EventStamp stamp, DecoderStats stats, int kind) {
        this.stamp = stamp;
        this.stats = stats;
    }
}
