/*
 * An empty marker interface with no methods to implement.
 */
package bindings;

public interface Binding {
}
