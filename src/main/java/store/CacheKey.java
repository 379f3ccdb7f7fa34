package store;

/** Key of a NameCache entry; equal when the names are equal. */
public final class CacheKey {
    public final String name;

    public CacheKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && name.equals(((CacheKey) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
