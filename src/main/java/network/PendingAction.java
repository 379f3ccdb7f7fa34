/*
 * A single-method interface whose perform() takes no arguments and returns nothing.
 */
package network;

public interface PendingAction {
    void perform();
}
