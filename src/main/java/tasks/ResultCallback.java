/*
 * Callback that receives either a success value or a failure exception.
 */
package tasks;

public interface ResultCallback {
    void onSuccess(Object value);

    void onFailure(Exception error);
}
