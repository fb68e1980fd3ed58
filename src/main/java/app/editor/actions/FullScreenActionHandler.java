/*
 * Routes every callback of the full-screen media activity through one Function1 object, with the
 * integer classId picking the behaviour. invoke(Object) is the entry point: it casts its argument
 * by id and forwards views to onClick, gallery models to insertModel, strings to onRenameRequested
 * and booleans to invoke(boolean), while ids 4, 22 and any unlisted id are handled inline. The
 * branches share state on the receiver activity: its galleryData adapter and that adapter's
 * mediaList, the view model's pendingCount used as the current page index, and the optional
 * binding views. Most branches read the current item as mediaList.get(pendingCount), so they rely
 * on the activity having set the adapter and index before the callback fires. Loading, decoding,
 * waiting and bitmap cleanup are handed to coroutines on GalleryUtils.ioScope, or on the
 * activity's own scope for renames.
 */
package app.editor.actions;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.gallery.ui.FullMediaAdapter;
import ad.display.AdDisplayHelper;
import app.adstate.AdLaunchState;
import app.analytics.AnalyticsLogger;
import app.binding.ContentPanels;
import app.binding3.MainViews;
import app.callbacks.ActivityCallback;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.MultiModeDialog;
import app.dialog.MultiTypeDialog;
import app.concurrent.EventBus;
import app.gallery.event.HideResultEvent;
import app.gallery.event.ResetEvent;
import app.views.ViewFinder;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.gallery.task.SdCardUtils;
import kotlin.jvm.internal.Ref;
import app.gallery.util.MediaUtilsKt;
import app.ui.dispatch.DebugLog;
import app.loader.MediaFileUtils;
import app.prefs2.BooleanPreference;
import app.remoteconfig2.RemoteConfigProvider;
import androidx.activity.result.ActivityResultLauncher;

import app.viewmodel2.ItemLists;
import app.tracking.GalleryLoader;

/**
 * One callback class for the full-screen media screen; {@link #classId} selects which callback this instance is.
 */
public final class FullScreenActionHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Set once at construction. All five entry points switch on it, so one instance runs the same
     * family of branches every time it is called. An id with no case of its own falls into that
     * switch's default branch; for example, invoke(Object) treats any unlisted id as a MediaPlayer
     * callback.
     */
    public final int classId;
    /**
     * The single activity that every branch reads and changes. The field is final, so all state
     * written by these callbacks lands on this one screen's fields and views.
     */
    public final MediaFullScreenActivity receiver;

    public FullScreenActionHandler(MediaFullScreenActivity mediaFullScreenActivity, int i) {
        // The arity of 1 passed to Kotlin's Lambda base matches the single Object argument that
        // invoke receives.
        super(1);
        this.classId = i;
        this.receiver = mediaFullScreenActivity;
    }

    /**
     * Handles taps for ids 11 to 21; an id without its own case, 21 included, runs the
     * storage-gated hide in the default branch. Each branch first null-checks the tapped view. The
     * branches that touch the current item find it as mediaList.get(pendingCount), and ids 15 and
     * above ask for storage permissions instead of acting when SdCardUtils.hasStorageAccess is
     * false.
     */
    public final void onClick(View view) {
        MediaFullScreenActivity mediaFullScreenActivity = this.receiver;
        switch (this.classId) {
            case 11: {
                // Kotlin's parameter check: a null view throws here, before any analytics or UI
                // work happens.
                Intrinsics.checkNotNullParameter(view, "it");
                int i = MediaFullScreenActivity.DEFAULT_INDEX;
                // The whole branch is the activity's subscribeScreenEvent; nothing is read from
                // the adapter or the view model.
                mediaFullScreenActivity.subscribeScreenEvent();
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(view, "it");
                // The edit event is logged before any validation, so it is recorded even when the
                // checks below refuse the edit with a toast.
                String string = mediaFullScreenActivity.getResources().getString(R.string.FSCR_BOTTOM_MENU_EDIT_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                BooleanPreference editScrollPosition = mediaFullScreenActivity.getPreferenceStore().getEditScrollPosition();
                if (editScrollPosition != null) {
                    editScrollPosition.getBoolean(true);
                }
                // The three checks run only when an adapter exists. With galleryData null they are
                // skipped, and control goes straight to the ad-or-wait step below.
                if (mediaFullScreenActivity.galleryData != null) {
                    // A pendingCount of -1 means there is no usable current page, so the edit is
                    // refused with the corrupted-image toast and nothing opens.
                    if (mediaFullScreenActivity.getViewModel().pendingCount == -1) {
                        String string2 = mediaFullScreenActivity.getResources().getString(R.string.toast_corrupted_image);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        GalleryUtils.showToast(mediaFullScreenActivity, string2);
                        return;
                    }
                    int pendingCount = mediaFullScreenActivity.getViewModel().pendingCount;
                    FullMediaAdapter fullMediaAdapter = mediaFullScreenActivity.galleryData;
                    Intrinsics.checkNotNull(fullMediaAdapter);
                    // An index at or past the end also counts as corrupted. For example,
                    // pendingCount 5 with 5 items is refused here, before the get below could
                    // throw an index error.
                    if (pendingCount >= fullMediaAdapter.mediaList.size()) {
                        String string3 = mediaFullScreenActivity.getResources().getString(R.string.toast_corrupted_image);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        GalleryUtils.showToast(mediaFullScreenActivity, string3);
                        return;
                    }
                    FullMediaAdapter fullMediaAdapter2 = mediaFullScreenActivity.galleryData;
                    Intrinsics.checkNotNull(fullMediaAdapter2);
                    // Items of media type 2 get the video toast and stop, so only other media
                    // types reach the edit flow below.
                    if (((GalleryModel) fullMediaAdapter2.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount)).getMediaType() == 2) {
                        String string4 = mediaFullScreenActivity.getResources().getString(R.string.toast_video);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        GalleryUtils.showToast(mediaFullScreenActivity, string4);
                        return;
                    }
                }
                // When no ad is showing and the pending-ad queue is empty, showAdThenOpen(0,
                // false) runs at once. Otherwise the separatorView frame is set to VISIBLE (0) and
                // MediaFullWaitCoroutine is launched on ioScope with the same 0/false arguments,
                // so the activity is not asked to show an ad while another one is active or
                // queued.
                if (!AdLaunchState.isShowing && AdLaunchState.pendingAds.isEmpty()) {
                    mediaFullScreenActivity.showAdThenOpen(0, false);
                } else {
                    MainViews mainViews = mediaFullScreenActivity.binding;
                    View view4;
                    if (mainViews != null) {
                        view4 = (FrameLayout) mainViews.separatorView;
                    } else {
                        view4 = null;
                    }
                    if (view4 != null) {
                        view4.setVisibility(0);
                    }
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaFullWaitCoroutine(mediaFullScreenActivity, 0, false, null));
                }
                return;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(view, "it");
                // Like edit, the share event is logged before the bounds check, so a share that is
                // skipped is still counted.
                String string5 = mediaFullScreenActivity.getResources().getString(R.string.FSCR_BOTTOM_MENU_SHARE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                AnalyticsLogger.logEvent(null, string5);
                // Sharing needs an adapter and a pendingCount in 0..size-1. Outside that range the
                // tap does nothing and, unlike edit, shows no toast.
                if (mediaFullScreenActivity.galleryData != null && mediaFullScreenActivity.getViewModel().pendingCount >= 0) {
                    int pendingCount2 = mediaFullScreenActivity.getViewModel().pendingCount;
                    FullMediaAdapter fullMediaAdapter3 = mediaFullScreenActivity.galleryData;
                    Intrinsics.checkNotNull(fullMediaAdapter3);
                    if (pendingCount2 < fullMediaAdapter3.mediaList.size()) {
                        FullMediaAdapter fullMediaAdapter4 = mediaFullScreenActivity.galleryData;
                        Intrinsics.checkNotNull(fullMediaAdapter4);
                        // Only the current item's file path is handed to MediaFileUtils, which
                        // does the actual share from this activity.
                        MediaFileUtils.shareSingleMedia(mediaFullScreenActivity,
                                ((GalleryModel) fullMediaAdapter4.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount)).getFilePath());
                    }
                }
                return;
            }
            // Runs the same flow as id 13, with the same event name, the same bounds checks and
            // the same file path taken from pendingCount.
            case 14: {
                Intrinsics.checkNotNullParameter(view, "it");
                String string6 = mediaFullScreenActivity.getResources().getString(R.string.FSCR_BOTTOM_MENU_SHARE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                AnalyticsLogger.logEvent(null, string6);
                if (mediaFullScreenActivity.galleryData != null && mediaFullScreenActivity.getViewModel().pendingCount >= 0) {
                    int pendingCount3 = mediaFullScreenActivity.getViewModel().pendingCount;
                    FullMediaAdapter fullMediaAdapter5 = mediaFullScreenActivity.galleryData;
                    Intrinsics.checkNotNull(fullMediaAdapter5);
                    if (pendingCount3 < fullMediaAdapter5.mediaList.size()) {
                        FullMediaAdapter fullMediaAdapter6 = mediaFullScreenActivity.galleryData;
                        Intrinsics.checkNotNull(fullMediaAdapter6);
                        MediaFileUtils.shareSingleMedia(mediaFullScreenActivity,
                                ((GalleryModel) fullMediaAdapter6.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount)).getFilePath());
                    }
                }
                return;
            }
            // With storage access, the activity's static delete confirmation opens for this
            // activity. Without it, only the permission request runs and nothing is deleted on
            // this tap.
            case 15:
                Intrinsics.checkNotNullParameter(view, "it");
                if (SdCardUtils.hasStorageAccess(mediaFullScreenActivity)) {
                    MediaFullScreenActivity.showDeleteConfirmDialog(mediaFullScreenActivity);
                } else {
                    SdCardUtils.requestStoragePermissions(mediaFullScreenActivity);
                }
                return;
            // Hide flow for the current item. It needs storage access, a non-null adapter
            // (checkNotNull throws otherwise) and a pendingCount in 0..size-1. A negative index or
            // one past the end leaves without any toast.
            case 16:
                Intrinsics.checkNotNullParameter(view, "it");
                if (SdCardUtils.hasStorageAccess(mediaFullScreenActivity)) {
                    int i2 = MediaFullScreenActivity.DEFAULT_INDEX;
                    if (mediaFullScreenActivity.getViewModel().pendingCount >= 0) {
                        int pendingCount4 = mediaFullScreenActivity.getViewModel().pendingCount;
                        FullMediaAdapter fullMediaAdapter7 = mediaFullScreenActivity.galleryData;
                        Intrinsics.checkNotNull(fullMediaAdapter7);
                        if (pendingCount4 < fullMediaAdapter7.mediaList.size()) {
                            if (mediaFullScreenActivity.getViewModel().pendingCount != -1) {
                                int pendingCount5 = mediaFullScreenActivity.getViewModel().pendingCount;
                                FullMediaAdapter fullMediaAdapter8 = mediaFullScreenActivity.galleryData;
                                Intrinsics.checkNotNull(fullMediaAdapter8);
                                if (pendingCount5 < fullMediaAdapter8.mediaList.size()) {
                                    // Holds the decoded thumbnail outside the try, so both catch
                                    // blocks can pass it to a cleanup coroutine. It is still null
                                    // when decoding never ran or failed before assignment.
                                    Ref.ObjectRef bitmapHolder = new Ref.ObjectRef();
                                    try {
                                        FullMediaAdapter fullMediaAdapter9 = mediaFullScreenActivity.galleryData;
                                        Intrinsics.checkNotNull(fullMediaAdapter9);
                                        // The media type decides the path. Only type 1 gets its
                                        // thumbnail decoded first, which acts as a readability
                                        // check. Any other type goes straight to the
                                        // password-or-event choice further down.
                                        int mediaType = ((GalleryModel) fullMediaAdapter9.mediaList
                                                .get(mediaFullScreenActivity.getViewModel().pendingCount)).getMediaType();
                                        ActivityResultLauncher shareHideLauncher = mediaFullScreenActivity.shareHideLauncher;
                                        if (mediaType == 1) {
                                            FullMediaAdapter fullMediaAdapter10 = mediaFullScreenActivity.galleryData;
                                            Intrinsics.checkNotNull(fullMediaAdapter10);
                                            bitmapHolder.element = ImageUtils.getMediaThumbnail(mediaFullScreenActivity,
                                                    ((GalleryModel) fullMediaAdapter10.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount)).getFilePath());
                                            // A null thumbnail is treated as a corrupted image.
                                            // The toast is shown and the hide does not go ahead.
                                            if (bitmapHolder.element == null) {
                                                String string7 = mediaFullScreenActivity.getResources().getString(R.string.toast_corrupted_image);
                                                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                                                GalleryUtils.showToast(mediaFullScreenActivity, string7);
                                                return;
                                            }
                                            // When the password preference is on, the activity's
                                            // hide dialog takes over. When it is off or missing, a
                                            // HideResultEvent carrying shareHideLauncher is posted
                                            // on the shared EventBus. A null preference counts as
                                            // off.
                                            BooleanPreference isPassword = mediaFullScreenActivity.getPreferenceStore().isPassword();
                                            if (isPassword != null && isPassword.getBoolean(false)) {
                                                mediaFullScreenActivity.showHideDialog();
                                                return;
                                            }
                                            EventBus.getInstance().post(new HideResultEvent(shareHideLauncher));
                                            return;
                                        }
                                        // Items that are not type 1 skip the thumbnail check but
                                        // make the same choice between the password dialog and the
                                        // HideResultEvent.
                                        BooleanPreference isPassword2 = mediaFullScreenActivity.getPreferenceStore().isPassword();
                                        if (isPassword2 != null && isPassword2.getBoolean(false)) {
                                            mediaFullScreenActivity.showHideDialog();
                                            return;
                                        }
                                        EventBus.getInstance().post(new HideResultEvent(shareHideLauncher));
                                        return;
                                    } catch (OutOfMemoryError e) {
                                        String message = e.getMessage();
                                        System.out.println((Object) message);
                                        String string8 = mediaFullScreenActivity.getResources().getString(R.string.outofmemory_msg);
                                        Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                                        GalleryUtils.showToast(mediaFullScreenActivity, string8);
                                        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecycleBitmapAction(bitmapHolder, null));
                                        return;
                                    } catch (Exception e2) {
                                        String message2 = e2.getMessage();
                                        System.out.println((Object) message2);
                                        String string9 = mediaFullScreenActivity.getResources().getString(R.string.toast_corrupted_image);
                                        Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                                        GalleryUtils.showToast(mediaFullScreenActivity, string9);
                                        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearBitmapTask(bitmapHolder, null));
                                        return;
                                    }
                                }
                            }
                            String string10 = mediaFullScreenActivity.getResources().getString(R.string.toast_corrupted_image);
                            Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                            GalleryUtils.showToast(mediaFullScreenActivity, string10);
                        }
                    }
                } else {
                    SdCardUtils.requestStoragePermissions(mediaFullScreenActivity);
                }
                return;
            // Runs the same storage-gated delete confirmation as id 15.
            case 17:
                Intrinsics.checkNotNullParameter(view, "it");
                if (SdCardUtils.hasStorageAccess(mediaFullScreenActivity)) {
                    MediaFullScreenActivity.showDeleteConfirmDialog(mediaFullScreenActivity);
                } else {
                    SdCardUtils.requestStoragePermissions(mediaFullScreenActivity);
                }
                return;
            // With storage access, the activity's add-to dialog opens. The current item and
            // pendingCount are not checked here.
            case 18:
                Intrinsics.checkNotNullParameter(view, "it");
                if (SdCardUtils.hasStorageAccess(mediaFullScreenActivity)) {
                    int i5 = MediaFullScreenActivity.DEFAULT_INDEX;
                    mediaFullScreenActivity.showAddToDialog();
                } else {
                    SdCardUtils.requestStoragePermissions(mediaFullScreenActivity);
                }
                return;
            // Opens the hide dialog directly once storage access exists. It does not read the
            // password preference or the current item, unlike ids 16 and 21.
            case 19:
                Intrinsics.checkNotNullParameter(view, "it");
                if (SdCardUtils.hasStorageAccess(mediaFullScreenActivity)) {
                    int i6 = MediaFullScreenActivity.DEFAULT_INDEX;
                    mediaFullScreenActivity.showHideDialog();
                } else {
                    SdCardUtils.requestStoragePermissions(mediaFullScreenActivity);
                }
                return;
            case 20:
                Intrinsics.checkNotNullParameter(view, "it");
                if (SdCardUtils.hasStorageAccess(mediaFullScreenActivity)) {
                    // Before the delete-all prompt, the adapter's resumePlayback is called, but
                    // only if an adapter exists. The prompt text comes from
                    // alert_permanent_delete_all_item.
                    FullMediaAdapter fullMediaAdapter11 = mediaFullScreenActivity.galleryData;
                    if (fullMediaAdapter11 != null) {
                        fullMediaAdapter11.resumePlayback();
                    }
                    String string11 = mediaFullScreenActivity.getResources().getString(R.string.alert_permanent_delete_all_item);
                    Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                    CancelCallback deleteCancel = CancelCallback.deleteCancel;
                    FullScreenAction fullScreenAction = new FullScreenAction(mediaFullScreenActivity, 0);
                    // The delete-all prompt takes the shared CancelCallback.deleteCancel plus a
                    // FullScreenAction built with classId 0 for this activity.
                    new MultiTypeDialog(mediaFullScreenActivity, string11, deleteCancel, fullScreenAction).show();
                } else {
                    SdCardUtils.requestStoragePermissions(mediaFullScreenActivity);
                }
                return;
            // Id 21 and any unlisted id land here. This is a storage-gated hide that shows the
            // password dialog when that preference is on and otherwise posts HideResultEvent with
            // shareHideLauncher. It never looks at pendingCount.
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                if (SdCardUtils.hasStorageAccess(mediaFullScreenActivity)) {
                    BooleanPreference isPassword3 = mediaFullScreenActivity.getPreferenceStore().isPassword();
                    if (isPassword3 != null && isPassword3.getBoolean(false)) {
                        mediaFullScreenActivity.showHideDialog();
                    } else {
                        EventBus eventBus = EventBus.getInstance();
                        ActivityResultLauncher shareHideLauncher = mediaFullScreenActivity.shareHideLauncher;
                        eventBus.post(new HideResultEvent(shareHideLauncher));
                    }
                } else {
                    SdCardUtils.requestStoragePermissions(mediaFullScreenActivity);
                }
                return;
        }
    }

    /**
     * Takes a model for ids 0, 1, 9, 23 and 24, the last handled by the default branch. Every id
     * except 9 prepends the model to the adapter's list and moves the pager; id 9 opens the video
     * player instead. A prepend shifts every existing item up one index while pendingCount stays
     * the same, so with pendingCount 2 the item that was at index 1 is now the one at index 2.
     */
    public final void insertModel(GalleryModel galleryModel) {
        MediaFullScreenActivity mediaFullScreenActivity = this.receiver;
        switch (this.classId) {
            case 0: {
                Intrinsics.checkNotNullParameter(galleryModel, "it");
                FullMediaAdapter fullMediaAdapter = mediaFullScreenActivity.galleryData;
                if (fullMediaAdapter != null) {
                    ArrayList arrayList = fullMediaAdapter.mediaList;
                    if (arrayList != null) {
                        // The prepend is skipped when there is no adapter or list, but the refresh
                        // and pager steps below still run.
                        arrayList.add(0, galleryModel);
                    }
                }
                // notifyDataSetChanged is wrapped so that a failure while rebinding is only
                // printed and the pager post below still runs.
                try {
                    FullMediaAdapter fullMediaAdapter2 = mediaFullScreenActivity.galleryData;
                    if (fullMediaAdapter2 != null) {
                        fullMediaAdapter2.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    System.out.println((Object) message);
                }
                MainViews mainViews = mediaFullScreenActivity.binding;
                if (mainViews != null) {
                    View contentPager = mainViews.contentPager;
                    if (contentPager != null) {
                        // The follow-up is posted to the pager's message queue, so it runs on a
                        // later pass of the UI thread after this call returns. Ids 0, 1 and 23
                        // differ only in the MediaFullScreenRunnable mode they post: 5, 6 and 8.
                        contentPager.post(new MediaFullScreenRunnable(mediaFullScreenActivity, 5));
                    }
                }
                return;
            }
            // Same prepend, refresh and posted follow-up as id 0, with runnable mode 6.
            case 1: {
                Intrinsics.checkNotNullParameter(galleryModel, "it");
                FullMediaAdapter fullMediaAdapter3 = mediaFullScreenActivity.galleryData;
                if (fullMediaAdapter3 != null) {
                    ArrayList arrayList2 = fullMediaAdapter3.mediaList;
                    if (arrayList2 != null) {
                        arrayList2.add(0, galleryModel);
                    }
                }
                try {
                    FullMediaAdapter fullMediaAdapter4 = mediaFullScreenActivity.galleryData;
                    if (fullMediaAdapter4 != null) {
                        fullMediaAdapter4.notifyDataSetChanged();
                    }
                } catch (Exception e2) {
                    String message2 = e2.getMessage();
                    System.out.println((Object) message2);
                }
                MainViews mainViews2 = mediaFullScreenActivity.binding;
                if (mainViews2 != null) {
                    View contentPager2 = mainViews2.contentPager;
                    if (contentPager2 != null) {
                        contentPager2.post(new MediaFullScreenRunnable(mediaFullScreenActivity, 6));
                    }
                }
                return;
            }
            // Opens VideoPlayerActivity on the given model and builds a playlist of only the
            // adapter's items of media type 2. The path of the tapped model goes in the VIDEOPATH
            // extra.
            case 9: {
                Intrinsics.checkNotNullParameter(galleryModel, "it");
                FullMediaAdapter fullMediaAdapter5 = mediaFullScreenActivity.galleryData;
                if (fullMediaAdapter5 != null) {
                    try {
                        ArrayList arrayList3 = new ArrayList<>();
                        for (Object obj : fullMediaAdapter5.mediaList) {
                            if (((GalleryModel) obj).getMediaType() == 2) {
                                arrayList3.add(obj);
                            }
                        }
                        // A copy of the filtered items becomes the playlist and is used both for
                        // the index and for filling the view model's list.
                        ArrayList list = new ArrayList<>(arrayList3);
                        Intent intent = new Intent(mediaFullScreenActivity, VideoPlayerActivity.class);
                        intent.putExtra(mediaFullScreenActivity.getResources().getString(R.string.VIDEOPATH), galleryModel.getFilePath());
                        // INDEX is the model's position in the video-only list, not the full list.
                        // For example, with items [photo, video A, photo, video B], tapping video
                        // B sends 1. indexOf relies on equals and gives -1 when no element
                        // matches.
                        intent.putExtra(mediaFullScreenActivity.getResources().getString(R.string.INDEX), list.indexOf(galleryModel));
                        GalleryLoader viewModel = mediaFullScreenActivity.getViewModel();
                        viewModel.getClass();
                        // The view model's shared items list is cleared and refilled with the
                        // playlist before launch. addAll copies the references, so clearing list
                        // afterwards leaves that refilled list intact.
                        ItemLists itemLists = viewModel.listener;
                        itemLists.getClass();
                        ArrayList arrayList4 = itemLists.items;
                        arrayList4.clear();
                        arrayList4.addAll(list);
                        list.clear();
                        // The intent goes out only when the activity's launcher exists; otherwise
                        // nothing opens and no message is shown. Any exception in this block is
                        // printed and swallowed.
                        ActivityResultLauncher disposable = mediaFullScreenActivity.launcher;
                        if (disposable != null) {
                            disposable.launch(intent, null);
                        }
                    } catch (Exception e3) {
                        String message3 = e3.getMessage();
                        System.out.println((Object) message3);
                    }
                }
                return;
            }
            // Same prepend, refresh and posted follow-up as id 0, with runnable mode 8.
            case 23: {
                Intrinsics.checkNotNullParameter(galleryModel, "it");
                FullMediaAdapter fullMediaAdapter6 = mediaFullScreenActivity.galleryData;
                if (fullMediaAdapter6 != null) {
                    ArrayList arrayList5 = fullMediaAdapter6.mediaList;
                    if (arrayList5 != null) {
                        arrayList5.add(0, galleryModel);
                    }
                }
                try {
                    FullMediaAdapter fullMediaAdapter7 = mediaFullScreenActivity.galleryData;
                    if (fullMediaAdapter7 != null) {
                        fullMediaAdapter7.notifyDataSetChanged();
                    }
                } catch (Exception e4) {
                    String message4 = e4.getMessage();
                    System.out.println((Object) message4);
                }
                MainViews mainViews4 = mediaFullScreenActivity.binding;
                if (mainViews4 != null) {
                    View contentPager4 = mainViews4.contentPager;
                    if (contentPager4 != null) {
                        contentPager4.post(new MediaFullScreenRunnable(mediaFullScreenActivity, 8));
                    }
                }
                return;
            }
            // Id 24 reports a single insertion at position 0 instead of a full refresh. It then
            // jumps the pager to page 0 without smooth scrolling, right away rather than through a
            // posted runnable.
            default: {
                Intrinsics.checkNotNullParameter(galleryModel, "it");
                FullMediaAdapter fullMediaAdapter8 = mediaFullScreenActivity.galleryData;
                if (fullMediaAdapter8 != null) {
                    ArrayList arrayList6 = fullMediaAdapter8.mediaList;
                    if (arrayList6 != null) {
                        arrayList6.add(0, galleryModel);
                    }
                }
                FullMediaAdapter fullMediaAdapter9 = mediaFullScreenActivity.galleryData;
                if (fullMediaAdapter9 != null) {
                    fullMediaAdapter9.notifyItemInserted(0);
                }
                MainViews mainViews5 = mediaFullScreenActivity.binding;
                if (mainViews5 != null) {
                    ViewPager2 viewPager2 = mainViews5.contentPager;
                    if (viewPager2 != null) {
                        viewPager2.setCurrentItem(0, false);
                    }
                }
                return;
            }
        }
    }

    /**
     * Takes a string for ids 10 and 25. Id 10 stores it as mediaPath and offers a two-choice
     * dialog. The default branch, used by id 25, stores it as mediaName and starts the rename
     * coroutine for the current item.
     */
    public final void onRenameRequested(String str) {
        MediaFullScreenActivity mediaFullScreenActivity = this.receiver;
        switch (this.classId) {
            case 10: {
                Intrinsics.checkNotNullParameter(str, "it");
                // mediaPath is written even when the dialog ends up not shown. The two
                // MenuActionLambda choices, modes 4 and 5, also capture the string itself, and
                // cancelling uses the shared addToCancel callback.
                mediaFullScreenActivity.mediaPath = str;
                MultiModeDialog multiModeDialog = new MultiModeDialog(mediaFullScreenActivity,
                        new MenuActionLambda(mediaFullScreenActivity, str, 4),
                        new MenuActionLambda(mediaFullScreenActivity, str, 5),
                        CancelCallback.addToCancel);
                // The dialog is shown only while the activity is neither finishing nor destroyed,
                // because Android fails to show a dialog attached to a window that is going away.
                if (!mediaFullScreenActivity.isFinishing() && !mediaFullScreenActivity.isDestroyed()) {
                    multiModeDialog.show();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(str, "it");
                // The rename event is logged before the model lookup, so it is recorded even if
                // the lookup below throws.
                String string = mediaFullScreenActivity.getResources().getString(R.string.FSCR_TOP_MENU_RENAME_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                // The new name is kept on the activity; the coroutine is given only the model and
                // the activity. This branch needs a non-null adapter and a pendingCount within the
                // list, because checkNotNull and get throw otherwise.
                mediaFullScreenActivity.mediaName = str;
                FullMediaAdapter fullMediaAdapter = mediaFullScreenActivity.galleryData;
                Intrinsics.checkNotNull(fullMediaAdapter);
                Log.d("RENAME", String.valueOf(fullMediaAdapter.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount)));
                FullMediaAdapter fullMediaAdapter2 = mediaFullScreenActivity.galleryData;
                Intrinsics.checkNotNull(fullMediaAdapter2);
                Object obj = fullMediaAdapter2.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                GalleryModel galleryModel = (GalleryModel) obj;
                // The rename runs on the scope that MediaUtilsKt.getOrCreateScope gives for this
                // activity, not on the shared ioScope the other branches use.
                BuildersKt.launch(MediaUtilsKt.getOrCreateScope(mediaFullScreenActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaFileAction2(galleryModel, mediaFullScreenActivity, null));
                return;
            }
        }
    }

    /**
     * Kotlin callers enter here. Each id casts the argument to the type its branch expects, so
     * passing the wrong type for an id throws ClassCastException before any work. Only id 9 tests
     * the type first.
     */
    @Override
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MediaFullScreenActivity mediaFullScreenActivity = this.receiver;
        switch (this.classId) {
            case 0:
                insertModel((GalleryModel) obj);
                return unit;
            case 1:
                insertModel((GalleryModel) obj);
                return unit;
            // Ids 2 and 3 unbox and forward to invoke(boolean). A null Boolean would throw while
            // unboxing.
            case 2:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            case 3:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            // Runs only when the enable_copy_text_feature remote config flag is true; the flag
            // value is also written to DebugLog. Several guards below can stop the work early.
            case 4: {
                Bitmap bitmap = (Bitmap) obj;
                String string = mediaFullScreenActivity.getResources().getString(R.string.enable_copy_text_feature);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                boolean z = RemoteConfigProvider.getRemoteConfig().getBoolean(string);
                DebugLog.log("getFirebaseConfigBoolean: ", string, " : ", z, "message");
                if (z) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // Continues only when the screen is not in fullscreen mode and
                        // isFromShortVideo is set.
                        if (!mediaFullScreenActivity.isFullscreen && mediaFullScreenActivity.isFromShortVideo) {
                            int pendingCount = mediaFullScreenActivity.getViewModel().pendingCount;
                            int size = 0;
                            FullMediaAdapter fullMediaAdapter5 = mediaFullScreenActivity.galleryData;
                            if (fullMediaAdapter5 != null) {
                                ArrayList arrayList = fullMediaAdapter5.mediaList;
                                if (arrayList != null) {
                                    size = arrayList.size();
                                }
                            }
                            // The index is checked against both bounds; size stays 0 when
                            // no list exists, which skips the work.
                            if (pendingCount >= 0 && pendingCount < size) {
                                // Work is skipped when viewMode is 2 or equals the HIDDEN_IMAGE
                                // integer resource.
                                int viewMode = mediaFullScreenActivity.viewMode;
                                if (viewMode != 2
                                        && viewMode != mediaFullScreenActivity.getResources().getInteger(R.integer.HIDDEN_IMAGE)) {
                                    FullMediaAdapter fullMediaAdapter6 = mediaFullScreenActivity.galleryData;
                                    if (fullMediaAdapter6 != null) {
                                        ArrayList arrayList3 = fullMediaAdapter6.mediaList;
                                        if (arrayList3 != null) {
                                            // Current items of media type 2 stop here.
                                            GalleryModel galleryModel3 = (GalleryModel) arrayList3.get(mediaFullScreenActivity.getViewModel().pendingCount);
                                            if (galleryModel3 != null && galleryModel3.getMediaType() == 2) {
                                                return unit;
                                            }
                                        }
                                    }
                                    FullMediaAdapter fullMediaAdapter7 = mediaFullScreenActivity.galleryData;
                                    if (fullMediaAdapter7 != null) {
                                        ArrayList arrayList4 = fullMediaAdapter7.mediaList;
                                        if (arrayList4 != null) {
                                            GalleryModel galleryModel4 = (GalleryModel) arrayList4.get(mediaFullScreenActivity.getViewModel().pendingCount);
                                            if (galleryModel4 != null) {
                                                String filePath = galleryModel4.getFilePath();
                                                if (filePath != null) {
                                                    Resources resources = mediaFullScreenActivity.getResources();
                                                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                                                    // Paths that ViewFinder.isPathHidden reports as
                                                    // hidden, judged with this activity's resources,
                                                    // also stop here.
                                                    if (ViewFinder.isPathHidden(filePath, resources)) {
                                                        return unit;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    FullMediaAdapter fullMediaAdapter8 = mediaFullScreenActivity.galleryData;
                                    if (fullMediaAdapter8 != null) {
                                        ArrayList arrayList5 = fullMediaAdapter8.mediaList;
                                        if (arrayList5 != null) {
                                            GalleryModel galleryModel5 = (GalleryModel) arrayList5.get(mediaFullScreenActivity.getViewModel().pendingCount);
                                            // Items with animated type 1 stop too. Only an item
                                            // that passes all three checks reaches
                                            // DecodeAndScanCoroutine on ioScope.
                                            if (galleryModel5 != null && galleryModel5.getAnimatedType() == 1) {
                                                return unit;
                                            }
                                        }
                                    }
                                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DecodeAndScanCoroutine(mediaFullScreenActivity, null, null));
                                }
                            }
                        }
                    } catch (IOException e3) {
                        String message3 = e3.getMessage();
                        System.out.println((Object) message3);
                    }
                }
                return unit;
            }
            // Ids 5 to 8 unbox and forward in the same way; the switch in invoke(boolean) decides
            // what each one does.
            case 5:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            case 6:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            case 7:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            case 8:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            // For a non-Boolean argument, id 9 falls through to insertModel, which opens the video
            // player for that model.
            case 9:
                // The page's player reports its playing state through this slot too (PlayerEventListener,
                // VideoPlayToggle): the boolean branch's default sets the play/pause icon, as for id 8.
                if (obj instanceof Boolean) {
                    invoke(((Boolean) obj).booleanValue());
                    return unit;
                }
                insertModel((GalleryModel) obj);
                return unit;
            // Ids 10 and 25 pass their string to onRenameRequested, which picks its branch by the
            // same id.
            case 10:
                onRenameRequested((String) obj);
                return unit;
            // Ids 11 to 21 pass the tapped view to onClick, which again switches on classId.
            case 11:
                onClick((View) obj);
                return unit;
            case 12:
                onClick((View) obj);
                return unit;
            case 13:
                onClick((View) obj);
                return unit;
            case 14:
                onClick((View) obj);
                return unit;
            case 15:
                onClick((View) obj);
                return unit;
            case 16:
                onClick((View) obj);
                return unit;
            case 17:
                onClick((View) obj);
                return unit;
            case 18:
                onClick((View) obj);
                return unit;
            case 19:
                onClick((View) obj);
                return unit;
            case 20:
                onClick((View) obj);
                return unit;
            case 21:
                onClick((View) obj);
                return unit;
            // Receives a newly loaded media list. If the list is non-empty and pendingCount fits
            // in it, the adapter adopts it, the pager jumps to pendingCount, and the title, time
            // and favourite icon are redrawn for that item. Otherwise the empty-state path at the
            // end runs.
            case 22: {
                ArrayList arrayList8 = (ArrayList) obj;
                // A null list throws here, before isEmpty is called.
                Intrinsics.checkNotNull(arrayList8);
                if (!arrayList8.isEmpty()) {
                    int i2 = MediaFullScreenActivity.DEFAULT_INDEX;
                    // The bound is checked against the new list. For example, pendingCount 3 with
                    // a 3-item list fails and goes to the empty-state path even though the list
                    // has items.
                    if (mediaFullScreenActivity.getViewModel().pendingCount >= 0
                            && mediaFullScreenActivity.getViewModel().pendingCount < arrayList8.size()) {
                        FullMediaAdapter fullMediaAdapter10 = mediaFullScreenActivity.galleryData;
                        if (fullMediaAdapter10 != null) {
                            // The adapter keeps a reference to this list, not a copy, so later
                            // prepends made through insertModel change the same list object.
                            fullMediaAdapter10.mediaList = arrayList8;
                        }
                        if (fullMediaAdapter10 != null) {
                            fullMediaAdapter10.notifyDataSetChanged();
                        }
                        MainViews mainViews3 = mediaFullScreenActivity.binding;
                        if (mainViews3 != null) {
                            ViewPager2 viewPager2 = mainViews3.contentPager;
                            if (viewPager2 != null) {
                                // The pager jumps straight to the saved index, without smooth
                                // scrolling.
                                viewPager2.setCurrentItem(mediaFullScreenActivity.getViewModel().pendingCount, false);
                            }
                        }
                        FullMediaAdapter fullMediaAdapter11 = mediaFullScreenActivity.galleryData;
                        long j = 0L;
                        ArrayList arrayList17;
                        GalleryModel galleryModel7;
                        // A last date of 0 is treated as having no date, so the title shows the
                        // file name instead. A missing adapter or item also leads to the date
                        // branch below.
                        if (fullMediaAdapter11 != null && (arrayList17 = fullMediaAdapter11.mediaList) != null
                                && (galleryModel7 = (GalleryModel) arrayList17.get(mediaFullScreenActivity.getViewModel().pendingCount)) != null
                                && galleryModel7.getLastDate() == 0L) {
                            MainViews mainViews4 = mediaFullScreenActivity.binding;
                            TextView textView6;
                            if (mainViews4 != null) {
                                textView6 = mainViews4.titleText;
                            } else {
                                textView6 = null;
                            }
                            if (textView6 != null) {
                                FullMediaAdapter fullMediaAdapter12 = mediaFullScreenActivity.galleryData;
                                ArrayList arrayList18;
                                GalleryModel galleryModel8;
                                String str;
                                if (fullMediaAdapter12 != null && (arrayList18 = fullMediaAdapter12.mediaList) != null
                                        && (galleryModel8 = (GalleryModel) arrayList18.get(mediaFullScreenActivity.getViewModel().pendingCount)) != null) {
                                    str = galleryModel8.getFileName();
                                } else {
                                    str = null;
                                }
                                textView6.setText(str);
                            }
                        } else {
                            MainViews mainViews5 = mediaFullScreenActivity.binding;
                            TextView textView5;
                            if (mainViews5 != null) {
                                textView5 = mainViews5.titleText;
                            } else {
                                textView5 = null;
                            }
                            if (textView5 != null) {
                                // The title is the item's date in the DD_MMM_YYYY pattern,
                                // followed by the current year in the YYYY pattern; that year
                                // comes from now, not from the item. Both formatters use
                                // Locale.ENGLISH, so the text does not change with the device
                                // language, and the date is read from arrayList8, the list the
                                // adapter was just given.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                        mediaFullScreenActivity.getResources().getString(R.string.DD_MMM_YYYY), Locale.ENGLISH);
                                Date date = new Date();
                                date.setTime(((GalleryModel) arrayList8.get(mediaFullScreenActivity.getViewModel().pendingCount)).getLastDate());
                                String format = simpleDateFormat.format(date);
                                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                                String format2 = new SimpleDateFormat(mediaFullScreenActivity.getResources().getString(R.string.YYYY),
                                        Locale.ENGLISH).format(new Date());
                                Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
                                textView5.setText(format + format2);
                            }
                        }
                        MainViews mainViews6 = mediaFullScreenActivity.binding;
                        // The hint shows the item's time in the HH_MM pattern. j stays 0 when no
                        // adapter or item is found, and that formats the epoch instant in the
                        // device's default time zone.
                        TextView textView4 = null;
                        if (mainViews6 != null) {
                            textView4 = mainViews6.hintText;
                        }
                        if (textView4 != null) {
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(
                                    mediaFullScreenActivity.getResources().getString(R.string.HH_MM), Locale.ENGLISH);
                            Date date2 = new Date();
                            FullMediaAdapter fullMediaAdapter13 = mediaFullScreenActivity.galleryData;
                            if (fullMediaAdapter13 != null) {
                                ArrayList arrayList16 = fullMediaAdapter13.mediaList;
                                if (arrayList16 != null) {
                                    GalleryModel galleryModel15 = (GalleryModel) arrayList16.get(mediaFullScreenActivity.getViewModel().pendingCount);
                                    if (galleryModel15 != null) {
                                        j = galleryModel15.getLastDate();
                                    }
                                }
                            }
                            date2.setTime(j);
                            textView4.setText(simpleDateFormat2.format(date2));
                        }
                        FullMediaAdapter fullMediaAdapter14 = mediaFullScreenActivity.galleryData;
                        ArrayList arrayList15;
                        GalleryModel galleryModel14;
                        // Favourite items get ic_fav_fill on closeImage and all others get
                        // ic_favorite, so the icon matches the item now at pendingCount.
                        if (fullMediaAdapter14 != null && (arrayList15 = fullMediaAdapter14.mediaList) != null
                                && (galleryModel14 = (GalleryModel) arrayList15.get(mediaFullScreenActivity.getViewModel().pendingCount)) != null
                                && galleryModel14.isFavorite()) {
                            MainViews mainViews7 = mediaFullScreenActivity.binding;
                            if (mainViews7 != null) {
                                ContentPanels contentPanels = (ContentPanels) mainViews7.boundContent;
                                if (contentPanels != null) {
                                    AppCompatImageView appCompatImageView4 = contentPanels.closeImage;
                                    if (appCompatImageView4 != null) {
                                        appCompatImageView4.setImageResource(R.drawable.ic_fav_fill);
                                    }
                                }
                            }
                        } else {
                            MainViews mainViews8 = mediaFullScreenActivity.binding;
                            if (mainViews8 != null) {
                                ContentPanels contentPanels2 = (ContentPanels) mainViews8.boundContent;
                                if (contentPanels2 != null) {
                                    AppCompatImageView appCompatImageView6 = contentPanels2.closeImage;
                                    if (appCompatImageView6 != null) {
                                        appCompatImageView6.setImageResource(R.drawable.ic_favorite);
                                    }
                                }
                            }
                        }
                        // refreshControls runs only after the list, page, title, time and icon
                        // have been updated, and then the branch returns.
                        mediaFullScreenActivity.refreshControls();
                        return unit;
                    }
                }
                // Empty or out-of-range lists arrive here. ResetEvent is posted only when storage
                // access is missing, and refreshEmptyState runs either way.
                if (!SdCardUtils.hasStorageAccess(mediaFullScreenActivity)) {
                    EventBus.getInstance().post(new ResetEvent());
                }
                int i3 = MediaFullScreenActivity.DEFAULT_INDEX;
                mediaFullScreenActivity.refreshEmptyState();
                return unit;
            }
            // Ids 23 and 24 prepend a model through insertModel, each with its own refresh style.
            case 23:
                insertModel((GalleryModel) obj);
                return unit;
            case 24:
                insertModel((GalleryModel) obj);
                return unit;
            case 25:
                onRenameRequested((String) obj);
                return unit;
            // Any unlisted id receives a MediaPlayer, which is stored on the activity, set to loop
            // and started, and the badge then shows ic_slide_unmute. A null player is stored as
            // null and nothing starts or changes.
            default: {
                MediaPlayer mediaPlayer = (MediaPlayer) obj;
                mediaFullScreenActivity.mediaPlayer = mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(true);
                }
                MediaPlayer mediaPlayer2 = mediaFullScreenActivity.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.start();
                    MainViews mainViews11 = mediaFullScreenActivity.binding;
                    if (mainViews11 != null) {
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) mainViews11.badgeView;
                        if (appCompatImageView2 != null) {
                            appCompatImageView2.setImageResource(R.drawable.ic_slide_unmute);
                        }
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Boolean callbacks for ids 2, 3, 5, 6 and 7; the default branch serves id 8, id 9 when it
     * receives a Boolean, and any other id.
     */
    public final void invoke(boolean booleanValue) {
        MediaFullScreenActivity mediaFullScreenActivity = this.receiver;
        switch (this.classId) {
            // Shows an interstitial under the FSCR_SCREEN_ACT_EVENT name, passing the remote
            // config value of enable_fscrn_media_delete_interstitial as one argument. The incoming
            // boolean goes to ActivityCallback mode 4 for what happens after the ad.
            case 2: {
                String string = mediaFullScreenActivity.getResources().getString(R.string.FSCR_SCREEN_ACT_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = mediaFullScreenActivity.getResources().getString(R.string.enable_fscrn_media_delete_interstitial);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                boolean z = RemoteConfigProvider.getRemoteConfig().getBoolean(string2);
                Intrinsics.checkNotNullParameter("getFirebaseConfigBoolean: " + string2 + " : " + z, "message");
                AdDisplayHelper.showInterstitialAd2(mediaFullScreenActivity, string, mediaFullScreenActivity.getString(R.string.ADLIB_CONST_APP), false, z,
                        true, true, new ActivityCallback(4, mediaFullScreenActivity, booleanValue));
                // The delete event is logged right after showInterstitialAd2 returns, so it does
                // not wait for the ad's callback to fire.
                String string3 = mediaFullScreenActivity.getResources().getString(R.string.FSCR_BOTTOM_MENU_DELETE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                AnalyticsLogger.logEvent(null, string3);
                return;
            }
            // Only true starts work: the separatorView frame becomes visible and
            // CurrentMediaLoader runs on ioScope. False leaves everything as it is.
            case 3:
                if (booleanValue) {
                    MainViews mainViews6 = mediaFullScreenActivity.binding;
                    View view;
                    if (mainViews6 != null) {
                        view = (FrameLayout) mainViews6.separatorView;
                    } else {
                        view = null;
                    }
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CurrentMediaLoader(mediaFullScreenActivity, null));
                }
                return;
            // For true, this tries once per activity to load a native ad into the ad frame and
            // otherwise hides the ad container. For false, it asks the activity's
            // showNativeAdIfNeeded to decide.
            case 5:
                if (booleanValue) {
                    if (mediaFullScreenActivity.binding != null) {
                        // All of these must hold: not ad-free, isSurfaceReady still false,
                        // internet available, and the remote flag on. isSurfaceReady is set before
                        // loading, so a second true call fails this check and takes the hide path
                        // below.
                        if (!GalleryUtils.isAdFree2(mediaFullScreenActivity) && !mediaFullScreenActivity.isSurfaceReady
                                && GalleryUtils.isInternetAvailable(mediaFullScreenActivity)) {
                            String string4 = mediaFullScreenActivity.getResources().getString(R.string.enable_short_video_player_pause_native);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                            if (MediaFileUtils.getFirebaseBoolean(string4)) {
                                mediaFullScreenActivity.isSurfaceReady = true;
                                // Both sizes are WRAP_CONTENT (-2); the rules added next place the
                                // close view next to the ad layout.
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                                if (mediaFullScreenActivity.binding != null) {
                                    // Orientation 2 is landscape. There the close view goes right
                                    // of the ad layout, centred vertically with a 10 px left
                                    // margin. In portrait it goes below, centred horizontally with
                                    // a 10 px top margin.
                                    if (mediaFullScreenActivity.getResources().getConfiguration().orientation == 2) {
                                        MainViews mainViews2 = mediaFullScreenActivity.binding;
                                        Intrinsics.checkNotNull(mainViews2);
                                        layoutParams.addRule(1, ((RelativeLayout) mainViews2.slideController.adLayout).getId());
                                        layoutParams.addRule(15);
                                        layoutParams.setMargins(10, 0, 0, 0);
                                    } else {
                                        MainViews mainViews = mediaFullScreenActivity.binding;
                                        Intrinsics.checkNotNull(mainViews);
                                        layoutParams.addRule(3, ((RelativeLayout) mainViews.slideController.adLayout).getId());
                                        layoutParams.addRule(14);
                                        layoutParams.setMargins(0, 10, 0, 0);
                                    }
                                }
                                MainViews mainViews7 = mediaFullScreenActivity.binding;
                                AppCompatImageView appCompatImageView2 = null;
                                if (mainViews7 != null) {
                                    appCompatImageView2 = (AppCompatImageView) mainViews7.closeView;
                                }
                                if (appCompatImageView2 != null) {
                                    appCompatImageView2.setLayoutParams(layoutParams);
                                }
                                String string5 = mediaFullScreenActivity.getResources().getString(R.string.FSCR_SCREEN_ACT_EVENT);
                                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                String string6 = mediaFullScreenActivity.getResources().getString(R.string.enable_short_video_player_pause_native);
                                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                                boolean firebaseBoolean = MediaFileUtils.getFirebaseBoolean(string6);
                                String string7 = mediaFullScreenActivity.getResources().getString(R.string.NATIVE_FROM_SHORT_VIDEO);
                                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                                MainViews mainViews8 = mediaFullScreenActivity.binding;
                                Intrinsics.checkNotNull(mainViews8);
                                FrameLayout frameLayout = (FrameLayout) mainViews8.slideController.adFrame;
                                Intrinsics.checkNotNullExpressionValue(frameLayout, "flAd");
                                // The native ad fills the flAd frame, with FullScreenAction ids 14
                                // and 17 and the shared impression action passed as callbacks. The
                                // branch returns at once, so the container is not hidden.
                                AdDisplayHelper.showNativeAd(mediaFullScreenActivity, string5, firebaseBoolean, true, 3, null, false,
                                        string7, frameLayout, new FullScreenAction(mediaFullScreenActivity, 14),
                                        new FullScreenAction(mediaFullScreenActivity, 17), ActionDispatcher.nativeAdImpressionAction);
                                return;
                            }
                        }
                        // Reached when the binding exists but any condition above failed;
                        // overlayContainer is then set to GONE (8).
                        MainViews mainViews3 = mediaFullScreenActivity.binding;
                        Intrinsics.checkNotNull(mainViews3);
                        RelativeLayout relativeLayout = (RelativeLayout) mainViews3.overlayContainer;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "relAdView");
                        relativeLayout.setVisibility(8);
                    }
                } else {
                    int i = MediaFullScreenActivity.DEFAULT_INDEX;
                    mediaFullScreenActivity.showNativeAdIfNeeded();
                }
                return;
            // The boolean maps straight to the separator's visibility: true shows it (0) and false
            // removes it (8).
            case 6: {
                MainViews mainViews9 = mediaFullScreenActivity.binding;
                View view2 = null;
                if (mainViews9 != null) {
                    view2 = (FrameLayout) mainViews9.separatorView;
                }
                if (view2 != null) {
                    view2.setVisibility(booleanValue ? 0 : 8);
                }
                return;
            }
            // True shows pricePanel, logoImage and sidePanel and sets the pause icon. False hides
            // the logo and side panel and sets the play icon, and it also shows pricePanel unless
            // viewMode is 2. This branch never hides pricePanel.
            case 7:
                if (booleanValue) {
                    MainViews mainViews10 = mediaFullScreenActivity.binding;
                    ContentPanels contentPanels;
                    View pricePanel;
                    if (mainViews10 != null && (contentPanels = (ContentPanels) mainViews10.boundContent) != null) {
                        pricePanel = contentPanels.pricePanel;
                    } else {
                        pricePanel = null;
                    }
                    if (pricePanel != null) {
                        pricePanel.setVisibility(0);
                    }
                    MainViews mainViews11 = mediaFullScreenActivity.binding;
                    View logoImage;
                    if (mainViews11 != null) {
                        logoImage = mainViews11.logoImage;
                    } else {
                        logoImage = null;
                    }
                    if (logoImage != null) {
                        logoImage.setVisibility(0);
                    }
                    MainViews mainViews12 = mediaFullScreenActivity.binding;
                    View sidePanel = null;
                    if (mainViews12 != null) {
                        sidePanel = mainViews12.sidePanel;
                    }
                    if (sidePanel != null) {
                        sidePanel.setVisibility(0);
                    }
                    MainViews mainViews13 = mediaFullScreenActivity.binding;
                    if (mainViews13 != null) {
                        ContentPanels contentPanels2 = (ContentPanels) mainViews13.boundContent;
                        if (contentPanels2 != null) {
                            AppCompatImageView appCompatImageView3 = contentPanels2.starImage;
                            if (appCompatImageView3 != null) {
                                appCompatImageView3.setImageResource(R.drawable.ic_short_video_pause);
                            }
                        }
                    }
                } else {
                    if (mediaFullScreenActivity.viewMode != 2) {
                        MainViews mainViews14 = mediaFullScreenActivity.binding;
                        ContentPanels contentPanels3;
                        View pricePanel2;
                        if (mainViews14 != null && (contentPanels3 = (ContentPanels) mainViews14.boundContent) != null) {
                            pricePanel2 = contentPanels3.pricePanel;
                        } else {
                            pricePanel2 = null;
                        }
                        if (pricePanel2 != null) {
                            pricePanel2.setVisibility(0);
                        }
                    }
                    MainViews mainViews15 = mediaFullScreenActivity.binding;
                    View logoImage2;
                    if (mainViews15 != null) {
                        logoImage2 = mainViews15.logoImage;
                    } else {
                        logoImage2 = null;
                    }
                    if (logoImage2 != null) {
                        logoImage2.setVisibility(8);
                    }
                    MainViews mainViews16 = mediaFullScreenActivity.binding;
                    View sidePanel2 = null;
                    if (mainViews16 != null) {
                        sidePanel2 = mainViews16.sidePanel;
                    }
                    if (sidePanel2 != null) {
                        sidePanel2.setVisibility(8);
                    }
                    MainViews mainViews17 = mediaFullScreenActivity.binding;
                    if (mainViews17 != null) {
                        ContentPanels contentPanels4 = (ContentPanels) mainViews17.boundContent;
                        if (contentPanels4 != null) {
                            AppCompatImageView appCompatImageView5 = contentPanels4.starImage;
                            if (appCompatImageView5 != null) {
                                appCompatImageView5.setImageResource(R.drawable.ic_short_video_play);
                            }
                        }
                    }
                }
                return;
            // Only swaps starImage between the pause icon for true and the play icon for false; no
            // visibility changes.
            default:
                if (booleanValue) {
                    MainViews mainViews18 = mediaFullScreenActivity.binding;
                    if (mainViews18 != null) {
                        ContentPanels contentPanels5 = (ContentPanels) mainViews18.boundContent;
                        if (contentPanels5 != null) {
                            AppCompatImageView appCompatImageView7 = contentPanels5.starImage;
                            if (appCompatImageView7 != null) {
                                appCompatImageView7.setImageResource(R.drawable.ic_short_video_pause);
                            }
                        }
                    }
                } else {
                    MainViews mainViews19 = mediaFullScreenActivity.binding;
                    if (mainViews19 != null) {
                        ContentPanels contentPanels6 = (ContentPanels) mainViews19.boundContent;
                        if (contentPanels6 != null) {
                            AppCompatImageView appCompatImageView8 = contentPanels6.starImage;
                            if (appCompatImageView8 != null) {
                                appCompatImageView8.setImageResource(R.drawable.ic_short_video_play);
                            }
                        }
                    }
                }
                return;
        }
    }
}
