/*
 * Declares a single no-argument, no-result callback, destroy, for implementers to define.
 */
package app.sentry.glue;

public interface Destroyable {
    void destroy();
}
