/*
 * Inserts one newly added media item into the album lists of the albums screen, as a coroutine
 * body that finishes in a single call without suspending. A first pass walks the adapter's albums
 * and prepends the item to each album whose rule it meets: the ALL_IMAGE, ALL_VIDEO, ALL_CAMERA
 * and ALL_SCREENSHOT types, or the pinned folder album whose path is the item's folder. Two later
 * passes handle folders that are not camera, screenshot or pinned, first in the adapter's list and
 * then in the view model's list. Each prepends the item to the album with the same path, or
 * creates a new one-item album at a computed slot. It then asks the fragment to refresh and
 * launches a follow-up coroutine on GalleryUtils.mediaScope.
 */
package app.album.task;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.Context;

import app.album.adapter.AlbumAdapter;
import app.gallery.event.GalleryAction;
import app.gallery.event.GalleryHolder;
import app.gallery.task.GalleryUtils;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Kotlin suspend lambda taking a CoroutineScope and a Continuation. Its only state is the fragment
 * and the item passed in, so each run reads the fragment's adapter and view model lists as they
 * are at that moment.
 */
public final class AlbumInsertJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fragment whose adapter, view model, resources and context are read, and whose album lists
     * are changed in place.
     */
    public final AlbumsFragment fragment;
    /**
     * Item to insert. Every branch casts it to GalleryHolder and uses its gallery model, so any
     * other GalleryAction subtype fails with ClassCastException.
     */
    public final GalleryAction mediaItem;

    /**
     * The 2 passed to SuspendLambda is the arity, matching the two arguments that invoke receives.
     */
    public AlbumInsertJob(AlbumsFragment albumsFragment, GalleryAction galleryAction, Continuation continuation) {
        super(2, continuation);
        this.fragment = albumsFragment;
        this.mediaItem = galleryAction;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Makes a fresh job for the same fragment and item, bound to the given continuation; the
        // scope value is not stored.
        return new AlbumInsertJob(this.fragment, this.mediaItem, continuation);
    }

    @Override
    public final Object invoke(Object data, Object obj2) {
        // Runs the body at once on the new instance and returns Unit. Because invokeSuspend never
        // suspends, the caller never sees COROUTINE_SUSPENDED.
        AlbumInsertJob containingObject = (AlbumInsertJob) create((CoroutineScope) data, (Continuation) obj2);
        containingObject.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Makes all list changes in one synchronous run, in this order: the per-type pass over the
     * adapter, the adapter pass for plain folders, the view model pass for plain folders, then the
     * refresh calls.
     */
    @Override
    public final Object invokeSuspend(Object suspend) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any list is touched.
        ResultKt.throwOnFailure(suspend);
        AlbumsFragment albumsFragment = this.fragment;
        Context requireContext = albumsFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Pinned folder paths, loaded once. They are used by the pinned-album branch, and both
        // folder passes use them to leave pinned folders alone.
        ArrayList<String> pinAlbums = GalleryUtils.getPinAlbums(requireContext);
        AlbumAdapter albumAdapter = albumsFragment.albumAdapter;
        // Slot before the view model's new album. It stays 0 unless a favourite or screenshot
        // album is found, so after the later increment the default insert position is 1.
        int insertIndex = 0;
        GalleryAction galleryAction = this.mediaItem;
        // Put the new item at the front of every adapter album it belongs to; an album is skipped
        // when one of its items already carries the new item's file path
        if (albumAdapter != null) {
            // With no adapter or no album list the whole first pass is skipped; the later passes
            // check the adapter again on their own.
            Iterable albums = albumAdapter.albums;
            if (albums != null) {
                albumsLoop: for (AlbumModel albumModel : (Iterable<AlbumModel>) albums) {
                    int type = albumModel.getType();
                    // Type ids are read from resources for each album. Every branch ends in
                    // continue, so an album is tested against at most one rule.
                    if (type == albumsFragment.getResources().getInteger(R.integer.ALL_IMAGE)) {
                        GalleryHolder holder = (GalleryHolder) galleryAction;
                        // The ALL_IMAGE album takes items of any media type other than 2, and the
                        // ALL_VIDEO album below takes only type 2, so an item goes into at most
                        // one of these two albums.
                        if (holder.gallery.getMediaType() != 2) {
                            if (!albumModel.getData().isEmpty()) {
                                ArrayList<GalleryModel> curAlbumData = albumModel.getData();
                                Iterator<GalleryModel> it = curAlbumData.iterator();
                                // The check skips the album as soon as an existing item has the
                                // same path as the new item. The item is inserted only when no
                                // existing item shares its path.
                                while (it.hasNext()) {
                                    if (Intrinsics.areEqual(it.next().getFilePath(), holder.gallery.getFilePath())) {
                                        continue albumsLoop;
                                    }
                                }
                            }
                            // Index 0 puts the new item first in the album's data, shifting the
                            // existing items one place.
                            albumModel.getData().add(0, holder.gallery);
                        }
                        // Also reached when the media type does not match, so an image album is
                        // never tested against the pinned rule.
                        continue;
                    }
                    // Same duplicate scan and prepend as the image album, with the media type test
                    // reversed.
                    if (type == albumsFragment.getResources().getInteger(R.integer.ALL_VIDEO)) {
                        GalleryHolder holder = (GalleryHolder) galleryAction;
                        if (holder.gallery.getMediaType() == 2) {
                            if (!albumModel.getData().isEmpty()) {
                                ArrayList<GalleryModel> curAlbumData2 = albumModel.getData();
                                Iterator<GalleryModel> it = curAlbumData2.iterator();
                                while (it.hasNext()) {
                                    if (Intrinsics.areEqual(it.next().getFilePath(), holder.gallery.getFilePath())) {
                                        continue albumsLoop;
                                    }
                                }
                            }
                            albumModel.getData().add(0, holder.gallery);
                        }
                        continue;
                    }
                    // An item placed in the camera album here is not given a folder album by the
                    // later passes, because they skip the same camera folders.
                    if (type == albumsFragment.getResources().getInteger(R.integer.ALL_CAMERA)) {
                        GalleryHolder holder = (GalleryHolder) galleryAction;
                        String str = holder.gallery.getFolderPath();
                        String string = albumsFragment.getResources().getString(R.string.CAMERA_PATH_1);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // The camera album takes the item only when its folder path contains
                        // CAMERA_PATH_1 and does not contain CAMERA_PATH_2.
                        if (StringsKt.contains(str, string, false)) {
                            String str1 = holder.gallery.getFolderPath();
                            String string1 = albumsFragment.getResources().getString(R.string.CAMERA_PATH_2);
                            Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
                            // Paths containing both camera strings stay out of the camera album;
                            // the folder passes below treat them as ordinary folders.
                            if (!StringsKt.contains(str1, string1, false)) {
                                if (!albumModel.getData().isEmpty()) {
                                    ArrayList<GalleryModel> curAlbumData3 = albumModel.getData();
                                    Iterator<GalleryModel> it = curAlbumData3.iterator();
                                    while (it.hasNext()) {
                                        if (Intrinsics.areEqual(it.next().getFilePath(), holder.gallery.getFilePath())) {
                                            continue albumsLoop;
                                        }
                                    }
                                }
                                albumModel.getData().add(0, holder.gallery);
                            }
                        }
                        continue;
                    }
                    // Screenshot album rule: the item is prepended when its folder path contains
                    // any of PICTURES_SCREENSHOT, PICTURES_SCREENSHOTS, DCIM_SCREENSHOT or
                    // DCIM_SCREENSHOTS.
                    if (type == albumsFragment.getResources().getInteger(R.integer.ALL_SCREENSHOT)) {
                        GalleryHolder holder = (GalleryHolder) galleryAction;
                        String str2 = holder.gallery.getFolderPath();
                        String string2 = albumsFragment.getResources().getString(R.string.PICTURES_SCREENSHOT);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        if (!StringsKt.contains(str2, string2, false)) {
                            String str3 = holder.gallery.getFolderPath();
                            String string3 = albumsFragment.getResources().getString(R.string.PICTURES_SCREENSHOTS);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            if (!StringsKt.contains(str3, string3, false)) {
                                String str4 = holder.gallery.getFolderPath();
                                String string4 = albumsFragment.getResources().getString(R.string.DCIM_SCREENSHOT);
                                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                if (!StringsKt.contains(str4, string4, false)) {
                                    String str5 = holder.gallery.getFolderPath();
                                    String string5 = albumsFragment.getResources().getString(R.string.DCIM_SCREENSHOTS);
                                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                    if (!StringsKt.contains(str5, string5, false)) {
                                        // No screenshot string in the path, so this album is left
                                        // unchanged.
                                        continue;
                                    }
                                    if (!albumModel.getData().isEmpty()) {
                                        ArrayList<GalleryModel> curAlbumData4 = albumModel.getData();
                                        Iterator<GalleryModel> it = curAlbumData4.iterator();
                                        while (it.hasNext()) {
                                            if (Intrinsics.areEqual(it.next().getFilePath(), holder.gallery.getFilePath())) {
                                                continue albumsLoop;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        albumModel.getData().add(0, holder.gallery);
                        continue;
                    }
                    // Every other album type is treated as a folder album, and here only a pinned
                    // folder album can receive the item. For example, with the item in pinned
                    // folder P, only the album whose getPath() equals P gets it. Albums of
                    // unpinned folders are left to the passes below.
                    GalleryHolder holder = (GalleryHolder) galleryAction;
                    if (pinAlbums.contains(holder.gallery.getFolderPath())
                            && Intrinsics.areEqual(holder.gallery.getFolderPath(), albumModel.getPath())) {
                        if (!albumModel.getData().isEmpty()) {
                            ArrayList<GalleryModel> curAlbumData5 = albumModel.getData();
                            Iterator<GalleryModel> it = curAlbumData5.iterator();
                            while (it.hasNext()) {
                                if (Intrinsics.areEqual(it.next().getFilePath(), holder.gallery.getFilePath())) {
                                    continue albumsLoop;
                                }
                            }
                        }
                        albumModel.getData().add(0, holder.gallery);
                    }
                }
            }
        }
        // From here on, the folder passes run even when the adapter or its list was null in the
        // first pass.
        GalleryHolder holder = (GalleryHolder) galleryAction;
        String folderPath = holder.gallery.getFolderPath();
        String cameraPath = albumsFragment.getResources().getString(R.string.CAMERA_PATH_1);
        Intrinsics.checkNotNullExpressionValue(cameraPath, "getString(...)");
        // True when the folder path contains CAMERA_PATH_1; used to keep the camera folders
        // handled above out of this pass.
        boolean flag = StringsKt.contains(folderPath, cameraPath, false);
        // Index of the first ALL_SCREENSHOT album in the view model list, or -1. It is filled only
        // when no favourite album is found.
        int screenshotIndex = -1;
        // Ordinary folders that are neither camera, screenshot nor pinned: update the adapter's albums
        adapterUpdate: {
            // Leaving this block skips the rest of the adapter pass. That happens for a path with
            // CAMERA_PATH_1 but not CAMERA_PATH_2, or when the item is already in its folder
            // album. A path with both camera strings goes on to the screenshot checks.
            if (flag) {
                String folderPath1 = holder.gallery.getFolderPath();
                String string1 = albumsFragment.getResources().getString(R.string.CAMERA_PATH_2);
                Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
                if (!StringsKt.contains(folderPath1, string1, false)) {
                    break adapterUpdate;
                }
            }
            String folderPath1 = holder.gallery.getFolderPath();
            String string1 = albumsFragment.getResources().getString(R.string.PICTURES_SCREENSHOT);
            Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
            if (!StringsKt.contains(folderPath1, string1, false)) {
                String folderPath2 = holder.gallery.getFolderPath();
                String string2 = albumsFragment.getResources().getString(R.string.PICTURES_SCREENSHOTS);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                if (!StringsKt.contains(folderPath2, string2, false)) {
                    String folderPath3 = holder.gallery.getFolderPath();
                    String string3 = albumsFragment.getResources().getString(R.string.DCIM_SCREENSHOT);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    if (!StringsKt.contains(folderPath3, string3, false)) {
                        String folderPath4 = holder.gallery.getFolderPath();
                        String string4 = albumsFragment.getResources().getString(R.string.DCIM_SCREENSHOTS);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        // Only a folder path that matches no screenshot string and is not pinned
                        // gets its folder album updated or created here.
                        if (!StringsKt.contains(folderPath4, string4, false)
                                && !pinAlbums.contains(holder.gallery.getFolderPath())) {
                            AlbumAdapter albumAdapter2 = albumsFragment.albumAdapter;
                            if (albumAdapter2 != null) {
                                Iterable adapterAlbums = albumAdapter2.albums;
                                ArrayList list;
                                if (adapterAlbums != null) {
                                    list = new ArrayList<>();
                                    for (Object next2 : adapterAlbums) {
                                        // Albums are matched by exact equality between the album
                                        // path and the item's folder path. Only the first match is
                                        // used later.
                                        if (Intrinsics.areEqual(((AlbumModel) next2).getPath(),
                                                holder.gallery.getFolderPath())) {
                                            list.add(next2);
                                        }
                                    }
                                } else {
                                    list = new ArrayList<>();
                                }
                                // A non-empty match list means the folder already has an album in
                                // the adapter.
                                if (!list.isEmpty()) {
                                    AlbumAdapter albumAdapter3 = albumsFragment.albumAdapter;
                                    ArrayList albumList;
                                    int pos;
                                    if (albumAdapter3 != null && (albumList = albumAdapter3.albums) != null) {
                                        // Position of that first match, found again with indexOf,
                                        // which depends on how AlbumModel defines equality.
                                        pos = albumList.indexOf(list.get(0));
                                    } else {
                                        pos = -1;
                                    }
                                    // When indexOf returns -1, the adapter list is left unchanged.
                                    if (pos != -1) {
                                        AlbumAdapter albumAdapter4 = albumsFragment.albumAdapter;
                                        Intrinsics.checkNotNull(albumAdapter4);
                                        if (pos < albumAdapter4.albums.size()) {
                                            AlbumAdapter albumAdapter5 = albumsFragment.albumAdapter;
                                            Intrinsics.checkNotNull(albumAdapter5);
                                            ArrayList<GalleryModel> curAlbumData6 = ((AlbumModel) albumAdapter5.albums.get(pos))
                                                    .getData();
                                            // The item is prepended only when the matched album
                                            // already holds items. An empty matched album is left
                                            // as it is.
                                            if (!curAlbumData6.isEmpty()) {
                                                Iterator<GalleryModel> it8 = curAlbumData6.iterator();
                                                while (it8.hasNext()) {
                                                    // A file path that is already present ends the
                                                    // adapter pass without any change.
                                                    if (Intrinsics.areEqual(it8.next().getFilePath(), holder.gallery.getFilePath())) {
                                                        break adapterUpdate;
                                                    }
                                                }
                                                AlbumAdapter albumAdapter6 = albumsFragment.albumAdapter;
                                                Intrinsics.checkNotNull(albumAdapter6);
                                                ((AlbumModel) albumAdapter6.albums.get(pos)).getData()
                                                        .add(0, holder.gallery);
                                            }
                                        }
                                    }
                                } else {
                                    // No folder album exists, so a new one goes after the
                                    // fragment's current index. For example, index 3 with 6
                                    // adapter albums inserts at 4. Index 6 with 6 albums fails the
                                    // bound (7 > 6), resets to 0 and inserts at 1. A negative
                                    // index also inserts at 1.
                                    int valId = albumsFragment.getCurrentIndex();
                                    if (valId >= 0) {
                                        int temppp = valId + 1;
                                        AlbumAdapter tepA = albumsFragment.albumAdapter;
                                        ArrayList tepList;
                                        int size;
                                        if (tepA != null && (tepList = tepA.albums) != null) {
                                            size = tepList.size();
                                        } else {
                                            size = 0;
                                        }
                                        if (temppp > size) {
                                            valId = 0;
                                        }
                                    } else {
                                        valId = 0;
                                    }
                                    AlbumAdapter albumAdapter9 = albumsFragment.albumAdapter;
                                    if (albumAdapter9 != null) {
                                        ArrayList list4 = albumAdapter9.albums;
                                        if (list4 != null) {
                                            // Incremented so the new album sits after the album at
                                            // valId and never takes position 0.
                                            valId++;
                                            // The new album takes its name from the folder path
                                            // (its last "/" segment), and starts with the new
                                            // item as its only entry.
                                            String str8 = (String) CollectionsKt.last(StringsKt.split(holder.gallery.getFolderPath(), new String[]{"/"}, false, 0));
                                            // The full folder path becomes the album path. A later
                                            // run then finds this album through the path equality
                                            // check and prepends to it instead of creating a
                                            // second album.
                                            String str9 = holder.gallery.getFolderPath();
                                            ArrayList arrayList3 = new ArrayList<>();
                                            arrayList3.add(holder.gallery);
                                            // Inserting at valId shifts the album already there,
                                            // and every album after it, one place to the right.
                                            list4.add(valId,
                                                    new AlbumModel(str8, str9, true, -1, false, arrayList3, false, false, -1, false, false, false, -1, null, ""));
                                        }
                                    }
                                    // The folder is passed to GalleryUtils.scanImagesPath only
                                    // when no album matched it. This call runs even if the
                                    // adapter's list was null and no album was added.
                                    String imagesPath = holder.gallery.getFolderPath();
                                    Context requireContext2 = albumsFragment.requireContext();
                                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                                    GalleryUtils.scanImagesPath(requireContext2, imagesPath);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same camera and screenshot tests again, for the view model pass. A duplicate found in
        // the adapter pass does not stop this pass.
        String folderPath1 = holder.gallery.getFolderPath();
        String string1 = albumsFragment.getResources().getString(R.string.CAMERA_PATH_1);
        Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
        // Same update for the album list held by the view model
        viewModelUpdate: {
            if (StringsKt.contains(folderPath1, string1, false)) {
                String folderPath2 = holder.gallery.getFolderPath();
                String string2 = albumsFragment.getResources().getString(R.string.CAMERA_PATH_2);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                if (!StringsKt.contains(folderPath2, string2, false)) {
                    break viewModelUpdate;
                }
            }
            String folderPath2 = holder.gallery.getFolderPath();
            String string2 = albumsFragment.getResources().getString(R.string.PICTURES_SCREENSHOT);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            if (!StringsKt.contains(folderPath2, string2, false)) {
                String folderPath3 = holder.gallery.getFolderPath();
                String string3 = albumsFragment.getResources().getString(R.string.PICTURES_SCREENSHOTS);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                if (!StringsKt.contains(folderPath3, string3, false)) {
                    String folderPath4 = holder.gallery.getFolderPath();
                    String string4 = albumsFragment.getResources().getString(R.string.DCIM_SCREENSHOT);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    if (!StringsKt.contains(folderPath4, string4, false)) {
                        String folderPath5 = holder.gallery.getFolderPath();
                        String string5 = albumsFragment.getResources().getString(R.string.DCIM_SCREENSHOTS);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        if (!StringsKt.contains(folderPath5, string5, false)
                                && !pinAlbums.contains(holder.gallery.getFolderPath())) {
                            // The view model's album list is read through albumsLiveData and
                            // changed in place; this method never sets a new value on the
                            // LiveData.
                            Iterable viewModelAlbums = (ArrayList) albumsFragment.getViewModel().albumsLiveData.getValue();
                            ArrayList list7;
                            if (viewModelAlbums != null) {
                                list7 = new ArrayList<>();
                                for (Object obj3 : viewModelAlbums) {
                                    if (Intrinsics.areEqual(((AlbumModel) obj3).getPath(),
                                            holder.gallery.getFolderPath())) {
                                        list7.add(obj3);
                                    }
                                }
                            } else {
                                list7 = new ArrayList<>();
                            }
                            // A non-empty match list means the folder already has an album in the
                            // view model list.
                            if (!list7.isEmpty()) {
                                ArrayList mutableList = (ArrayList) albumsFragment.getViewModel().albumsLiveData.getValue();
                                int albumPos;
                                if (mutableList != null) {
                                    // Unlike the adapter pass, each later step reads getValue()
                                    // again and null-checks it before use.
                                    albumPos = mutableList.indexOf(list7.get(0));
                                } else {
                                    albumPos = -1;
                                }
                                if (albumPos != -1) {
                                    ArrayList mutableList2 = (ArrayList) albumsFragment.getViewModel().albumsLiveData.getValue();
                                    if (albumPos < (mutableList2 != null ? mutableList2.size() : 0)) {
                                        ArrayList mutableList3 = (ArrayList) albumsFragment.getViewModel().albumsLiveData.getValue();
                                        if (mutableList3 != null) {
                                            AlbumModel albumModel2 = (AlbumModel) mutableList3.get(albumPos);
                                            if (albumModel2 != null) {
                                                ArrayList<GalleryModel> data = albumModel2.getData();
                                                // As in the adapter pass, an empty matched album
                                                // gets nothing, and a matching file path ends this
                                                // pass.
                                                if (data != null && !data.isEmpty()) {
                                                    Iterator<GalleryModel> it9 = data.iterator();
                                                    while (it9.hasNext()) {
                                                        if (Intrinsics.areEqual(it9.next().getFilePath(), holder.gallery.getFilePath())) {
                                                            break viewModelUpdate;
                                                        }
                                                    }
                                                    // Prepends to the matched album at albumPos, read
                                                    // once more from the LiveData.
                                                    if (albumsFragment.getViewModel().albumsLiveData.getValue() != null) {
                                                        Object mvlist = albumsFragment.getViewModel().albumsLiveData.getValue();
                                                        Intrinsics.checkNotNull(mvlist);
                                                        ((AlbumModel) ((ArrayList) mvlist).get(albumPos)).getData()
                                                                .add(0, holder.gallery);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Picks where a new folder album goes: after the first
                                // ALL_FAVORITE album, else after the first ALL_SCREENSHOT album,
                                // else at position 1.
                                int favPos;
                                if (albumsFragment.getContext() != null) {
                                    List mutableList4 = (ArrayList) albumsFragment.getViewModel().albumsLiveData.getValue();
                                    // Breaking out keeps favPos at the favourite album's index.
                                    // Running off the end of the loop, or a null list, falls
                                    // through to -1.
                                    favoriteSearch: {
                                        if (mutableList4 != null) {
                                            favPos = 0;
                                            for (AlbumModel albumModel : (List<AlbumModel>) mutableList4) {
                                                if (albumModel.getType() == albumsFragment.requireContext().getResources()
                                                        .getInteger(R.integer.ALL_FAVORITE)) {
                                                    break favoriteSearch;
                                                }
                                                favPos++;
                                            }
                                        }
                                        favPos = -1;
                                    }
                                    // With no favourite album, the screenshot album's index is
                                    // used instead, and it may still be -1.
                                    if (favPos < 0) {
                                        List mutableList5 = (ArrayList) albumsFragment.getViewModel().albumsLiveData.getValue();
                                        if (mutableList5 != null) {
                                            int e2 = 0;
                                            for (AlbumModel albumModel : (List<AlbumModel>) mutableList5) {
                                                if (albumModel.getType()
                                                        == albumsFragment.getResources().getInteger(R.integer.ALL_SCREENSHOT)) {
                                                    screenshotIndex = e2;
                                                    break;
                                                }
                                                e2++;
                                            }
                                        }
                                        favPos = screenshotIndex;
                                    }
                                } else {
                                    // Without a context favPos is 0, which after the bound check
                                    // and increment gives insert position 1.
                                    favPos = 0;
                                }
                                if (favPos >= 0) {
                                    int temppp2 = favPos + 1;
                                    AlbumAdapter tepA2 = albumsFragment.albumAdapter;
                                    ArrayList tepList2;
                                    int size2;
                                    if (tepA2 != null && (tepList2 = tepA2.albums) != null) {
                                        size2 = tepList2.size();
                                    } else {
                                        size2 = 0;
                                    }
                                    // The bound uses the adapter's list size, not the view
                                    // model's. For example, a favourite album at 2 with 5 adapter
                                    // albums gives insertIndex 2 and an insert at 3. With only 2
                                    // adapter albums, 3 > 2 keeps insertIndex at 0 and the insert
                                    // goes to 1.
                                    if (temppp2 <= size2) {
                                        insertIndex = favPos;
                                    }
                                }
                                ArrayList mutableList6 = (ArrayList) albumsFragment.getViewModel().albumsLiveData.getValue();
                                if (mutableList6 != null) {
                                    // Incremented so the new album follows the favourite or
                                    // screenshot album rather than replacing its slot.
                                    insertIndex++;
                                    // The album name is the last piece after splitting the folder
                                    // path on "/". For example, a folder path ending in /Trips
                                    // gives the name Trips.
                                    String str6 = (String) CollectionsKt.last(StringsKt.split(holder.gallery.getFolderPath(), new String[]{"/"}, false, 0));
                                    String str7 = holder.gallery.getFolderPath();
                                    ArrayList arrayList = new ArrayList<>();
                                    arrayList.add(holder.gallery);
                                    // The view model list gets its own new AlbumModel instance,
                                    // separate from any album added to the adapter's list above.
                                    mutableList6.add(insertIndex,
                                            new AlbumModel(str6, str7, true, -1, false, arrayList, false, false, -1, false, false, false, -1, null, ""));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Called after both lists have changed, so the fragment's refresh sees the inserted items
        // and albums.
        albumsFragment.notifyAlbumsChanged();
        // Then starts NotifyAdapterCoroutine2 on GalleryUtils.mediaScope with default start; this
        // job does not wait for it to finish.
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyAdapterCoroutine2(albumsFragment, null));
        // Returns Unit as the result without ever suspending.
        return Unit.INSTANCE;
    }
}
