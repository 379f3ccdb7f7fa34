/*
 * Small string helpers: joining two or three parts with +, and parsing a brightness name into its
 * integer code.
 */
package text;

public final class StringUtil {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /** 1 for Brightness.light, 2 for Brightness.dark; 0 is left for "not given". */
    public static int brightnessOf(String name) {
        switch (name) {
            case "Brightness.light":
                return 1;
            case "Brightness.dark":
                return 2;
            default:
                // Names must match exactly, case included; any other name throws, and a null name
                // throws NullPointerException from the string switch first.
                throw new IllegalArgumentException("No such Brightness: " + name);
        }
    }
}
