/*
 * Immutable resolution result: a session type together with the settings chosen for each use case.
 */
package streams;

import java.util.Map;

public class SessionStreams {
    public final int sessionType;
    /** Use case to its StreamSettings. */
    public final Map specs;

    public SessionStreams(int sessionType, Map specs) {
        this.sessionType = sessionType;
        this.specs = specs;
    }
}
