package a;

import android.util.Log;
import java.util.Arrays;
import java.util.List;

public class a_2 {
    /** The failure result carrying the error. */
    public static Object g(h6.a_2 error) {
        return kotlin.ResultKt.createFailure(error);
    }

    /** The error reply: [code, message, details]. */
    public static List<Object> b0(Throwable th) {
        return Arrays.asList(th.getClass().getSimpleName(), th.toString(),
                "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th));
    }
}
