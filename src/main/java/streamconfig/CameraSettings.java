/*
 * A lookup interface whose retrieve takes a key and a default value and returns an Object.
 */
package streamconfig;

public interface CameraSettings {
    Object retrieve(Object key, Object defaultValue);
}
