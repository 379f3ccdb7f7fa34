package io.sentry.clientreport;

import java.util.Objects;

/** Key of a discarded-item counter. */
public final class c_2 {
    public final String reason;
    public final String category;

    public c_2(String reason, String category) {
        this.reason = reason;
        this.category = category;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof c_2)) {
            return false;
        }
        c_2 other = (c_2) o;
        return Objects.equals(reason, other.reason) && Objects.equals(category, other.category);
    }

    @Override
    public int hashCode() {
        return Objects.hash(reason, category);
    }
}
