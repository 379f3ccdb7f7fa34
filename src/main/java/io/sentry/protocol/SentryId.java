/*
 * A class with one shared static instance, EMPTY_ID, built by the default constructor.
 */
package io.sentry.protocol;

/** An id. */
public class SentryId {
    public static final SentryId EMPTY_ID = new SentryId();
}
