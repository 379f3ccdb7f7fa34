package structures;

/** A segment of a channel's waiter queue. */
public class QueueSegment {
}
