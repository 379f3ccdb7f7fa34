package androidx.lifecycle;

/** The whole app's lifecycle: counts of started (g) and resumed (r) activities; pause (s) and stop (t) sent. */
public class ProcessLifecycleOwner {
    public int g;
    public int r;
    public boolean s = true;
    public boolean t = true;
    public final LifecycleRegistry v = new LifecycleRegistry();
}
