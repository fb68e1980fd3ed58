/*
 * Handles the results of activities launched from the list activity and picks a branch by the id
 * fixed at construction. Id 0 reports success back to the activity. Id 1 starts a coroutine
 * running MoveMediaAction on success, and shows an error toast otherwise. Any other id treats the
 * result as a granted SD-card tree URI: it stores the URI, checks it against the tree URI expected
 * for the activity's sdCardPath, persists it, and then resumes the operation named by the
 * activity's pendingOption. That operation reads fields that must already be set on the activity,
 * such as mediaToDelete and the destination fields.
 */
package app.alnotor.actions;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

import java.util.ArrayList;

import app.analytics.AnalyticsLogger;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.prefs2.StringPref;
import androidx.activity.result.ActivityResultCallback;
import app.gallery.util.MediaUtilsKt;

public final class AlnoTorResultHandler implements ActivityResultCallback {
    /**
     * Only 0 and 1 have their own branches; every other value, negative ones included, takes the
     * SD-card branch.
     */
    public final int callbackId;
    public final AlnoTorListActivity activity;

    public AlnoTorResultHandler(AlnoTorListActivity activityContext, int actionId) {
        this.callbackId = actionId;
        this.activity = activityContext;
    }

    @Override
    public final void onActivityResult(Object result) {
        Intent data;
        // Every branch casts the result to ActivityResult, so passing any other type throws
        // ClassCastException.
        switch (this.callbackId) {
            case 0: {
                if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                    this.activity.onActivityResultOk();
                    return;
                }
                return;
            }
            case 1: {
                if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                    // The MoveMediaAction coroutine starts in the activity's scope and runs on its
                    // own; the handler returns at once without waiting for it.
                    BuildersKt.launch(MediaUtilsKt.getOrCreateScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoveMediaAction(this.activity, null));
                    return;
                }
                else {
                    String string = this.activity.getString(R.string.something_went_wrong);
                    GalleryUtils.showToast(this.activity, string);
                    return;
                }
            }
            default: {
                // This branch needs both RESULT_OK and non-null data; if either is missing it does
                // nothing at all and shows no toast, unlike case 1.
                if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK && (data = ((ActivityResult) result).getData()) != null) {
                    String viewName = activity.getResources().getString(R.string.ANIM_LIST_ACCESS_FILES_ALLOW);
                    AnalyticsLogger.logEvent(null, viewName);
                    // The URI is saved here before the root check below, so a wrong selection is
                    // still written to this preference. A null URI is stored as the text "null"
                    // because of String.valueOf.
                    final StringPref sdTreeUri = activity.getAppPrefs().getSdTreeUri();
                    if (sdTreeUri != null) {
                        sdTreeUri.setValue(String.valueOf(data.getData()));
                    }
                    // Both sides are compared as strings, so the URI must match exactly the tree
                    // URI derived from activity.sdCardPath.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(data.getData()), SdCardUtils.getTreeUri(activity, activity.sdCardPath).toString())) {
                        SdCardUtils.persistTreeUri(activity, data);
                        try {
                            // append the granted tree URI to the stored list
                            final Gson gson = new Gson();
                            StringPref sdTreeUriList = activity.getAppPrefs().getSdTreeUriList();
                            String value = "";
                            if (sdTreeUriList != null && (value = sdTreeUriList.getValue()) == null) {
                                value = "";
                            }
                            final String[] oldData = gson.fromJson(value, String[].class);
                            final String[] goodData = oldData == null ? new String[0] : oldData;
                            final ArrayList newData = new ArrayList();
                            CollectionsKt.addAll(newData, goodData);
                            // The new URI is appended without checking for duplicates. For
                            // example, a stored ["a"] plus a granted "a" saves ["a","a"].
                            newData.add(String.valueOf(data.getData()));
                            final String json = gson.toJson(newData);
                            StringPref stringPref = activity.getAppPrefs().getSdTreeUriList();
                            if (stringPref != null) {
                                stringPref.setValue(json);
                            }
                        }
                        catch (Exception e) {
                            // A failure while reading or saving the list is only printed, so the
                            // pending operation below still runs.
                            e.printStackTrace();
                        }
                        // pendingOption is tested against the delete, hide, copy and move resource
                        // integers in that order. If it matches none of them, nothing more happens
                        // after the URI is stored.
                        int option = activity.pendingOption;
                        final int deleteOption = activity.getResources().getInteger(R.integer.OPTION_DELETE);
                        if (option == deleteOption) {
                            activity.deleteMedia(activity.mediaToDelete);
                        }
                        else {
                            option = activity.pendingOption;
                            final int hideOption = activity.getResources().getInteger(R.integer.OPTION_HIDE);
                            if (option == hideOption) {
                                activity.hideMedia();
                            }
                            else {
                                option = activity.pendingOption;
                                final int copyOption = activity.getResources().getInteger(R.integer.OPTION_COPY);
                                if (option == copyOption) {
                                    final String destinationPath = activity.destinationPath;
                                    final boolean onlyMediaFiles = activity.onlyMediaFilesCheck;
                                    final String destinationName = activity.destinationName;
                                    final boolean hiddenDirectories = activity.isHiddenDirectories;
                                    // Copy passes mode 0 and move passes mode 1; apart from that,
                                    // both open the tree picker with the same destination fields
                                    // taken from the activity.
                                    final int mode = 0;
                                    SdCardUtils.openDocumentTreePicker(activity, new CopyMoveCallback(activity, onlyMediaFiles, destinationPath, destinationName, hiddenDirectories, mode));
                                }
                                else {
                                    option = activity.pendingOption;
                                    final int moveOption = activity.getResources().getInteger(R.integer.OPTION_MOVE);
                                    if (option == moveOption) {
                                        final String destinationPath = activity.destinationPath;
                                        final boolean onlyMediaFiles = activity.onlyMediaFilesCheck;
                                        final String destinationName = activity.destinationName;
                                        final boolean hiddenDirectories = activity.isHiddenDirectories;
                                        final int mode = 1;
                                        SdCardUtils.openDocumentTreePicker(activity, new CopyMoveCallback(activity, onlyMediaFiles, destinationPath, destinationName, hiddenDirectories, mode));
                                    }
                                }
                            }
                        }
                    }
                    else {
                        // On a wrong root the permission is not persisted, the list is not
                        // extended and the pending operation is skipped.
                        final String message = activity.getString(R.string.wrong_root_selected);
                        GalleryUtils.showToast(activity, message);
                    }
                }
            }
        }
    }
}
