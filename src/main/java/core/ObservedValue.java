/*
 * A mutable holder of one StreamState value, which stays null until it is set.
 */
package core;

public class ObservedValue {
    public StreamState value;
}
