/*
 * release only sets the released flag; repeated calls change nothing further.
 */
package capture;

public class ReleasableSurface {
    public boolean released;

    public void release() {
        released = true;
    }
}
