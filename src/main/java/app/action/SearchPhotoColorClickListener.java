/*
 * Handles taps for the color-search screen. Each instance carries a fixed action code, and onClick
 * runs one branch for it against the owning activity: going back, leaving select mode, opening the
 * paywall, toggling select-all, sharing, favoriting, opening the vault, or confirming deletion.
 * Most branches work on the adapter's selectedModels list, so the selection built by the
 * select-all branch is what share, favorite and delete act on. The select-all branch also writes
 * the favorite label's text, and the favorite branch later reads that text to choose between
 * adding and removing, so the two must stay in step.
 */
package app.action;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;
import com.belrito.presentation.vaultlock.view.VaultLockActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.analytics.AnalyticsLogger;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.AppDialog;
import app.dialog.ProgressNotificationDialog;
import app.gallery.adapter.GalleryAdapter2;
import app.gallery.dao.GalleryDao;
import app.gallery.task.FlagSetLambda;
import app.gallery.task.GalleryUtils;
import androidx.activity.result.ActivityResultLauncher;
import app.loader.MediaFileUtils;
import app.result.ResultKt;
import app.gallery.result.LoadingDialog;
import app.prefs2.BooleanPreference;
import kotlin.jvm.internal.Ref;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivitySearchPhotoColorBinding;

/**
 * Holds no state besides the action code and the activity, so a click always acts on the
 * activity's current adapter, dao and binding rather than on values captured at construction.
 */
public final class SearchPhotoColorClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch: 0 to 6 have their own cases, and every other value, negative ones
     * included, falls to the delete-confirmation default.
     */
    public final int action;
    /**
     * Activity whose views, adapter and dialogs every branch reads and changes; no branch checks
     * it for null.
     */
    public final SearchPhotoColorActivity activity;

    public SearchPhotoColorClickListener(SearchPhotoColorActivity searchPhotoColorActivity, int action) {
        this.action = action;
        this.activity = searchPhotoColorActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int unfavoriteRes = R.string.unfavorite;
        // Stays 0 when there is no adapter or selection list, and the favorite and delete branches
        // then pass that 0 on as the count.
        int selectedCount = 0;
        SearchPhotoColorActivity searchPhotoColorActivity = this.activity;
        // Only the unselect path of select-all assigns this; everywhere else it stays null.
        AppCompatTextView favoriteLabel = null;
        switch (action) {
            case 0: {
                int modeFlag = SearchPhotoColorActivity.MODE_FLAG;
                // Goes through the dispatcher so any registered back callbacks run in the usual
                // back-press order.
                searchPhotoColorActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                int modeFlag = SearchPhotoColorActivity.MODE_FLAG;
                searchPhotoColorActivity.setSelectMode(false);
                return;
            }
            case 2: {
                int modeFlag = SearchPhotoColorActivity.MODE_FLAG;
                // Logs the top pro-button event first, then opens the paywall tagged with the
                // screen event string.
                String proEvent = searchPhotoColorActivity.getResources().getString(R.string.SEARCH_COLOR_TOP_PRO_EVENT);
                AnalyticsLogger.logEvent(null, proEvent);
                String screenEvent = searchPhotoColorActivity.getResources().getString(R.string.SEARCH_CLR_SCREEN_ACT_EVENT);
                // 4062 marks the arguments that keep their default values
                ResultKt.showPaywall(searchPhotoColorActivity, screenEvent, 0, null, false, null, false, null, null, false, false, null, null, 4062);
                // isLoading is cleared as soon as showPaywall returns, not when the paywall itself
                // closes.
                searchPhotoColorActivity.isLoading = false;
                return;
            }
            case 3: {
                // select all / unselect all
                int modeFlag = SearchPhotoColorActivity.MODE_FLAG;
                // Any open loading dialog is dismissed before acting; cases 4, 5, 6 and the
                // default do the same.
                LoadingDialog loadingDialog = searchPhotoColorActivity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Counts only the GalleryModel entries in the view model's cache, so other kinds
                // of entries in that list never count toward selecting all.
                Object value = searchPhotoColorActivity.getViewModel().imageCache.getValue();
                Iterable iterable = (Iterable) value;
                ArrayList galleryModels = new ArrayList();
                for (Object obj : iterable) {
                    if (obj instanceof GalleryModel) {
                        galleryModels.add(obj);
                    }
                }
                int size = galleryModels.size();
                GalleryAdapter2 adapter = searchPhotoColorActivity.galleryAdapter;
                ArrayList selectedModels;
                // Everything counts as selected when the model count equals the selection size.
                // With 12 models and 12 selected this unselects; with 12 models and 5 selected it
                // selects all 12. A missing adapter counts as 0 selected, so an empty cache with
                // no adapter also takes the unselect path.
                if (size == ((adapter == null || (selectedModels = adapter.selectedModels) == null) ? 0 : selectedModels.size())) {
                    adapter = searchPhotoColorActivity.galleryAdapter;
                    if (adapter != null) {
                        // Select mode is turned off and the list cleared before the notify below,
                        // so the rebound rows see the unselected state.
                        adapter.selectMode = false;
                    }
                    if (adapter != null) {
                        selectedModels = adapter.selectedModels;
                        if (selectedModels != null) {
                            selectedModels.clear();
                        }
                    }
                    adapter = searchPhotoColorActivity.galleryAdapter;
                    if (adapter != null) {
                        ArrayList items = adapter.items;
                        // Notifies every row, passing the SELECT_CHANGE integer as payload;
                        // RecyclerView delivers it in the payloads list of onBindViewHolder
                        // instead of requesting a plain rebind.
                        adapter.notifyItemRangeChanged(0, items != null ? items.size() : 0, Integer.valueOf(searchPhotoColorActivity.getResources().getInteger(R.integer.SELECT_CHANGE)));
                    }
                    ActivitySearchPhotoColorBinding binding = searchPhotoColorActivity.binding;
                    binding.toolBarLayout.titleText.setText(searchPhotoColorActivity.getResources().getString(R.string.media_color));
                    binding = searchPhotoColorActivity.binding;
                    View selectMediaLayoutStub = binding.selectMenuStub;
                    // 8 is View.GONE and the 0 further down is View.VISIBLE: the select menu, the
                    // select-all text and the close button are hidden, and the back button is
                    // shown again.
                    selectMediaLayoutStub.setVisibility(8);
                    binding = searchPhotoColorActivity.binding;
                    View selectAll = binding.toolBarLayout.selectAllText;
                    selectAll.setVisibility(8);
                    binding = searchPhotoColorActivity.binding;
                    View closeBtn = binding.toolBarLayout.closeButton;
                    closeBtn.setVisibility(8);
                    binding = searchPhotoColorActivity.binding;
                    View backBtn = binding.toolBarLayout.backButton;
                    backBtn.setVisibility(0);
                    searchPhotoColorActivity.showSelectToolbar();
                    binding = searchPhotoColorActivity.binding;
                    // The toggle text and the favorite icon and label go back to their defaults,
                    // so the next selection starts in the add-to-favorites state.
                    binding.toolBarLayout.selectAllText.setText(searchPhotoColorActivity.getResources().getString(R.string.select_all));
                    GalleryDao galleryDao = searchPhotoColorActivity.galleryDao;
                    AppCompatImageView favoriteIcon = galleryDao != null ? (AppCompatImageView) galleryDao.cache2 : null;
                    if (favoriteIcon != null) {
                        favoriteIcon.setImageResource(R.drawable.ic_home_select_fav);
                    }
                    galleryDao = searchPhotoColorActivity.galleryDao;
                    if (galleryDao != null) {
                        favoriteLabel = (AppCompatTextView) galleryDao.favoriteStatement;
                    }
                    if (favoriteLabel != null) {
                        favoriteLabel.setText(searchPhotoColorActivity.getResources().getString(R.string.favorite));
                    }
                } else {
                    adapter = searchPhotoColorActivity.galleryAdapter;
                    // Clearing before addAll keeps the selection free of duplicates; afterwards it
                    // holds every GalleryModel from the cache, in cache order.
                    if (adapter != null && (selectedModels = adapter.selectedModels) != null) {
                        selectedModels.clear();
                    }
                    adapter = searchPhotoColorActivity.galleryAdapter;
                    if (adapter != null && (selectedModels = adapter.selectedModels) != null) {
                        Object allValue = searchPhotoColorActivity.getViewModel().imageCache.getValue();
                        Iterable allItems = (Iterable) allValue;
                        ArrayList allModels = new ArrayList();
                        for (Object obj : allItems) {
                            if (obj instanceof GalleryModel) {
                                allModels.add(obj);
                            }
                        }
                        selectedModels.addAll(allModels);
                    }
                    ActivitySearchPhotoColorBinding binding = searchPhotoColorActivity.binding;
                    TextView titleText = binding.toolBarLayout.titleText;
                    Resources resources = searchPhotoColorActivity.getResources();
                    Object[] formatArgs = new Object[1];
                    adapter = searchPhotoColorActivity.galleryAdapter;
                    // The count is read back from the filled selection, so 12 models in the cache
                    // give a title saying 12 items are selected.
                    formatArgs[0] = Integer.valueOf((adapter == null || (selectedModels = adapter.selectedModels) == null) ? 0 : selectedModels.size());
                    titleText.setText(resources.getString(R.string.items_selected, formatArgs));
                    adapter = searchPhotoColorActivity.galleryAdapter;
                    if (adapter != null) {
                        ArrayList items = adapter.items;
                        adapter.notifyItemRangeChanged(0, items != null ? items.size() : 0, Integer.valueOf(searchPhotoColorActivity.getResources().getInteger(R.integer.SELECT_CHANGE)));
                    }
                    // offer "favorite" as long as one selected item is not a favorite yet
                    boolean hasNonFavorite = false;
                    adapter = searchPhotoColorActivity.galleryAdapter;
                    // An empty selection skips the scan and leaves the flag false, so it shows the
                    // filled icon and the unfavorite label, the same as an all-favorite selection.
                    if (adapter != null && (selectedModels = adapter.selectedModels) != null && !selectedModels.isEmpty()) {
                        Iterator iterator = selectedModels.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                if (!((GalleryModel) iterator.next()).isFavorite()) {
                                    hasNonFavorite = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    if (hasNonFavorite) {
                        GalleryDao galleryDao = searchPhotoColorActivity.galleryDao;
                        AppCompatImageView favoriteIcon = galleryDao != null ? (AppCompatImageView) galleryDao.cache2 : null;
                        if (favoriteIcon != null) {
                            favoriteIcon.setImageResource(R.drawable.ic_home_select_fav);
                        }
                        galleryDao = searchPhotoColorActivity.galleryDao;
                        AppCompatTextView statementView = galleryDao != null ? (AppCompatTextView) galleryDao.favoriteStatement : null;
                        if (statementView != null) {
                            statementView.setText(searchPhotoColorActivity.getResources().getString(R.string.favorite));
                        }
                    } else {
                        GalleryDao galleryDao = searchPhotoColorActivity.galleryDao;
                        AppCompatImageView favoriteIcon = galleryDao != null ? (AppCompatImageView) galleryDao.cache2 : null;
                        if (favoriteIcon != null) {
                            favoriteIcon.setImageResource(R.drawable.ic_fav_fill);
                        }
                        galleryDao = searchPhotoColorActivity.galleryDao;
                        AppCompatTextView statementView = galleryDao != null ? (AppCompatTextView) galleryDao.favoriteStatement : null;
                        if (statementView != null) {
                            statementView.setText(searchPhotoColorActivity.getResources().getString(R.string.unfavorite));
                        }
                    }
                    binding = searchPhotoColorActivity.binding;
                    // The toggle now offers unselect all; on the next tap the equality test above
                    // should hold and take the unselect path.
                    binding.toolBarLayout.selectAllText.setText(searchPhotoColorActivity.getResources().getString(R.string.unselect_all));
                }
                return;
            }
            case 4: {
                int modeFlag = SearchPhotoColorActivity.MODE_FLAG;
                LoadingDialog loadingDialog = searchPhotoColorActivity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                GalleryAdapter2 adapter = searchPhotoColorActivity.galleryAdapter;
                ArrayList selectedModels;
                ArrayList filePaths;
                if (adapter != null && (selectedModels = adapter.selectedModels) != null) {
                    // collectionSizeOrDefault returns the list's own size here, so the path list
                    // is presized to the selection, and paths keep selection order.
                    filePaths = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedModels, 10));
                    for (GalleryModel model : (ArrayList<GalleryModel>) selectedModels) {
                        filePaths.add(model.getFilePath());
                    }
                } else {
                    // With no adapter or selection list, an empty list is shared.
                    filePaths = new ArrayList();
                }
                MediaFileUtils.shareMultipleMedia(searchPhotoColorActivity, new ArrayList(filePaths));
                return;
            }
            case 5: {
                int modeFlag = SearchPhotoColorActivity.MODE_FLAG;
                LoadingDialog loadingDialog = searchPhotoColorActivity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // isProcessing is set before the dialog and the background job start; nothing in
                // this branch clears it.
                searchPhotoColorActivity.isProcessing = true;
                Ref.BooleanRef scanState = new Ref.BooleanRef();
                GalleryDao galleryDao = searchPhotoColorActivity.galleryDao;
                AppCompatTextView statementView;
                CharSequence statementText;
                if (galleryDao != null && (statementView = (AppCompatTextView) galleryDao.favoriteStatement) != null) {
                    statementText = statementView.getText();
                } else {
                    statementText = null;
                }
                // The choice between adding and removing comes from the favorite label's current
                // text. If it equals the favorite string, the items are added; any other text
                // removes them. A missing dao or label gives null, which also means remove.
                boolean addToFavorites = Objects.equals(statementText, searchPhotoColorActivity.getResources().getString(R.string.favorite));
                // The dialog is titled favorites when adding and unfavorite when removing.
                String title = searchPhotoColorActivity.getResources().getString(addToFavorites ? R.string.favorites : unfavoriteRes);
                GalleryAdapter2 adapter = searchPhotoColorActivity.galleryAdapter;
                ArrayList selectedModels;
                if (adapter != null && (selectedModels = adapter.selectedModels) != null) {
                    selectedCount = selectedModels.size();
                }
                // The same Ref.BooleanRef goes to the dialog's callback and to the updater, so both
                // work on one shared state object. The dialog's count is the selection size at
                // click time.
                ProgressNotificationDialog progressNotificationDialog = new ProgressNotificationDialog(searchPhotoColorActivity, title, new FlagSetLambda(scanState, 15), selectedCount);
                // The dialog is shown only while the activity is alive, but the update job below
                // is launched either way.
                if (!searchPhotoColorActivity.isFinishing() && !searchPhotoColorActivity.isDestroyed()) {
                    progressNotificationDialog.show();
                }
                // Schedules SearchFavoriteUpdater at once (CoroutineStart.DEFAULT) on
                // GalleryUtils.ioScope, handing it the activity, the add flag, the shared flag and
                // the dialog; the click returns without waiting for it.
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchFavoriteUpdater(searchPhotoColorActivity, addToFavorites, scanState, progressNotificationDialog, null));
                return;
            }
            case 6: {
                int modeFlag = SearchPhotoColorActivity.MODE_FLAG;
                LoadingDialog loadingDialog = searchPhotoColorActivity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                BooleanPreference isPassword = searchPhotoColorActivity.getPasswordPreference().isPassword();
                // A missing preference and a false value both take the lock-screen path.
                if (isPassword != null && isPassword.getBoolean(false)) {
                    searchPhotoColorActivity.openVault();
                    return;
                } else {
                    ActivityResultLauncher vaultLauncher = searchPhotoColorActivity.vaultLauncher;
                    // Passes TYPE 0 and IS_OPEN_VAULT false as extras under keys read from string
                    // resources; the lock screen's result comes back through vaultLauncher.
                    Intent intent = new Intent(searchPhotoColorActivity, VaultLockActivity.class).putExtra(searchPhotoColorActivity.getResources().getString(R.string.TYPE), 0).putExtra(searchPhotoColorActivity.getResources().getString(R.string.IS_OPEN_VAULT), false);
                    vaultLauncher.launch(intent, null);
                    return;
                }
            }
            // Every code not matched above, 7 and beyond included, asks the user to confirm
            // deleting the selection.
            default: {
                int modeFlag = SearchPhotoColorActivity.MODE_FLAG;
                LoadingDialog loadingDialog = searchPhotoColorActivity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                String deletedTitle = searchPhotoColorActivity.getResources().getString(R.string.deleted_title);
                GalleryAdapter2 adapter = searchPhotoColorActivity.galleryAdapter;
                ArrayList selectedModels;
                if (adapter != null && (selectedModels = adapter.selectedModels) != null) {
                    selectedCount = selectedModels.size();
                }
                adapter = searchPhotoColorActivity.galleryAdapter;
                String itemsLabel;
                // The singular label is used only for exactly one item; zero items, many items or
                // no adapter use the plural label.
                if (adapter != null && (selectedModels = adapter.selectedModels) != null && selectedModels.size() == 1) {
                    itemsLabel = searchPhotoColorActivity.getResources().getString(R.string.item);
                } else {
                    itemsLabel = searchPhotoColorActivity.getResources().getString(R.string.deleted_items);
                }
                // For 3 selected items this reads deletedTitle, a space, 3, a space, then the
                // deleted_items text.
                String message = deletedTitle + " " + selectedCount + " " + itemsLabel;
                // Shows the dialog right away with SearchColorCallback built on action 4 and
                // SearchColorDialogCallback.TWO; this branch deletes nothing itself.
                new AppDialog(searchPhotoColorActivity, message, new SearchColorCallback(searchPhotoColorActivity, 4), SearchColorDialogCallback.TWO).show();
                return;
            }
        }
    }
}
