/*
 * Wraps a MediaListActivity and an action id as a no-argument Kotlin function, so one class can
 * serve as many different callbacks for that screen. invoke branches once: id 10 reads the view
 * model's stateHolder and counts its GalleryModel entries, and every other id is handed to
 * invoke_2. invoke_2 acts on the activity's shared state: it clears isBusy, shows or hides the
 * loading layout, reloads media, leaves selection mode, finishes the activity or shows a
 * create-album dialog. Id 8 builds a second instance with id 7 and passes it as the callback to
 * GalleryUtils.checkLaunchSource, so this class can feed itself into other calls.
 */
package app.medialist.actions;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityMediaListBinding;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;

import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.callbacks2.AnalyticsSetup;
import app.concurrent.EventBus;
import app.dialog.CreateAlbumDialog;
import kotlin.jvm.functions.Function0;
import app.album.task.ConstantLambda;
import app.gallery.task.GalleryUtils;
import app.viewstate.ViewState;

/**
 * Runs one of several activity actions, chosen by actionId. Id 10 returns an Integer count; every
 * other id runs invoke_2 and returns Unit.INSTANCE.
 */
public final class MediaListAction extends Lambda implements Function0 {
    /**
     * Selects the branch. Ids 0 through 9 have their own cases in invoke_2, and 10 is handled only
     * in invoke. Any other value, such as 11 or a negative id, reaches the create-album default in
     * invoke_2.
     */
    public final int actionId;
    public final MediaListActivity activity;

    public MediaListAction(MediaListActivity mediaListActivity, int i) {
        // An arity of 0 matches Function0: invoke takes no arguments and gets everything it needs
        // from the two fields.
        super(0);
        this.actionId = i;
        this.activity = mediaListActivity;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        switch (this.actionId) {
            case 10: {
                // Counts the gallery items currently held by the view model.
                int flag = MediaListActivity.MEDIA_LIST_FLAG;
                // The LiveData value is null until something sets it. When it is set, the cast
                // expects an ArrayList, and anything else throws ClassCastException here.
                Iterable value = (ArrayList) this.activity.getViewModel().stateHolder.getValue();
                int i;
                if (value != null) {
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : value) {
                        if (obj instanceof GalleryModel) {
                            arrayList.add(obj);
                        }
                    }
                    // Only GalleryModel instances are counted. For example, a list holding three
                    // GalleryModel entries and two other objects gives 3.
                    i = arrayList.size();
                } else {
                    // A null list counts as 0 instead of throwing.
                    i = 0;
                }
                return Integer.valueOf(i);
            }
            default:
                invoke_2();
                return result;
        }
    }

    public final void invoke_2() {
        MediaListActivity mediaListActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                String string = mediaListActivity.getResources().getString(R.string.MEDIA_LIST_MULTIPLE_DELETE_CANCEL_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                // The cancel event is logged before isBusy is cleared. Ids 2, 5 and 6 clear the
                // flag without logging anything.
                mediaListActivity.isBusy = false;
                return;
            }
            case 1: {
                int flag = MediaListActivity.MEDIA_LIST_FLAG;
                mediaListActivity.reloadMedia();
                return;
            }
            case 2:
                mediaListActivity.isBusy = false;
                return;
            case 3: {
                ActivityMediaListBinding binding = mediaListActivity.binding;
                // The binding must be assigned before ids 3 and 4 run. Otherwise this throws
                // UninitializedPropertyAccessException, and the throw null after it is never
                // reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RelativeLayout relativeLayout = (RelativeLayout) binding.loadingLayout;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
                // 0 is View.VISIBLE and shows the loading layout. Id 4 reverses this with 8,
                // View.GONE.
                relativeLayout.setVisibility(0);
                return;
            }
            case 4: {
                ActivityMediaListBinding binding = mediaListActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RelativeLayout relativeLayout = (RelativeLayout) binding.loadingLayout;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
                relativeLayout.setVisibility(8);
                return;
            }
            case 5:
                mediaListActivity.isBusy = false;
                return;
            case 6:
                mediaListActivity.isBusy = false;
                return;
            case 7:
                mediaListActivity.finish();
                return;
            case 8: {
                // The analytics call runs only when trackOnExit is set, but the launch-source
                // check below runs either way.
                if (mediaListActivity.trackOnExit) {
                    AnalyticsSetup.trackEvents(EventBus.getDefault());
                }
                Intent intent = mediaListActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // This call never invokes finish() directly. Instead, a fresh action with id 7
                // goes to checkLaunchSource as its callback, and id 7 is the branch that finishes
                // the activity.
                GalleryUtils.checkLaunchSource(mediaListActivity, intent, new MediaListAction(mediaListActivity, 7));
                return;
            }
            case 9: {
                int flag = MediaListActivity.MEDIA_LIST_FLAG;
                mediaListActivity.setSelectionMode(false);
                return;
            }
            default: {
                Dialog dialog = new CreateAlbumDialog(mediaListActivity, new MediaListActionHandler(mediaListActivity, 7),
                        ConstantLambda.TWO, 2);
                // A dialog shown on a finishing or destroyed activity would fail with a bad window
                // token, so the dialog is built but dropped in that case.
                if (!mediaListActivity.isFinishing() && !mediaListActivity.isDestroyed()) {
                    dialog.show();
                }
                return;
            }
        }
    }
}
