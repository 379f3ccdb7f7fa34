/*
 * A SurfaceStatus subclass that adds no members.
 */
package processing;

import surfaces.SurfaceStatus;

public class EncoderState extends SurfaceStatus {
}
