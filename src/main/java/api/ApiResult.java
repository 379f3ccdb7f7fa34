package api;

import com.google.android.gms.common.api.Status;

/** The outcome of an API call, carried by its status. */
public class ApiResult {
    public final Status status;

    public ApiResult(Status status) {
        this.status = status;
    }
}
