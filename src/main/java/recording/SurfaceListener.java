/*
 * An interface that declares no methods.
 */
package recording;

public interface SurfaceListener {
}
