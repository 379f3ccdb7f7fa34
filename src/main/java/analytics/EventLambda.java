/*
 * Carries only an int kind code chosen at construction.
 */
package analytics;

public class EventLambda {
    public final int kind;

    public EventLambda(int kind) {
        this.kind = kind;
    }
}
