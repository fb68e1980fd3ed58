/*
 * Handles the feedback screen's activity results, with kind choosing the behaviour. For kind 0 the
 * result's contents are ignored: it checks storage access and either opens the image picker or
 * shows a toast. Any other kind adds picked images to the path list held by the activity's
 * languageViewModel, which feedbackPreviewAdapter displays. Adds stop once that list holds five
 * entries, and an empty string is appended as a trailing entry whenever there is room. After a
 * pick, trailingView is hidden, leftLayout is shown and the preview is refreshed.
 */
package app.feedback;

import android.content.ClipData;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import androidx.activity.result.ActivityResultCallback;
import app.binding.TemplateBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.gallery.task.SdCardUtils;
import app.results.ResultKt;

public final class FeedbackResultHandler implements ActivityResultCallback {
    /**
     * 0 selects the storage-access handling; any other value selects the image-pick handling.
     */
    public final int kind;

    public final FeedBackActivity activity;

    public FeedbackResultHandler(FeedBackActivity mActivity, int i) {

        this.kind = i;
        this.activity = mActivity;
    }


    @Override
    public final void onActivityResult(Object obj) {
        int i = kind;
        FeedBackActivity mActivity = activity;
        ActivityResult result = (ActivityResult) obj;
        switch (i) {
            case 0: {
                int requestCode = FeedBackActivity.requestCode;
                Intrinsics.checkNotNullParameter(mActivity, "this$0");
                // Opens the picker only when access is already granted; otherwise it shows a toast
                // with the storage_permission string and does nothing else.
                if (SdCardUtils.hasStorageAccess(mActivity)) {
                    mActivity.openImagePicker();
                } else {
                    String message = mActivity.getResources().getString(R.string.storage_permission);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    FeedBackActivity.showToast(mActivity, message);
                }
                return;
            }
            default: {
                int requestCode = FeedBackActivity.requestCode;
                Intrinsics.checkNotNullParameter(mActivity, "this$0");
                // -1 is Activity.RESULT_OK; a cancelled pick, or a result with no data, leaves the
                // list and the views unchanged.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // The list is read fresh from the view model at each step instead of
                        // through one held reference, so every check sees its current contents.
                        ArrayList<String> imagePaths = (ArrayList<String>) mActivity.getViewModel().languageViewModel.getValue();
                        if (imagePaths != null && !imagePaths.isEmpty()) {
                            // Once an empty entry is found, strip the empty entries from the list
                            Iterator<String> iterator = imagePaths.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().length() == 0) {
                                    ArrayList<String> currentPaths = (ArrayList<String>) mActivity.getViewModel().languageViewModel.getValue();
                                    if (currentPaths != null) {
                                        CollectionsKt.removeAll((java.util.List) currentPaths, (kotlin.jvm.functions.Function1) EmptyStringPredicate.SECOND);
                                    }
                                    break;
                                }
                            }
                        }
                        // A single pick arrives through getData and several picks arrive as
                        // ClipData; only one of the two is handled.
                        if (intent.getData() != null) {
                            String filePath = ResultKt.getFilePath(mActivity, intent.getData());
                            // A URI that yields no path becomes an empty string and is skipped
                            // instead of being added.
                            if (filePath == null) {
                                filePath = "";
                            }
                            if (filePath.length() > 0) {
                                ArrayList<String> currentPaths = (ArrayList<String>) mActivity.getViewModel().languageViewModel.getValue();
                                // The add is skipped when the list holds exactly five entries; a
                                // null list also means nothing is added, because the second lookup
                                // is null too.
                                if (currentPaths == null || currentPaths.size() != 5) {
                                    ArrayList<String> targetPaths = (ArrayList<String>) mActivity.getViewModel().languageViewModel.getValue();
                                    if (targetPaths != null) {
                                        targetPaths.add(filePath);
                                    }
                                }
                            }
                        } else if (intent.getClipData() != null) {
                            ClipData clipData = intent.getClipData();
                            if (clipData != null) {
                                int itemCount = clipData.getItemCount();
                                for (int index = 0; index < itemCount; index++) {
                                    ArrayList<String> currentPaths = (ArrayList<String>) mActivity.getViewModel().languageViewModel.getValue();
                                    // The cap is checked before each item, so a selection that
                                    // would go past five stops there with one toast. Example:
                                    // three paths plus four picked images adds two, then the toast
                                    // shows and the remaining two are dropped.
                                    if (currentPaths != null && currentPaths.size() == 5) {
                                        String limitMessage = mActivity.getResources().getString(R.string.feedback_maximum_5_images_uploaded);
                                        Intrinsics.checkNotNullExpressionValue(limitMessage, "getString(...)");
                                        FeedBackActivity.showToast(mActivity, limitMessage);
                                        break;
                                    }
                                    String itemPath = ResultKt.getFilePath(mActivity, clipData.getItemAt(index).getUri());
                                    if (itemPath == null) {
                                        itemPath = "";
                                    }
                                    if (itemPath.length() > 0) {
                                        ArrayList<String> targetPaths = (ArrayList<String>) mActivity.getViewModel().languageViewModel.getValue();
                                        if (targetPaths != null) {
                                            targetPaths.add(itemPath);
                                        }
                                    }
                                }
                            }
                        }
                        // Runs after either branch; an empty or null list leaves the views as they
                        // were.
                        Collection collection = (ArrayList<String>) mActivity.getViewModel().languageViewModel.getValue();
                        if (collection != null && !collection.isEmpty()) {
                            // Append an empty entry unless the list already holds 5 items
                            ArrayList<String> currentPaths = (ArrayList<String>) mActivity.getViewModel().languageViewModel.getValue();
                            if (currentPaths == null || currentPaths.size() != 5) {
                                ArrayList<String> targetPaths = (ArrayList<String>) mActivity.getViewModel().languageViewModel.getValue();
                                if (targetPaths != null) {
                                    targetPaths.add("");
                                }
                            }
                            TemplateBinding binding = mActivity.binding;
                            if (binding == null) {
                                // Throws when binding was never assigned; the throw after it is
                                // never reached.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LinearLayoutCompat) binding.trailingView).setVisibility(8);
                            TemplateBinding binding2 = mActivity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LinearLayoutCompat) binding2.leftLayout).setVisibility(0);
                            androidx.recyclerview.widget.RecyclerView.Adapter recyclerViewAdapter = mActivity.feedbackPreviewAdapter;
                            if (recyclerViewAdapter != null) {
                                // Redraws the preview from the updated shared list; if
                                // feedbackPreviewAdapter was never set, the else branch throws
                                // instead.
                                recyclerViewAdapter.notifyDataSetChanged();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("feedbackPreviewAdapter");
                                throw null;
                            }
                        }
                    }
                }
                return;
            }
        }
    }


}
