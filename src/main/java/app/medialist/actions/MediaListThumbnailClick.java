/*
 * Adapts the untyped three-argument callback to a typed tap handler, which reads and changes state
 * held on the media list activity: its adapter's selection list and select-mode flag, the
 * favourite icon and label on its galleryDao, its loading dialog and its hasShownBackAd flag. The
 * tap is toggled into the selection before the selection is read, so the favourite button and the
 * select-mode switch follow the selection as it stands after this tap. Taps before the activity's
 * isReady flag is set do nothing, and a tap when the activity has no adapter goes straight to the
 * open path.
 */
package app.medialist.actions;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import java.util.ArrayList;
import java.util.Iterator;
import app.media.actions.MediaActionLambda;
import app.gallery.adapter.GalleryAdapter2;
import ad.display.AutoIntAds;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.gallery.dao.GalleryDao;
import app.dispatch2.DispatchingLambda;
import app.gallery.result.LoadingDialog;

/**
 * A tap on a media cell of the media list (the media-list branch of ThumbnailClickHandler, which
 * hands on to it). In select mode or with items selected it toggles the tapped one and updates the
 * select bar's favourite button; else it opens the item after the list's back ad, or at once when that
 * ad has been shown already.
 */
public final class MediaListThumbnailClick implements Function3<Object, Object, Object, Object> {
    /**
     * The screen whose adapter, favourite holder, dialog and ad flag every tap reads and changes.
     */
    public final MediaListActivity activity;

    public MediaListThumbnailClick(MediaListActivity activity) {
        this.activity = activity;
    }

    /**
     * The adapter's Function3 callback lands here: position arrives boxed as a Number, a wrong
     * argument type throws ClassCastException, and the result is always Unit.
     */
    @Override
    public Object invoke(Object gallery, Object position, Object thumbnail) {
        invoke((GalleryModel) gallery, ((Number) position).intValue(), (View) thumbnail);
        return Unit.INSTANCE;
    }

    public void invoke(GalleryModel gallery, int position, View thumbnail) {
        // Stays null when galleryDao is null, and both label updates below test for that before
        // setting text.
        AppCompatTextView label = null;
        Intrinsics.checkNotNullParameter(gallery, "gallery");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        // Tap handler for MediaListActivity. It uses the same selection and favourite
        // toolbar logic as the animated list.
        MediaListActivity activity = this.activity;
        // Until the activity sets isReady a tap is ignored completely: nothing is selected and
        // nothing opens.
        if (activity.isReady) {
            GalleryAdapter2 adapter = activity.adapter;
            if (adapter != null) {
                ArrayList list = adapter.selectedModels;
                // In select mode (the toolbar's select) a tap selects too, before anything is selected.
                if (list != null && !list.isEmpty() || adapter.selectMode) {
                    GalleryAdapter2 adapter1 = activity.adapter;
                    if (adapter1 != null) {
                        // Toggling first means the emptiness check and the favourite scan below
                        // already include this tap's change.
                        adapter1.toggleSelection(position);
                    }
                    GalleryAdapter2 adapter2 = activity.adapter;
                    if (adapter2 != null) {
                        ArrayList list1 = adapter2.selectedModels;
                        if (list1 != null) {
                            // A selection that is still non-empty after the toggle updates the
                            // favourite button and makes sure select mode is on; an empty one,
                            // such as after the last item was deselected, leaves select mode.
                            if (!list1.isEmpty()) {
                                GalleryAdapter2 adapter3 = activity.adapter;
                                l2: {
                                    l3: {
                                        if (adapter3 != null) {
                                            ArrayList list2 = adapter3.selectedModels;
                                            if (list2 != null && !list2.isEmpty()) {
                                                Iterator iterator = list2.iterator();
                                                // Runs until it finds an item that is not a
                                                // favourite, and leaving the loop that way offers
                                                // "favorite". Running out of items (break l3) means
                                                // every selected item is a favourite. For example, a
                                                // favourite and a non-favourite give
                                                // ic_home_select_fav and "favorite", while two
                                                // favourites give ic_fav_fill and "unfavorite".
                                                do {
                                                    if (!iterator.hasNext()) {
                                                        break l3;
                                                    }
                                                } while (!!((GalleryModel) iterator.next()).isFavorite());
                                                GalleryDao favoriteHolder = activity.galleryDao;
                                                if (favoriteHolder != null) {
                                                    AppCompatImageView icon = (AppCompatImageView) favoriteHolder.cache2;
                                                    if (icon != null) {
                                                        icon.setImageResource(R.drawable.ic_home_select_fav);
                                                    }
                                                }
                                                GalleryDao favoriteHolder1 = activity.galleryDao;
                                                if (favoriteHolder1 != null) {
                                                    label = (AppCompatTextView) favoriteHolder1.favoriteStatement;
                                                }
                                                if (label == null) {
                                                    break l2;
                                                }
                                                label.setText(activity.getResources()
                                                        .getString(R.string.favorite));
                                                break l2;
                                            }
                                        }
                                    }
                                    // Reached when every selected item is a favourite, and also
                                    // when adapter3 or its selection list is missing.
                                    GalleryDao favoriteHolder = activity.galleryDao;
                                    if (favoriteHolder != null) {
                                        AppCompatImageView icon = (AppCompatImageView) favoriteHolder.cache2;
                                        if (icon != null) {
                                            icon.setImageResource(R.drawable.ic_fav_fill);
                                        }
                                    }
                                    GalleryDao favoriteHolder1 = activity.galleryDao;
                                    if (favoriteHolder1 != null) {
                                        label = (AppCompatTextView) favoriteHolder1.favoriteStatement;
                                    }
                                    if (label != null) {
                                        label.setText(activity.getResources().getString(R.string.unfavorite));
                                    }
                                }
                                GalleryAdapter2 adapter4 = activity.adapter;
                                // On the first selection, select mode is switched on and every
                                // item is rebound with the SELECT_CHANGE integer as the
                                // RecyclerView payload. Later taps already in select mode skip
                                // this, so the whole list is not rebound on each tap.
                                if (adapter4 == null || !adapter4.selectMode) {
                                    if (adapter4 != null) {
                                        adapter4.selectMode = true;
                                    }
                                    if (adapter4 != null) {
                                        ArrayList list2 = adapter4.items;
                                        adapter4.notifyItemRangeChanged(0,
                                                list2 != null ? list2.size() : 0,
                                                Integer.valueOf(activity.getResources()
                                                .getInteger(R.integer.SELECT_CHANGE)));
                                    }
                                }
                            } else {
                                GalleryAdapter2 adapter3 = activity.adapter;
                                // Only when select mode was on: it is switched off, the loading
                                // dialog is hidden, and all items are rebound with the same
                                // payload. With select mode already off, an empty selection
                                // changes nothing here.
                                if (adapter3 != null && adapter3.selectMode) {
                                    adapter3.selectMode = false;
                                    // The screen's select menu is a view of its own (no dialog to hide here).
                                    LoadingDialog loadingDialog = activity.loadingDialog;
                                    if (loadingDialog != null) {
                                        loadingDialog.hide();
                                    }
                                    GalleryAdapter2 adapter4 = activity.adapter;
                                    if (adapter4 != null) {
                                        ArrayList list2 = adapter4.items;
                                        adapter4.notifyItemRangeChanged(0,
                                                list2 != null ? list2.size() : 0,
                                                Integer.valueOf(activity.getResources()
                                                .getInteger(R.integer.SELECT_CHANGE)));
                                    }
                                }
                            }
                        }
                    }
                    // Runs after both branches so the toolbar matches the new selection, and the
                    // return stops a selection tap from also opening the item.
                    activity.refreshToolbar();
                    return;
                }
            }
            // Both branches build the same MediaActionLambda of kind 8 for this item and
            // thumbnail. Before the back ad has been shown, the action is wrapped in
            // DispatchingLambda 18 and handed to showAutoInt under the MEDIA_LIST_BACK_AD_KEY
            // string.
            if (!activity.hasShownBackAd) {
                // The open action is built here but runs only through the ad callback.
                // This whole block is skipped when hasShownBackAd is true.
                MediaActionLambda mediaAction = new MediaActionLambda(8, activity, thumbnail, gallery);
                com.google.gson.Gson gson = AutoIntAds.gson;
                String string = activity.getString(R.string.MEDIA_LIST_BACK_AD_KEY);
                // Throws NullPointerException with the message "getString(...)" if the resource
                // lookup returned null.
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AutoIntAds.showAutoInt(activity, string, false, new DispatchingLambda(18, mediaAction));
            } else {
                // The back ad was shown already: the item opens at once.
                new MediaActionLambda(8, activity, thumbnail, gallery).invoke();
            }
        }
        return;
    }
}
