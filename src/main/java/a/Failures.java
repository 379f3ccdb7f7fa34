package a;

import android.util.Log;
import java.util.Arrays;
import java.util.List;

public class Failures {
    /** The failure result carrying the error. */
    public static Object createFailure(h6.FlutterError error) {
        return kotlin.ResultKt.createFailure(error);
    }

    /** The error reply: [code, message, details]. */
    public static List<Object> wrapError(Throwable th) {
        return Arrays.asList(th.getClass().getSimpleName(), th.toString(),
                "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th));
    }
}
