package app.content;

import android.content.Context;
import android.database.Cursor;

import com.selvenor.model.GalleryModel;

import java.io.File;

import app.gallery.dao.GalleryDao;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 11: the answer of MediaUtilsKt.queryMediaByPath. The first row of the path query becomes a
 * GalleryModel that is stored in the gallery table and handed to the callback; no row hands null.
 */
public final class CursorHandler extends Lambda implements Function1 {
    public final int kind;
    public final Context context;
    public final GalleryDao galleryDao;
    public final Function1 callback;

    public CursorHandler(int kind, Context context, GalleryDao galleryDao, Function1 callback) {
        super(1);
        this.kind = kind;
        this.context = context;
        this.galleryDao = galleryDao;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        Cursor cursor = (Cursor) value;
        if (cursor == null || !cursor.moveToFirst()) {
            callback.invoke(null);
            return Unit.INSTANCE;
        }
        GalleryModel model = new GalleryModel();
        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        File file = new File(path);
        model.setFilePath(path);
        model.setFileName(file.getName());
        File folder = file.getParentFile();
        if (folder != null) {
            model.setFolderName(folder.getName());
            model.setFolderPath(folder.getPath());
        }
        // date_modified is in seconds; the gallery keeps milliseconds
        model.setDate(cursor.getLong(cursor.getColumnIndexOrThrow("date_modified")) * 1000L);
        model.setFileSize(cursor.getLong(cursor.getColumnIndexOrThrow("_size")));
        // MediaStore's video type (3) is the gallery's 2; images are 1 in both
        int mediaType = cursor.getInt(cursor.getColumnIndexOrThrow("media_type"));
        model.setMediaType(mediaType == 3 ? 2 : mediaType);
        model.setVideoDuration(cursor.getLong(cursor.getColumnIndexOrThrow("duration")));
        galleryDao.insert(model);
        callback.invoke(model);
        return Unit.INSTANCE;
    }
}
