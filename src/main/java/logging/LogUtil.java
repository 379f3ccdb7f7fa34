/*
 * Provides thin wrappers over Android's tagged Log calls and two font helpers. mapFile maps a
 * content Uri into a read-only MappedByteBuffer. readMetadata then walks that buffer's OpenType
 * table directory to slice out one data map.
 */
package logging;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Tagged logging, plus the file helpers of the emoji font loader. */
public final class LogUtil {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Maps the whole file behind uri read-only; null when it cannot be opened. */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        // Both resources close when the block ends, but the mapping stays valid because a
        // FileChannel mapping does not depend on the open channel. A FileNotFoundException is an
        // IOException, so it also yields null.
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r");
             FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }

    /** The emoji metadata of an OpenType font: the 'Emji' entry of its 'meta' table. */
    public static ByteBuffer readMetadata(MappedByteBuffer font) throws IOException {
        // numTables is an unsigned 16-bit count at offset 4, so the mask turns a negative short
        // such as -1 into 65535.
        int tables = font.getShort(4) & 0xFFFF;
        for (int i = 0; i < tables; i++) {
            // Table records begin after the 12-byte header and are 16 bytes each (tag, checksum,
            // offset, length), so i = 2 starts at 44 and its offset sits at 52.
            int record = 12 + 16 * i;
            if (font.getInt(record) == 0x6D657461) {
                int meta = font.getInt(record + 8);
                // Offset 12 of the meta table is the data-map count; the maps themselves start at
                // meta + 16, 12 bytes each (tag, offset, length).
                int maps = font.getInt(meta + 12);
                for (int j = 0; j < maps; j++) {
                    int map = meta + 16 + 12 * j;
                    if (font.getInt(map) == 0x456D6A69) {
                        // A map's offset is relative to the meta table's start. The slice covers
                        // exactly that map's length.
                        return font.slice(meta + font.getInt(map + 4), font.getInt(map + 8));
                    }
                }
            }
        }
        // Reached when no table matches or the matching table has no matching map.
        throw new IOException("Cannot read metadata.");
    }
}
