/*
 * Holds an untyped session state object, null until assigned.
 */
package camera;

public class SurfaceConfig {
    public Object sessionState;
}
