/*
 * Coroutine body that renames one media file to a new base name while keeping its original
 * extension, then updates the GalleryModel and reports through callbacks. Under scoped storage, it
 * finds the file's MediaStore row by absolute path and updates that row's display name. Otherwise
 * it calls File.renameTo. On success it sets the model's path and name and passes the model and
 * the new File to onSuccess. Failures call onFailure, and a SecurityException from the MediaStore
 * update goes to onSecurityError with the row's Uri.
 */
package app.gallery.task;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.selvenor.model.GalleryModel;

import app.callbacks.ResourceStrings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

/**
 * Coroutine body that renames a media file, keeping its extension. With scoped storage the new
 * display name is written through MediaStore, otherwise the file is renamed on disk.
 */
public final class RenameMediaFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryModel model;
    public final File file;
    /**
     * New base name, given without an extension.
     */
    public final String fileName;
    public final Function0 onFailure;
    public final Function2 onSecurityError;
    public final Context context;
    public final Function2 onSuccess;

    public RenameMediaFileCoroutine(Context context, GalleryModel model, File file, String fileName,
                             Continuation continuation, Function0 onFailure,
                             Function2 onSuccess, Function2 onSecurityError) {
        super(2, continuation);
        this.file          = file;
        this.fileName      = fileName;
        this.context       = context;
        this.model         = model;
        this.onSuccess     = onSuccess;
        this.onFailure     = onFailure;
        this.onSecurityError = onSecurityError;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        Function0 onFailure = this.onFailure;
        Function2 onSecurityError = this.onSecurityError;
        return new RenameMediaFileCoroutine(context, model, file, fileName,
                continuation,
                onFailure, onSuccess, onSecurityError);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Unlike the sibling bodies, invoke returns whatever invokeSuspend returns, including null
        // when the MediaStore query yields no cursor.
        return ((RenameMediaFileCoroutine) create((CoroutineScope) p1, (Continuation<?>) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        File file = this.file;
        // getExtension returns the text after the last dot of the file name, or an empty string if
        // there is none. For example, "photo.jpg" gives "jpg".
        String ext = FilesKt.getExtension(file);
        String simpleName = ResourceStrings.joinWithSeparator(new StringBuilder(), fileName, ".", ext);

        if (SdCardUtils.isScopedStorageActive()) {
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // Only the display-name column is written, so the row's other columns are left as they
            // are.
            contentValues.put("_display_name", simpleName);

            String[] projection = {"_id"};
            String[] selectionArgs = {file.getAbsolutePath()};

            // Media type 2 is looked up in the video collection. Every other type is looked up
            // among images.
            Uri baseUri = (model.getMediaType() == 2)
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            // Rows are matched on the _data column against the absolute path. A file that
            // MediaStore has not indexed gives an empty cursor, which leads to onFailure.
            Cursor cursor = contentResolver.query(baseUri, projection, "_data = ?", selectionArgs, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                        Uri withAppendedId = ContentUris.withAppendedId(baseUri, id);
                        Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
                        try {
                            // update returns the number of rows changed, and zero is treated as
                            // failure.
                            if (contentResolver.update(withAppendedId, contentValues, null, null) > 0) {
                                // The new path is rebuilt from the old parent folder and the new
                                // name, not read back from MediaStore.
                                File renamed = new File(file.getParent(), simpleName);
                                String renamedPath = renamed.getPath();
                                Intrinsics.checkNotNullExpressionValue(renamedPath, "getPath(...)");
                                model.setFilePath(renamedPath);

                                String renamedName = renamed.getName();
                                Intrinsics.checkNotNullExpressionValue(renamedName, "getName(...)");
                                model.setFileName(renamedName);

                                onSuccess.invoke(model, renamed);
                            } else {
                                onFailure.invoke();
                            }
                        } catch (SecurityException exception) {
                            // Only the update call is covered by this catch. The exception goes
                            // out together with the row's Uri.
                            onSecurityError.invoke(exception, withAppendedId);
                        }
                    } else {
                        onFailure.invoke();
                    }
                } catch (Throwable exception) {
                    try {
                        throw exception;
                    } finally {
                        CloseableKt.closeFinally(cursor, exception);
                    }
                }
                // On the normal path the cursor is closed after one of the three callbacks has
                // run.
                CloseableKt.closeFinally(cursor, null);
                return Unit.INSTANCE;
            }
            // Without a cursor, no callback runs and the body returns null instead of Unit.
            return null;
        } else {
            File renamed = new File(file.getParent(), simpleName);
            // renameTo signals failure by returning false rather than throwing, and that maps to
            // onFailure.
            if (file.renameTo(renamed)) {
                String renamedPath = renamed.getPath();
                Intrinsics.checkNotNullExpressionValue(renamedPath, "getPath(...)");
                model.setFilePath(renamedPath);
                model.setFileName(simpleName);
                onSuccess.invoke(model, renamed);
            } else {
                onFailure.invoke();
            }
            return Unit.INSTANCE;
        }
    }
}
