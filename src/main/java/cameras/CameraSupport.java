package cameras;

/** The camera-side config source handed to ConfigMerger. */
public class CameraSupport {
}
