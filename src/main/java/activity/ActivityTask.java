/*
 * Pairs an ActivityState with the DialogHost whose dispatcher receives such tasks.
 */
package activity;

public class ActivityTask {
    public final ActivityState state;
    public final DialogHost host;

    public ActivityTask(ActivityState state, DialogHost host) {
        this.state = state;
        this.host = host;
    }
}
