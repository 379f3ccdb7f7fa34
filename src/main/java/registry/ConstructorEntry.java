package registry;

/** Makes primitives from keys of keyClass. */
public class ConstructorEntry {
    public final Class keyClass;

    public ConstructorEntry(Class keyClass) {
        this.keyClass = keyClass;
    }
}
