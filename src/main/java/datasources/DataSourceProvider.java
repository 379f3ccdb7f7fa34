/*
 * A value provider typed as a provider of data sources, adding no members.
 */
package datasources;

public interface DataSourceProvider extends providers.ValueProvider {
}
