package surfaces;

/** A state of a recording's surface; compared by identity. */
public class SurfaceStatus {
}
