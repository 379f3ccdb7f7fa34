/*
 * Holds a mutable PlayerCore reference, which is null until assigned.
 */
package player;

public class PlayerListener {
    public PlayerCore player;
}
