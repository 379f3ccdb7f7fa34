package datasources;

public interface DataSourceProvider {
    Object get();
}
