/*
 * An immutable holder of one integer id, read through getId.
 */
package streamconfig;

public class CaptureArg {
    public final int id;

    public CaptureArg(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
