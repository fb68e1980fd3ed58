/*
 * Handles clicks on the animated list screen's toolbar controls and picks its behavior from an
 * action id fixed at construction: 0 leaves select mode, 1 logs an event and opens the paywall,
 * and any other value toggles between selecting every gallery model and clearing the selection.
 * The listener keeps no state of its own. It reads and changes the activity's adapter selection
 * list, view model data, view binding and the views held by its gallery DAO object. The toggle
 * path needs the activity's binding to be set, and after changing the selection it refreshes the
 * adapter rows and the toolbar text.
 */
package app.alnotor.actions;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.gallery.adapter.GalleryAdapter2;
import app.analytics.AnalyticsLogger;
import app.binding.HomeScreenBinding;
import app.binding2.EditorToolbarBinding;
import kotlin.jvm.internal.Intrinsics;
import app.gallery.dao.GalleryDao;
import app.gallery.result.LoadingDialog;
import app.result.ResultKt;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Each instance is tied to one activity and one actionId, and every value other than 0 and 1
 * reaches the select-all toggle.
 */
public final class AnimatedListActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final AlnoTorListActivity activity;

    public AnimatedListActionClickListener(AlnoTorListActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList selectList;
        AlnoTorListActivity activity = this.activity;
        switch (this.actionId) {
            case 0:
                int requestCode = AlnoTorListActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Hands the work of leaving select mode to the activity, unlike the toggle branch,
                // which edits the adapter's selection directly.
                activity.setSelectMode(false);
                return;
            case 1:
                int requestCode2 = AlnoTorListActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String screenMessage = activity.getResources().getString(R.string.ANIM_LIST_TOP_PRO_EVENT);
                Intrinsics.checkNotNullExpressionValue(screenMessage, "getString(...)");
                // The top-bar event is logged with a null first argument before the paywall is
                // shown.
                AnalyticsLogger.logEvent(null, screenMessage);
                String screenMessage2 = activity.getResources().getString(R.string.ANIM_LIST_SCREEN_ACT_EVENT);
                Intrinsics.checkNotNullExpressionValue(screenMessage2, "getString(...)");
                ResultKt.showPaywall(activity, screenMessage2, 0, null, false, null, false, null, null, false, false, null, null, 4062);
                // Writes the activity field directly rather than going through setSelectMode as
                // action 0 does.
                activity.selectModeEnabled = false;
                return;
            default:
                int requestCode3 = AlnoTorListActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any loading dialog still showing is dismissed before the selection is read or
                // changed.
                LoadingDialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Counts only the GalleryModel entries in the view model's current list, skipping
                // other entries. A null list counts as 0.
                ArrayList models = (ArrayList) activity.getViewModel().galleryLiveData.getValue();
                int selectedCount = 0;
                int size;
                if (models != null) {
                    ArrayList galleryModels = new ArrayList();
                    for (Object item : models) {
                        if (item instanceof GalleryModel) {
                            galleryModels.add(item);
                        }
                    }
                    size = galleryModels.size();
                } else {
                    size = 0;
                }
                GalleryAdapter2 galleryAdapter2 = activity.galleryAdapter;
                // A missing adapter or a missing selection list counts as 0 selected.
                if (galleryAdapter2 != null && (selectList = galleryAdapter2.selectedModels) != null) {
                    selectedCount = selectList.size();
                }
                // Equal counts mean everything is already selected, so this click unselects all.
                // For example, 5 models with 5 selected takes this branch, while 5 models with 3
                // selected falls through to select all. With no models and no adapter both counts
                // are 0, and that case also takes this branch.
                if (size == selectedCount) {
                    String screenMessage3 = activity.getResources().getString(R.string.ANIM_LIST_TOP_UNSELECT_ALL_EVENT);
                    Intrinsics.checkNotNullExpressionValue(screenMessage3, "getString(...)");
                    AnalyticsLogger.logEvent(null, screenMessage3);
                    GalleryAdapter2 galleryAdapter22 = activity.galleryAdapter;
                    if (galleryAdapter22 != null) {
                        // Turns off adapter select mode and empties the selection list in place,
                        // so any other holder of the same list sees it emptied.
                        galleryAdapter22.selectMode = false;
                    }
                    if (galleryAdapter22 != null) {
                        ArrayList selectList2 = galleryAdapter22.selectedModels;
                        if (selectList2 != null) {
                            selectList2.clear();
                        }
                    }
                    GalleryAdapter2 galleryAdapter23 = activity.galleryAdapter;
                    if (galleryAdapter23 != null) {
                        ArrayList arrayList = galleryAdapter23.items;
                        // Refreshes every row and passes the SELECT_CHANGE integer as the change
                        // payload. A null items list gives a range of 0 rows.
                        galleryAdapter23.notifyItemRangeChanged(0, arrayList != null ? arrayList.size() : 0, Integer.valueOf(activity.getResources().getInteger(R.integer.SELECT_CHANGE)));
                    }
                    HomeScreenBinding homeScreenBinding = activity.binding;
                    if (homeScreenBinding == null) {
                        // The binding must be set before this click can be handled. Otherwise this
                        // throws UninitializedPropertyAccessException, and each later binding
                        // access repeats the same check.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditorToolbarBinding) homeScreenBinding.includedItem).titleText.setText(activity.getResources().getString(R.string.animated));
                    HomeScreenBinding homeScreenBinding2 = activity.binding;
                    if (homeScreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewStub selectMediaLayoutStub = (ViewStub) homeScreenBinding2.bottomView;
                    Intrinsics.checkNotNullExpressionValue(selectMediaLayoutStub, "selectMediaLayoutStub");
                    // The values 8 and 0 are View.GONE and View.VISIBLE: the bottom select layout,
                    // the select-all text and the close button are hidden, and the back button is
                    // shown.
                    selectMediaLayoutStub.setVisibility(8);
                    HomeScreenBinding homeScreenBinding3 = activity.binding;
                    if (homeScreenBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View selectAll = ((EditorToolbarBinding) homeScreenBinding3.includedItem).selectAllText;
                    Intrinsics.checkNotNullExpressionValue(selectAll, "selectAll");
                    selectAll.setVisibility(8);
                    HomeScreenBinding homeScreenBinding4 = activity.binding;
                    if (homeScreenBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View closeBtn = ((EditorToolbarBinding) homeScreenBinding4.includedItem).closeButton;
                    Intrinsics.checkNotNullExpressionValue(closeBtn, "closeBtn");
                    closeBtn.setVisibility(8);
                    HomeScreenBinding homeScreenBinding5 = activity.binding;
                    if (homeScreenBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View backBtn = ((EditorToolbarBinding) homeScreenBinding5.includedItem).backButton;
                    Intrinsics.checkNotNullExpressionValue(backBtn, "backBtn");
                    backBtn.setVisibility(0);
                    // Runs after the visibility changes and before the select-all label is reset.
                    activity.updateSelectModeUi();
                    HomeScreenBinding homeScreenBinding6 = activity.binding;
                    if (homeScreenBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditorToolbarBinding) homeScreenBinding6.includedItem).selectAllText.setText(activity.getResources().getString(R.string.select_all));
                    GalleryDao galleryDao = activity.galleryDao;
                    if (galleryDao != null) {
                        AppCompatImageView appCompatImageView = (AppCompatImageView) galleryDao.cache2;
                        if (appCompatImageView != null) {
                            // Resets the favorite control to its plain icon and label because
                            // nothing is selected now. Each DAO view is null-checked, so a missing
                            // view is simply skipped.
                            appCompatImageView.setImageResource(R.drawable.ic_home_select_fav);
                        }
                    }
                    GalleryDao galleryDao2 = activity.galleryDao;
                    AppCompatTextView appCompatTextView = galleryDao2 != null ? (AppCompatTextView) galleryDao2.favoriteStatement : null;
                    if (appCompatTextView != null) {
                        appCompatTextView.setText(activity.getResources().getString(R.string.favorite));
                        return;
                    }
                    return;
                }
                // Select-all path, reached when the GalleryModel count differs from the selection
                // size.
                String screenMessage4 = activity.getResources().getString(R.string.ANIM_LIST_TOP_SELECT_ALL_EVENT);
                Intrinsics.checkNotNullExpressionValue(screenMessage4, "getString(...)");
                AnalyticsLogger.logEvent(null, screenMessage4);
                GalleryAdapter2 galleryAdapter24 = activity.galleryAdapter;
                if (!(galleryAdapter24 == null || (selectList = galleryAdapter24.selectedModels) == null)) {
                    // Clearing first keeps models that were already selected from being added a
                    // second time by the addAll below.
                    selectList.clear();
                }
                GalleryAdapter2 galleryAdapter25 = activity.galleryAdapter;
                if (!(galleryAdapter25 == null || (selectList = galleryAdapter25.selectedModels) == null)) {
                    ArrayList selectedList = selectList;
                    // Rereads the view model list and copies only its GalleryModel entries, so
                    // headers and other entries never enter the selection. A null list adds
                    // nothing.
                    ArrayList models2 = (ArrayList) activity.getViewModel().galleryLiveData.getValue();
                    ArrayList galleryModels2;
                    if (models2 != null) {
                        galleryModels2 = new ArrayList();
                        for (Object item : models2) {
                            if (item instanceof GalleryModel) {
                                galleryModels2.add(item);
                            }
                        }
                    } else {
                        galleryModels2 = new ArrayList();
                    }
                    selectedList.addAll(galleryModels2);
                }
                HomeScreenBinding homeScreenBinding7 = activity.binding;
                if (homeScreenBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView titleText = ((EditorToolbarBinding) homeScreenBinding7.includedItem).titleText;
                Resources resources = activity.getResources();
                Object[] objArr = new Object[1];
                GalleryAdapter2 galleryAdapter26 = activity.galleryAdapter;
                // The title shows the selection size after the addAll, or 0 when there is no
                // adapter or list. For example, 12 models produce the items_selected text
                // formatted with 12.
                objArr[0] = Integer.valueOf((galleryAdapter26 == null || (selectList = galleryAdapter26.selectedModels) == null) ? 0 : selectList.size());
                titleText.setText(resources.getString(R.string.items_selected, objArr));
                GalleryAdapter2 galleryAdapter27 = activity.galleryAdapter;
                if (galleryAdapter27 != null) {
                    ArrayList arrayList2 = galleryAdapter27.items;
                    // All rows are refreshed with the same selection payload as the unselect path.
                    galleryAdapter27.notifyItemRangeChanged(0, arrayList2 != null ? arrayList2.size() : 0, Integer.valueOf(activity.getResources().getInteger(R.integer.SELECT_CHANGE)));
                }
                // Offer "unfavorite" only when every selected item is already a favorite
                boolean allFavorite = true;
                GalleryAdapter2 galleryAdapter28 = activity.galleryAdapter;
                // An absent or empty selection skips the loop, which leaves allFavorite true and
                // selects the unfavorite state.
                if (galleryAdapter28 != null && (selectList = galleryAdapter28.selectedModels) != null && !selectList.isEmpty()) {
                    Iterator it = selectList.iterator();
                    while (it.hasNext()) {
                        // Each selected entry is cast to GalleryModel, and the scan stops at the
                        // first one that is not a favorite.
                        if (!((GalleryModel) it.next()).isFavorite()) {
                            allFavorite = false;
                            break;
                        }
                    }
                }
                if (allFavorite) {
                    GalleryDao galleryDao3 = activity.galleryDao;
                    if (galleryDao3 != null) {
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) galleryDao3.cache2;
                        if (appCompatImageView2 != null) {
                            appCompatImageView2.setImageResource(R.drawable.ic_fav_fill);
                        }
                    }
                    GalleryDao galleryDao4 = activity.galleryDao;
                    AppCompatTextView appCompatTextView3 = galleryDao4 != null ? (AppCompatTextView) galleryDao4.favoriteStatement : null;
                    if (appCompatTextView3 != null) {
                        appCompatTextView3.setText(activity.getResources().getString(R.string.unfavorite));
                    }
                } else {
                    GalleryDao galleryDao5 = activity.galleryDao;
                    if (galleryDao5 != null) {
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) galleryDao5.cache2;
                        if (appCompatImageView3 != null) {
                            appCompatImageView3.setImageResource(R.drawable.ic_home_select_fav);
                        }
                    }
                    GalleryDao galleryDao6 = activity.galleryDao;
                    AppCompatTextView appCompatTextView4 = galleryDao6 != null ? (AppCompatTextView) galleryDao6.favoriteStatement : null;
                    if (appCompatTextView4 != null) {
                        appCompatTextView4.setText(activity.getResources().getString(R.string.favorite));
                    }
                }
                HomeScreenBinding homeScreenBinding8 = activity.binding;
                if (homeScreenBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditorToolbarBinding) homeScreenBinding8.includedItem).selectAllText.setText(activity.getResources().getString(R.string.unselect_all));
                return;
        }
    }
}
