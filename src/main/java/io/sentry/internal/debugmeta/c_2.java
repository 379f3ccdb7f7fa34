package io.sentry.internal.debugmeta;

/** Merged holder and reply; g selects the role. s holds the owner, r the second value. */
public class c_2 implements S5.MessageReply {
    public final int g;
    public Object r;
    public Object s;

    public c_2(Object obj, Object obj2, int i, boolean z) {
        g = i;
        s = obj;
        r = obj2;
    }

    /** Kind 18 sends obj through the ReplySink in r, encoded with the owning Node's channel codec. */
    @Override
    public void reply(Object obj) {
        ((messenger.ReplySink) r).reply(((channels.MessageDecoder) ((common.Channel) ((io.sentry.Node) s).s).codec).encode(obj));
    }
}
