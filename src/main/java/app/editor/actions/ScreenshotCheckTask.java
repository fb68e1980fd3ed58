/*
 * Runs, as a coroutine body, a chain of checks on the gallery item at the view model's
 * pendingCount index, returning at the first check that fails. It proceeds only while the activity
 * has a binding, is not fullscreen, came from short video, the index is inside the media list,
 * bottomAction is visible and viewMode is neither 2 nor the HIDDEN_IMAGE resource value. The only
 * state it changes is the item's animated type, filled in from the file when still 0. After that
 * it tests the media type, excluded paths, the animated type and screenshot folder names. The list
 * item is looked up again at each step rather than cached.
 */
package app.editor.actions;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.binding3.MainViews;
import app.gallery.task.GalleryUtils;
import app.gallery.ui.FullMediaAdapter;
import app.views.ViewFinder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

public final class ScreenshotCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaFullScreenActivity activity;

    public ScreenshotCheckTask(MediaFullScreenActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance bound to the new continuation; only the activity is
        // copied.
        return new ScreenshotCheckTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenshotCheckTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MediaFullScreenActivity activity = this.activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; invoke passes Unit, so the checks run.
        ResultKt.throwOnFailure(obj);
        if (activity.binding != null && !activity.isFullscreen && activity.isFromShortVideo) {
            int i = activity.getViewModel().pendingCount;
            FullMediaAdapter fullMediaAdapter = activity.galleryData;
            ArrayList arrayList2 = fullMediaAdapter != null ? fullMediaAdapter.mediaList : null;
            // A missing adapter or list counts as size 0, so the bound check below then stops the
            // task.
            int size = arrayList2 != null ? arrayList2.size() : 0;
            // This bound check keeps the later get calls at pendingCount inside the list.
            if (i < size) {
                MainViews binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                FrameLayout bottomAction = (FrameLayout) binding.bottomAction;
                Intrinsics.checkNotNullExpressionValue(bottomAction, "bottomAction");
                // Only a visible bottom action bar lets the checks continue; any other visibility
                // ends the task.
                if (bottomAction.getVisibility() == View.VISIBLE) {
                    // viewMode 2 ends the task, and so does a viewMode equal to the HIDDEN_IMAGE
                    // integer resource, read through getResources on each run.
                    int i2 = activity.viewMode;
                    if (i2 != 2) {
                        if (i2 != activity.getResources().getInteger(R.integer.HIDDEN_IMAGE)) {
                            FullMediaAdapter fullMediaAdapter2 = activity.galleryData;
                            Intrinsics.checkNotNull(fullMediaAdapter2);
                            // Items of media type 4 or 64 without an animation type get it computed from the file
                            if (((GalleryModel) fullMediaAdapter2.mediaList.get(activity.getViewModel().pendingCount)).getAnimatedType() == 0) {
                                FullMediaAdapter fullMediaAdapter3 = activity.galleryData;
                                // This first lookup uses the index returned by
                                // landuageViewModelPlaceholder rather than pendingCount.
                                GalleryModel galleryModel = (fullMediaAdapter3 == null || (arrayList2 = fullMediaAdapter3.mediaList) == null) ? null : (GalleryModel) arrayList2.get(activity.getViewModel().landuageViewModelPlaceholder());
                                // The branch is entered when that item has media type 4 or the
                                // item at pendingCount has media type 64; the second test reuses
                                // arrayList2 and galleryModel as scratch variables.
                                if ((galleryModel != null && galleryModel.getMediaType() == 4) || ((fullMediaAdapter3 = activity.galleryData) != null && (arrayList2 = fullMediaAdapter3.mediaList) != null && (galleryModel = (GalleryModel) arrayList2.get(activity.getViewModel().pendingCount)) != null && galleryModel.getMediaType() == 64)) {
                                    {
                                        FullMediaAdapter fullMediaAdapter4 = activity.galleryData;
                                        Intrinsics.checkNotNull(fullMediaAdapter4);
                                        int mediaType = ((GalleryModel) fullMediaAdapter4.mediaList.get(activity.getViewModel().pendingCount)).getMediaType();
                                        FullMediaAdapter fullMediaAdapter5 = activity.galleryData;
                                        Intrinsics.checkNotNull(fullMediaAdapter5);
                                        // The animation type comes from the current item's media
                                        // type and file path and is written back onto the same
                                        // model object in the adapter's list, so later reads,
                                        // including the check below for type 1, see it.
                                        int imageAnimationType = GalleryUtils.getImageAnimationType(mediaType, ((GalleryModel) fullMediaAdapter5.mediaList.get(activity.getViewModel().pendingCount)).getFilePath());
                                        FullMediaAdapter fullMediaAdapter6 = activity.galleryData;
                                        Intrinsics.checkNotNull(fullMediaAdapter6);
                                        ((GalleryModel) fullMediaAdapter6.mediaList.get(activity.getViewModel().pendingCount)).setAnimatedType(imageAnimationType);
                                    }
                                }
                            }
                            FullMediaAdapter fullMediaAdapter7 = activity.galleryData;
                            GalleryModel galleryModel2 = (fullMediaAdapter7 == null || (arrayList2 = fullMediaAdapter7.mediaList) == null) ? null : (GalleryModel) arrayList2.get(activity.getViewModel().pendingCount);
                            // Media type 2 skips every remaining check, while a null item falls
                            // through into them.
                            if (galleryModel2 == null || galleryModel2.getMediaType() != 2) {
                                FullMediaAdapter fullMediaAdapter8 = activity.galleryData;
                                if (fullMediaAdapter8 != null && (arrayList2 = fullMediaAdapter8.mediaList) != null) {
                                    GalleryModel galleryModel3 = (GalleryModel) arrayList2.get(activity.getViewModel().pendingCount);
                                    if (galleryModel3 != null) {
                                        String filePath = galleryModel3.getFilePath();
                                        if (filePath != null) {
                                            Resources resources = activity.getResources();
                                            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                                            // A path that ViewFinder.isExcludedPath reports as
                                            // excluded ends the task; a null path skips this test.
                                            if (ViewFinder.isExcludedPath(filePath, resources)) {
                                                return Unit.INSTANCE;
                                            }
                                        }
                                    }
                                }
                                FullMediaAdapter fullMediaAdapter9 = activity.galleryData;
                                GalleryModel galleryModel4 = (fullMediaAdapter9 == null || (arrayList2 = fullMediaAdapter9.mediaList) == null) ? null : (GalleryModel) arrayList2.get(activity.getViewModel().pendingCount);
                                // An animated type of 1, including one just computed above, skips
                                // the folder-name checks.
                                if (galleryModel4 == null || galleryModel4.getAnimatedType() != 1) {
                                    FullMediaAdapter fullMediaAdapter10 = activity.galleryData;
                                    GalleryModel galleryModel5 = (fullMediaAdapter10 == null || (arrayList2 = fullMediaAdapter10.mediaList) == null) ? null : (GalleryModel) arrayList2.get(activity.getViewModel().pendingCount);
                                    // The path is read once here and shared by the four folder
                                    // tests.
                                    String filePath2 = galleryModel5 != null ? galleryModel5.getFilePath() : null;
                                    // Screenshot folders
                                    if (filePath2 != null) {
                                        // The folder names come from string resources, so the
                                        // match text is not fixed in code.
                                        String string = activity.getString(R.string.PICTURES_SCREENSHOT);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        // Each test is a case-sensitive substring match
                                        // (ignoreCase false): a path containing the resource text
                                        // anywhere matches, and a match returns at once.
                                        if (StringsKt.contains(filePath2, string, false)) {
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    if (filePath2 != null) {
                                        String string2 = activity.getString(R.string.PICTURES_SCREENSHOTS);
                                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                        if (StringsKt.contains(filePath2, string2, false)) {
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    if (filePath2 != null) {
                                        String string3 = activity.getString(R.string.DCIM_SCREENSHOT);
                                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                        if (StringsKt.contains(filePath2, string3, false)) {
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    if (filePath2 != null) {
                                        String string4 = activity.getString(R.string.DCIM_SCREENSHOTS);
                                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                        StringsKt.contains(filePath2, string4, false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when every guard passed or one failed without an early return; either way the
        // result is Unit.
        return Unit.INSTANCE;
    }
}
