package trace;

public final class TraceSection {
    public static int LEVEL;
}
