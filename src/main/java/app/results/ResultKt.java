package app.results;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Resolves a picked item's URI to its file path (the feedback screen's image pick). */
public final class ResultKt {
    private ResultKt() {
    }

    /** A file URI's path, or the MediaStore data path of a content URI; null when it has none. */
    public static String getFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex("_data");
                return column < 0 ? null : cursor.getString(column);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
