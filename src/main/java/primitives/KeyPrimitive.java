/*
 * An interface that declares no methods.
 */
package primitives;

public interface KeyPrimitive {
}
