package work;

import java.util.ArrayList;
import java.util.HashMap;

/** Runs work and tells its listeners when work ends; the lock guards both collections. */
public class ListenerRegistry {
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList<>();
    /** The running work by its start token (Event to Future). */
    public final HashMap running = new HashMap<>();
}
