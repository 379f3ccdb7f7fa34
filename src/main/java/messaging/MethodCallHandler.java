/*
 * Callback interface that handles one MethodCall and reports its outcome through a Result.
 */
package messaging;

import embedding.Result;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
}
