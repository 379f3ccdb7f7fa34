package schedule;

public class WorkScheduler {
    /** The SerialQueue the work is posted to. */
    public Object queue;
    public Runnable work;
}
