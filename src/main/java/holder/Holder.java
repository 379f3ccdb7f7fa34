/*
 * A mutable box for one untyped content value, which stays null until it is set.
 */
package holder;

public class Holder {
    public Object content;
}
