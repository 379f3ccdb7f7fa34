package io.sentry;

import java.util.Locale;

/** Kind of a discarded item. */
public enum h_2 {
    DEFAULT, ERROR, SESSION, ATTACHMENT, TRANSACTION, PROFILE, UNKNOWN;

    public final String category = name().toLowerCase(Locale.ROOT);
}
