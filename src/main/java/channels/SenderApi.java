/*
 * Sending side of a channel: a suspending send and a trySend.
 */
package channels;

import suspension.ResumeCallback;

public interface SenderApi
{
    Object send(Object obj, ResumeCallback c2);

    Object trySend(Object obj);

}
