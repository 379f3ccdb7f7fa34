package source;

/** Identifies a media period. */
public class PeriodId {
}
