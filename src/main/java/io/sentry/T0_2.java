/*
 * Declares an empty public class with no fields or methods.
 */
package io.sentry;

public class T0_2 {
}
