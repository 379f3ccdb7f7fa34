/*
 * Stamps carry the boot-relative elapsed realtime and an optional period; sending queues the event
 * by id.
 */
package analytics;

import android.os.SystemClock;

import player.ListenerSet;
import source.PeriodId;

/** Stamps player events and queues them for the analytics listeners. */
public class AnalyticsDispatcher {
    public final PeriodQueue periodQueue = new PeriodQueue();
    public final ListenerSet listeners = new ListenerSet();

    public EventStamp currentEventTime() {
        return eventTimeFor(null);
    }

    public EventStamp eventTimeFor(PeriodId period) {
        return new EventStamp(SystemClock.elapsedRealtime(), period);
    }

    /**
     * The stamp is dropped here; only eventId and event reach the listener set.
     */
    public void sendEvent(EventStamp stamp, int eventId, Object event) {
        listeners.queueEvent(eventId, event);
    }
}
