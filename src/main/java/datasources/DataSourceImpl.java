package datasources;

import android.content.Context;

/** A data source bound to a context. */
public class DataSourceImpl {
    public final Context context;
    public final DataSource source;

    public DataSourceImpl(Context context, DataSource source) {
        this.context = context;
        this.source = source;
    }
}
