/*
 * Callback interface that takes a SurfaceRequest in onSurfaceRequested.
 */
package capture;

public interface SurfaceRequestHandler {
    void onSurfaceRequested(SurfaceRequest request);
}
