/*
 * Callback interface whose single method is handed a Scope.
 */
package io.sentry;

public interface ScopeCallback {
    void run(Scope scope);
}
