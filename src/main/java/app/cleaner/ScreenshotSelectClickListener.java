/*
 * Both actions read the activity's adapter and view model each time the listener is clicked. The
 * toggle compares the size of adapter.selectedItems with the number of GalleryModel entries in
 * galleryItems, leaving out the date header strings. It then either empties the selection or
 * refills it with every model. Next it updates the toolbar text, the title and the selection
 * count, and redraws every adapter row. The selection list is changed in place, so the adapter's
 * own list object is kept.
 */
package app.cleaner;

import android.view.View;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.screenshort.view.activity.ScreenShortActivity;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsLogger;
import app.callbacks2.AnalyticsSetup;
import app.gallery.adapter2.GalleryAdapter;
import app.gallery.task.GalleryUtils;
import kotlin.collections.CollectionsKt;

/**
 * Click handler of the screenshot screen: mode 0 opens the delete dialog,
 * any other mode toggles selecting all screenshots.
 */
public final class ScreenshotSelectClickListener implements View.OnClickListener {

    /**
     * Set once at construction: 0 shows the delete dialog, and any other value toggles select-all.
     */
    public final int mode;
    public final ScreenShortActivity activity;

    public ScreenshotSelectClickListener(ScreenShortActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        int mode = this.mode;

        switch (mode) {

            case 0:

                int i = ScreenShortActivity.flag;
                // Only shows the dialog; no selection or list state changes in this branch.
                activity.getDeleteDialog().show();
                break;

            default:

                int i2 = ScreenShortActivity.flag;
                GalleryAdapter adapter = activity.adapter;
                ArrayList selectedItems;
                // A missing adapter or selection list counts as 0 selected.
                int size = adapter != null && (selectedItems = adapter.selectedItems) != null ? selectedItems.size() : 0;
                List value = (ArrayList) activity.getGalleryViewModel().galleryItems.getValue();
                // For [dateA, a, b, dateB, c], filterIsInstance keeps a, b and c, giving 3.
                int size2 = value != null ? CollectionsKt.filterIsInstance(value, GalleryModel.class).size() : 0;
                // Equal counts mean all items are selected, so the click unselects. With no items
                // and no selection, 0 equals 0 and this unselect path also runs.
                if (size == size2) {
                    String string = activity.getResources().getString(R.string.CLEANER_SCREENSHOTS_TOP_UNSELECT_ALL_EVENT);
                    AnalyticsLogger.logEvent(null, string);
                    GalleryAdapter adapter2 = activity.adapter;
                    ArrayList selectedItems2;
                    if (!(adapter2 == null || (selectedItems2 = adapter2.selectedItems) == null)) {
                        selectedItems2.clear();
                    }
                    activity.getBinding().toolbarBinding.selectAllText.setText(activity.getResources().getString(R.string.select_all));
                    activity.getBinding().titleText.setText(activity.getResources().getString(R.string.delete));
                    GalleryAdapter adapter3 = activity.adapter;
                    ArrayList selectedItems3;
                    // The count is read again after clearing, so it is normally 0.
                    activity.updateSelectionCount(adapter3 != null && (selectedItems3 = adapter3.selectedItems) != null ? selectedItems3.size() : 0);
                } else {
                    String string2 = activity.getResources().getString(R.string.CLEANER_SCREENSHOTS_TOP_SELECT_ALL_EVENT);
                    AnalyticsLogger.logEvent(null, string2);
                    List value2 = (ArrayList) activity.getGalleryViewModel().galleryItems.getValue();
                    // A null galleryItems value gives an empty model list, which leaves the
                    // selection empty.
                    List<GalleryModel> models = value2 != null ? CollectionsKt.filterIsInstance(value2, GalleryModel.class) : new ArrayList<>();
                    GalleryAdapter adapter4 = activity.adapter;
                    ArrayList selectedItems4;
                    if (!(adapter4 == null || (selectedItems4 = adapter4.selectedItems) == null)) {
                        // Clearing before addAll stops items that were already selected from being
                        // added twice.
                        selectedItems4.clear();
                    }
                    GalleryAdapter adapter5 = activity.adapter;
                    ArrayList selectedItems5;
                    if (!(adapter5 == null || (selectedItems5 = adapter5.selectedItems) == null)) {
                        selectedItems5.addAll(models);
                    }
                    activity.getBinding().toolbarBinding.selectAllText.setText(activity.getResources().getString(R.string.unselect_all));
                    GalleryAdapter adapter6 = activity.adapter;
                    ArrayList selectedItems6;
                    // "delete" wording is used only when exactly one item is selected, and
                    // "delete_all" in every other case, including a null adapter. The formatted
                    // size comes from adapter.getTotalSize, or null when there is no adapter.
                    if (adapter6 == null || (selectedItems6 = adapter6.selectedItems) == null || selectedItems6.size() != 1) {
                        activity.getBinding().titleText.setText(AnalyticsSetup.concat(
                            activity.getResources().getString(R.string.delete_all),
                            " (",
                            activity.adapter != null ? GalleryUtils.formatFileSize(activity.adapter.getTotalSize()) : null,
                            ")"
                        ));
                    } else {
                        activity.getBinding().titleText.setText(AnalyticsSetup.concat(
                            activity.getResources().getString(R.string.delete),
                            " (",
                            activity.adapter != null ? GalleryUtils.formatFileSize(activity.adapter.getTotalSize()) : null,
                            ")"
                        ));
                    }
                    GalleryAdapter adapter7 = activity.adapter;
                    ArrayList selectedItems7;
                    activity.updateSelectionCount(adapter7 != null && (selectedItems7 = adapter7.selectedItems) != null ? selectedItems7.size() : 0);
                }
                GalleryAdapter adapter8 = activity.adapter;
                // With no adapter there are no rows to redraw.
                if (adapter8 == null) {
                    return;
                }
                List list = adapter8.items;
                // Every row is marked changed so that each one redraws its selection state; a null
                // item list gives a range of 0.
                adapter8.notifyItemRangeChanged(0, list != null ? list.size() : 0);
                break;
        }
    }

}
