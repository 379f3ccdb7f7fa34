package engine;

/** The engine's native side; here it only records the warm-up. */
public class EngineJni {
    public boolean fontManagerPrefetched;

    public void prefetchDefaultFontManager() {
        fontManagerPrefetched = true;
    }
}
