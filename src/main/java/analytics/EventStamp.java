package analytics;

import source.PeriodId;

/** When an event happened, and in which media period (null if none). */
public class EventStamp {
    public final long realtimeMs;
    public final PeriodId period;

    public EventStamp(long realtimeMs, PeriodId period) {
        this.realtimeMs = realtimeMs;
        this.period = period;
    }
}
