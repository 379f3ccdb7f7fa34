/*
 * Holds a mutable, untyped host reference, initially null.
 */
package warmup;

public class EngineWarmup {
    public Object host;
}
