/*
 * Owns a JNI bridge that is created with the host and can be replaced.
 */
package engine;

public class EngineHost {
    public EngineJni jni = new EngineJni();
}
