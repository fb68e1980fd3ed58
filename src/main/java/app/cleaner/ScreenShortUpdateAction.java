/*
 * Handles three kinds of screen updates for a ScreenShortActivity as a one-argument Kotlin
 * function, with the kind chosen at construction. Kind 0 takes the new selection count and
 * restyles the titleText view and the select-all label from the adapter's selection and the view
 * model's galleryItems. Kind 1 takes a clicked View and opens a MultiModeDialog for permanent
 * deletion. Any other kind takes a loaded item list, copies it into the adapter, selects every
 * GalleryModel in it, and then shows either the list or the empty layout. All state lives on the
 * activity and its adapter; this object holds only the activity and the kind.
 */
package app.cleaner;

import android.content.res.ColorStateList;
import android.view.View;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.screenshort.view.activity.ScreenShortActivity;

import java.util.ArrayList;

import app.gallery.adapter2.GalleryAdapter;
import app.callbacks2.AnalyticsSetup;
import app.ui.binding2.ContentListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;
import app.dialog.MultiModeDialog;
import app.gallery.task.GalleryUtils;

public final class ScreenShortUpdateAction extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke: 0 expects a Number, 1 expects a View, and any other value
     * expects an ArrayList or null; an argument of another type fails the cast with a
     * ClassCastException.
     */
    public final int kind;
    public final ScreenShortActivity activity;

    public ScreenShortUpdateAction(ScreenShortActivity activity, int kind) {
        // Arity one for the Kotlin Lambda base, matching Function1.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Every branch returns Unit.INSTANCE. Each read of activity.adapter is null-checked on its
     * own, so a missing adapter skips that step instead of throwing.
     */
    @Override
    public final Object invoke(Object value) {
        Unit result = Unit.INSTANCE;
        int totalScreenShotCount = 0;
        ScreenShortActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int screenShotCount = ((Number) value).intValue();
                int flags = ScreenShortActivity.FLAGS;
                // The count is passed on first, but the rest of this branch works out the button
                // state from the adapter's selectedItems, not from this count.
                activity.updateSelectionCount(screenShotCount);
                GalleryAdapter adapter = activity.adapter;
                if (adapter != null) {
                    ArrayList selectedItems = adapter.selectedItems;
                    // A non-empty selection makes titleText visible (0 is View.VISIBLE), clickable
                    // and enabled, then labels and tints it before an early return; a null
                    // adapter, a null list or an empty list falls through to the disabled state
                    // below.
                    if (selectedItems != null && !selectedItems.isEmpty()) {
                        View deleteButton = activity.getBinding().titleText;
                        Intrinsics.checkNotNullExpressionValue(deleteButton, "btnCleanerDel");
                        deleteButton.setVisibility(0);
                        activity.getBinding().titleText.setClickable(true);
                        activity.getBinding().titleText.setEnabled(true);
                        GalleryAdapter currentAdapter = activity.adapter;
                        ArrayList currentSelection;
                        // a single selected item gets "delete", several get "delete all"
                        if (currentAdapter != null && (currentSelection = currentAdapter.selectedItems) != null
                                && currentSelection.size() == 1) {
                            ContentListBinding binding = activity.getBinding();
                            String deleteText = activity.getResources().getString(R.string.delete);
                            GalleryAdapter sizeAdapter = activity.adapter;
                            // The label comes from AnalyticsSetup.concat, given the delete text, "
                            // (", the adapter's total size formatted by
                            // GalleryUtils.formatFileSize, and ")"; a null adapter passes null
                            // where the size would go.
                            String localString = AnalyticsSetup.concat(deleteText, " (",
                                    sizeAdapter != null ? GalleryUtils.formatFileSize(sizeAdapter.getTotalSize()) : null,
                                    ")");
                            binding.titleText.setText(localString);
                        } else {
                            ContentListBinding binding = activity.getBinding();
                            String deleteAllText = activity.getResources().getString(R.string.delete_all);
                            GalleryAdapter sizeAdapter = activity.adapter;
                            String localString = AnalyticsSetup.concat(deleteAllText, " (",
                                    sizeAdapter != null ? GalleryUtils.formatFileSize(sizeAdapter.getTotalSize()) : null,
                                    ")");
                            binding.titleText.setText(localString);
                        }

                        // selectedCount falls back to 0 only when the adapter or its selection
                        // list is null.
                        GalleryAdapter countAdapter = activity.adapter;
                        ArrayList countSelection;
                        int selectedCount;
                        if (countAdapter != null && (countSelection = countAdapter.selectedItems) != null) {
                            selectedCount = countSelection.size();
                        } else {
                            selectedCount = 0;
                        }

                        // totalScreenShotCount counts only the GalleryModel entries of the view
                        // model's galleryItems, and it stays 0 when that value is null.
                        Iterable galleryItems = (ArrayList) activity.getGalleryViewModel().galleryItems.getValue();
                        if (galleryItems != null) {
                            ArrayList screenShots = new ArrayList<>();
                            for (Object item : galleryItems) {
                                if (item instanceof GalleryModel) {
                                    screenShots.add(item);
                                }
                            }
                            totalScreenShotCount = screenShots.size();
                        }

                        // Example: with 5 of 5 screenshots selected the label reads unselect_all,
                        // and with 3 of 5 it reads select_all. If galleryItems is null the total
                        // is 0, and since at least one item is selected here, the label is
                        // select_all.
                        if (selectedCount == totalScreenShotCount) {
                            activity.getBinding().toolbarBinding.selectAllText
                                    .setText(activity.getResources().getString(R.string.unselect_all));
                        } else {
                            activity.getBinding().toolbarBinding.selectAllText
                                    .setText(activity.getResources().getString(R.string.select_all));
                        }

                        ContentListBinding binding = activity.getBinding();
                        ColorStateList colorStateList = ContextCompat.getColorStateList(activity, R.color.dark_blue);
                        binding.titleText.setBackgroundTintList(colorStateList);
                        return result;
                    }
                }

                // nothing selected: show the disabled delete button
                ContentListBinding binding = activity.getBinding();
                String deleteText = activity.getResources().getString(R.string.delete);
                binding.titleText.setText(deleteText);
                activity.getBinding().titleText.setClickable(false);
                activity.getBinding().toolbarBinding.selectAllText
                        .setText(activity.getResources().getString(R.string.select_all));
                ContentListBinding tintBinding = activity.getBinding();
                ColorStateList colorStateList = ContextCompat.getColorStateList(activity, R.color.btn_delete_disable);
                tintBinding.titleText.setBackgroundTintList(colorStateList);
                // Only this path sets the text colour to onlyWhite; the non-empty path leaves the
                // text colour as it was.
                ContentListBinding colorBinding = activity.getBinding();
                int color = ContextCompat.getColor(activity, R.color.onlyWhite);
                colorBinding.titleText.setTextColor(color);
                return result;
            }
            case 1: {
                // The View argument is only null-checked; the dialog is built entirely from the
                // activity's resources.
                Intrinsics.checkNotNullParameter((View) value, "it");
                String title = activity.getResources().getString(R.string.permanent_delete_screenshot_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String subTitle = activity.getResources().getString(R.string.permanent_delete_screenshot_sub_title);
                Intrinsics.checkNotNullExpressionValue(subTitle, "getString(...)");
                // The dialog gets ModuleUpdateLambda.EMPTY and a kind-1 DeleteScreenshotsAction
                // bound to this activity as its two callbacks; how each is used is up to
                // MultiModeDialog.
                ModuleUpdateLambda callback = ModuleUpdateLambda.EMPTY;
                DeleteScreenshotsAction deleteAction = new DeleteScreenshotsAction(activity, 1);
                new MultiModeDialog(activity, title, subTitle, callback, deleteAction).show();
                return result;
            }
            default: {
                // items may be null; the fill and select steps below treat null as an empty list,
                // which leaves the adapter empty.
                ArrayList items = (ArrayList) value;
                GalleryAdapter adapter = activity.adapter;
                if (adapter != null) {
                    ArrayList adapterItems = adapter.items;
                    if (adapterItems != null) {
                        // Clearing before addAll makes this a replacement rather than an append,
                        // so repeated loads don't duplicate rows.
                        adapterItems.clear();
                    }
                }

                GalleryAdapter fillAdapter = activity.adapter;
                if (fillAdapter != null) {
                    ArrayList adapterItems = fillAdapter.items;
                    if (adapterItems != null) {
                        adapterItems.addAll(items == null ? new ArrayList() : items);
                    }
                }

                GalleryAdapter selectAdapter = activity.adapter;
                if (selectAdapter != null) {
                    ArrayList selectedItems = selectAdapter.selectedItems;
                    if (selectedItems != null) {
                        // As in the fill step, a null list counts as empty here.
                        ArrayList screenShots = new ArrayList<>();
                        for (Object item : items == null ? new ArrayList() : items) {
                            if (item instanceof GalleryModel) {
                                screenShots.add(item);
                            }
                        }
                        // Every loaded screenshot is selected; the old selection is dropped first.
                        selectedItems.clear();
                        selectedItems.addAll(screenShots);
                    }
                }

                // The refresh runs only after both items and selectedItems are updated, so the
                // redraw sees the new selection.
                GalleryAdapter refreshAdapter = activity.adapter;
                if (refreshAdapter != null) {
                    refreshAdapter.notifyDataSetChanged();
                }

                // containerFrame, checked under the name progressBar, is hidden here (8 is
                // View.GONE) before either branch below runs.
                View progressBar = activity.getBinding().containerFrame;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                progressBar.setVisibility(8);
                ArrayList galleryItems = (ArrayList) activity.getGalleryViewModel().galleryItems.getValue();
                // Emptiness is judged from the view model's galleryItems, not from the list just
                // copied into the adapter, and a null value counts as empty. When empty,
                // contentLayout is shown and titleText and the select-all label are hidden.
                if ((galleryItems == null ? new ArrayList<>() : galleryItems).isEmpty()) {
                    View emptyLayout = activity.getBinding().contentLayout;
                    Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                    emptyLayout.setVisibility(0);
                    View deleteButton = activity.getBinding().titleText;
                    Intrinsics.checkNotNullExpressionValue(deleteButton, "btnCleanerDel");
                    deleteButton.setVisibility(8);
                    View selectAll = activity.getBinding().toolbarBinding.selectAllText;
                    Intrinsics.checkNotNullExpressionValue(selectAll, "selectAll");
                    selectAll.setVisibility(8);
                    View loadingBar = activity.getBinding().containerFrame;
                    Intrinsics.checkNotNullExpressionValue(loadingBar, "progressBar");
                    loadingBar.setVisibility(8);
                } else {
                    View emptyLayout = activity.getBinding().contentLayout;
                    Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                    emptyLayout.setVisibility(8);
                    View loadingBar = activity.getBinding().containerFrame;
                    Intrinsics.checkNotNullExpressionValue(loadingBar, "progressBar");
                    loadingBar.setVisibility(8);
                }
                return result;
            }
        }
    }
}
