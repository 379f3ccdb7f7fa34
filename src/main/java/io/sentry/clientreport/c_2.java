package io.sentry.clientreport;

/** Key of a discarded-item counter. */
public record c_2(String reason, String category) {
}
