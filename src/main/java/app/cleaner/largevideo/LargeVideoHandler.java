/*
 * Bundles three large-video screen callbacks into one Kotlin Function1, and caseIndex picks which
 * one invoke runs. Index 0 gets the selected count and rebuilds the delete button's text, tint and
 * the select-all label from the activity's adapter and view model. Index 1 gets the clicked view
 * and shows a confirmation dialog wired to a delete action. Any other index gets the loaded video
 * list: it copies the list into the adapter, selects every video and switches between the list and
 * the empty layout. Every branch reads and writes state owned by the activity (its adapter,
 * binding and view model) and returns Unit.
 */
package app.cleaner.largevideo;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity.LargeVideoActivity;

import java.util.ArrayList;

import app.callbacks2.AnalyticsSetup;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.adapter2.GalleryAdapter;
import app.gallery.task.GalleryUtils;
import app.ui.binding2.ContentListBinding;
import app.dialog.MultiModeDialog;

public final class LargeVideoHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction: 0 and 1 pick the selection and delete-click branches, and every other
     * value picks the list-loaded branch.
     */
    public final int caseIndex;
    public final LargeVideoActivity activity;

    public LargeVideoHandler(LargeVideoActivity activity, int i) {
        // Declares arity 1 to the Kotlin Lambda base, matching the single argument that invoke
        // receives.
        super(1);
        caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = caseIndex;
        int i2 = 0;
        LargeVideoActivity largeVideoActivity = this.activity;
        switch (i) {
            case 0:
                // Selection changed: update the delete button and the select-all label
                int intValue = ((Number) obj).intValue();
                int requestCode = LargeVideoActivity.requestCode;
                largeVideoActivity.onSelectionChanged(intValue);
                GalleryAdapter galleryAdapter = largeVideoActivity.adapter;
                ArrayList arrayList2;
                // A missing adapter, a missing selection list and an empty one all count as
                // nothing selected. In that case the button gets the plain delete text, is made
                // unclickable and takes the disabled tint, and the toggle resets to select all;
                // its visibility is left as it was.
                if (galleryAdapter == null || (arrayList2 = galleryAdapter.selectedItems) == null || arrayList2.isEmpty()) {
                    ContentListBinding binding = largeVideoActivity.getBinding();
                    String string = largeVideoActivity.getResources().getString(R.string.delete);
                    binding.titleText.setText(string);
                    largeVideoActivity.getBinding().titleText.setClickable(false);
                    largeVideoActivity.getBinding().toolbarBinding.selectAllText.setText(largeVideoActivity.getResources().getString(R.string.select_all));
                    ContentListBinding binding2 = largeVideoActivity.getBinding();
                    ColorStateList colorStateList = ContextCompat.getColorStateList(largeVideoActivity, R.color.btn_delete_disable);
                    binding2.titleText.setBackgroundTintList(colorStateList);
                    ContentListBinding binding3 = largeVideoActivity.getBinding();
                    int color = ContextCompat.getColor(largeVideoActivity, R.color.onlyWhite);
                    binding3.titleText.setTextColor(color);
                } else {
                    View view = largeVideoActivity.getBinding().titleText;
                    Intrinsics.checkNotNullExpressionValue(view, "btnVideoDel");
                    // 0 is View.VISIBLE, needed because the empty-state path of the list-loaded
                    // branch may have set the button to GONE.
                    view.setVisibility(0);
                    largeVideoActivity.getBinding().titleText.setClickable(true);
                    largeVideoActivity.getBinding().titleText.setEnabled(true);
                    GalleryAdapter galleryAdapter2 = largeVideoActivity.adapter;
                    ArrayList arrayList4;
                    // Exactly one selected item uses the plain delete label, while two or more (or
                    // a missing list) use delete-all. Both add the formatted getTotalSize() in
                    // parentheses, so two selected videos show the delete-all text with the size.
                    if (galleryAdapter2 == null || (arrayList4 = galleryAdapter2.selectedItems) == null || arrayList4.size() != 1) {
                        ContentListBinding binding5 = largeVideoActivity.getBinding();
                        String string2 = largeVideoActivity.getResources().getString(R.string.delete_all);
                        GalleryAdapter galleryAdapter3 = largeVideoActivity.adapter;
                        String formatFileSize = galleryAdapter3 != null ? GalleryUtils.formatFileSize(galleryAdapter3.getTotalSize()) : null;
                        binding5.titleText.setText(AnalyticsSetup.concat(string2, " (", formatFileSize, ")"));
                    } else {
                        ContentListBinding binding6 = largeVideoActivity.getBinding();
                        String string3 = largeVideoActivity.getResources().getString(R.string.delete);
                        GalleryAdapter galleryAdapter4 = largeVideoActivity.adapter;
                        String str = null;
                        if (galleryAdapter4 != null) {
                            str = GalleryUtils.formatFileSize(galleryAdapter4.getTotalSize());
                        }
                        binding6.titleText.setText(AnalyticsSetup.concat(string3, " (", str, ")"));
                    }
                    GalleryAdapter galleryAdapter5 = largeVideoActivity.adapter;
                    ArrayList arrayList3;
                    int size;
                    // Selected count, falling back to 0 when the adapter or its list is absent.
                    if (galleryAdapter5 == null || (arrayList3 = galleryAdapter5.selectedItems) == null) {
                        size = 0;
                    } else {
                        size = arrayList3.size();
                    }
                    // Only GalleryModel entries are counted, so the comparison with the selected
                    // count ignores any other kind of list entry.
                    Iterable arrayList5 = (ArrayList) largeVideoActivity.getViewModel().galleryItems.getValue();
                    if (arrayList5 != null) {
                        ArrayList arrayList6 = new ArrayList();
                        for (Object obj2 : arrayList5) {
                            if (obj2 instanceof GalleryModel) {
                                arrayList6.add(obj2);
                            }
                        }
                        i2 = arrayList6.size();
                    }
                    // With 3 videos listed and 3 selected, the toggle offers unselect all; with 2
                    // of 3 it offers select all. If galleryItems holds no value, i2 stays 0, and
                    // since at least one item is selected here the label becomes select all.
                    if (size == i2) {
                        largeVideoActivity.getBinding().toolbarBinding.selectAllText.setText(largeVideoActivity.getResources().getString(R.string.unselect_all));
                    } else {
                        largeVideoActivity.getBinding().toolbarBinding.selectAllText.setText(largeVideoActivity.getResources().getString(R.string.select_all));
                    }
                    ContentListBinding binding7 = largeVideoActivity.getBinding();
                    // Enabled tint, the counterpart of the disabled tint set in the
                    // empty-selection branch.
                    ColorStateList colorStateList2 = ContextCompat.getColorStateList(largeVideoActivity, R.color.dark_blue);
                    binding7.titleText.setBackgroundTintList(colorStateList2);
                }
                return unit;
            case 1:
                // Ask for confirmation before permanently deleting the videos
                View view2 = (View) obj;
                // Throws if the clicked view is null, as Kotlin non-null parameters do.
                Intrinsics.checkNotNullParameter(view2, "it");
                String string4 = largeVideoActivity.getResources().getString(R.string.permanent_delete_video_title);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                String string5 = largeVideoActivity.getResources().getString(R.string.permanent_delete_video_sub_title);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                NoOpFunction noOpAction = NoOpFunction.noOp;
                LargeVideoDeleteAction deleteAction = new LargeVideoDeleteAction(largeVideoActivity, 1);
                // Nothing is deleted in this branch itself. It only builds and shows the dialog,
                // passing a no-op action and a LargeVideoDeleteAction bound to the activity with
                // index 1.
                new MultiModeDialog(largeVideoActivity, string4, string5, noOpAction, deleteAction).show();
                return unit;
            default:
                // New video list loaded: refill the adapter, select every video and update the empty state
                ArrayList arrayList7 = obj == null ? new ArrayList() : (ArrayList) obj;
                GalleryAdapter galleryAdapter6 = largeVideoActivity.adapter;
                ArrayList arrayList;
                // Clearing before addAll replaces the adapter's contents instead of appending to a
                // previous load.
                if (!(galleryAdapter6 == null || (arrayList = galleryAdapter6.items) == null)) {
                    arrayList.clear();
                }
                GalleryAdapter galleryAdapter7 = largeVideoActivity.adapter;
                ArrayList itemList;
                if (galleryAdapter7 != null && (itemList = galleryAdapter7.items) != null) {
                    itemList.addAll(arrayList7 == null ? new ArrayList() : arrayList7);
                }
                GalleryAdapter galleryAdapter8 = largeVideoActivity.adapter;
                ArrayList selectedList;
                // Every GalleryModel in the new list is preselected; the old selection is dropped
                // first.
                if (galleryAdapter8 != null && (selectedList = galleryAdapter8.selectedItems) != null) {
                    // Passes, because arrayList7 was made non-null when it was assigned.
                    Intrinsics.checkNotNull(arrayList7);
                    ArrayList arrayList8 = new ArrayList();
                    for (Object next : arrayList7) {
                        if (next instanceof GalleryModel) {
                            arrayList8.add(next);
                        }
                    }
                    selectedList.clear();
                    selectedList.addAll(arrayList8);
                }
                RecyclerView.Adapter gallaadapt = largeVideoActivity.adapter;
                if (gallaadapt != null) {
                    // One full refresh after both the items and the selection are updated, so rows
                    // bind with their new selected state.
                    gallaadapt.notifyDataSetChanged();
                }
                View progressBar = largeVideoActivity.getBinding().containerFrame;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                // 8 is View.GONE, and the progress view is hidden whether or not any videos
                // arrived.
                progressBar.setVisibility(8);
                // The empty state reads the view model's current galleryItems rather than the
                // payload, and a missing value counts as empty.
                ArrayList items = (ArrayList) largeVideoActivity.getViewModel().galleryItems.getValue();
                if (items == null) {
                    items = new ArrayList();
                }
                if (items.isEmpty()) {
                    View emptyLayout = largeVideoActivity.getBinding().contentLayout;
                    Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                    emptyLayout.setVisibility(0);
                    View btnVideoDel = largeVideoActivity.getBinding().titleText;
                    Intrinsics.checkNotNullExpressionValue(btnVideoDel, "btnVideoDel");
                    // With no videos, the delete button and the select-all toggle are removed from
                    // the layout entirely, not just disabled.
                    btnVideoDel.setVisibility(8);
                    View selectAll = largeVideoActivity.getBinding().toolbarBinding.selectAllText;
                    Intrinsics.checkNotNullExpressionValue(selectAll, "selectAll");
                    selectAll.setVisibility(8);
                    View progressBar2 = largeVideoActivity.getBinding().containerFrame;
                    Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar");
                    progressBar2.setVisibility(8);
                } else {
                    View progressBar3 = largeVideoActivity.getBinding().containerFrame;
                    Intrinsics.checkNotNullExpressionValue(progressBar3, "progressBar");
                    progressBar3.setVisibility(8);
                    View emptyLayout2 = largeVideoActivity.getBinding().contentLayout;
                    Intrinsics.checkNotNullExpressionValue(emptyLayout2, "emptyLayout");
                    emptyLayout2.setVisibility(8);
                }
                return unit;
        }
    }
}
