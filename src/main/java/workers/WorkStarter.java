package workers;

import java.util.concurrent.Future;

import work.Event;
import work.ListenerRegistry;

/** Stops the work started under an event: takes it off the registry's running work and cancels it. */
public class WorkStarter implements Runnable {
    private final ListenerRegistry registry;
    private final Event event;
    private final int reason;

    /** The flag asks to stop foreground work too; the registry keeps no foreground work, so it changes nothing. */
    public WorkStarter(ListenerRegistry registry, Event event, boolean inForeground, int reason) {
        this.registry = registry;
        this.event = event;
        this.reason = reason;
    }

    @Override
    public void run() {
        Future work;
        synchronized (registry.lock) {
            work = (Future) registry.running.remove(event);
        }
        if (work != null) {
            event.stopReason = reason;
            work.cancel(true);
        }
    }
}
