/*
 * Click listener for the external media picker's buttons, chosen by id: id 0 forwards to the
 * activity's back handler, and any other id confirms the selection. Confirming reads the adapter's
 * selected models. With none it shows a toast; with one it returns that model through
 * returnSelectedMedia; with several it packs content URIs into a result intent and finishes the
 * activity. Results set here go back to the activity that launched the picker.
 */
package app.selection;

import android.content.ClipData;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.caldebex.presentation.externalselectmedia.view.ExternalSelectMediaActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.ads.splash.AdBaseActivity;
import app.gallery2.GalleryAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.gallery.util.MediaUtilsKt;

public final class SelectButtonListener implements View.OnClickListener {
    public final int id;
    public final ExternalSelectMediaActivity activity;

    public SelectButtonListener(ExternalSelectMediaActivity externalSelectMediaActivity, int id) {
        this.id = id;
        this.activity = externalSelectMediaActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExternalSelectMediaActivity activity = this.activity;
        switch (this.id) {
            case 0: {
                int marker = ExternalSelectMediaActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Back is routed through the activity's back handler rather than finishing here.
                activity.getBackHandler().onBackPressed();
                return;
            }
            default: {
                int marker = ExternalSelectMediaActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any exception here, including a SecurityException from URI access, is
                // printed and the picker reports cancel (0) and finishes.
                try {
                    GalleryAdapter galleryAdapter = activity.mediaAdapter;
                    if (galleryAdapter != null) {
                        ArrayList selected = galleryAdapter.selectedModels;
                        if (selected != null && !selected.isEmpty()) {
                            GalleryAdapter galleryAdapter1 = activity.mediaAdapter;
                            Intrinsics.checkNotNull(galleryAdapter1);
                            // Only a multi-selection takes the ClipData route; a single pick falls
                            // through to returnSelectedMedia.
                            if (galleryAdapter1.selectedModels.size() > 1) {
                                // Without storage access the picker reports cancel (0) rather than
                                // returning any item.
                                if (SdCardUtils.hasStorageAccess(activity)) {
                                    GalleryAdapter galleryAdapter2 = activity.mediaAdapter;
                                    Intrinsics.checkNotNull(galleryAdapter2);
                                    // Iteration follows the adapter's selection order, which
                                    // becomes the ClipData item order.
                                    Iterator iterator = galleryAdapter2.selectedModels.iterator();
                                    // Collects every existing, readable selected file into one ClipData
                                    ClipData clipData = null;
                                    while (iterator.hasNext()) {
                                        GalleryModel model = (GalleryModel) iterator.next();
                                        // Missing files, and URIs that fail hasUriPermission, are
                                        // skipped without notice.
                                        if (new File(model.getFilePath()).exists()) {
                                            Resources resources = activity.getResources();
                                            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                                            Uri uri = MediaUtilsKt.buildMediaUri(model, resources);
                                            if (SdCardUtils.hasUriPermission(activity, uri)) {
                                                ClipData.Item item = new ClipData.Item(uri);
                                                if (clipData != null) {
                                                    clipData.addItem(item);
                                                    continue;
                                                }
                                                // The first kept URI creates the ClipData with an
                                                // empty label and no MIME types; later ones are
                                                // appended with addItem.
                                                clipData = new ClipData("", new String[0], item);
                                            }
                                        }
                                    }
                                    // Example: three selected with one file missing leaves a
                                    // ClipData of two URIs and result OK; all three missing leaves
                                    // null and result cancel.
                                    if (clipData != null) {
                                        Intent intent = new Intent();
                                        intent.setClipData(clipData);
                                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting
                                        // the receiving app read the clipped URIs.
                                        intent.addFlags(1);
                                        // -1 is Activity.RESULT_OK.
                                        activity.setResult(-1, intent);
                                    } else {
                                        activity.setResult(0, new Intent());
                                    }
                                } else {
                                    activity.setResult(0, new Intent());
                                }
                                // Runs after both storage-access outcomes, so the picker closes
                                // once several items were confirmed.
                                AdBaseActivity.finishActivity(activity);
                                return;
                            }
                            GalleryAdapter galleryAdapter2 = activity.mediaAdapter;
                            Intrinsics.checkNotNull(galleryAdapter2);
                            // Exactly one model is selected here, so index 0 is that model.
                            Object first = galleryAdapter2.selectedModels.get(0);
                            Intrinsics.checkNotNullExpressionValue(first, "get(...)");
                            activity.returnSelectedMedia((GalleryModel) first);
                            return;
                        }
                    }
                    // Reached when the adapter is missing or nothing is selected; the picker stays
                    // open.
                    String string = activity.getResources().getString(R.string.please_select_items);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    GalleryUtils.showToast(activity, string);
                } catch (Exception e) {
                    String message = e.getMessage();
                    // Only the message goes to standard output; the stack trace is dropped.
                    System.out.println(message);
                    activity.setResult(0, new Intent());
                    AdBaseActivity.finishActivity(activity);
                }
                return;
            }
        }
    }
}
