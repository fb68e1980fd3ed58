/*
 * Handles clicks on the large-video screen of a LargeVideoActivity, with the action picked by
 * mode: mode 0 triggers a back press, and any other mode toggles the whole selection. The toggle
 * compares the adapter's selectedItems with the GalleryModel entries in the view model's
 * galleryItems, a list that mixes date strings with videos (see LargeVideoLoader). It then
 * rewrites selectedItems, the select-all text, the delete title and the selection count, and
 * finally redraws every row. The activity owns all the state this touches (its adapter, view model
 * and binding), and the listener keeps only its two final fields.
 */
package app.cleaner.largevideo;

import android.view.View;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity.LargeVideoActivity;

import java.util.ArrayList;

import app.callbacks2.AnalyticsSetup;
import app.gallery.adapter2.GalleryAdapter;
import app.gallery.task.GalleryUtils;
import app.analytics.AnalyticsLogger;
import app.ui.binding2.ContentListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LargeVideoClickListener implements View.OnClickListener {
    /**
     * Picks the action in onClick: 0 means back, and every other value means the select-all
     * toggle.
     */
    public final int mode;
    public final LargeVideoActivity activity;

    public LargeVideoClickListener(LargeVideoActivity largeVideoActivity, int i) {
        this.mode = i;
        this.activity = largeVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        String deleteLabel;
        int i = this.mode;
        LargeVideoActivity largeVideoActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = LargeVideoActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(largeVideoActivity, "this$0");
                // Going through the OnBackPressedDispatcher lets any registered back callbacks run
                // before the activity's default back handling.
                largeVideoActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // toggles between selecting and unselecting every video
                int i3 = LargeVideoActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(largeVideoActivity, "this$0");
                GalleryAdapter galleryAdapter = largeVideoActivity.adapter;
                // A null adapter counts as zero selected, so the comparison below still has a
                // number to use.
                ArrayList arrayList = galleryAdapter != null ? galleryAdapter.selectedItems : null;
                int size = arrayList != null ? arrayList.size() : 0;
                // Only GalleryModel entries are counted, and date strings in the same list are
                // skipped. Example: [dateA, v1, v2, dateB, v3] gives videoCount 3.
                ArrayList allItems = (ArrayList) largeVideoActivity.getViewModel().galleryItems.getValue();
                int videoCount;
                if (allItems != null) {
                    ArrayList videos = new ArrayList();
                    for (Object obj : allItems) {
                        if (obj instanceof GalleryModel) {
                            videos.add(obj);
                        }
                    }
                    videoCount = videos.size();
                } else {
                    videoCount = 0;
                }
                String string2 = largeVideoActivity.getResources().getString(R.string.CLEANER_LARGE_VIDEO_TOP_UNSELECT_ALL_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // This event is logged on every toggle, before the branch is chosen; the select
                // branch below logs its own event as well.
                AnalyticsLogger.logEvent(null, string2);
                // Equal counts mean everything is already selected, so this branch unselects. With
                // an empty list both counts are 0 and this branch also runs, leaving the selection
                // empty and the text set to select-all.
                if (size == videoCount) {
                    GalleryAdapter galleryAdapter2 = largeVideoActivity.adapter;
                    ArrayList arrayList2 = galleryAdapter2 != null ? galleryAdapter2.selectedItems : null;
                    if (arrayList2 != null) {
                        arrayList2.clear();
                    }
                    largeVideoActivity.getBinding().toolbarBinding.selectAllText.setText(largeVideoActivity.getResources().getString(R.string.select_all));
                    ContentListBinding contentListBinding = largeVideoActivity.getBinding();
                    String string3 = largeVideoActivity.getResources().getString(R.string.delete);
                    contentListBinding.titleText.setText(string3);
                    GalleryAdapter galleryAdapter3 = largeVideoActivity.adapter;
                    ArrayList arrayList3 = galleryAdapter3 != null ? galleryAdapter3.selectedItems : null;
                    // The count passed here is always 0: either the list was just cleared or there
                    // is no adapter.
                    largeVideoActivity.updateSelectionCount(arrayList3 != null ? arrayList3.size() : 0);
                } else {
                    // Rebuilds the video-only list, because the list built above only lived long
                    // enough to be counted.
                    ArrayList arrayList4 = (ArrayList) largeVideoActivity.getViewModel().galleryItems.getValue();
                    if (arrayList4 != null) {
                        Iterable iterable = (Iterable) arrayList4;
                        arrayList4 = new ArrayList();
                        for (Object obj : iterable) {
                            if (obj instanceof GalleryModel) {
                                arrayList4.add(obj);
                            }
                        }
                    } else {
                        arrayList4 = new ArrayList();
                    }
                    String string4 = largeVideoActivity.getResources().getString(R.string.CLEANER_LARGE_VIDEO_TOP_SELECT_ALL_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    AnalyticsLogger.logEvent(null, string4);
                    GalleryAdapter galleryAdapter4 = largeVideoActivity.adapter;
                    ArrayList arrayList5 = galleryAdapter4 != null ? galleryAdapter4.selectedItems : null;
                    // Clearing before addAll keeps a partial selection from being duplicated. With
                    // v1 already selected out of three videos, the result is [v1, v2, v3], not
                    // four entries.
                    if (arrayList5 != null) {
                        arrayList5.clear();
                    }
                    GalleryAdapter galleryAdapter5 = largeVideoActivity.adapter;
                    ArrayList arrayList6 = galleryAdapter5 != null ? galleryAdapter5.selectedItems : null;
                    if (arrayList6 != null) {
                        arrayList6.addAll(arrayList4);
                    }
                    largeVideoActivity.getBinding().toolbarBinding.selectAllText.setText(largeVideoActivity.getResources().getString(R.string.unselect_all));
                    GalleryAdapter galleryAdapter6 = largeVideoActivity.adapter;
                    ArrayList arrayList7 = galleryAdapter6 != null ? galleryAdapter6.selectedItems : null;
                    // Exactly one selected video gets the singular delete label, and any other
                    // count gets delete_all. Both labels have the adapter's formatted total size
                    // appended in parentheses.
                    if (arrayList7 != null && arrayList7.size() == 1) {
                        ContentListBinding contentListBinding2 = largeVideoActivity.getBinding();
                        String string5 = largeVideoActivity.getResources().getString(R.string.delete);
                        GalleryAdapter galleryAdapter7 = largeVideoActivity.adapter;
                        // Without an adapter, the size part is passed as null.
                        deleteLabel = AnalyticsSetup.concat(string5, " (", galleryAdapter7 != null ? GalleryUtils.formatFileSize(galleryAdapter7.getTotalSize()) : null, ")");
                        contentListBinding2.titleText.setText(deleteLabel);
                    } else {
                        ContentListBinding contentListBinding3 = largeVideoActivity.getBinding();
                        String string6 = largeVideoActivity.getResources().getString(R.string.delete_all);
                        GalleryAdapter galleryAdapter8 = largeVideoActivity.adapter;
                        deleteLabel = AnalyticsSetup.concat(string6, " (", galleryAdapter8 != null ? GalleryUtils.formatFileSize(galleryAdapter8.getTotalSize()) : null, ")");
                        contentListBinding3.titleText.setText(deleteLabel);
                    }
                    GalleryAdapter galleryAdapter9 = largeVideoActivity.adapter;
                    ArrayList arrayList8 = galleryAdapter9 != null ? galleryAdapter9.selectedItems : null;
                    largeVideoActivity.updateSelectionCount(arrayList8 != null ? arrayList8.size() : 0);
                }
                GalleryAdapter galleryAdapter10 = largeVideoActivity.adapter;
                // Redraws every row, from 0 to the size of items, so each cell's checked state
                // follows the new selection; nothing happens without an adapter.
                if (galleryAdapter10 != null) {
                    ArrayList arrayList9 = galleryAdapter10.items;
                    galleryAdapter10.notifyItemRangeChanged(0, arrayList9 != null ? arrayList9.size() : 0);
                }
                return;
        }
    }
}
