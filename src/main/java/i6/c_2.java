/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package i6;

public interface c_2 {
}
