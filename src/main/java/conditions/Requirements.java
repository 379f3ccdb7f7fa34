/*
 * Throws an IllegalArgumentException with the given message when the condition is false.
 */
package conditions;

public final class Requirements {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
