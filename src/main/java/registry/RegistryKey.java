package registry;

public record RegistryKey(Class keyClass, Class primitiveClass) {
}
