package emoji;

import android.content.Context;

import java.util.function.Supplier;

import fonts.FontResult;
import text.TypefaceHelper;

/** Loads the emoji font from its provider and reports the metadata to the callback. */
public class FontMetadataLoader {
    public final Object lock = new Object();
    public TypefaceHelper callback;
    public Context context;
    /** Queries the font provider. */
    public Supplier<FontResult[]> fontHelper;

    public FontResult fetchFont() {
        FontResult[] fonts = fontHelper.get();
        if (fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
