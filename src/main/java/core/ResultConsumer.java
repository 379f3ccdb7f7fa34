/*
 * A callback that takes a single untyped result value and returns nothing.
 */
package core;

public interface ResultConsumer {
    void accept(Object result);
}
