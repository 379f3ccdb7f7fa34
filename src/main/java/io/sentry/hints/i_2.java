package io.sentry.hints;

/** The result of a capture saved to a file. */
public class i_2 {
}
