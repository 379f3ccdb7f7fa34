/*
 * Receives either a new state value or an error from an observed source.
 */
package core;

public interface StateObserver {
    void onValue(Object value);

    void onError(Throwable error);
}
