/*
 * Callback interface taking one media packet and a flag about whether rescheduling is needed.
 */
package messaging;

import media.MediaPacket;

public interface MessageListener {
    void onMessage(MediaPacket packet, boolean needsReschedule);
}
