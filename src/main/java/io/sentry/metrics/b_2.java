/*
 * Declares an empty public class with no fields or methods.
 */
package io.sentry.metrics;

public class b_2 {
}
