package io.sentry;

import java.util.Locale;

/** Kind of a discarded item. */
public enum DataCategory {
    DEFAULT, ERROR, SESSION, ATTACHMENT, TRANSACTION, PROFILE, UNKNOWN;

    public final String category = name().toLowerCase(Locale.ROOT);
}
