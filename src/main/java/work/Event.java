package work;

/** The token of one started piece of work. */
public class Event {
    /** Why the work was stopped; set when it is. */
    public int stopReason;
}
