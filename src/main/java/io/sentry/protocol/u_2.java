package io.sentry.protocol;

/** A package name with its version. */
public record u_2(String name, String version) {
}
