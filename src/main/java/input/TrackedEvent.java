/*
 * Holds one event id, which Node.u matches against its min-heap of pending ids.
 */
package input;

public class TrackedEvent {
    public long id;
}
