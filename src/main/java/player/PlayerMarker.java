/*
 * A class that declares no fields or methods.
 */
package player;

public class PlayerMarker {
}
