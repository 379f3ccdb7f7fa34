package io.sentry.protocol;

import java.util.Objects;

/** A package name with its version. */
public final class u_2 {
    public final String name;
    public final String version;

    public u_2(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof u_2)) {
            return false;
        }
        u_2 other = (u_2) o;
        return Objects.equals(name, other.name) && Objects.equals(version, other.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }
}
