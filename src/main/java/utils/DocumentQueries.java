/*
 * Uses the content resolver to test whether a URI returns any row and to read one column of its
 * first row as a string; every exception is logged under the DocumentFile tag and becomes false or
 * null.
 */
package utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

/** Queries of one document through the content resolver; a failed query counts as no row. */
public final class DocumentQueries {
    public static boolean exists(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
            // A null cursor makes getCount throw NullPointerException, which the catch below turns
            // into false.
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return false;
        }
    }

    public static String queryString(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            // Null comes back both for an empty result and for an SQL NULL in the first row; any
            // rows after the first are ignored.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        }
    }
}
