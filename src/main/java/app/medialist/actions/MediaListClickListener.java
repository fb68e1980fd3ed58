/*
 * One click listener serves several controls on the media list screen, and the index given to the
 * constructor picks the action. Index 0 hides the pinch-to-zoom hint and sets the
 * isPinchInOutToolTip preference to true. Index 1 turns select mode off. Index 2 logs an event,
 * opens the paywall and disables selecting. Any other index toggles "select all": it compares the
 * number of `GalleryModel` entries in the view model's list with the adapter's selection count.
 * Equal counts clear the selection and restore the normal toolbar; otherwise it selects every
 * `GalleryModel` and shows the count plus a favorite or unfavorite action. All state it reads and
 * writes lives on the shared activity, its adapter, binding and galleryDao.
 */
package app.medialist.actions;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityMediaListBinding;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.analytics.AnalyticsLogger;
import app.binding2.EditorToolbarBinding;
import kotlin.jvm.internal.Intrinsics;
import app.gallery.adapter.GalleryAdapter2;
import app.gallery.dao.GalleryDao;
import app.gallery.result.LoadingDialog;
import app.prefs2.BooleanPreference;
import app.result.ResultKt;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class MediaListClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in `onClick`; 0, 1 and 2 have their own actions, and every other value,
     * negative ones included, runs the select-all toggle.
     */
    public final int index;

    /**
     * The screen whose views, adapter, preferences and view model each branch works on.
     */
    public final MediaListActivity activity;

    public MediaListClickListener(MediaListActivity mediaListActivity, int i) {
        this.index = i;
        this.activity = mediaListActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each branch first checks that `activity` is not null and throws if it is, so a listener
        // built with a null activity fails on its first click.
        switch (index) {
            case 0:
                MediaListActivity mediaListActivity = activity;
                int i = MediaListActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(mediaListActivity, "this$0");

                ActivityMediaListBinding mediaListBinding = mediaListActivity.binding;
                // A null binding makes the branch throw below instead of touching the views, so
                // this must only be clicked after the layout binding is set.
                if (mediaListBinding != null) {
                    View inflate = (ViewStub) mediaListBinding.pinchToZoomInStub;
                    Intrinsics.checkNotNullExpressionValue(inflate, "pinchToZoomInStub");
                    // Hides the stub view itself, which removes the hint from layout rather than
                    // just making it transparent.
                    inflate.setVisibility(View.GONE);
                    BooleanPreference mBooleanPreference = mediaListActivity.getAppPrefs().isPinchInOutToolTip();
                    // If the preference holder is null, the hint is still hidden for this screen,
                    // but nothing is stored.
                    if (mBooleanPreference != null) {
                        mBooleanPreference.setBoolean(true);
                    }
                    return;

                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;

            case 1:
                MediaListActivity mediaListActivity2 = activity;
                int i2 = MediaListActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(mediaListActivity2, "this$0");

                // Select mode is ended entirely through the activity's own method, so any view
                // changes that go with it are handled there.
                mediaListActivity2.setSelectMode(false);
                return;
            case 2: {
                MediaListActivity mediaListActivity3 = activity;
                int i3 = MediaListActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(mediaListActivity3, "this$0");

                String string = mediaListActivity3.getResources().getString(R.string.MED_LIST_TOP_PRO_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Logs the top "pro" tap under the string resource name before the paywall opens,
                // so the event is recorded even if the paywall is dismissed.
                AnalyticsLogger.logEvent(null, string);
                String string2 = mediaListActivity3.getResources().getString(R.string.MED_LIST_SCREEN_ACT_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // Opens the paywall with the screen event string as its source; the remaining
                // arguments are passed exactly as given.
                ResultKt.showPaywall(mediaListActivity3, string2, 0, null, false, null,
                        false, null, null, false, false, null, null, 4062);
                // Turns selecting off on the activity after the paywall is shown.
                mediaListActivity3.selectingEnabled = false;
                return;
            }
            default:
                int selectAllCount;
                int selctedlistCount;
                MediaListActivity mediaListActivity4 = activity;
                int i4 = MediaListActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(mediaListActivity4, "this$0");
                LoadingDialog loadingDialog = mediaListActivity4.loadingDialog;
                // Dismisses any loading dialog before counting, so the toggle never runs behind a
                // visible progress dialog.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Counts only `GalleryModel` entries in the list; other element types are ignored.
                // For example, 3 `GalleryModel` and 2 other objects give 3, and a null list gives
                // 0.
                ArrayList globalList = (ArrayList) mediaListActivity4.getViewModel().stateHolder.getValue();

                if (globalList != null) {
                    ArrayList arrayList = new ArrayList<>();
                    for (Object t : globalList) {
                        if (t instanceof GalleryModel) {
                            arrayList.add(t);
                        }
                    }
                    selectAllCount = arrayList.size();
                } else {
                    selectAllCount = 0;
                }
                GalleryAdapter2 galleryAdapter = mediaListActivity4.adapter;
                ArrayList arrayList2;
                // A null adapter or a null selection list counts as 0 selected.
                if (galleryAdapter != null && (arrayList2 = galleryAdapter.selectedModels) != null)
                    selctedlistCount = arrayList2.size();
                else
                    selctedlistCount = 0;
                // Equal counts mean everything is already selected, so this branch unselects. An
                // empty list with nothing selected also gives 0 == 0 and takes this path.
                if (selectAllCount == selctedlistCount) {

                    String string3 = mediaListActivity4.getResources().getString(R.string.MEDIA_LIST_TOP_UNSELECT_ALL_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    AnalyticsLogger.logEvent(null, string3);
                    GalleryAdapter2 galleryAdapter2 = mediaListActivity4.adapter;
                    if (galleryAdapter2 != null) {
                        // Select mode and the selection are both cleared before the rows are
                        // refreshed, so the rebind sees no selected items.
                        galleryAdapter2.selectMode = false;
                    }

                    if (galleryAdapter2 != null) {
                        ArrayList arrayList3 = galleryAdapter2.selectedModels;
                        if (arrayList3 != null) {
                            arrayList3.clear();
                        }
                    }

                    GalleryAdapter2 galleryAdapter3 = mediaListActivity4.adapter;
                    if (galleryAdapter3 != null) {
                        ArrayList list = galleryAdapter3.items;
                        // Notifies every row with the `SELECT_CHANGE` integer as payload, so rows
                        // can rebind for the selection change. A null items list notifies a range
                        // of 0.
                        galleryAdapter3.notifyItemRangeChanged(0, list != null ? list.size() : 0, mediaListActivity4.getResources().getInteger(R.integer.SELECT_CHANGE));
                    }


                    ActivityMediaListBinding mediaListBinding2 = mediaListActivity4.binding;
                    // Each nested step re-reads `binding`, and a null at any step throws. Views
                    // changed in earlier steps stay changed, so a failure can leave the toolbar
                    // half reset.
                    if (mediaListBinding2 != null) {
                        ((EditorToolbarBinding) mediaListBinding2.toolBarLayout).titleText.setText(mediaListActivity4.getIntent().getStringExtra(mediaListActivity4.getResources().getString(R.string.TITLE)));
                        ActivityMediaListBinding mediaListBinding3 = mediaListActivity4.binding;
                        if (mediaListBinding3 != null) {
                            View inflate2 = (ViewStub) mediaListBinding3.selectMenuStub;
                            Intrinsics.checkNotNullExpressionValue(inflate2, "selectMediaLayoutStub");
                            // Hides the selection menu, then below hides "select all" and "close"
                            // and shows "back", which returns the toolbar to browsing mode.
                            inflate2.setVisibility(View.GONE);

                            ActivityMediaListBinding mediaListBinding4 = mediaListActivity4.binding;
                            if (mediaListBinding4 != null) {
                                View view2 = ((EditorToolbarBinding) mediaListBinding4.toolBarLayout).selectAllText;
                                Intrinsics.checkNotNullExpressionValue(view2, "selectAll");
                                view2.setVisibility(View.GONE);


                                ActivityMediaListBinding mediaListBinding5 = mediaListActivity4.binding;
                                if (mediaListBinding5 != null) {
                                    View view3 = ((EditorToolbarBinding) mediaListBinding5.toolBarLayout).closeButton;
                                    Intrinsics.checkNotNullExpressionValue(view3, "closeBtn");
                                    view3.setVisibility(View.GONE);


                                    ActivityMediaListBinding mediaListBinding6 = mediaListActivity4.binding;
                                    if (mediaListBinding6 != null) {
                                        View view4 = ((EditorToolbarBinding) mediaListBinding6.toolBarLayout).backButton;
                                        Intrinsics.checkNotNullExpressionValue(view4, "backBtn");
                                        view4.setVisibility(View.VISIBLE);


                                        // Called only after the toolbar views are reset, so it
                                        // runs with select mode already off and the selection
                                        // empty.
                                        mediaListActivity4.refreshSelectionUi();
                                        ActivityMediaListBinding mediaListBinding7 = mediaListActivity4.binding;
                                        if (mediaListBinding7 != null) {
                                            ((EditorToolbarBinding) mediaListBinding7.toolBarLayout).selectAllText.setText(mediaListActivity4.getResources().getString(R.string.select_all));

                                            GalleryDao audioGalleryDao = mediaListActivity4.galleryDao;
                                            // The favorite icon and label come from `galleryDao`;
                                            // if it or either view is null, that part is skipped
                                            // without error.
                                            AppCompatImageView appCompatImageView = audioGalleryDao != null ? (AppCompatImageView) audioGalleryDao.cache2 : null;
                                            if (appCompatImageView != null) {
                                                // With nothing selected, the action returns to its
                                                // default "favorite" icon and text.
                                                appCompatImageView.setImageResource(R.drawable.ic_home_select_fav);
                                            }

                                            GalleryDao audioGalleryDao2 = mediaListActivity4.galleryDao;
                                            AppCompatTextView appCompatTextView = audioGalleryDao2 != null ? (AppCompatTextView) audioGalleryDao2.favoriteStatement : null;
                                            if (appCompatTextView != null) {
                                                appCompatTextView.setText(mediaListActivity4.getResources().getString(R.string.favorite));
                                            }

                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {

                    String string4 = mediaListActivity4.getResources().getString(R.string.MEDIA_LIST_TOP_SELECT_ALL_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    AnalyticsLogger.logEvent(null, string4);



                    // Clears the selection before refilling it; without this, `addAll` would add
                    // duplicates of items that were already selected.
                    GalleryAdapter2 galleryAdapter4 = mediaListActivity4.adapter;
                    if (galleryAdapter4 != null) {
                        ArrayList arrayList4 = galleryAdapter4.selectedModels;
                        if (arrayList4 != null) {
                            arrayList4.clear();
                        }
                    }

                    GalleryAdapter2 galleryAdapter5 = mediaListActivity4.adapter;
                    if (galleryAdapter5 != null) {

                        ArrayList arrayList5 = galleryAdapter5.selectedModels;
                        if (arrayList5 != null) {
                            // Re-reads the view model list and selects exactly its `GalleryModel`
                            // entries. If the adapter or its selection list is null, nothing is
                            // selected, and the title below shows 0.
                            ArrayList models = (ArrayList) mediaListActivity4.getViewModel().stateHolder.getValue();
                            ArrayList arrayList6 = new ArrayList<>();

                            if (models != null) {
                                for (Object t2 : models) {
                                    if (t2 instanceof GalleryModel) {
                                        arrayList6.add(t2);
                                    }
                                }
                            }


                            // After this, the selection count equals the count checked above, so
                            // the next tap takes the unselect branch.
                            arrayList5.addAll(arrayList6);
                        }
                    }

                    ActivityMediaListBinding mediaListBinding8 = mediaListActivity4.binding;
                    if (mediaListBinding8 != null) {
                        TextView textView = ((EditorToolbarBinding) mediaListBinding8.toolBarLayout).titleText;

                        Resources resources = mediaListActivity4.getResources();

                        int length;
                        Object[] objArr = new Object[1];
                        GalleryAdapter2 galleryAdapter6 = mediaListActivity4.adapter;
                        ArrayList arrayList7 = null;
                        length = 0;
                        if (galleryAdapter6 != null) {
                            arrayList7 = galleryAdapter6.selectedModels;
                            if (arrayList7 != null)
                                length = arrayList7.size();
                        }
                        // The title count is taken from the selection after the fill. For example,
                        // 5 models selected formats `items_selected` with 5.
                        objArr[0] = length;


                        textView.setText(resources.getString(R.string.items_selected, objArr));
                        GalleryAdapter2 galleryAdapter7 = mediaListActivity4.adapter;
                        if (galleryAdapter7 != null) {
                            ArrayList arrayList8 = galleryAdapter7.items;
                            // Rebinds every row with the selection payload, so each newly selected
                            // item shows as selected.
                            galleryAdapter7.notifyItemRangeChanged(0, arrayList8 != null ? arrayList8.size() : 0, mediaListActivity4.getResources().getInteger(R.integer.SELECT_CHANGE));
                        }
                        GalleryAdapter2 galleryAdapter8 = mediaListActivity4.adapter;
                        // An empty or missing selection, for example a list with no
                        // `GalleryModel`, shows the "unfavorite" icon and text.
                        if (galleryAdapter8 == null || (arrayList7 = galleryAdapter8.selectedModels) == null || arrayList7.isEmpty()) {
                            GalleryDao audioGalleryDao3 = mediaListActivity4.galleryDao;
                            AppCompatImageView appCompatImageView2 = audioGalleryDao3 != null ? (AppCompatImageView) audioGalleryDao3.cache2 : null;
                            if (appCompatImageView2 != null) {
                                appCompatImageView2.setImageResource(R.drawable.ic_fav_fill);
                            }

                            GalleryDao audioGalleryDao4 = mediaListActivity4.galleryDao;
                            AppCompatTextView appCompatTextView2 = audioGalleryDao4 != null ? (AppCompatTextView) audioGalleryDao4.favoriteStatement : null;
                            if (appCompatTextView2 != null) {
                                appCompatTextView2.setText(mediaListActivity4.getResources().getString(R.string.unfavorite));
                            }
                        } else {
                            // Offer "favorite" unless every selected item already is one
                            Iterator<Object> it3 = arrayList7.iterator();
                            // Stops at the first selected item that is not a favorite. For
                            // example, selecting [favorite, not favorite] shows "favorite" on the
                            // second step, while a selection where every item is a favorite runs
                            // out and shows "unfavorite".
                            while (true) {
                                if (!it3.hasNext()) {
                                    GalleryDao audioGalleryDao5 = mediaListActivity4.galleryDao;
                                    AppCompatImageView appCompatImageView3 = audioGalleryDao5 != null ? (AppCompatImageView) audioGalleryDao5.cache2 : null;
                                    if (appCompatImageView3 != null) {
                                        appCompatImageView3.setImageResource(R.drawable.ic_fav_fill);
                                    }

                                    GalleryDao audioGalleryDao6 = mediaListActivity4.galleryDao;
                                    AppCompatTextView appCompatTextView3 = audioGalleryDao6 != null ? (AppCompatTextView) audioGalleryDao6.favoriteStatement : null;
                                    if (appCompatTextView3 != null) {
                                        appCompatTextView3.setText(mediaListActivity4.getResources().getString(R.string.unfavorite));
                                    }
                                    break;
                                } else {


                                    // The cast relies on every selected entry being a
                                    // `GalleryModel`, which the filtered fill above provides.
                                    if (!((GalleryModel) it3.next()).isFavorite()) {

                                        GalleryDao audioGalleryDao7 = mediaListActivity4.galleryDao;
                                        AppCompatImageView appCompatImageView4 = audioGalleryDao7 != null ? (AppCompatImageView) audioGalleryDao7.cache2 : null;
                                        if (appCompatImageView4 != null) {
                                            appCompatImageView4.setImageResource(R.drawable.ic_home_select_fav);
                                        }

                                        GalleryDao audioGalleryDao8 = mediaListActivity4.galleryDao;
                                        AppCompatTextView appCompatTextView4 = audioGalleryDao8 != null ? (AppCompatTextView) audioGalleryDao8.favoriteStatement : null;
                                        if (appCompatTextView4 != null) {
                                            appCompatTextView4.setText(mediaListActivity4.getResources().getString(R.string.favorite));
                                            // Both paths break, so the loop ends at the first
                                            // non-favorite even if the text view is null.
                                            break;
                                        } else {
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        ActivityMediaListBinding mediaListBinding9 = mediaListActivity4.binding;
                        if (mediaListBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditorToolbarBinding) mediaListBinding9.toolBarLayout).selectAllText.setText(mediaListActivity4.getResources().getString(R.string.unselect_all));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }


        }
    }
}
