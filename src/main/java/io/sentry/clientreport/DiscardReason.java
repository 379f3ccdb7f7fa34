/*
 * Enumerates discard reasons, each carrying a lowercase form of its constant name.
 */
package io.sentry.clientreport;

import java.util.Locale;

/** Why an item was discarded. */
public enum DiscardReason {
    QUEUE_OVERFLOW, CACHE_OVERFLOW, RATELIMIT_BACKOFF, NETWORK_ERROR, SAMPLE_RATE, BEFORE_SEND, EVENT_PROCESSOR;

    /**
     * Locale.ROOT keeps the case mapping fixed, so RATELIMIT_BACKOFF always becomes
     * "ratelimit_backoff".
     */
    public final String reason = name().toLowerCase(Locale.ROOT);
}
