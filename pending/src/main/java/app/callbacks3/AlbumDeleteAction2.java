package app.callbacks3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;

import java.util.ArrayList;

import app.aiprocess.ui.AiToolsCleanupCoroutine;
import app.analytics.AnalyticsLogger;
import app.avatar.ui.ShowWatchVideoDialog;
import media.track.BaseActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.duplicates.DuplicateAdapter;
import app.concurrent.EventBus;
import app.home.HomeAlbumDeleteAction;
import app.gallery.event.VisibilityEvent;
import app.album.task.ExploreListUpdate;
import app.album.task.ExploreStoriesFragment;
import app.gallery.task.GalleryUtils;
import app.recycle.bin.ShowDialogCoroutine;

/**
 * Zero-argument action whose kind selects both the target type and the behaviour. The target must
 * be the class that kind casts to, and enabled means something different per kind.
 */
public final class AlbumDeleteAction2 extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public AlbumDeleteAction2(int kind, Object target, boolean enabled) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * Same fields in a different parameter order, for targets typed as KeyEvent.Callback, such as
     * activities.
     */
    public AlbumDeleteAction2(boolean z, KeyEvent.Callback callback, int kind) {
        super(0);
        this.kind = kind;
        this.enabled = z;
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every kind goes through performAction, which does the per-kind work. Invoke always
        // returns Unit.
        switch (this.kind) {
            case 0:
                performAction();
                return unit;
            case 1:
                performAction();
                return unit;
            case 2:
                performAction();
                return unit;
            case 3:
                performAction();
                return unit;
            case 4:
                performAction();
                return unit;
            case 5:
                performAction();
                return unit;
            case 6:
                performAction();
                return unit;
            case 7:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }

    public final void performAction() {
        int kind = this.kind;
        Integer num = null;
        Object object = this.target;
        boolean enabled = this.enabled;
        switch (kind) {
            case 0:
                AccessibilityDelegate accessibilityDelegate = (AccessibilityDelegate) object;
                // Enabled clears focus, disabled requests it.
                if (enabled) {
                    accessibilityDelegate.clearFocus();
                    return;
                } else {
                    accessibilityDelegate.requestFocus();
                    return;
                }
            case 1:
                // When disabled, only the paywall flag is reset. Otherwise the watch-video dialog
                // starts on the media scope, and a launch exception is printed rather than
                // propagated.
                if (!enabled) {
                    ((AvatarProcessingActivity) object).isPaywallShowing = false;
                    return;
                }
                try {
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowWatchVideoDialog((AvatarProcessingActivity) object, null));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                DuplicatePhotoActivity duplicatePhotoActivity = (DuplicatePhotoActivity) object;
                // isDeleting brackets finishDelete. It is reset afterwards only if finishDelete
                // returns normally.
                duplicatePhotoActivity.isDeleting = true;
                DuplicateAdapter duplicateAdapter = duplicatePhotoActivity.adapter;
                // The item count is read before finishDelete, so the logged count is the size
                // before deletion. With no adapter or list it stays null and is logged as the
                // string "null".
                if (duplicateAdapter != null) {
                    ArrayList arrayList = duplicateAdapter.items;
                    num = arrayList != null ? Integer.valueOf(arrayList.size()) : null;
                }
                duplicatePhotoActivity.finishDelete(this.enabled);
                duplicatePhotoActivity.isDeleting = false;
                String string = duplicatePhotoActivity.getResources().getString(R.string.DUP_FINDER_DELETE_MEDIA_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Bundle bundle = new Bundle();
                bundle.putString(duplicatePhotoActivity.getResources().getString(R.string.COUNT), String.valueOf(num));
                AnalyticsLogger.logEvent(bundle, string);
                return;
            case 4:
                MediaFullScreenActivity mediaFullScreenActivity = (MediaFullScreenActivity) object;
                int i = MediaFullScreenActivity.DEFAULT_INDEX;
                // Fullscreen is set to the opposite of enabled.
                mediaFullScreenActivity.setFullscreen(!enabled);
                return;
            case 5:
                AllAlbumActivity allAlbumActivity = (AllAlbumActivity) object;
                int i2 = AllAlbumActivity.DEFAULT_MODE;
                allAlbumActivity.setSelectMode(enabled);
                return;
            case 6:
                // The home albums' delete is HomeAlbumDeleteAction's.
                new HomeAlbumDeleteAction((HomeActivity) object, enabled).invoke();
                return;
            case 7:
                ExploreStoriesFragment exploreStoriesFragment = (ExploreStoriesFragment) object;
                // Launches the list update only while the fragment is added and has an activity.
                // Otherwise the action is dropped silently.
                if (exploreStoriesFragment.isAdded() && exploreStoriesFragment.getActivity() != null) {
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExploreListUpdate(exploreStoriesFragment, enabled, null));
                    return;
                }
                return;
            default:
                // Every other kind is the recycle bin's (2, the AI tools screen's paywall answer,
                // is AlbumDeleteAction's, which AiToolsProcessActivity builds).
                // Shows the dialog only when enabled and when no dialog exists or the current one
                // is hidden, so repeated calls do not stack dialogs.
                if (enabled) {
                    RecycleActivity recycleActivity = (RecycleActivity) object;
                    Dialog dialog = recycleActivity.dialog;
                    if (dialog == null || !dialog.isShowing()) {
                        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowDialogCoroutine(recycleActivity, null));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
