/*
 * Dispatches one of four deferred jobs chosen by an integer kind, and each job casts its inputs
 * from three untyped values inside run. Kinds 16, 17 and 18 each step a service's search over a
 * list by one item. Each reads the item at the service's taskCount, then either hands an image to
 * a coroutine launched on GalleryUtils.defaultScope, or records an empty result and calls the
 * service's search method again. They invoke the completion callback when the index reaches the
 * end of the list, when the service's findJob is null, or when an error is caught. Kind 14 loads
 * up to two bitmaps into an AdMediationData and then posts a runnable to a Handler.
 */
package app.coroutine2;

import android.os.Handler;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.service.AnimatedFindService;
import java.util.ArrayList;
import app.gallery.find.AnimatedFindCoroutine;
import app.gallery.find.MomentFindCoroutine;
import app.gallery.find.MemoriesColorFindCoroutine2;
import android.graphics.BitmapFactory;
import com.selvenor.model.GalleryMemoryColorColumn;
import com.syvitec.gallery.photoeditor.photo.album.service.MemoriesColorFindService;
import android.graphics.Bitmap;
import com.selvenor.database.GalleryDatabase;
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService;
import app.gallery.dao.GalleryDao;
import java.io.File;
import app.gallery.task.GalleryUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ads.view.AdMediationData;
import app.ads.view.MiretixSdk;
import miretix.util2.MiretixEncoderUtil;

/**
 * Runs one of several deferred jobs by kind with three values handed to it. Kind 14 (the push
 * notification's images, loaded off the main thread before the notification is posted) and kind
 * 16 (the animated-media search's next image), 17 (the memories search's next image) and 18 (the
 * moments search's next image) are here;
 * the other kinds are TaskRunnable2.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; a value with no case, for example 15, makes run return without
     * doing anything.
     */
    public final int kind;
    /**
     * Each value is cast in run to the type the chosen kind expects; the casts sit before each
     * branch's try block, so a mismatch throws ClassCastException out of run.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments as given, with no checks; they are only cast and null-checked when run
     * executes.
     */
    public TaskRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 16:
                AnimatedFindService animatedService = (AnimatedFindService) this.first;
                ArrayList animatedList = (ArrayList) this.second;
                Function0 onComplete = (Function0) this.third;
                int animatedFlag = AnimatedFindService.DEFAULT_FLAG;
                // These Kotlin null checks run before the try, so a null service, list or callback
                // escapes run without the callback being invoked.
                Intrinsics.checkNotNullParameter(animatedService, "this$0");
                Intrinsics.checkNotNullParameter(animatedList, "$list");
                Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
                try {
                    // Ends the chain once every item has been handled or the search job has been
                    // cleared: with a list of 3 and taskCount 3, or an empty list and taskCount 0,
                    // onComplete runs at once.
                    if (animatedService.taskCount >= animatedList.size() || animatedService.findJob == null) {
                        onComplete.invoke();
                        return;
                    }
                    // taskCount is not advanced in this branch; the item at the current index goes
                    // to AnimatedFindCoroutine together with the service, list and callback.
                    Object animatedItem = animatedList.get(animatedService.taskCount);
                    Intrinsics.checkNotNullExpressionValue(animatedItem, "get(...)");
                    BuildersKt.launch(GalleryUtils.defaultScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimatedFindCoroutine((GalleryModel) animatedItem, animatedService, animatedList, onComplete, null));
                    return;
                } catch (Exception e) {
                    System.out.println((Object) e.getMessage());
                    onComplete.invoke();
                    return;
                } catch (OutOfMemoryError e) {
                    System.out.println((Object) e.getMessage());
                    onComplete.invoke();
                    return;
                }
            case 18:
                MomentFindService momentService = (MomentFindService) this.first;
                ArrayList mediaLists = (ArrayList) this.second;
                Function0 onComplete3 = (Function0) this.third;
                int momentFlag = MomentFindService.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(momentService, "this$0");
                Intrinsics.checkNotNullParameter(mediaLists, "$mediaLists");
                Intrinsics.checkNotNullParameter(onComplete3, "$onComplete");
                try {
                    if (momentService.taskCount >= mediaLists.size() || momentService.findJob == null) {
                        onComplete3.invoke();
                        return;
                    }
                    Object momentItem = mediaLists.get(momentService.taskCount);
                    Intrinsics.checkNotNullExpressionValue(momentItem, "get(...)");
                    GalleryModel model = (GalleryModel) momentItem;
                    // The model's file is checked on disk first; a missing file skips thumbnail
                    // loading and goes straight on to the next item.
                    File mediaFile = new File(model.getFilePath());
                    if (mediaFile.exists()) {
                        // A thumbnail found by the model's id is passed with the model to
                        // MomentFindCoroutine; taskCount is left unchanged on this path.
                        Bitmap bitmap = momentService.loadThumbnail(model.getId());
                        if (bitmap != null) {
                            BuildersKt.launch(GalleryUtils.defaultScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MomentFindCoroutine(bitmap, momentService, mediaLists, onComplete3, model, null));
                        } else {
                            // With no thumbnail, the item's memories are stored as an empty list,
                            // provided the database and its DAO are present, before the search
                            // moves on.
                            GalleryDatabase database = momentService.database;
                            if (database != null) {
                                GalleryDao imageDao = database.imageDao();
                                if (imageDao != null) {
                                    long mediaId = model.getId();
                                    ArrayList emptyMemories = new ArrayList();
                                    imageDao.updateMemories(mediaId, emptyMemories);
                                }
                            }
                            // Incrementing first means taskCount already points at the following
                            // item when searchMoments is called again with the same list and
                            // callback.
                            momentService.taskCount++;
                            momentService.searchMoments(mediaLists, onComplete3);
                        }
                    } else {
                        momentService.taskCount++;
                        momentService.searchMoments(mediaLists, onComplete3);
                    }
                    return;
                } catch (OutOfMemoryError e) {
                    System.out.println((Object) e.getMessage());
                    onComplete3.invoke();
                    return;
                } catch (Exception e) {
                    System.out.println((Object) e.getMessage());
                    onComplete3.invoke();
                    return;
                }
            case 17:
                MemoriesColorFindService colorService = (MemoriesColorFindService) this.first;
                ArrayList galleryList = (ArrayList) this.second;
                Function0 onComplete2 = (Function0) this.third;
                int memoriesFlag = MemoriesColorFindService.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(colorService, "this$0");
                Intrinsics.checkNotNullParameter(galleryList, "$galleryList");
                Intrinsics.checkNotNullParameter(onComplete2, "$onComplete");
                // OutOfMemoryError and any other exception are caught in this branch, and both
                // end the chain through onComplete2.
                try {
                    if (colorService.taskCount >= galleryList.size() || colorService.findJob == null) {
                        onComplete2.invoke();
                        return;
                    }
                    // A null item fails the name check and is handled by the Exception clause,
                    // which completes the chain.
                    Object colorItem = galleryList.get(colorService.taskCount);
                    Intrinsics.checkNotNullExpressionValue(colorItem, "get(...)");
                    GalleryMemoryColorColumn column = (GalleryMemoryColorColumn) colorItem;
                    // taskCount moves past this item before the file is checked, so every path
                    // below, including the coroutine launch, continues from the next index; for
                    // the item at index 4 of 10, taskCount becomes 5.
                    colorService.taskCount++;
                    File colorFile = new File(column.getFilePath());
                    if (colorFile.exists()) {
                        // The full image is decoded from its path; a null result, such as from an
                        // undecodable file, stores an empty color list for the column's id before
                        // the search continues.
                        Bitmap bitmap = BitmapFactory.decodeFile(column.getFilePath());
                        if (bitmap != null) {
                            BuildersKt.launch(GalleryUtils.defaultScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MemoriesColorFindCoroutine2(column, bitmap, colorService, galleryList, onComplete2, null));
                        } else {
                            GalleryDatabase database = colorService.database;
                            if (database != null) {
                                GalleryDao imageDao = database.imageDao();
                                if (imageDao != null) {
                                    long columnId = column.getId();
                                    ArrayList newColorList = new ArrayList();
                                    imageDao.updateColorList(columnId, newColorList);
                                }
                            }
                            colorService.searchByColor(galleryList, onComplete2);
                        }
                    } else {
                        // A missing file leaves the database untouched and simply continues the
                        // search.
                        colorService.searchByColor(galleryList, onComplete2);
                    }
                    return;
                } catch (OutOfMemoryError e) {
                    System.out.println((Object) e.getMessage());
                    onComplete2.invoke();
                    return;
                } catch (Exception e) {
                    System.out.println((Object) e.getMessage());
                    onComplete2.invoke();
                    return;
                }
            case 14:
                AdMediationData adItem = (AdMediationData) this.first;
                Handler handler = (Handler) this.second;
                Runnable runnable = (Runnable) this.third;
                try {
                    // The icon URL's bitmap goes into largeIcon and the big image URL's bitmap
                    // into smallIcon; each load is skipped when its URL is null or empty.
                    String imageUrl = adItem.iconUrl;
                    String largeIcon = adItem.bigImageUrl;
                    if (imageUrl == null || imageUrl.isEmpty()) {
                    } else {
                        adItem.largeIcon = MiretixEncoderUtil.loadBitmap(imageUrl);
                    }
                    if (largeIcon == null || largeIcon.isEmpty()) {
                    } else {
                        adItem.smallIcon = MiretixEncoderUtil.loadBitmap(largeIcon);
                    }
                    // The runnable is posted only after both loads return, so when it runs on the
                    // Handler's thread the bitmaps are already set.
                    handler.post(runnable);
                    return;
                } catch (Exception e) {
                    MiretixEncoderUtil.logException(
                            MiretixSdk.appContext,
                            e.toString(),
                            "NotificationExecutorService",
                            "executeNotification");
                    return;
                }
        }
    }
}
