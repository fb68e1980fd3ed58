/*
 * Routes one-argument callbacks from the photo editor to the activity, choosing what to do by the
 * mode fixed at construction. Mode 0 applies a Typeface to the selected text view, 1 turns a list
 * of typefaces into a horizontal font list, 2 stores a picked crop-ratio index and reapplies the
 * crop, 3 shows an interstitial ad with a PhotoEditAction as its follow-up, 4 reveals a loaded
 * list and feeds it to the activity's cropHelper, and any other mode returns an edited
 * GalleryModel as the activity's result. Modes 1 and 4 share onListReady, whose own switch tells
 * them apart.
 */
package app.photoedit.task;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.selvenor.model.GalleryModel;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.adapters.MultiViewAdapter;
import app.animation.ViewState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ad.display.AdDisplayHelper;
import app.gallery.task.GalleryUtils;
import app.panel.ActivityPanelHolder;
import app.json.AppUtils;
import photo.ui.layout.EditorLayoutBinding;
import app.animation.update.ColorListAdapter;
import app.animation.update.PickerAdapter;
import app.remoteconfig2.RemoteConfigProvider;
import app.photo.widget.TextArtView;

public final class PhotoEditCallback extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke and so also decides how the argument is cast; a mode paired
     * with the wrong argument type fails with a ClassCastException.
     */
    public final int mode;
    public final PhotoEditActivity activity;

    public PhotoEditCallback(PhotoEditActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Only mode 1 has its own branch here; mode 4, like any other value, reaches the default
     * branch.
     */
    public final void onListReady(ArrayList list) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(list, "typeFaceList");
                // The adapter gets a mode-0 callback, the branch of invoke that takes a Typeface
                // and applies it to the selected text view.
                this.activity.editState = new MultiViewAdapter(this.activity, list, new PhotoEditCallback(this.activity, 0));
                ActivityPanelHolder activityPanelHolder3 = this.activity.viewHolder;
                if (activityPanelHolder3 != null) {
                    EditorLayoutBinding editorLayoutBinding = (EditorLayoutBinding) activityPanelHolder3.editorLayout;
                    if (editorLayoutBinding != null) {
                        RecyclerView recyclerView = (RecyclerView) editorLayoutBinding.photoList;
                        if (recyclerView != null) {
                            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the order is
                            // not reversed.
                            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 0, false));
                            recyclerView.setAdapter(this.activity.editState);
                        }
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(list, "it");
                ActivityPanelHolder activityPanelHolder = this.activity.viewHolder;
                View listView = null;
                ViewState viewState2;
                // The shimmer placeholder is hidden (8, GONE) and the real list shown (0, VISIBLE)
                // below; each lookup yields null if the holder or list layout is missing.
                ShimmerFrameLayout shimmerFrameLayout2 = (activityPanelHolder == null || (viewState2 = (ViewState) activityPanelHolder.listLayout) == null) ? null : (ShimmerFrameLayout) viewState2.secondary;
                if (shimmerFrameLayout2 != null) {
                    shimmerFrameLayout2.setVisibility(8);
                }
                ActivityPanelHolder activityPanelHolder2 = this.activity.viewHolder;
                ViewState viewState;
                if (activityPanelHolder2 != null && (viewState = (ViewState) activityPanelHolder2.listLayout) != null) {
                    listView = (RecyclerView) viewState.primary;
                }
                if (listView != null) {
                    listView.setVisibility(0);
                }
                ColorListAdapter colorListAdapter = this.activity.cropHelper;
                if (colorListAdapter != null) {
                    // The list is handed over only if cropHelper exists; otherwise it is dropped.
                    colorListAdapter.setItems(list);
                    break;
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0:
                Typeface typeface = (Typeface) object;
                Intrinsics.checkNotNullParameter(typeface, "it");
                TextArtView textArtView = this.activity.selectedView;
                if (textArtView != null) {
                    textArtView.setFont(typeface);
                }
                return Unit.INSTANCE;
            case 1:
                onListReady((ArrayList) object);
                return Unit.INSTANCE;
            case 2:
                // The index arrives as a boxed Number; for example Integer 2 selects the third
                // entry of cropAdapter.
                int intValue = ((Number) object).intValue();
                PickerAdapter pickerAdapter = this.activity.cropAdapter;
                if (pickerAdapter != null) {
                    pickerAdapter.selectedIndex = intValue;
                }
                // Called whether or not cropAdapter was present to receive the index.
                this.activity.applyCropRatio();
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((View) object, "it");
                String string = this.activity.getResources().getString(R.string.IMG_EDIT_SCREEN_ACT_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                PhotoEditActivity photoEditActivity = this.activity;
                // The remote-config key comes from a string resource, and its boolean value is
                // passed to the ad helper along with the event name.
                String checkedResource = AppUtils.getCheckedResource(photoEditActivity, R.string.enable_edit_save_interstitial, "getString(...)");
                boolean remoteConfigBoolean = RemoteConfigProvider.getRemoteConfig().getBoolean(checkedResource);
                Intrinsics.checkNotNullParameter("getFirebaseConfigBoolean: " + checkedResource + " : " + remoteConfigBoolean, "message");
                // PhotoEditAction with mode 3 is passed to the helper rather than run here, so
                // this branch performs no edit action by itself.
                AdDisplayHelper.showInterstitialAd2(photoEditActivity, string, null, false, remoteConfigBoolean, new PhotoEditAction(this.activity, 3), 92);
                return Unit.INSTANCE;
            case 4:
                onListReady((ArrayList) object);
                return Unit.INSTANCE;
            default:
                GalleryModel newImg = (GalleryModel) object;
                Intrinsics.checkNotNullParameter(newImg, "it");
                Intent intent = new Intent();
                // Both extra keys come from string resources; the type key carries the value 100
                // and the image key carries the GalleryModel.
                intent.putExtra(this.activity.getResources().getString(R.string.TYPE), 100);
                intent.putExtra(this.activity.getResources().getString(R.string.NEWIMG), newImg);
                // Finishing with the result intent is handed to a coroutine launched on
                // GalleryUtils.mediaScope instead of being done inline.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FinishWithResultIntentAlt(this.activity, intent, null));
                return Unit.INSTANCE;
        }
    }
}
