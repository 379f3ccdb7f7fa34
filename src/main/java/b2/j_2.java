/*
 * Holds one shared instance, j, and has no other members.
 */
package b2;

public class j_2 {
    public static final j_2 j = new j_2();
}
