package labels;

public final class TraceLabels {
    /** Cuts a label to the 127 characters a trace section allows. */
    public static String shorten(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
