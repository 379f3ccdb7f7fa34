package h1;

/** A scope callback; g selects what it does. */
public class c_2 {
    public final Object r;
    public final int g;

    public c_2(io.sentry.Scope scope, int i) {
        r = scope;
        g = i;
    }
}
