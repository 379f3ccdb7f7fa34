package metadata;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

/** The emoji typeface with its metadata list. */
public class EmojiMetadata {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public EmojiMetadata(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
