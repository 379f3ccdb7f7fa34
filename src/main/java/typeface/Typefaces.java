/*
 * Exposes one shared TypefaceHelper instance as a static constant.
 */
package typeface;

import text.TypefaceHelper;

public final class Typefaces {
    public static final TypefaceHelper IMPL = new TypefaceHelper();
}
