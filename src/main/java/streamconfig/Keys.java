/*
 * Defines one string constant naming the camera config-defaults key.
 */
package streamconfig;

public class Keys {
    public static final String DEFAULTS = "camera.configDefaults";
}
