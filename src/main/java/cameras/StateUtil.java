package cameras;

/** Int-enum helper: states are the codes 1..n. */
public final class StateUtil {
    public static int[] valuesOf(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int indexOf(int v) {
        return v - 1;
    }
}
