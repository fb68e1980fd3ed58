/*
 * Handles the results of two activity launches made by the all-media fragment. In mode 0, a
 * granted document tree is stored and compared with the tree that holds the fragment's last file
 * path. On a match, the grant is persisted, appended to a JSON list of granted trees, and the
 * fragment's pending delete, hide, copy or move resumes; on a mismatch, a wrong-root toast is
 * shown. Any other mode launches MediaMoveTask in the fragment's lifecycle scope on success and
 * shows an error toast otherwise.
 */
package app.album.task;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsLogger;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.prefs2.StringPref;
import androidx.activity.result.ActivityResultCallback;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;

import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SdPermissionResultHandler implements ActivityResultCallback<ActivityResult> {
    /**
     * 0 selects the tree-grant branch, and any other value selects the branch that launches
     * MediaMoveTask.
     */
    public final int mode;
    public final AllMediaFragment fragment;

    public SdPermissionResultHandler(AllMediaFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int i = this.mode;
        AllMediaFragment allMediaFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                {
                    int zeroValue = AllMediaFragment.ZERO_VALUE;
                    // -1 is Activity.RESULT_OK; a cancelled result or a result with no data makes
                    // this branch do nothing.
                    if (activityResult.getResultCode() == -1) {
                        Intent data = activityResult.getData();
                        if (data != null) {
                            String string = allMediaFragment.requireActivity().getResources()
                                    .getString(R.string.ALL_MEDIA_ACCESS_FILES_ALLOW);
                            AnalyticsLogger.log(null, string);
                            // The picked URI is stored before the root check, so it is written
                            // even when the check fails and the wrong-root toast shows.
                            StringPref sdTreeUri = allMediaFragment.getPreferenceStore().getSdTreeUri();
                            if (sdTreeUri != null) {
                                sdTreeUri.setValue(String.valueOf(data.getData()));
                            }
                            // When the fragment is detached or its activity is no longer alive,
                            // the handler returns without a toast or any pending action.
                            if (allMediaFragment.isAdded() && allMediaFragment.getActivity() != null) {
                                FragmentActivity requireActivity = allMediaFragment.requireActivity();
                                if (GalleryUtils.isActivityAlive(requireActivity)) {
                                    String valueOf = String.valueOf(data.getData());
                                    FragmentActivity requireActivity2 = allMediaFragment.requireActivity();
                                    // the picked tree must be the root that holds the last file path
                                    if (Intrinsics.areEqual(valueOf,
                                            SdCardUtils.getTreeUri(requireActivity2, allMediaFragment.lastFilePath).toString())) {
                                        // Only on a match is the grant persisted, the granted-tree
                                        // list updated and the pending action resumed.
                                        FragmentActivity requireActivity3 = allMediaFragment.requireActivity();
                                        SdCardUtils.persistTreeUri(requireActivity3, data);
                                        try {
                                            Gson gson = new Gson();
                                            StringPref sdTreeUriList = allMediaFragment.getPreferenceStore().getSdTreeUriList();
                                            String str = "";
                                            if (sdTreeUriList != null) {
                                                String value = sdTreeUriList.getValue();
                                                if (value != null) {
                                                    str = value;
                                                }
                                            }
                                            // The stored list is a JSON array of strings, and a
                                            // null parse result becomes an empty array. For
                                            // example, a stored list of two URIs plus the new
                                            // grant is written back as three, and a URI that is
                                            // already present is appended again.
                                            String[] strArr = gson.fromJson(str, String[].class);
                                            if (strArr == null) {
                                                strArr = new String[0];
                                            }
                                            ArrayList arrayList = new ArrayList();
                                            CollectionsKt.addAll(arrayList, strArr);
                                            arrayList.add(String.valueOf(data.getData()));
                                            String json = gson.toJson(arrayList);
                                            StringPref sdTreeUriList2 = allMediaFragment.getPreferenceStore().getSdTreeUriList();
                                            if (sdTreeUriList2 != null) {
                                                sdTreeUriList2.setValue(json);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // resume the action that asked for the SD card permission
                                        int pendingOption = allMediaFragment.pendingOption;
                                        // pendingOption is compared with integer resources; a
                                        // value matching none of the four resumes nothing.
                                        if (pendingOption == allMediaFragment.getResources().getInteger(R.integer.OPTION_DELETE)) {
                                            // Passes the fragment's isPermanentDelete flag as it
                                            // stands now.
                                            allMediaFragment.deleteSelectedItems(allMediaFragment.isPermanentDelete);
                                        } else if (pendingOption == allMediaFragment.getResources().getInteger(R.integer.OPTION_HIDE)) {
                                            allMediaFragment.hideSelectedItems();
                                        } else if (pendingOption == allMediaFragment.getResources().getInteger(R.integer.OPTION_COPY)) {
                                            // Copy and move differ only in the last
                                            // GalleryActionTask argument, 0 for copy and 1 for
                                            // move. Both open the document-tree picker and carry
                                            // the fragment's flag and message fields.
                                            boolean z = allMediaFragment.isDeleteFlow;
                                            String str2 = allMediaFragment.messageTitle;
                                            String str3 = allMediaFragment.messageBody;
                                            boolean z2 = allMediaFragment.showSecondaryAction;
                                            FragmentActivity requireActivity4 = allMediaFragment.requireActivity();
                                            SdCardUtils.openDocumentTreePicker(requireActivity4,
                                                    new GalleryActionTask(allMediaFragment, z, str2, str3, z2, 0));
                                        } else if (pendingOption == allMediaFragment.getResources().getInteger(R.integer.OPTION_MOVE)) {
                                            boolean z3 = allMediaFragment.isDeleteFlow;
                                            String str4 = allMediaFragment.messageTitle;
                                            String str5 = allMediaFragment.messageBody;
                                            boolean z4 = allMediaFragment.showSecondaryAction;
                                            FragmentActivity requireActivity5 = allMediaFragment.requireActivity();
                                            SdCardUtils.openDocumentTreePicker(requireActivity5,
                                                    new GalleryActionTask(allMediaFragment, z3, str4, str5, z4, 1));
                                        }
                                    } else {
                                        // Nothing is persisted and the pending action stays
                                        // unresumed; only this toast is shown.
                                        FragmentActivity requireActivity6 = allMediaFragment.requireActivity();
                                        String string2 = allMediaFragment.getString(R.string.wrong_root_selected);
                                        GalleryUtils.showToast(requireActivity6, string2);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    int zeroValue = AllMediaFragment.ZERO_VALUE;
                    // When the fragment has no activity or context, nothing happens, not even the
                    // error toast.
                    if (allMediaFragment.getActivity() != null && allMediaFragment.getContext() != null) {
                        if (activityResult.getResultCode() == -1) {
                            // Launched in the fragment's lifecycle scope, so the move task is
                            // cancelled when that lifecycle is destroyed.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(allMediaFragment), EmptyCoroutineContext.INSTANCE,
                                    CoroutineStart.DEFAULT, new MediaMoveTask(allMediaFragment, null));
                        } else {
                            // Any result other than OK, including a cancel, shows the generic
                            // error toast.
                            FragmentActivity activity = allMediaFragment.requireActivity();
                            String string = allMediaFragment.getResources().getString(R.string.something_went_wrong);
                            GalleryUtils.showToast(activity, string);
                        }
                    }
                    return;
                }
        }
    }
}
