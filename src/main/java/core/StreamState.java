/*
 * An empty type that stands for a stream state and compares by identity.
 */
package core;

public class StreamState {
}
