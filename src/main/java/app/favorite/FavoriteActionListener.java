/*
 * Dispatches every click on the favorites screen to one of eight actions, chosen by the actionId
 * fixed at construction. Action 0 finishes the screen through the navigator, 1 opens the paywall,
 * 2 leaves selection mode and 3 toggles select-all. Action 4 shares the selected files, 5 removes
 * the selection from favorites in a coroutine, 6 opens or unlocks the vault, and any other id asks
 * to confirm a delete. Every action reads or changes state owned by the FavoriteActivity: its
 * adapter's selectedModels list and selectMode flag, its binding, and its loadingJob. All actions
 * except 0 and 1 cancel that job before doing their own work.
 */
package app.favorite;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;
import com.belrito.presentation.vaultlock.view.VaultLockActivity;

import java.util.ArrayList;

import app.gallery.adapter.GalleryAdapter2;
import app.analytics.AnalyticsLogger;
import app.ui.binding2.NewsListBinding;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.AppDialog;
import app.dialog.ProgressNotificationDialog;
import androidx.activity.result.ActivityResultLauncher;
import app.loader.MediaFileUtils;
import app.loading.LoadingJob;
import app.prefs2.BooleanPreference;
import kotlin.jvm.internal.Ref;
import app.gallery.task.FlagSetLambda;
import app.gallery.task.GalleryUtils;
import app.result.ResultKt;

/**
 * Holds no mutable state of its own, so listeners built with different actionIds for the same
 * activity all act on that activity's single adapter selection and binding.
 */
public final class FavoriteActionListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick: values 0 to 6 select named actions, and any other value
     * falls to the delete-confirmation default.
     */
    public final int actionId;
    /**
     * Screen whose adapter, binding, view model and jobs each branch works on; every branch checks
     * it with checkNotNullParameter first, which throws NullPointerException if it is null.
     */
    public final FavoriteActivity activity;

    public FavoriteActionListener(FavoriteActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * Called as a View click callback on the UI thread, so the adapter and binding changes below
     * happen synchronously; only action 5 hands work to a coroutine scope.
     */
    @Override
    public final void onClick(View it) {
        switch (this.actionId) {
            case 0:
                FavoriteActivity favoriteActivity = this.activity;
                int i = FavoriteActivity.requestCode;
                Intrinsics.checkNotNullParameter(favoriteActivity, "this$0");
                favoriteActivity.getNavigator().finishScreen();
                return;
            case 1:
                FavoriteActivity favoriteActivity2 = this.activity;
                int i2 = FavoriteActivity.requestCode;
                Intrinsics.checkNotNullParameter(favoriteActivity2, "this$0");
                String string = favoriteActivity2.getResources().getString(R.string.FAVORITE_TOP_PRO_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The event is logged before the paywall is requested, so it is recorded even if
                // showPaywall fails.
                AnalyticsLogger.logEvent(null, string);
                String string2 = favoriteActivity2.getResources().getString(R.string.FAVORITE_SCREEN_ACT_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                ResultKt.showPaywall(favoriteActivity2, string2, 0, null, false, null, false, null, null, false, false, null, null, 4062);
                favoriteActivity2.resultPending = false;
                return;
            case 2:
                FavoriteActivity favoriteActivity3 = this.activity;
                int i3 = FavoriteActivity.requestCode;
                Intrinsics.checkNotNullParameter(favoriteActivity3, "this$0");
                GalleryAdapter2 galleryAdapter2 = favoriteActivity3.adapter;
                if (galleryAdapter2 != null) {
                    // The selection is emptied and selectMode is turned off before
                    // notifyDataSetChanged, so the full rebind below already sees the reset state.
                    ArrayList clearedSelection = galleryAdapter2.selectedModels;
                    if (clearedSelection != null) {
                        clearedSelection.clear();
                    }
                }
                GalleryAdapter2 galleryAdapter22 = favoriteActivity3.adapter;
                if (galleryAdapter22 != null) {
                    galleryAdapter22.selectMode = false;
                }
                LoadingJob job = favoriteActivity3.loadingJob;
                // As in the other actions, a null loadingJob is skipped and the selection UI is
                // still reset.
                if (job != null) {
                    job.cancel();
                }
                // A full refresh is used here, unlike action 3, which refreshes a range with a
                // payload.
                RecyclerView.Adapter<?> recyclerAdapter = favoriteActivity3.adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
                // The binding is re-read and re-checked before each use; if it is null, the Kotlin
                // runtime throws UninitializedPropertyAccessException naming binding, so this
                // branch needs the activity's views to be set up.
                NewsListBinding newsListBinding = favoriteActivity3.binding;
                if (newsListBinding != null) {
                    newsListBinding.placeholder.titleText.setText(favoriteActivity3.getResources().getString(R.string.favorites));
                    NewsListBinding newsListBinding2 = favoriteActivity3.binding;
                    if (newsListBinding2 != null) {
                        View view = newsListBinding2.stubView;
                        Intrinsics.checkNotNullExpressionValue(view, "selectMediaLayoutStub");
                        // 8 is View.GONE, which removes the selection stub, the select-all label
                        // and the close button from layout; 0 (View.VISIBLE) brings the back
                        // button back.
                        view.setVisibility(8);
                        NewsListBinding newsListBinding3 = favoriteActivity3.binding;
                        if (newsListBinding3 != null) {
                            View view2 = newsListBinding3.placeholder.selectAllText;
                            Intrinsics.checkNotNullExpressionValue(view2, "selectAll");
                            view2.setVisibility(8);
                            NewsListBinding newsListBinding4 = favoriteActivity3.binding;
                            if (newsListBinding4 != null) {
                                View view3 = newsListBinding4.placeholder.closeButton;
                                Intrinsics.checkNotNullExpressionValue(view3, "closeBtn");
                                view3.setVisibility(8);
                                NewsListBinding newsListBinding5 = favoriteActivity3.binding;
                                if (newsListBinding5 != null) {
                                    View view4 = newsListBinding5.placeholder.backButton;
                                    Intrinsics.checkNotNullExpressionValue(view4, "backBtn");
                                    view4.setVisibility(0);
                                    // restoreToolbar runs only after all header views are back in
                                    // their non-selection state.
                                    favoriteActivity3.restoreToolbar();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Toggles select-all by comparing the number of GalleryModel items in the view model's
            // data with the current selection size.
            case 3:
                FavoriteActivity favoriteActivity4 = this.activity;
                int i4 = FavoriteActivity.requestCode;
                Intrinsics.checkNotNullParameter(favoriteActivity4, "this$0");
                LoadingJob job2 = favoriteActivity4.loadingJob;
                if (job2 != null) {
                    job2.cancel();
                }
                Object value = favoriteActivity4.getViewModel().dataHelper.getValue();
                // Throws if dataHelper currently holds null, so this action needs the favorites
                // data to be loaded first.
                Intrinsics.checkNotNull(value);
                Iterable favorites = (Iterable) value;
                ArrayList galleryFavorites = new ArrayList();
                // Only GalleryModel entries are counted, so the total can be smaller than the
                // list's length when other element types are present.
                for (Object element : favorites) {
                    if (element instanceof GalleryModel) {
                        galleryFavorites.add(element);
                    }
                }
                GalleryAdapter2 galleryAdapter = favoriteActivity4.adapter;
                ArrayList currentSelection;
                int selectionSize;
                // A missing adapter or selection list counts as 0 selected, so an empty favorites
                // list then takes the unselect path (0 == 0).
                if (galleryAdapter != null && (currentSelection = galleryAdapter.selectedModels) != null) {
                    selectionSize = currentSelection.size();
                } else {
                    selectionSize = 0;
                }
                // Everything is already selected: leave selection mode
                if (galleryFavorites.size() == selectionSize) {
                    GalleryAdapter2 galleryAdapter3 = favoriteActivity4.adapter;
                    if (galleryAdapter3 != null) {
                        galleryAdapter3.selectMode = false;
                    }
                    // The same galleryAdapter3 reference is used for both resets, so selectMode
                    // and selectedModels are cleared on one adapter.
                    if (galleryAdapter3 != null) {
                        ArrayList unselected = galleryAdapter3.selectedModels;
                        if (unselected != null) {
                            unselected.clear();
                        }
                    }
                    GalleryAdapter2 galleryAdapter4 = favoriteActivity4.adapter;
                    if (galleryAdapter4 != null) {
                        ArrayList items4 = galleryAdapter4.items;
                        // Refreshes positions 0 to items.size() with the SELECT_CHANGE resource
                        // integer as payload, so rows get a partial rebind rather than a full one;
                        // a null items list gives a zero-length range.
                        galleryAdapter4.notifyItemRangeChanged(0, items4 != null ? items4.size() : 0, Integer.valueOf(favoriteActivity4.getResources().getInteger(R.integer.SELECT_CHANGE)));
                    }
                    NewsListBinding newsListBinding6 = favoriteActivity4.binding;
                    if (newsListBinding6 != null) {
                        newsListBinding6.placeholder.titleText.setText(favoriteActivity4.getResources().getString(R.string.favorites));
                        NewsListBinding newsListBinding7 = favoriteActivity4.binding;
                        if (newsListBinding7 != null) {
                            View view5 = newsListBinding7.stubView;
                            Intrinsics.checkNotNullExpressionValue(view5, "selectMediaLayoutStub");
                            view5.setVisibility(8);
                            NewsListBinding newsListBinding8 = favoriteActivity4.binding;
                            if (newsListBinding8 != null) {
                                View view6 = newsListBinding8.placeholder.selectAllText;
                                Intrinsics.checkNotNullExpressionValue(view6, "selectAll");
                                view6.setVisibility(8);
                                NewsListBinding newsListBinding9 = favoriteActivity4.binding;
                                if (newsListBinding9 != null) {
                                    View view7 = newsListBinding9.placeholder.closeButton;
                                    Intrinsics.checkNotNullExpressionValue(view7, "closeBtn");
                                    view7.setVisibility(8);
                                    NewsListBinding newsListBinding10 = favoriteActivity4.binding;
                                    if (newsListBinding10 != null) {
                                        View view8 = newsListBinding10.placeholder.backButton;
                                        Intrinsics.checkNotNullExpressionValue(view8, "backBtn");
                                        view8.setVisibility(0);
                                        favoriteActivity4.restoreToolbar();
                                        NewsListBinding newsListBinding11 = favoriteActivity4.binding;
                                        if (newsListBinding11 != null) {
                                            // The label is reset to select_all even though it was
                                            // hidden above, so it shows that text the next time it
                                            // becomes visible.
                                            newsListBinding11.placeholder.selectAllText.setText(favoriteActivity4.getResources().getString(R.string.select_all));
                                            NewsListBinding newsListBinding12 = favoriteActivity4.binding;
                                            if (newsListBinding12 != null) {
                                                newsListBinding12.placeholder.selectAllText.setText(favoriteActivity4.getResources().getString(R.string.select_all));
                                                // The unselect event is logged only after every view
                                                // update has gone through; a null binding throws
                                                // before anything is logged.
                                                String string3 = favoriteActivity4.getResources().getString(R.string.FAVORITE_TOP_UNSELECT_ALL_EVENT);
                                                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                                AnalyticsLogger.logEvent(null, string3);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached when the counts differ. For example, with 5 GalleryModel favorites and 2
                // selected, the selection is rebuilt to hold all 5 and the title then reports 5.
                String string4 = favoriteActivity4.getResources().getString(R.string.FAVORITE_TOP_SELECT_ALL_EVENT);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                AnalyticsLogger.logEvent(null, string4);
                GalleryAdapter2 galleryAdapter5 = favoriteActivity4.adapter;
                if (galleryAdapter5 != null) {
                    ArrayList oldSelection = galleryAdapter5.selectedModels;
                    if (oldSelection != null) {
                        // Clearing before addAll keeps models that were already selected from
                        // appearing twice in the list.
                        oldSelection.clear();
                    }
                }
                GalleryAdapter2 galleryAdapter6 = favoriteActivity4.adapter;
                if (galleryAdapter6 != null) {
                    ArrayList newSelection = galleryAdapter6.selectedModels;
                    if (newSelection != null) {
                        // Applies the same GalleryModel filter used for the count above, so after
                        // addAll the selection size equals the total that was compared.
                        Object value2 = favoriteActivity4.getViewModel().dataHelper.getValue();
                        Intrinsics.checkNotNull(value2);
                        Iterable favorites2 = (Iterable) value2;
                        ArrayList galleryFavorites2 = new ArrayList();
                        for (Object element2 : favorites2) {
                            if (element2 instanceof GalleryModel) {
                                galleryFavorites2.add(element2);
                            }
                        }
                        newSelection.addAll(galleryFavorites2);
                    }
                }
                GalleryAdapter2 galleryAdapter7 = favoriteActivity4.adapter;
                if (galleryAdapter7 != null) {
                    ArrayList items7 = galleryAdapter7.items;
                    galleryAdapter7.notifyItemRangeChanged(0, items7 != null ? items7.size() : 0, Integer.valueOf(favoriteActivity4.getResources().getInteger(R.integer.SELECT_CHANGE)));
                }
                NewsListBinding newsListBinding13 = favoriteActivity4.binding;
                if (newsListBinding13 != null) {
                    GalleryAdapter2 selectionAdapter = favoriteActivity4.adapter;
                    ArrayList updatedSelection;
                    int updatedCount;
                    // The count is read back from the adapter after addAll, so the title shows the
                    // real list size, or 0 if there is no adapter or list.
                    if (selectionAdapter != null && (updatedSelection = selectionAdapter.selectedModels) != null) {
                        updatedCount = updatedSelection.size();
                    } else {
                        updatedCount = 0;
                    }
                    newsListBinding13.placeholder.titleText.setText(favoriteActivity4.getResources().getString(R.string.items_selected, Integer.valueOf(updatedCount)));
                    NewsListBinding newsListBinding14 = favoriteActivity4.binding;
                    if (newsListBinding14 != null) {
                        // The label now offers unselect_all, which matches what the next action-3
                        // tap will find: equal counts, so it takes the unselect branch.
                        newsListBinding14.placeholder.selectAllText.setText(favoriteActivity4.getResources().getString(R.string.unselect_all));
                        NewsListBinding newsListBinding15 = favoriteActivity4.binding;
                        if (newsListBinding15 != null) {
                            newsListBinding15.placeholder.selectAllText.setText(favoriteActivity4.getResources().getString(R.string.unselect_all));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Shares the file path of each selected model; a null adapter or selection gives an
            // empty list, which is still passed to shareMultipleMedia.
            case 4:
                FavoriteActivity favoriteActivity5 = this.activity;
                int i5 = FavoriteActivity.requestCode;
                Intrinsics.checkNotNullParameter(favoriteActivity5, "this$0");
                LoadingJob job3 = favoriteActivity5.loadingJob;
                if (job3 != null) {
                    job3.cancel();
                }
                String string5 = favoriteActivity5.getResources().getString(R.string.FAVORITE_BOTTOM_MENU_SHARE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                AnalyticsLogger.logEvent(null, string5);
                GalleryAdapter2 galleryAdapter8 = favoriteActivity5.adapter;
                ArrayList sharedModels;
                ArrayList filePaths;
                if (galleryAdapter8 != null && (sharedModels = galleryAdapter8.selectedModels) != null) {
                    // Because the selection is a Collection, collectionSizeOrDefault returns its
                    // size and the list is presized exactly; the 10 is used only for
                    // non-collection iterables.
                    int capacity = CollectionsKt.collectionSizeOrDefault(sharedModels, 10);
                    filePaths = new ArrayList(capacity);
                    // The cast treats every selected entry as a GalleryModel; an entry of another
                    // type would raise ClassCastException here.
                    for (GalleryModel model : (ArrayList<GalleryModel>) sharedModels) {
                        filePaths.add(model.getFilePath());
                    }
                } else {
                    filePaths = new ArrayList();
                }
                // The call receives a new ArrayList copy of filePaths, not filePaths itself.
                MediaFileUtils.shareMultipleMedia(favoriteActivity5, new ArrayList(filePaths));
                return;
            // Shows a progress dialog sized to the selection, then launches FavoriteRemover as a
            // coroutine in GalleryUtils.ioScope with the activity, the shared flag and the dialog.
            case 5:
                FavoriteActivity favoriteActivity6 = this.activity;
                int i6 = FavoriteActivity.requestCode;
                Intrinsics.checkNotNullParameter(favoriteActivity6, "this$0");
                LoadingJob job4 = favoriteActivity6.loadingJob;
                if (job4 != null) {
                    job4.cancel();
                }
                String string6 = favoriteActivity6.getResources().getString(R.string.FAVORITE_BOTTOM_MENU_UNFAV_EVENT);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                AnalyticsLogger.logEvent(null, string6);
                // The same Ref.BooleanRef instance goes both to the dialog's callback and to
                // FavoriteRemover. This instance is the only state the two share.
                Ref.BooleanRef flag = new Ref.BooleanRef();
                String name = favoriteActivity6.getResources().getString(R.string.unfavorite);
                Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                // selectedCount is read once here and given to the dialog; it stays 0 when there
                // is no adapter or selection list.
                int selectedCount = 0;
                GalleryAdapter2 galleryAdapter9 = favoriteActivity6.adapter;
                if (galleryAdapter9 != null) {
                    ArrayList unfavoriteSelection = galleryAdapter9.selectedModels;
                    if (unfavoriteSelection != null) {
                        selectedCount = unfavoriteSelection.size();
                    }
                }
                // The dialog gets the shared flag wrapped in FlagSetLambda; what is done with the
                // flag and the 9 is defined in that class.
                FlagSetLambda flagSetLambda = new FlagSetLambda(flag, 9);
                ProgressNotificationDialog progressNotificationDialog = new ProgressNotificationDialog(favoriteActivity6, name, flagSetLambda, selectedCount);
                // The dialog is shown only while the activity is alive, but the coroutine below is
                // launched either way, so FavoriteRemover can run with a dialog that was never
                // shown.
                if (!favoriteActivity6.isFinishing() && !favoriteActivity6.isDestroyed()) {
                    progressNotificationDialog.show();
                }
                // processing is set before launch, so it is already true when the coroutine
                // starts; the returned Job is stored in favoriteJob on the activity.
                favoriteActivity6.processing = true;
                favoriteActivity6.favoriteJob = BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteRemover(favoriteActivity6, flag, progressNotificationDialog, null));
                return;
            // Branches on the lock store's password preference: if it reads true the vault opens
            // directly, otherwise VaultLockActivity is started through the activity's result
            // launcher.
            case 6:
                FavoriteActivity favoriteActivity8 = this.activity;
                int i7 = FavoriteActivity.requestCode;
                Intrinsics.checkNotNullParameter(favoriteActivity8, "this$0");
                LoadingJob loadingJob = favoriteActivity8.loadingJob;
                if (loadingJob != null) {
                    loadingJob.cancel();
                }
                BooleanPreference password = favoriteActivity8.getLockStore().isPassword();
                // A null preference object counts as false, and false is also the argument given
                // to getBoolean.
                if (password != null ? password.getBoolean(false) : false) {
                    favoriteActivity8.openVault();
                    return;
                }
                ActivityResultLauncher activityLauncher = favoriteActivity8.launcher;
                // The extra keys come from string resources; for this launch TYPE is 0 and
                // IS_OPEN_VAULT is false.
                Intent intent = new Intent(favoriteActivity8, VaultLockActivity.class).putExtra(favoriteActivity8.getResources().getString(R.string.TYPE), 0).putExtra(favoriteActivity8.getResources().getString(R.string.IS_OPEN_VAULT), false);
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                activityLauncher.launch(intent, null);
                return;
            // Any actionId outside 0 to 6 lands here. This branch only builds and shows a
            // confirmation dialog, passing it FavoriteEventHandler(activity, 4) and
            // StaticAction.RESET.
            default:
                FavoriteActivity favoriteActivity9 = this.activity;
                int i8 = FavoriteActivity.requestCode;
                Intrinsics.checkNotNullParameter(favoriteActivity9, "this$0");
                LoadingJob job5 = favoriteActivity9.loadingJob;
                if (job5 != null) {
                    job5.cancel();
                }
                String str = favoriteActivity9.getResources().getString(R.string.deleted_title);
                int deleteCount = 0;
                GalleryAdapter2 galleryAdapter10 = favoriteActivity9.adapter;
                if (galleryAdapter10 != null) {
                    ArrayList toDelete = galleryAdapter10.selectedModels;
                    if (toDelete != null) {
                        deleteCount = toDelete.size();
                    }
                }
                GalleryAdapter2 galleryAdapter11 = favoriteActivity9.adapter;
                ArrayList deleteSelection;
                // Joins the title, the count and a noun with single spaces, using the item string
                // only when exactly one model is selected. A count of 1 gives "deleted_title 1
                // item", and a count of 3 or 0 gives "deleted_title 3 deleted_items" (or 0). With
                // no adapter, the count is 0 and the noun is deleted_items.
                String str2 = str + ' ' + deleteCount + ' ' + ((galleryAdapter11 == null || (deleteSelection = galleryAdapter11.selectedModels) == null || deleteSelection.size() != 1) ? favoriteActivity9.getResources().getString(R.string.deleted_items) : favoriteActivity9.getResources().getString(R.string.item));
                // Unlike action 5, this dialog is shown without checking isFinishing or
                // isDestroyed.
                new AppDialog(favoriteActivity9, str2, new FavoriteEventHandler(favoriteActivity9, 4), StaticAction.RESET).show();
                return;
        }
    }
}
