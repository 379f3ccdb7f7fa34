/*
 * Callback interface whose single method receives a result as a plain Object.
 */
package listeners;

public interface ResultListener {
    void onResult(Object result);
}
