package analytics;

import source.PeriodId;

/** The media periods the player holds; readingPeriod is the one the renderers read from. */
public class PeriodQueue {
    public PeriodId readingPeriod;
}
