package analytics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import player.ListenerSet;
import source.PeriodId;

/** Stamps player events and queues them for the analytics listeners. */
public class AnalyticsDispatcher {
    public final PeriodQueue periodQueue = new PeriodQueue();
    public final ListenerSet listeners = new ListenerSet();
    /** The stamp of the last event sent, by event id. */
    public final Map<Integer, EventStamp> eventTimes = new HashMap<>();

    public EventStamp currentEventTime() {
        return eventTimeFor(null);
    }

    public EventStamp eventTimeFor(PeriodId period) {
        return new EventStamp(SystemClock.elapsedRealtime(), period);
    }

    public void sendEvent(EventStamp stamp, int eventId, Object event) {
        eventTimes.put(eventId, stamp);
        listeners.queueEvent(eventId, event);
    }
}
