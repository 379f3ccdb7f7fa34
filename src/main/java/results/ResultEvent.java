/*
 * An immutable wrapper around one Object value, fixed at construction.
 */
package results;

public class ResultEvent {
    public final Object value;

    public ResultEvent(Object value) {
        this.value = value;
    }
}
