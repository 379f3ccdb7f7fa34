package surfaces;

import java.util.ArrayList;

/** One surface's entry in a registry: its own listeners, which are also the registry's observers. */
public class SurfaceRegistryEntry {
    public static class Registry {
        public final ArrayList<Object> observers = new ArrayList<>();
    }

    public final Registry registry;
    public final ArrayList<Object> listeners = new ArrayList<>();

    public SurfaceRegistryEntry(Registry registry) {
        this.registry = registry;
    }
}
