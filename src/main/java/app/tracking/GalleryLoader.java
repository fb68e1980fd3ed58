/*
 * Resolves a gallery item by file path or content URI and publishes it to the viewer. loadModel
 * and its alias addItem look the path up through the database's DAO and pass a found row to a
 * callback. openImage and loadFromUri instead replace the contents of the shared ItemLists with a
 * single item. loadFromUri builds that item itself from the content resolver's name and size
 * columns, with a media type guessed from the file name. Each lookup prints and swallows any
 * exception raised inside its try block, so callers see no error.
 */
package app.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.lifecycle.MutableLiveData;
import app.editor.actions.FullScreenActionHandler;
import app.gallery.dao.GalleryDao;
import app.gallery.util.MediaUtilsKt;
import app.gallery.viewmodel.GalleryModuleInitializer;
import app.media.MediaTypeUtils;
import app.viewmodel2.ItemLists;
import app.viewmodel2.MainViewModel;

public final class GalleryLoader extends MainViewModel {

    /**
     * imageDao() may return null, and every lookup checks for that before calling getByFilePath.
     */
    public final GalleryDatabase database;

    /**
     * Output target: openImage and loadFromUri both publish by calling replaceItems on this
     * instance.
     */
    public final ItemLists listener;

    /**
     * Created empty in the constructor and set to null in onCleared, so code that reads it after
     * clearing gets null.
     */
    public MutableLiveData<java.util.ArrayList<GalleryModel>> disposable;
    /**
     * Defaults to 0 and is read back through landuageViewModelPlaceholder.
     */
    public int pendingCount;
    /** The shared lists under the names the viewer's helpers use: the lists, and the whole media list. */
    public final ItemLists pendingLoad;
    /**
     * Holds the items reference taken at construction; if ItemLists later assigns a new list to
     * items, this field still points at the old one.
     */
    public final java.util.ArrayList<GalleryModel> mediaAll;

    /**
     * listener and pendingLoad are set to the same ItemLists object, so a change made through
     * either name is seen through the other.
     */
    public GalleryLoader(GalleryDatabase galleryDatabase, ItemLists itemLists) {
        this.database = galleryDatabase;
        this.listener = itemLists;
        this.pendingLoad = itemLists;
        this.mediaAll = itemLists.items;
        disposable = new MutableLiveData<>();
    }

    /**
     * The handler runs only when the exact path matches a row; no match, a null DAO or a caught
     * exception all end with no callback at all.
     */
    public final void loadModel(String str, FullScreenActionHandler fullScreenActionHandler) {
        // This check sits outside the try block, so a null path throws to the caller instead of
        // being printed.
        Intrinsics.checkNotNullParameter(str, "newImg");
        try {
            GalleryDao galleryDao = this.database.imageDao();
            GalleryModel result = galleryDao != null ? galleryDao.getByFilePath(str) : null;
            if (result != null) {
                fullScreenActionHandler.invoke(result);
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /** The current index under the screenshot check's name. */
    public final int landuageViewModelPlaceholder() {
        return pendingCount;
    }

    /** The result handlers' name for loadModel (a saved or copied file's row joins the viewer). */
    public final void addItem(String path, FullScreenActionHandler handler) {
        loadModel(path, handler);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.disposable = null;
    }

    /**
     * A DAO hit is published directly; a miss falls back to queryMediaByPath, passing this loader
     * inside a GalleryModuleInitializer built with argument 1.
     */
    public final void openImage(Activity activity, String imagePath) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            GalleryDao galleryDao = this.database.imageDao();
            GalleryModel galleryModel = galleryDao != null ? galleryDao.getByFilePath(imagePath) : null;
            if (galleryModel != null) {
                this.listener.replaceItems(CollectionsKt.arrayListOf(new GalleryModel[]{galleryModel}));
            } else {
                MediaUtilsKt.queryMediaByPath(activity, imagePath, new GalleryModuleInitializer(this, 1));
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * A null uri returns silently; otherwise only the first row of the query result is used.
     */
    public final void loadFromUri(Context context, Uri uri, boolean isVideo) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (uri == null) {
            return;
        }
        try {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name", "_size"}, null, null, "date_modified DESC");
            // The finally block closes the cursor even when a later step throws; a null cursor
            // skips everything and nothing is published.
            if (cursor != null) try {
                if (cursor.moveToFirst()) {
                    String nameWithExtension = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                    // Starts from a model filled with default values; the setters below then fill
                    // the fields known from the cursor and the URI.
                    GalleryModel galleryModel = new GalleryModel(0L, null, null, null, null, null, 0L, 0L, 0, null, null, 0.0f, 0.0f, null, 0L, 0L, 0L, false, false, false, false, null, null, false, 0, null, false, null, 0L, 0, 0L, false, false, false, 0L, 0, false, false, false, false, false, false, null, 0.0f, 0, -1, 8191, null);
                    galleryModel.setId(0L);
                    // A null display name throws here; the exception is caught at the outer
                    // handler after the cursor closes, and the list is left unchanged.
                    Intrinsics.checkNotNull(nameWithExtension);
                    galleryModel.setFileName(nameWithExtension);
                    String uri2 = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                    // The file path holds the whole URI string, not a file-system path.
                    galleryModel.setFilePath(uri2);
                    galleryModel.setFolderName("");
                    String path = uri.getPath();
                    int mediaType = 1;
                    String folderPath;
                    if (path != null) {
                        // Folder path is the URI path without its last segment (mask 6: default start index and case)
                        String lastSegment = path.substring(StringsKt.lastIndexOf(path, "/", StringsKt.getLastIndex(path), false) + 1);
                        Intrinsics.checkNotNullExpressionValue(lastSegment, "substring(...)");
                        folderPath = StringsKt.removeSuffix(path, "/".concat(lastSegment));
                    } else {
                        folderPath = "";
                    }
                    galleryModel.setFolderPath(folderPath);
                    galleryModel.setDate(0L);
                    galleryModel.setLastDate(0L);
                    galleryModel.setFileSize(fileSize);
                    galleryModel.setStringDate("");
                    // When isVideo is true the type is forced to 2 without looking at the name.
                    if (isVideo) {
                        galleryModel.setMediaType(2);
                    } else {
                        Resources resources = context.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                        // The first check that matches wins: image 1, video 2, remote image 4, gif
                        // 8, ".svg" 16, a name containing "portrait" 32, local video 64, otherwise
                        // 0. If no earlier check matches, "Portrait.SVG" gets 16, because the svg
                        // test runs before the portrait test.
                        if (!MediaTypeUtils.isResourceImage(nameWithExtension, resources)) {
                            Resources resources2 = context.getResources();
                            Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                            if (MediaTypeUtils.isResourceVideo(nameWithExtension, resources2)) {
                                mediaType = 2;
                            } else if (MediaTypeUtils.isRemoteImage(nameWithExtension)) {
                                mediaType = 4;
                            } else {
                                Resources resources3 = context.getResources();
                                Intrinsics.checkNotNullExpressionValue(resources3, "getResources(...)");
                                mediaType = MediaTypeUtils.isResourceGif(nameWithExtension, resources3) ? 8
                                        : StringsKt.endsWith(nameWithExtension, ".svg", true) ? 16
                                        : StringsKt.contains(nameWithExtension, "portrait", true) ? 32
                                        : MediaTypeUtils.isLocalVideo(nameWithExtension) ? 64 : 0;
                            }
                        }
                        galleryModel.setMediaType(mediaType);
                    }
                    this.listener.replaceItems(CollectionsKt.arrayListOf(new GalleryModel[]{galleryModel}));
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }
}
