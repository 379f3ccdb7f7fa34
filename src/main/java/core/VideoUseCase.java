/*
 * A capture use case for video that adds nothing to CaptureUseCase.
 */
package core;

public class VideoUseCase extends CaptureUseCase {
}
