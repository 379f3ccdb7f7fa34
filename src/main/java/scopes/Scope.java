/*
 * An interface that declares no methods.
 */
package scopes;

public interface Scope {
}
