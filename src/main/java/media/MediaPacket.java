/*
 * An empty class that declares no fields or methods.
 */
package media;

public class MediaPacket {
}
