/*
 * Holds the completer through which a pending result gets set.
 */
package completion;

import concurrent.CompleterCallback;

public class PendingCompletion {
    public CompleterCallback completer;
}
