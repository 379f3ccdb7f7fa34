/*
 * An immutable pair of reason and category strings used as a hash key. It has value equality: two
 * keys match when both strings are equal or both null.
 */
package io.sentry.clientreport;

import java.util.Objects;

/** Key of a discarded-item counter. */
public final class ClientReportKey {
    public final String reason;
    public final String category;

    public ClientReportKey(String reason, String category) {
        this.reason = reason;
        this.category = category;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails instanceof and returns false.
        if (!(o instanceof ClientReportKey)) {
            return false;
        }
        ClientReportKey other = (ClientReportKey) o;
        return Objects.equals(reason, other.reason) && Objects.equals(category, other.category);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys land in the same bucket.
        return Objects.hash(reason, category);
    }
}
