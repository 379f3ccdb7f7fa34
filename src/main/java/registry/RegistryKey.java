/*
 * A value key pairing a key class with a primitive class, with equals and hashCode consistent for
 * use in hash maps.
 */
package registry;

import java.util.Objects;

public final class RegistryKey {
    public final Class keyClass;
    public final Class primitiveClass;

    public RegistryKey(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RegistryKey)) {
            return false;
        }
        RegistryKey other = (RegistryKey) o;
        // Objects.equals allows either class to be null. The order matters, so a key (A, B) never
        // equals (B, A) unless A is B.
        return Objects.equals(keyClass, other.keyClass) && Objects.equals(primitiveClass, other.primitiveClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, primitiveClass);
    }
}
