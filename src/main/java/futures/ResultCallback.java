/*
 * A callback that is given either an operation's success value or its failure.
 */
package futures;

public interface ResultCallback {
    void onSuccess(Object value);

    void onFailure(Throwable t);
}
