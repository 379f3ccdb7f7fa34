/*
 * A class that declares no fields or methods.
 */
package recording;

public class RecordingEvent {
}
