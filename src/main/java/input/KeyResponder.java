/*
 * Member-free interface; Node reads the first element of an array of these as a KeyboardResponder.
 */
package input;

public interface KeyResponder {
}
