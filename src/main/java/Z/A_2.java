package Z;

public class A_2 {
    /** The failure result for a channel error. */
    public static Object v(String code, String message, String details) {
        return a.a_2.g(new h6.a_2(code, message, details));
    }
}
