/*
 * Holds the untyped value that a future resolved to.
 */
package core;

public class ResolvedResult {
    public Object resolved;
}
