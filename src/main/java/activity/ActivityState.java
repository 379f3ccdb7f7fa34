/*
 * An empty marker type with no state, carried by ActivityTask.
 */
package activity;

public class ActivityState {
}
