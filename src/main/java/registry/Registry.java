package registry;

import java.util.HashMap;
import java.util.Map;

/** Primitive constructors by RegistryKey and wrappers by input class. */
public class Registry {
    public final Map constructors = new HashMap<>();
    public final Map wrappers = new HashMap<>();
}
