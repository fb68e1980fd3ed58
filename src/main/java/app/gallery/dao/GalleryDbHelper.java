/*
 * Opens the SQLite file gallery.db at schema version 9 and reads the paths of favorite items.
 * onCreate and onUpgrade do nothing, so no tables are created or migrated here. getFavoritePaths
 * reads the favorites table and, if that read throws, reads favorite rows from the media table
 * instead.
 */
package app.gallery.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryDbHelper extends SQLiteOpenHelper {
    public Context context;

    public GalleryDbHelper(HomeActivity context) {
        super(context, "gallery.db", null, 9);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int i, int i4){
    }

    // Reads favorite paths, falling back to the media table if the favorites table is unavailable
    public final ArrayList<String> getFavoritePaths() {
        ArrayList list = new ArrayList();
        // This call sits outside both try blocks, so a failure to open the database reaches the
        // caller rather than the fallback.
        SQLiteDatabase db = this.getReadableDatabase();

        try {
            Cursor cursor = db.rawQuery("SELECT * FROM favorites", (String[])null);
            Intrinsics.checkNotNullExpressionValue(cursor, "rawQuery(...)");

            while(cursor.moveToNext()) {
                // getColumnIndexOrThrow throws when the result has no full_path column, which also
                // sends control to the fallback query.
                String path = cursor.getString(cursor.getColumnIndexOrThrow("full_path"));
                list.add(path);
            }

            cursor.close();
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);

            try {
                // The list is not cleared first, so any paths read before the first query failed
                // stay, and the fallback rows are appended after them.
                Cursor cursor = db.rawQuery("SELECT * FROM media WHERE is_favorite = 1", (String[])null);
                Intrinsics.checkNotNullExpressionValue(cursor, "rawQuery(...)");

                while(cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("full_path"));
                    list.add(path);
                }

                cursor.close();
            } catch (Exception fallbackError) {
                String fallbackMessage = fallbackError.getMessage();
                System.out.println(fallbackMessage);
            }

        }

        // The result is never null: if both queries fail, it holds whatever was read, possibly
        // nothing.
        return list;
    }


}
