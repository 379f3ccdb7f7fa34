/*
 * Single-method, untyped mapping from one object to another.
 */
package transform;

public interface Transformer {
    Object apply(Object value);
}
