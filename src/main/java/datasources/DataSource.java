/*
 * A marker interface for a data source that declares no methods.
 */
package datasources;

public interface DataSource {
}
