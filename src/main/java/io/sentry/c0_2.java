/*
 * Interface with one method, f, that returns a plain Object.
 */
package io.sentry;

public interface c0_2 {
    Object f();
}
