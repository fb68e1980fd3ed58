/*
 * Routes one single-argument callback to one of several behaviours chosen by the integer id given
 * at construction, using the three untyped fields context, target and extra as that behaviour's
 * inputs. invoke(Object) switches on id and either acts inline (kinds 12 and 21) or hands the cast
 * argument to a helper (kinds 9, 10, 14, 15, 16, 17 and 19). Some of those helpers switch on id
 * again, so the same id selects both the helper and the branch inside it. Each branch casts the
 * fields and the argument to the types it expects, so an id paired with objects of other types
 * fails with ClassCastException. Ids outside the switch do nothing and still return Unit.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;

import java.io.File;

import app.avatar.ui.MediaScanListener;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.album.adapter.AlbumAdapter2;
import app.crop.binding.AlbumGridItemBinding;

import com.selrabex.common.utilities.ads.AdModuleController;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.service.CustomViewReceiver;

import app.ads.AdManager;
import app.factory.CallerViewState;
import app.gallery.task.GalleryUtils;
import app.prefs2.IntPref;
import app.ads.StickerFetcher;
import app.feedback.submit.FeedbackCategoryLoader;
import app.feedback.submit.SettingsViewModel;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One Function1 whose behaviour is chosen by id. The meaning and runtime type of context, target
 * and extra depend on that id, and each branch casts them accordingly. The build keeps kind 14
 * (the sticker screen's token arrives: fetch the stickers), 17 (the feedback screen's token
 * arrives: load the categories), 19 (a tap on an all-albums cell: toggles it in select mode,
 * else opens it) and 21 (a tap on a photo of the caller card: opens the home screen); the other
 * kinds wait in pending/ as MediaCallback2.
 */
public final class MediaCallback extends Lambda implements Function1 {
    /**
     * Set once in the constructor and read by every dispatch below; it decides both which helper
     * runs and which branch inside that helper applies.
     */
    public final int id;
    /**
     * Kept as Object because each kind stores different types here; the branch for that kind
     * performs the casts.
     */
    public final Object context, target, extra;

    public MediaCallback(int i, Object obj, Object obj1, Object obj2) {
        // The arity passed to Lambda is 1, matching the single parameter of invoke.
        super(1);
        this.id = i;
        this.context = obj;
        this.target = obj1;
        this.extra = obj2;
    }

    /**
     * Returns Unit.INSTANCE on every path. The argument's type depends on id: a module
     * availability response for 12, a Bitmap for 15 and 10, a String for 14 and 17, a View for 19,
     * a Number for 21 and a Boolean for 9 and 16.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = id;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 12:
                // Kind 12 (back from MediaCallback2 with the blur editor): the module availability
                // answer. Available: the callback (context) gets TRUE; otherwise a network check
                // decides, through ConditionalAction, between installing it and extra.
                if (((com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse) obj).areModulesAvailable()) {
                    ((Function1) context).invoke(Boolean.TRUE);
                } else {
                    // The target must be an Activity here, and the network check receives a
                    // ConditionalAction built in mode 0 from context and extra.
                    GalleryUtils.checkNetworkConnection((android.app.Activity) target, new app.gallery.task.ConditionalAction((Function1) context, (kotlin.jvm.functions.Function0) extra, 0));
                }
                return unit;
            case 15:
                onBlurSubject((android.graphics.Bitmap) obj);
                return unit;
            case 10:
                onBlurBgSubject((android.graphics.Bitmap) obj);
                return unit;
            case 14:
                onNewToken((String) obj);
                return unit;
            // Kinds 14 and 17 share one helper, which switches on id again; 17 reaches its default
            // branch.
            case 17:
                onNewToken((String) obj);
                return unit;
            case 19:
                onViewClick((View) obj);
                return unit;
            case 21: {
                ((Number) obj).intValue();
                // This is a static flag, so the change is seen by every reader of GalleryUtils,
                // and it is set before the home screen starts.
                GalleryUtils.isDarkModeApplied = true;
                Context context = (Context) this.context;

                Intent launchIntent = new Intent(context, HomeActivity.class);
                // Context may not be an Activity in this kind, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity Context.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);

                // The stored last position is reset to 0 only when the preference store returns
                // one; a null result skips the reset.
                IntPref lastPosition = ((CustomViewReceiver) target).preferenceStore.getLastPosition();
                if (lastPosition != null) {
                    lastPosition.write(0);
                }

                // Open ads are enabled only when the user is not ad-free and the network is up; in
                // any other case the controller's flag is left unchanged rather than set to false.
                if (!GalleryUtils.isAdFree2(context)) {
                    if (GalleryUtils.isInternetAvailable(context))
                        AdModuleController.Companion.with().setCanShowOpenAd(true);
                }

                // The exit callback is optional; when it is null, nothing runs after the home
                // screen is started.
                Function0 function0 = ((CallerViewState) extra).exitFactory;
                if (function0 != null) function0.invoke();
                return unit;
            }
            case 9:
            case 16:
                // Unboxes the argument, which throws NullPointerException on null, then calls the
                // boolean overload, which checks id again.
                invoke(((Boolean) obj).booleanValue());
                return unit;
            default:
                return unit;
        }
    }

    /**
     * Kind 16 (back from MediaCallback2 with the viewer): the answer of the viewer's video check
     * (true: the file is corrupt). The model keeps the answer and the progress hides; a corrupt video
     * gets the toast, a sound one starts playing on its page.
     */
    private void onVideoChecked(boolean z) {
        ((com.selvenor.model.GalleryModel) this.context).setVideoCorrupt(z ? 1 : 0);

        // The progress hide and the follow-up work below are all launched on the same shared media
        // scope.
        kotlinx.coroutines.CoroutineScope coroutineContext = app.gallery.task.GalleryUtils.mediaScope;
        kotlinx.coroutines.BuildersKt.launch(coroutineContext, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.editor.actions.HideProgressBarAction((app.binding3.MainViews) target, null));

        if (z) {
            kotlinx.coroutines.BuildersKt.launch(coroutineContext, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.editor.actions.ShowCorruptedVideoToast((com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity) extra, null));
        } else {
            try {
                // Looks for the first child of contentPager and uses it only when it is a
                // RecyclerView; the page's holder is then looked up at the view model's
                // pendingCount position.
                android.view.ViewGroup view = ((app.binding3.MainViews) target).contentPager;
                View childAt = view != null ? view.getChildAt(0) : null;
                androidx.recyclerview.widget.RecyclerView recyclerView = childAt instanceof androidx.recyclerview.widget.RecyclerView ? (androidx.recyclerview.widget.RecyclerView) childAt : null;
                // findViewHolderForAdapterPosition returns null when that page is not laid out,
                // and then no playback starts.
                Object viewHolder = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(((com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity) extra).getViewModel().pendingCount) : null;
                if (viewHolder instanceof app.gallery.ui.ThumbnailHolder) {
                    app.gallery.ui.FullMediaAdapter fullMediaAdapter = ((com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity) extra).galleryData;
                    if (fullMediaAdapter != null) {
                        kotlinx.coroutines.BuildersKt.launch(coroutineContext, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.gallery.ui.VideoPlayToggle(fullMediaAdapter, (com.selvenor.model.GalleryModel) this.context, ((app.gallery.ui.ThumbnailHolder) viewHolder).binding, null));
                    }
                }
            } catch (Exception e3) {
            }
        }
    }

    public final void onNewToken(String str) {
        int i = id;
        switch (i) {
            case 14: {
                // The time when the token arrived is captured here and handed to the fetcher
                // together with the token.
                long currentTimeMillis = System.currentTimeMillis();

                StickerFetcher fetcher = new StickerFetcher((AdManager) context, str, (String) target, (Activity) extra, currentTimeMillis);
                // The AdManager in context serves as the CoroutineScope, so the fetch is tied to
                // that object's scope.
                BuildersKt.launch(((AdManager) context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fetcher.fetch(continuation));
                break;
            }
            // Covers kind 17 and any other id that reaches this method, so a direct call with some
            // other id also loads feedback categories.
            default: {
                long currentTimeMillis2 = System.currentTimeMillis();

                SettingsViewModel viewModel = (SettingsViewModel) context;
                // The view model is both the launch scope and the loader's first argument; target
                // supplies the second string and extra the Activity.
                BuildersKt.launch(((SettingsViewModel) context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FeedbackCategoryLoader.INSTANCE.load(viewModel, str, (String) target, (Activity) extra, currentTimeMillis2, continuation));
                break;
            }
        }
    }

    public final void onViewClick(View view) {
        switch (id) {
            case 19: {
                AlbumAdapter2 albumAdapter = (AlbumAdapter2) context;

                // In selection mode a tap toggles membership: with {A} selected, tapping A removes
                // it and shows the unchecked icon, and tapping B adds B and shows the checked
                // icon. contains and remove depend on how AlbumModel defines equality.
                if (albumAdapter.selectionMode) {
                    if (albumAdapter.selectedItems.contains((AlbumModel) target)) {
                        albumAdapter.selectedItems.remove((AlbumModel) target);
                        ((AppCompatImageView) ((AlbumGridItemBinding) extra).selected).setImageResource(R.drawable.ic_un_check);
                    } else {
                        albumAdapter.selectedItems.add((AlbumModel) target);
                        ((AppCompatImageView) ((AlbumGridItemBinding) extra).selected).setImageResource(R.drawable.ic_check);
                    }
                    // Runs after either toggle, so whoever listens sees every change to the
                    // selection.
                    albumAdapter.itemCallback.invoke();
                } else {
                    // Outside selection mode the tap does not touch the selection and passes the
                    // album straight to the listener.
                    albumAdapter.listener.invoke((AlbumModel) target);
                }
                return;
            }
            default:
                return;
        }
    }

    /** Kind 9: the AI result's copy is done (context: its path, target: the result screen, extra: the source file); it is scanned. */
    public final void invoke(boolean z) {
        // Only kinds 16 and 9 act here; any other id returns without doing anything.
        if (id == 16) {
            onVideoChecked(z);
            return;
        }
        if (id == 9) {
            try {
                // A null or empty path skips the scan entirely, and the listener is never called.
                if (((String) context) != null && ((String) context).length() > 0) {
                    // Passing null for the MIME types lets the media scanner infer the type from
                    // the file; the listener, built as kind 1, receives the path, the screen and
                    // the source file.
                    MediaScannerConnection.scanFile((AiToolsResultSaveActivity) target, new String[]{(String) context}, null, new MediaScanListener(1, (String) context, (AiToolsResultSaveActivity) target, (File) extra));
                }
            } catch (Exception e2) {
                // A failure is only printed, so the screen gets no notice that the scan request
                // did not go out.
                System.out.println(e2.getMessage());
            }
        }
    }

    /**
     * Kind 15 (back from MediaCallback2 with the blur editor): the subject the segmenter cut out
     * (context the screen, target the segmenter, extra the photo). The subject is laid over the
     * photo and, after a second, the photo behind it is blurred (BlurEditDelayJob); out of memory,
     * the screen closes with a message.
     */
    public final void onBlurSubject(android.graphics.Bitmap bitmap) {
        com.zenranix.presentation.mediafull.view.activity.BlurEditActivity blurEditActivity = (com.zenranix.presentation.mediafull.view.activity.BlurEditActivity) context;
        try {
            // A recycled bitmap skips all work, and the holder in target is not closed on that
            // path.
            if (!bitmap.isRecycled()) {
                app.binding3.RulerViews rulerViews = blurEditActivity.binding;
                View view2 = rulerViews != null ? rulerViews.rulerFrame : null;
                if (view2 != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE: the ruler frame is hidden, the subject
                    // is placed in leftArrow, and the loading animation is shown.
                    view2.setVisibility(8);
                }
                if (rulerViews != null && rulerViews.leftArrow != null) {
                    rulerViews.leftArrow.setImageBitmap(bitmap);
                }
                View view1 = rulerViews != null ? rulerViews.loadingAnimation : null;
                if (view1 != null) {
                    view1.setVisibility(0);
                }
                new app.editor.actions.BlurEditDelayJob(blurEditActivity, (android.graphics.Bitmap) extra).start();
            }
        } catch (OutOfMemoryError outOfMemoryError) {
            System.out.println(outOfMemoryError.getMessage());
            ((app.text.holder.BitmapHolder) target).close();
            kotlinx.coroutines.BuildersKt.launch(GalleryUtils.ioScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.editor.actions.RecycleBitmapsCoroutine(blurEditActivity, bitmap, null));
            app.binding3.RulerViews rulerViews = blurEditActivity.binding;
            View view = rulerViews != null ? rulerViews.contentFrame : null;
            if (view != null) {
                view.setVisibility(8);
            }
            GalleryUtils.showToast(blurEditActivity, blurEditActivity.getString(R.string.outofmemory_msg));
            app.ads.splash.AdBaseActivity.finishActivity(blurEditActivity);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            ((app.text.holder.BitmapHolder) target).close();
        }
    }
    /**
     * Kind 10 (back from MediaCallback2 with the blur background screen): the cut-out subject is
     * shown over the photo, and the photo (extra) is blurred behind it.
     */
    public final void onBlurBgSubject(android.graphics.Bitmap bitmap) {
        com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity blurBgActivity = (com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity) context;
        try {
            // As in the blur editor, a recycled bitmap leaves the screen and the holder untouched.
            if (!bitmap.isRecycled()) {
                app.crop.binding.CropPanelHolder cropPanelHolder = blurBgActivity.binding;
                View view2 = cropPanelHolder != null ? cropPanelHolder.progressBar : null;
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                if (cropPanelHolder != null && cropPanelHolder.confirmButton != null) {
                    // The cut-out subject is shown in confirmButton after the progress bar is
                    // hidden and before the loading animation appears.
                    cropPanelHolder.confirmButton.setImageBitmap(bitmap);
                }
                View view1 = cropPanelHolder != null ? cropPanelHolder.loadingAnimation : null;
                if (view1 != null) {
                    view1.setVisibility(0);
                }
                // The blur starts right away from the original photo in extra, with no delay job
                // in between.
                ai.blurbg.tasks.BlurBgLauncherKt.startBlurBg(blurBgActivity, (android.graphics.Bitmap) extra);
            }
        } catch (OutOfMemoryError outOfMemoryError) {
            // On out of memory, the holder is closed, the bitmaps are recycled on the IO scope,
            // the overlay is hidden, and the screen shows the message and finishes.
            System.out.println(outOfMemoryError.getMessage());
            ((app.text.holder.BitmapHolder) target).close();
            kotlinx.coroutines.BuildersKt.launch(GalleryUtils.ioScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ai.blurbg.tasks.RecycleBitmapsContinuation(blurBgActivity, bitmap, null));
            app.crop.binding.CropPanelHolder cropPanelHolder = blurBgActivity.binding;
            View view = cropPanelHolder != null ? cropPanelHolder.overlay : null;
            if (view != null) {
                view.setVisibility(8);
            }
            GalleryUtils.showToast(blurBgActivity, blurBgActivity.getString(R.string.outofmemory_msg));
            app.ads.splash.AdBaseActivity.finishActivity(blurBgActivity);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            ((app.text.holder.BitmapHolder) target).close();
        }
    }
}
