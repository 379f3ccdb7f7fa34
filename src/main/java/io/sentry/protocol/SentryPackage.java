/*
 * An immutable name and version pair with value equality, so it can serve as a hash key or set
 * element.
 */
package io.sentry.protocol;

import java.util.Objects;

/** A package name with its version. */
public final class SentryPackage {
    public final String name;
    public final String version;

    public SentryPackage(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails instanceof and returns false.
        if (!(o instanceof SentryPackage)) {
            return false;
        }
        SentryPackage other = (SentryPackage) o;
        // Objects.equals lets either field be null; two packages with null versions still match.
        return Objects.equals(name, other.name) && Objects.equals(version, other.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }
}
