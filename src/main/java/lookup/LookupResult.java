/*
 * An empty class that declares no fields or methods.
 */
package lookup;

public class LookupResult {
}
