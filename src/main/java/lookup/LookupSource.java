/*
 * Declares an interface with no methods of its own.
 */
package lookup;

public interface LookupSource {
}
