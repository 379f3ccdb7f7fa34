/*
 * Opens the first font result's URI read-only, builds a Typeface from its file descriptor and
 * applies the requested style; as a load callback it also stores the last metadata or failure in
 * public fields.
 */
package text;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import fonts.FontResult;
import metadata.EmojiMetadata;

/** Builds typefaces from provider fonts; as a load callback it keeps the outcome. */
public class TypefaceHelper {
    public EmojiMetadata loaded;
    public Throwable failure;

    public Typeface createFromFontInfo(Context context, FontResult[] fonts, int style) {
        // Only fonts[0] is read, and try-with-resources closes the descriptor once the typeface is
        // built.
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            Typeface typeface = new Typeface.Builder(fd.getFileDescriptor()).build();
            return typeface == null ? null : Typeface.create(typeface, style);
        } catch (IOException e) {
            // An IOException from opening or closing the descriptor gives null, the same result as
            // a null typeface.
            return null;
        }
    }

    public void onLoaded(EmojiMetadata metadata) {
        loaded = metadata;
    }

    public void onFailed(Throwable error) {
        failure = error;
    }
}
