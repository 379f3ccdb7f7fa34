/*
 * Holds a mutable PlayerListener reference, null until assigned.
 */
package app.task;

import player.PlayerListener;

public class VideoEventDispatcher {
    public PlayerListener listener;
}
