/*
 * Interface with one method, h, that returns a plain Object.
 */
package io.sentry.util;

public interface b_2 {
    Object h();
}
