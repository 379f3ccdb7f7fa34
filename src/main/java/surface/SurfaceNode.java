/*
 * Mutable holder of a single integer surface target, starting at 0.
 */
package surface;

public class SurfaceNode {
    public int surfaceTarget;
}
