// Stand-in for the Flutter engine's native side (its JNI bridge), which is not in this project.
package engine;

/** The engine's native side; here it only records the warm-up. */
public class EngineJni {
    public boolean fontManagerPrefetched;

    public void prefetchDefaultFontManager() {
        fontManagerPrefetched = true;
    }
}
