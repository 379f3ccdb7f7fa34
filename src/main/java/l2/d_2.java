/*
 * An E1.Extractor holding one int, flags, set by its constructor.
 */
package l2;

public class d_2 implements E1.Extractor {
    public final int flags;

    public d_2(int flags) {
        this.flags = flags;
    }
}
