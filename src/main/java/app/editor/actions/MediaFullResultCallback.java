/*
 * Handles the results of every activity that the full-screen media viewer launches, through one
 * callback class whose constructor-chosen actionId selects the branch that runs. The branches jump
 * the pager to a returned path, check the pending image before opening the crop screen, refresh
 * after a hide, rename or move, insert newly saved images at the front of the list, and record a
 * granted storage tree before resuming the option that asked for it. Every branch reads and
 * changes state owned by the activity: the galleryData adapter and its mediaList, the view model's
 * pendingCount, the binding views and several option fields. The activity must set pendingCount,
 * hideOptionId and the path fields before launching, because the matching branch only reads them
 * when the result comes back.
 */
package app.editor.actions;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brarelor.crop.view.CropActivity;
import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.gallery.ui.FullMediaAdapter;
import app.analytics.AnalyticsLogger;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.binding3.MainViews;
import androidx.activity.result.ActivityResultCallback;
import app.compat.SerializableCompat;
import app.views.ViewFinder;
import kotlin.jvm.internal.Ref;
import app.gallery.util.MediaUtilsKt;
import app.prefs2.StringPref;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.gallery.task.SdCardUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Each registered launcher gets its own instance. Results arrive through the single
 * onActivityResult method, so one class serves every launcher and actionId keeps them apart.
 */
public final class MediaFullResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Branch selector. Values 0 to 6 have their own cases, and any other value falls through to
     * the default branch.
     */
    public final int actionId;
    /**
     * Screen whose adapter, view model, bindings and helper methods each branch uses. It is passed
     * in and not owned here.
     */
    public final MediaFullScreenActivity activity;

    /**
     * Stores the branch selector and the target screen. No work is done until a result is
     * delivered.
     */
    public MediaFullResultCallback(MediaFullScreenActivity mediaFullScreenActivity, int i) {
        this.actionId = i;
        this.activity = mediaFullScreenActivity;
    }

    /**
     * Runs once per returned result on the thread that delivers activity results. Each branch
     * finishes with a return, so at most one case ever runs for a given actionId.
     */
    @Override
    public final void onActivityResult(ActivityResult obj) {
        // The selector is copied once, so the switch below depends only on the value given to the
        // constructor.
        int i = this.actionId;
        // Fallback text. Cases 4 and 5 hand it on as the new item's path when the result carries
        // no NEWIMG string, and case 6 uses it as the JSON source when the stored tree URI
        // preference is absent or holds null.
        String str = "";
        // Shared scratch slot. In case 0 it holds the returned VIDEOID path. In cases 4 and 5 it
        // receives the serializable extra only when that extra really is a GalleryModel.
        Serializable serializable = null;
        // Stays null unless a branch finds a model. It may still be null when it is put into the
        // crop intent or handed to the rename check task.
        GalleryModel galleryModel = null;
        MediaFullScreenActivity mediaFullScreenActivity = this.activity;
        switch (i) {
            // Result from a screen that either asks the viewer to close or names a path to show. A
            // result code of -1 is Activity.RESULT_OK, and any other code is ignored.
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                int i2 = MediaFullScreenActivity.DEFAULT_INDEX;
                // These parameter checks throw before any work is done if the screen or the result
                // is null.
                Intrinsics.checkNotNullParameter(mediaFullScreenActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    // A missing intent is not treated as a close request. Control then goes on to
                    // the search with the path still null.
                    if (intent == null || !intent.getBooleanExtra(mediaFullScreenActivity.getResources().getString(R.string.ISCLOSE), false)) {
                        if (intent != null) {
                            // Path of the item to show after returning. It stays null when the
                            // intent is missing or has no such extra.
                            serializable = intent.getStringExtra(mediaFullScreenActivity.getResources().getString(R.string.VIDEOID));
                        }
                        FullMediaAdapter fullMediaAdapter = mediaFullScreenActivity.galleryData;
                        if (fullMediaAdapter != null) {
                            try {
                                ArrayList<GalleryModel> arrayList = fullMediaAdapter.mediaList;
                                // -1 marks "not found". It stays -1 when the list is null or no
                                // model's path equals the returned one.
                                int i3 = -1;
                                if (arrayList != null) {
                                    Iterator<GalleryModel> it = arrayList.iterator();
                                    int i4 = 0;
                                    // Linear search that stops at the first match, so duplicate
                                    // paths resolve to the lowest index. With paths [a, b, c] and
                                    // returned "b", the index ends as 1 and the pager moves to
                                    // page 1.
                                    while (true) {
                                        if (!it.hasNext()) {
                                            break;
                                        } else if (Intrinsics.areEqual(it.next().getFilePath(), serializable)) {
                                            i3 = i4;
                                            break;
                                        } else {
                                            i4++;
                                        }
                                    }
                                }
                                // A negative index means nothing matched, so the current page
                                // stays.
                                if (i3 >= 0) {
                                    FullMediaAdapter fullMediaAdapter2 = mediaFullScreenActivity.galleryData;
                                    // The index is checked again against the list size read from
                                    // the adapter. A missing adapter or list counts as size 0,
                                    // which rejects every index.
                                    if (i3 < (fullMediaAdapter2 != null && fullMediaAdapter2.mediaList != null ? fullMediaAdapter2.mediaList.size() : 0)) {
                                        MainViews mainViews = mediaFullScreenActivity.binding;
                                        ViewPager2 viewPager2 = mainViews != null ? mainViews.contentPager : null;
                                        if (viewPager2 != null) {
                                            // Passing false jumps straight to the page without a
                                            // smooth scroll animation.
                                            viewPager2.setCurrentItem(i3, false);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            } catch (Exception e) {
                                System.out.println((Object) e.getMessage());
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        // The close flag was set, so the returned screen asked for the whole
                        // full-screen viewer to end.
                        mediaFullScreenActivity.finishScreen();
                        return;
                    }
                } else {
                    return;
                }
            // Result that leads to opening the crop screen for the pending item at index
            // pendingCount. The checks run in a fixed order: animation, HEIF or decode test, empty
            // file, unsupported format, storage access, then existence. The first check that fails
            // shows its toast and stops.
            case 1:
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i5 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mediaFullScreenActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                if (activityResult2.getResultCode() == -1) {
                    // A pendingCount of -1 means no item is pending. That case, like an index at
                    // or past the list end, skips all checks and ends at the corrupted image toast
                    // after this block.
                    if (mediaFullScreenActivity.getViewModel().pendingCount != -1) {
                        int i6 = mediaFullScreenActivity.getViewModel().pendingCount;
                        FullMediaAdapter fullMediaAdapter3 = mediaFullScreenActivity.galleryData;
                        // This branch needs the adapter to be set, because checkNotNull throws
                        // here if it is null.
                        Intrinsics.checkNotNull(fullMediaAdapter3);
                        if (i6 < fullMediaAdapter3.mediaList.size()) {
                            // Only media types 4 and 64 go through the animation check. Every
                            // other type goes straight on to the HEIF or decode checks.
                            if (mediaFullScreenActivity.galleryData != null && (mediaFullScreenActivity.galleryData.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount).getMediaType() == 4 || mediaFullScreenActivity.galleryData.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount).getMediaType() == 64)) {
                                // An animatedType of 0 starts a fresh lookup, and its result is
                                // written back onto the model. Later results for the same item
                                // then reuse the stored value, unless the lookup itself returned
                                // 0.
                                if (mediaFullScreenActivity.galleryData.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount).getAnimatedType() == 0) {
                                    FullMediaAdapter fullMediaAdapter4 = mediaFullScreenActivity.galleryData;
                                    Intrinsics.checkNotNull(fullMediaAdapter4);
                                    int mediaType = fullMediaAdapter4.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount).getMediaType();
                                    FullMediaAdapter fullMediaAdapter5 = mediaFullScreenActivity.galleryData;
                                    Intrinsics.checkNotNull(fullMediaAdapter5);
                                    // The type is worked out from the media type and the file
                                    // path, then cached on the shared model so the adapter sees it
                                    // too.
                                    int imageAnimationType = GalleryUtils.getImageAnimationType(mediaType, fullMediaAdapter5.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount).getFilePath());
                                    FullMediaAdapter fullMediaAdapter6 = mediaFullScreenActivity.galleryData;
                                    Intrinsics.checkNotNull(fullMediaAdapter6);
                                    fullMediaAdapter6.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount).setAnimatedType(imageAnimationType);
                                    // A type of 1 rejects the item with the animated image toast.
                                    // Any other value lets the checks go on.
                                    if (imageAnimationType == 1) {
                                        String string = mediaFullScreenActivity.getResources().getString(R.string.toast_animated_image);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        GalleryUtils.showToast(mediaFullScreenActivity, string);
                                        return;
                                    }
                                } else {
                                    FullMediaAdapter fullMediaAdapter7 = mediaFullScreenActivity.galleryData;
                                    Intrinsics.checkNotNull(fullMediaAdapter7);
                                    // The cached value is used here without a new lookup. Only 1
                                    // rejects the item.
                                    if (fullMediaAdapter7.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount).getAnimatedType() == 1) {
                                        String string2 = mediaFullScreenActivity.getResources().getString(R.string.toast_animated_image);
                                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                        GalleryUtils.showToast(mediaFullScreenActivity, string2);
                                        return;
                                    }
                                }
                            }
                            // Each later step checks galleryData for null again and then asserts
                            // it. When it is null, the step is skipped rather than failing.
                            if (mediaFullScreenActivity.galleryData != null) {
                                FullMediaAdapter fullMediaAdapter8 = mediaFullScreenActivity.galleryData;
                                Intrinsics.checkNotNull(fullMediaAdapter8);
                                // HEIF images get their own checks; all other images are test-decoded instead
                                boolean isHeifImage = false;
                                // Only media type 1 is probed for HEIF. Every other type,
                                // including types 4 and 64 that passed the animation check, goes
                                // to the decode test branch.
                                if (fullMediaAdapter8.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount).getMediaType() == 1) {
                                    FullMediaAdapter fullMediaAdapter9 = mediaFullScreenActivity.galleryData;
                                    Intrinsics.checkNotNull(fullMediaAdapter9);
                                    isHeifImage = ViewFinder.isHeifFile(fullMediaAdapter9.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount).getFilePath());
                                }
                                if (isHeifImage) {
                                    try {
                                        FullMediaAdapter fullMediaAdapter10 = mediaFullScreenActivity.galleryData;
                                        Intrinsics.checkNotNull(fullMediaAdapter10);
                                        // A support result of 0 rejects the file with the HEIF
                                        // toast, before any decode is tried.
                                        if (GalleryUtils.checkHeifSupport(fullMediaAdapter10.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount).getFilePath()) == 0) {
                                            String string3 = mediaFullScreenActivity.getResources().getString(R.string.heif_image_toast);
                                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                            GalleryUtils.showToast(mediaFullScreenActivity, string3);
                                            return;
                                        }
                                        FullMediaAdapter fullMediaAdapter11 = mediaFullScreenActivity.galleryData;
                                        Intrinsics.checkNotNull(fullMediaAdapter11);
                                        // A supported HEIF file must still give a thumbnail. A
                                        // null thumbnail is reported as a corrupted HEIF image.
                                        if (ImageUtils.getMediaThumbnail(mediaFullScreenActivity, fullMediaAdapter11.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount).getFilePath()) == null) {
                                            String string4 = mediaFullScreenActivity.getResources().getString(R.string.heif_corrupted_image_toast);
                                            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                            GalleryUtils.showToast(mediaFullScreenActivity, string4);
                                            return;
                                        }
                                    } catch (Exception e2) {
                                        System.out.println((Object) e2.getMessage());
                                        String string4b = mediaFullScreenActivity.getResources().getString(R.string.heif_corrupted_image_toast);
                                        Intrinsics.checkNotNullExpressionValue(string4b, "getString(...)");
                                        GalleryUtils.showToast(mediaFullScreenActivity, string4b);
                                        return;
                                    }
                                } else {
                                    // The holder lets the coroutines launched in the catch blocks
                                    // reach whatever bitmap had been assigned. If the decode threw
                                    // before the assignment, the holder still holds null.
                                    Ref.ObjectRef bitmapHolder = new Ref.ObjectRef();
                                    try {
                                        FullMediaAdapter fullMediaAdapter12 = mediaFullScreenActivity.galleryData;
                                        Intrinsics.checkNotNull(fullMediaAdapter12);
                                        // The thumbnail is decoded only to prove the file can be
                                        // read. On success it stays in the local holder and is not
                                        // passed on to the crop screen.
                                        bitmapHolder.element = ImageUtils.getMediaThumbnail(mediaFullScreenActivity, fullMediaAdapter12.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount).getFilePath());
                                        if (bitmapHolder.element == null) {
                                            String string5 = mediaFullScreenActivity.getResources().getString(R.string.toast_corrupted_image);
                                            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                            GalleryUtils.showToast(mediaFullScreenActivity, string5);
                                            return;
                                        }
                                    } catch (OutOfMemoryError e3) {
                                        System.out.println((Object) e3.getMessage());
                                        String string6 = mediaFullScreenActivity.getResources().getString(R.string.outofmemory_msg);
                                        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                                        GalleryUtils.showToast(mediaFullScreenActivity, string6);
                                        // After the memory toast, clearing the held bitmap is
                                        // handed to GalleryUtils.ioScope, so this callback returns
                                        // without waiting for it.
                                        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BitmapRecycleContinuation(bitmapHolder, null));
                                        return;
                                    } catch (Exception e4) {
                                        System.out.println((Object) e4.getMessage());
                                        String string7 = mediaFullScreenActivity.getResources().getString(R.string.toast_corrupted_image);
                                        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                                        GalleryUtils.showToast(mediaFullScreenActivity, string7);
                                        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BitmapRecycleCoroutine(bitmapHolder, null));
                                        return;
                                    }
                                }
                            }
                            if (mediaFullScreenActivity.galleryData != null) {
                                FullMediaAdapter fullMediaAdapter13 = mediaFullScreenActivity.galleryData;
                                Intrinsics.checkNotNull(fullMediaAdapter13);
                                // File.length() returns 0 for a missing file as well as an empty
                                // one. Either case is reported as a corrupted image.
                                if (new File(fullMediaAdapter13.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount).getFilePath()).length() <= 0) {
                                    String string8 = mediaFullScreenActivity.getResources().getString(R.string.toast_corrupted_image);
                                    Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                                    GalleryUtils.showToast(mediaFullScreenActivity, string8);
                                    return;
                                }
                            }
                            if (mediaFullScreenActivity.galleryData != null) {
                                FullMediaAdapter fullMediaAdapter14 = mediaFullScreenActivity.galleryData;
                                Intrinsics.checkNotNull(fullMediaAdapter14);
                                String filePath = fullMediaAdapter14.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount).getFilePath();
                                Resources resources = mediaFullScreenActivity.getResources();
                                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                                // The format check uses the screen's resources. A match rejects
                                // the item with the unsupported format toast.
                                if (ViewFinder.isUnsupportedFormat(filePath, resources)) {
                                    String string9 = mediaFullScreenActivity.getResources().getString(R.string.this_image_format_not_support);
                                    Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                                    GalleryUtils.showToast(mediaFullScreenActivity, string9);
                                    return;
                                }
                            }
                            // Without storage access the crop screen is not opened. The callback
                            // asks for permissions and returns.
                            if (SdCardUtils.hasStorageAccess(mediaFullScreenActivity)) {
                                if (mediaFullScreenActivity.galleryData != null) {
                                    FullMediaAdapter fullMediaAdapter15 = mediaFullScreenActivity.galleryData;
                                    Intrinsics.checkNotNull(fullMediaAdapter15);
                                    String filePath2 = fullMediaAdapter15.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount).getFilePath();
                                    File file = new File(filePath2);
                                    // Existence and a nonzero size are checked again just before
                                    // launching. A file that fails now gets the "this image is
                                    // corrupted" toast instead.
                                    if (file.exists() && file.length() > 0) {
                                        // The crop screen receives the pending model, the screen's
                                        // aiType, its cachePath under the SUBCATEGORY key and the
                                        // item's folder path under DATAFROM. It is started with
                                        // startActivity, so no result comes back through this
                                        // class.
                                        Intent intent2 = new Intent(mediaFullScreenActivity, CropActivity.class);
                                        String string10 = mediaFullScreenActivity.getResources().getString(R.string.GALLERY_MODEL);
                                        FullMediaAdapter fullMediaAdapter16 = mediaFullScreenActivity.galleryData;
                                        if (fullMediaAdapter16 != null && fullMediaAdapter16.mediaList != null) {
                                            // The model is read again from the adapter. It stays
                                            // null if the adapter or its list is missing by now.
                                            galleryModel = fullMediaAdapter16.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount);
                                        }
                                        Intent putExtra = intent2.putExtra(string10, galleryModel).putExtra(mediaFullScreenActivity.getResources().getString(R.string.AI_TYPE), mediaFullScreenActivity.aiType).putExtra(mediaFullScreenActivity.getResources().getString(R.string.SUBCATEGORY), mediaFullScreenActivity.cachePath);
                                        String string11 = mediaFullScreenActivity.getResources().getString(R.string.DATAFROM);
                                        FullMediaAdapter fullMediaAdapter17 = mediaFullScreenActivity.galleryData;
                                        Intrinsics.checkNotNull(fullMediaAdapter17);
                                        mediaFullScreenActivity.startActivity(putExtra.putExtra(string11, fullMediaAdapter17.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount).getFolderPath()));
                                        return;
                                    }
                                    String string12 = mediaFullScreenActivity.getString(R.string.this_image_is_corrupted);
                                    Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                                    GalleryUtils.showToast(mediaFullScreenActivity, string12);
                                    return;
                                }
                                // Storage access was granted but the adapter is gone. Nothing is
                                // launched and no toast is shown.
                                return;
                            }
                            SdCardUtils.requestStoragePermissions(mediaFullScreenActivity);
                            return;
                        }
                    }
                    // Reached only when pendingCount is -1 or not below the list size. The pending
                    // item is then reported as corrupted without any checks.
                    String string13 = mediaFullScreenActivity.getResources().getString(R.string.toast_corrupted_image);
                    Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                    GalleryUtils.showToast(mediaFullScreenActivity, string13);
                    return;
                }
                return;
            // Result of a screen that precedes hiding. Only RESULT_OK shows the hide dialog, and
            // any other code does nothing.
            case 2:
                ActivityResult activityResult3 = (ActivityResult) obj;
                int i7 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mediaFullScreenActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult3, "result");
                if (activityResult3.getResultCode() == -1) {
                    mediaFullScreenActivity.showHideDialog();
                    return;
                }
                return;
            // Rename result. On RESULT_OK the pending model goes to a file check task on the
            // screen's scope, and then the success toast is shown. Any other code shows the
            // failure toast.
            case 3:
                ActivityResult activityResult4 = (ActivityResult) obj;
                int i8 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mediaFullScreenActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult4, "it");
                if (activityResult4.getResultCode() == -1) {
                    FullMediaAdapter fullMediaAdapter18 = mediaFullScreenActivity.galleryData;
                    if (fullMediaAdapter18 != null && fullMediaAdapter18.mediaList != null) {
                        // The pending item is read without a range check, so pendingCount must
                        // index the list when this result arrives.
                        galleryModel = fullMediaAdapter18.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount);
                    }
                    // launch returns without waiting for the task. The success toast below is
                    // therefore requested before the task has finished.
                    BuildersKt.launch(MediaUtilsKt.getOrCreateScope(mediaFullScreenActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaFileCheckTask(galleryModel, mediaFullScreenActivity, null));
                    GalleryUtils.showToast(mediaFullScreenActivity, "File renamed successfully!!");
                    return;
                }
                GalleryUtils.showToast(mediaFullScreenActivity, "Rename failed!!");
                return;
            // Result of a screen that saves a new image. The separator is hidden for every result
            // code. New content is added only for RESULT_OK while viewMode is not 3.
            case 4:
                ActivityResult activityResult5 = (ActivityResult) obj;
                int i9 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mediaFullScreenActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult5, "result");
                MainViews mainViews2 = mediaFullScreenActivity.binding;
                FrameLayout frameLayout = mainViews2 != null ? (FrameLayout) mainViews2.separatorView : null;
                if (frameLayout != null) {
                    // 8 is View.GONE, so the separator is removed from layout and does not just
                    // turn invisible.
                    frameLayout.setVisibility(8);
                }
                if (activityResult5.getResultCode() == -1 && mediaFullScreenActivity.viewMode != 3) {
                    Intent intent3 = activityResult5.getData();
                    // A missing intent gives type 0. That sends control to the path branch with
                    // the empty fallback text.
                    int intExtra = intent3 != null ? intent3.getIntExtra(mediaFullScreenActivity.getResources().getString(R.string.TYPE), 0) : 0;
                    try {
                        // Type 110 means the result carries a whole GalleryModel. Any other type
                        // carries only a path string for the view model to resolve.
                        if (intent3 != null && intExtra == 110) {
                            String string14 = mediaFullScreenActivity.getResources().getString(R.string.NEWIMG);
                            Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                            // From API 33 the typed compat helper reads the extra. Older releases
                            // read it untyped, and the instanceof test turns any other type into
                            // null instead of a ClassCastException.
                            if (Build.VERSION.SDK_INT >= 33) {
                                galleryModel = (GalleryModel) SerializableCompat.getSerializableExtraCompat(intent3, string14);
                            } else {
                                Serializable serializableExtra = intent3.getSerializableExtra(string14);
                                if (serializableExtra instanceof GalleryModel) {
                                    serializable = serializableExtra;
                                }
                                galleryModel = (GalleryModel) serializable;
                            }
                            if (galleryModel != null) {
                                FullMediaAdapter fullMediaAdapter19 = mediaFullScreenActivity.galleryData;
                                if (fullMediaAdapter19 != null) {
                                    ArrayList<GalleryModel> arrayList2 = fullMediaAdapter19.mediaList;
                                    if (arrayList2 != null) {
                                        // The new model goes in at index 0, so every existing item
                                        // moves up by one. For example, the item at page 3 is now
                                        // at 4.
                                        arrayList2.add(0, galleryModel);
                                    }
                                }
                                try {
                                    RecyclerView.Adapter adapter = mediaFullScreenActivity.galleryData;
                                    if (adapter != null) {
                                        // The list was changed directly, so the whole adapter is
                                        // told its data changed. A failure there is printed and
                                        // does not stop the pager step below.
                                        adapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e5) {
                                    System.out.println((Object) e5.getMessage());
                                }
                                MainViews mainViews3 = mediaFullScreenActivity.binding;
                                ViewPager2 viewPager22 = mainViews3 != null ? mainViews3.contentPager : null;
                                if (viewPager22 != null) {
                                    // Posting puts the runnable on the pager's UI queue. It runs
                                    // after this callback has returned and after the adapter
                                    // change above.
                                    viewPager22.post(new MediaFullScreenRunnable(mediaFullScreenActivity, 2));
                                }
                            }
                        } else {
                            if (intent3 != null) {
                                String stringExtra = intent3.getStringExtra(mediaFullScreenActivity.getResources().getString(R.string.NEWIMG));
                                if (stringExtra != null) {
                                    str = stringExtra;
                                }
                            }
                            // The path is empty when the intent is null or has no NEWIMG string.
                            // Handler variant 0 marks the result as coming from this launcher.
                            mediaFullScreenActivity.getViewModel().addItem(str, new FullScreenActionHandler(mediaFullScreenActivity, 0));
                        }
                    } catch (Exception e6) {
                        System.out.println((Object) e6.getMessage());
                    }
                    // Runs for every successful result in this branch, after the list has been
                    // changed or handed to the view model.
                    mediaFullScreenActivity.updateCurrentItemInfo();
                    return;
                }
                return;
            // Same flow as case 4 for a second saving screen. Here a model arrives with type 100,
            // the posted runnable gets 4, and the handler variant is 1.
            case 5:
                ActivityResult activityResult6 = (ActivityResult) obj;
                int i10 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mediaFullScreenActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult6, "result");
                MainViews mainViews4 = mediaFullScreenActivity.binding;
                FrameLayout frameLayout2 = mainViews4 != null ? (FrameLayout) mainViews4.separatorView : null;
                if (frameLayout2 != null) {
                    // The separator is hidden before the result code is checked, so it goes away
                    // even after a cancel.
                    frameLayout2.setVisibility(8);
                }
                if (activityResult6.getResultCode() == -1 && mediaFullScreenActivity.viewMode != 3) {
                    Intent intent4 = activityResult6.getData();
                    int intExtra2 = intent4 != null ? intent4.getIntExtra(mediaFullScreenActivity.getResources().getString(R.string.TYPE), 0) : 0;
                    try {
                        // Only type 100 carries a whole GalleryModel in this branch. The value 110
                        // that case 4 expects goes to the path branch here.
                        if (intent4 != null && intExtra2 == 100) {
                            String string15 = mediaFullScreenActivity.getResources().getString(R.string.NEWIMG);
                            Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                            if (Build.VERSION.SDK_INT >= 33) {
                                galleryModel = (GalleryModel) SerializableCompat.getSerializableExtraCompat(intent4, string15);
                            } else {
                                Serializable serializableExtra2 = intent4.getSerializableExtra(string15);
                                if (serializableExtra2 instanceof GalleryModel) {
                                    serializable = serializableExtra2;
                                }
                                galleryModel = (GalleryModel) serializable;
                            }
                            if (galleryModel != null) {
                                FullMediaAdapter fullMediaAdapter20 = mediaFullScreenActivity.galleryData;
                                if (fullMediaAdapter20 != null) {
                                    ArrayList<GalleryModel> arrayList3 = fullMediaAdapter20.mediaList;
                                    if (arrayList3 != null) {
                                        // Inserting at the front shifts every page index up by
                                        // one, the same as in case 4.
                                        arrayList3.add(0, galleryModel);
                                    }
                                }
                                try {
                                    RecyclerView.Adapter adapter2 = mediaFullScreenActivity.galleryData;
                                    if (adapter2 != null) {
                                        adapter2.notifyDataSetChanged();
                                    }
                                } catch (Exception e7) {
                                    System.out.println((Object) e7.getMessage());
                                }
                                MainViews mainViews5 = mediaFullScreenActivity.binding;
                                ViewPager2 viewPager23 = mainViews5 != null ? mainViews5.contentPager : null;
                                if (viewPager23 != null) {
                                    // Runnable variant 4 is posted for this launcher, compared
                                    // with 2 in case 4.
                                    viewPager23.post(new MediaFullScreenRunnable(mediaFullScreenActivity, 4));
                                }
                            }
                        } else {
                            if (intent4 != null) {
                                String stringExtra2 = intent4.getStringExtra(mediaFullScreenActivity.getResources().getString(R.string.NEWIMG));
                                if (stringExtra2 != null) {
                                    str = stringExtra2;
                                }
                            }
                            // Handler variant 1 tells the view model's callback that the item came
                            // from this launcher.
                            mediaFullScreenActivity.getViewModel().addItem(str, new FullScreenActionHandler(mediaFullScreenActivity, 1));
                        }
                    } catch (Exception e8) {
                        System.out.println((Object) e8.getMessage());
                    }
                    mediaFullScreenActivity.updateCurrentItemInfo();
                    return;
                }
                return;
            // Result of the storage tree picker. A granted tree that matches the root of
            // currentFilePath is persisted and added to the stored list, and then the option named
            // by hideOptionId runs again.
            case 6:
                ActivityResult activityResult7 = (ActivityResult) obj;
                int i11 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mediaFullScreenActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult7, "result");
                if (activityResult7.getResultCode() == -1) {
                    Intent intent5 = activityResult7.getData();
                    if (intent5 != null) {
                        String string16 = mediaFullScreenActivity.getResources().getString(R.string.FSCR_ACCESS_FILES_ALLOW);
                        Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                        // The allow event is logged before the URI is checked. Mismatched choices
                        // are therefore counted as well.
                        AnalyticsLogger.logEvent(null, string16);
                        // Both sides are compared as strings. With no data URI, String.valueOf
                        // gives "null", which can never equal a real tree URI string.
                        if (Intrinsics.areEqual(String.valueOf(intent5.getData()), SdCardUtils.getTreeUri(mediaFullScreenActivity, mediaFullScreenActivity.currentFilePath).toString())) {
                            // Persisting the grant comes first, so a failure while updating the
                            // list below still leaves the permission in place.
                            SdCardUtils.persistTreeUri(mediaFullScreenActivity, intent5);
                            try {
                                Gson gson = new Gson();
                                StringPref sdTreeUriList = mediaFullScreenActivity.getPreferenceStore().getSdTreeUriList();
                                if (sdTreeUriList != null) {
                                    String value = sdTreeUriList.getOrDefault(null);
                                    if (value != null) {
                                        str = value;
                                    }
                                }
                                // The stored list is a JSON array of URI strings. If parsing gives
                                // null, the list starts empty.
                                String[] strArr = (String[]) gson.fromJson(str, String[].class);
                                if (strArr == null) {
                                    strArr = new String[0];
                                }
                                ArrayList arrayList4 = new ArrayList();
                                CollectionsKt.addAll(arrayList4, strArr);
                                // Duplicates are not filtered. For example, stored ["x"] plus a
                                // new grant "y" is saved as ["x","y"], and granting "x" again
                                // would give ["x","y","x"].
                                arrayList4.add(String.valueOf(intent5.getData()));
                                String json = gson.toJson(arrayList4);
                                StringPref sdTreeUriList2 = mediaFullScreenActivity.getPreferenceStore().getSdTreeUriList();
                                if (sdTreeUriList2 != null) {
                                    sdTreeUriList2.setValue(json);
                                }
                            } catch (Exception e9) {
                                e9.printStackTrace();
                            }
                            // The stored option id is compared with integer resources. An id that
                            // matches none of the four options does nothing.
                            int i12 = mediaFullScreenActivity.hideOptionId;
                            if (i12 == mediaFullScreenActivity.getResources().getInteger(R.integer.OPTION_DELETE)) {
                                // The delete resumes with the screen's current isMuted value.
                                mediaFullScreenActivity.deleteCurrentMedia(mediaFullScreenActivity.isMuted);
                                return;
                            } else if (i12 == mediaFullScreenActivity.getResources().getInteger(R.integer.OPTION_HIDE)) {
                                mediaFullScreenActivity.requestHidePermission();
                                return;
                            } else if (i12 == mediaFullScreenActivity.getResources().getInteger(R.integer.OPTION_COPY)) {
                                String str2 = mediaFullScreenActivity.mediaPath;
                                // Copy asks for a destination tree first. The lambda receives the
                                // current mediaPath and variant 0.
                                SdCardUtils.openDocumentTreePicker(mediaFullScreenActivity, new MenuActionLambda(mediaFullScreenActivity, str2, 0));
                                return;
                            } else if (i12 == mediaFullScreenActivity.getResources().getInteger(R.integer.OPTION_MOVE)) {
                                // Move asks for write access to the current mediaPath before
                                // anything else happens.
                                mediaFullScreenActivity.requestMediaWriteAccess(mediaFullScreenActivity.mediaPath);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            // The user picked a tree whose root differs from the expected one.
                            // Nothing is persisted and the pending option does not run.
                            String string17 = mediaFullScreenActivity.getString(R.string.wrong_root_selected);
                            Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
                            GalleryUtils.showToast(mediaFullScreenActivity, string17);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Catches every actionId outside 0 to 6. A RESULT_OK reopens the options handling on
            // the screen's scope, and any other code shows the move failure toast.
            default:
                ActivityResult activityResult8 = (ActivityResult) obj;
                int i13 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mediaFullScreenActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult8, "it");
                if (activityResult8.getResultCode() == -1) {
                    // launch returns right away. The options action runs later on the scope tied
                    // to this screen.
                    BuildersKt.launch(MediaUtilsKt.getOrCreateScope(mediaFullScreenActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowOptionsMenuAction(mediaFullScreenActivity, null));
                    return;
                } else {
                    GalleryUtils.showToast(mediaFullScreenActivity, "move failed!!");
                    return;
                }
        }
    }
}
