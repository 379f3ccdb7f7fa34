/*
 * An E1.Extractor that holds five final settings, all set once by its constructor: mode, flags,
 * parsers, adjuster and the f_2 payload settings.
 */
package l2;

public class E_2 implements E1.Extractor {
    public final int mode;
    public final int flags;
    public final b2.j_2 parsers;
    public final c1.y_2 adjuster;
    public final f_2 payloads;

    public E_2(int mode, int flags, b2.j_2 parsers, c1.y_2 adjuster, f_2 payloads) {
        this.mode = mode;
        this.flags = flags;
        this.parsers = parsers;
        this.adjuster = adjuster;
        this.payloads = payloads;
    }
}
