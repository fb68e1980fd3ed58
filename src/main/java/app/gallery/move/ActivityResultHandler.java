/*
 * Handles two kinds of activity result for InternalSelectMediaActivity, chosen by mode. Mode 0
 * receives the storage tree the user granted. It records the URI and checks that it is the tree
 * holding firstFilePath. On a match it persists the grant, appends the URI to a JSON list in
 * preferences, and then either reloads items for hiding or opens a second tree picker for copy or
 * move. Any other mode, on success, starts MoveItemsLambda in the activity's lifecycle scope,
 * which is cancelled if the activity is destroyed. Failures show a toast, except a cancelled mode
 * 0 result, which returns silently.
 */
package app.gallery.move;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import java.util.ArrayList;

import androidx.activity.result.ActivityResultCallback;
import app.analytics.AnalyticsLogger;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import androidx.lifecycle.LifecycleOwnerKt;
import app.prefs2.StringPref;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Picks the branch in onActivityResult: 0 for the tree-grant result, any other value for the
     * move result.
     */
    public final int mode;
    public final InternalSelectMediaActivity activity;

    public ActivityResultHandler(InternalSelectMediaActivity internalSelectMediaActivity, int i) {
        this.mode = i;
        this.activity = internalSelectMediaActivity;
    }

    @Override // app.activityresult.ResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.mode;
        InternalSelectMediaActivity internalSelectMediaActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        switch (i) {
            case 0:
                int i2 = InternalSelectMediaActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(internalSelectMediaActivity, "this$0");
                // -1 is RESULT_OK, so a cancelled or failed grant returns without any message.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // The analytics event name comes from a string resource and is logged with
                        // null as the first argument.
                        String string = internalSelectMediaActivity.getResources().getString(R.string.INTERNAL_ACCESS_FILES_ALLOW);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        AnalyticsLogger.logEvent(null, string);
                        // The URI is saved before the root check below, so a wrongly chosen tree
                        // still replaces the stored single value; a null data URI is saved as the
                        // text "null" by String.valueOf.
                        StringPref sdTreeUri = internalSelectMediaActivity.getPreferenceStore().getSdTreeUri();
                        if (sdTreeUri != null) {
                            sdTreeUri.setValue(String.valueOf(intent.getData()));
                        }
                        // Compares, as strings, against the tree URI that SdCardUtils derives for
                        // firstFilePath; only a match is persisted and added to the list.
                        if (Intrinsics.areEqual(String.valueOf(intent.getData()), SdCardUtils.getTreeUri(internalSelectMediaActivity, internalSelectMediaActivity.firstFilePath).toString())) {
                            SdCardUtils.persistTreeUri(internalSelectMediaActivity, intent);
                            try {
                                Gson gson = new Gson();
                                StringPref sdTreeUriList = internalSelectMediaActivity.getPreferenceStore().getSdTreeUriList();
                                String storedJson = sdTreeUriList != null ? sdTreeUriList.getValue() : null;
                                // An absent preference becomes an empty string, which Gson parses
                                // to null, so the next check turns it into an empty array.
                                if (storedJson == null) {
                                    storedJson = "";
                                }
                                String[] strArr = (String[]) gson.fromJson(storedJson, String[].class);
                                if (strArr == null) {
                                    strArr = new String[0];
                                }
                                // Copies the stored entries and appends the new URI without
                                // checking for duplicates: stored ["a"] plus "b" gives ["a","b"],
                                // and granting "a" again gives ["a","a"].
                                ArrayList arrayList = new ArrayList();
                                CollectionsKt.addAll(arrayList, strArr);
                                arrayList.add(String.valueOf(intent.getData()));
                                String updatedJson = gson.toJson(arrayList);
                                StringPref sdTreeUriList2 = internalSelectMediaActivity.getPreferenceStore().getSdTreeUriList();
                                if (sdTreeUriList2 != null) {
                                    sdTreeUriList2.setValue(updatedJson);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // hideOption is compared with integer resources; a value matching none
                            // of them ends here, after the grant has been saved.
                            int i3 = internalSelectMediaActivity.hideOption;
                            if (i3 == internalSelectMediaActivity.getResources().getInteger(R.integer.OPTION_HIDE)) {
                                internalSelectMediaActivity.loadGalleryItems();
                                return;
                            } else if (i3 == internalSelectMediaActivity.getResources().getInteger(R.integer.OPTION_COPY)) {
                                // Copy and move both open another tree picker and differ only in
                                // the SelectMediaAction mode passed, 0 or 9.
                                SdCardUtils.openDocumentTreePicker(internalSelectMediaActivity, new SelectMediaAction(internalSelectMediaActivity, 0));
                                return;
                            } else if (i3 == internalSelectMediaActivity.getResources().getInteger(R.integer.OPTION_MOVE)) {
                                SdCardUtils.openDocumentTreePicker(internalSelectMediaActivity, new SelectMediaAction(internalSelectMediaActivity, 9));
                                return;
                            } else {
                                return;
                            }
                        }
                        // Reached when the chosen tree differs from the one for firstFilePath;
                        // nothing is persisted or listed, and the wrong-root message is shown.
                        String string2 = internalSelectMediaActivity.getString(R.string.wrong_root_selected);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        GalleryUtils.showToast(internalSelectMediaActivity, string2);
                        return;
                    }
                    return;
                }
                return;
            default:
                int i4 = InternalSelectMediaActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(internalSelectMediaActivity, "this$0");
                // On RESULT_OK the move runs in a coroutine tied to the activity lifecycle; any
                // other result code shows a generic error toast.
                if (result.getResultCode() == -1) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(internalSelectMediaActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoveItemsLambda(internalSelectMediaActivity, null));
                    return;
                }
                String string3 = internalSelectMediaActivity.getString(R.string.something_went_wrong);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                GalleryUtils.showToast(internalSelectMediaActivity, string3);
                return;
        }
    }
}
