/*
 * Mutable player state: the latest video size and format, plus a listener set and an analytics
 * dispatcher made per instance.
 */
package player;

import analytics.AnalyticsDispatcher;
import media.FlowCollectorWrapper;
import media.FrameSize;

public class PlayerCore {
    public FrameSize videoSize;
    public FlowCollectorWrapper videoFormat;
    public final ListenerSet listeners = new ListenerSet();
    public final AnalyticsDispatcher analytics = new AnalyticsDispatcher();
}
