/*
 * Handles activity results for the media list, with the kind of result chosen by actionType. Type
 * 0 receives a map of permission grants, lists any permanently denied permissions in a dialog, and
 * otherwise calls onPermissionsHandled. Types 1 and 2 react to an OK or non-OK result code. Any
 * other type receives a document tree pick: it reads pendingAlbumPath and pendingOption from the
 * activity (MediaOperationLambda sets both), stores the picked URI in prefs, and resumes the
 * pending delete, hide, copy or move.
 */
package app.medialist.actions;

import androidx.lifecycle.LifecycleOwnerKt;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.selrabex.common.utilities.ads.AdModuleController;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.analytics.AnalyticsLogger;
import androidx.activity.result.ActivityResultCallback;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.editor.actions.ContinuationDispatch;
import app.gallery.result.CallbackClickListener;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.gallery.util.MediaUtilsKt;
import kotlin.jvm.internal.Ref;
import app.prefs2.StringPref;

/**
 * One ActivityResultCallback for several media list results. 0 handles a permission map, 1 a storage
 * access result, 2 a write request result, and any other value a document tree pick.
 */
public final class MediaResultHandler implements ActivityResultCallback {

    /**
     * Selects which branch of onActivityResult reads the result. Each branch casts obj to the type
     * it expects, so an instance registered for a different result type fails with a
     * ClassCastException.
     */
    public final int actionType;

    /**
     * Activity whose methods, prefs and pending fields the branches use.
     */
    public final MediaListActivity activity;

    public MediaResultHandler(MediaListActivity mediaListActivity, int i4) {
        this.actionType = i4;
        this.activity = mediaListActivity;
    }

    /**
     * The result object is a Map of permission name to grant for type 0, and an ActivityResult for
     * every other type.
     */
    @Override // app.callback.ResultCallback
    public final void onActivityResult(Object obj) {
        int i4 = this.actionType;
        final MediaListActivity mediaListActivity = this.activity;
        switch (i4) {
            case 0:
                Map map = (Map) obj;
                int i10 = MediaListActivity.optionBase;
                Intrinsics.checkNotNullParameter(mediaListActivity, "this$0");
                Intrinsics.checkNotNullParameter(map, "permissions");
                // Turns off the open-app ad only when the user is not ad-free and the network is
                // available.
                if (!GalleryUtils.isAdFree2(mediaListActivity) && GalleryUtils.isInternetAvailable(mediaListActivity)) {
                    AdModuleController.Companion.with().setCanShowOpenAd(false);
                }
                // Wrapped in a Ref so that ContinuationDispatch can share it. It stays true unless
                // some denied permission can no longer show a rationale.
                final Ref.BooleanRef scanState = new Ref.BooleanRef();
                scanState.element = true;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Keeps only the denied entries, in the map's iteration order.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (!((Boolean) entry.getValue()).booleanValue()) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                Set keySet = linkedHashMap.keySet();
                if (!((Collection) keySet).isEmpty()) {
                    Iterable iterable = (Iterable) keySet;
                    ArrayList arrayList = new ArrayList();
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // A denied permission with no rationale left to show is treated as needing
                        // settings, and one that can still show a rationale does not open the
                        // dialog. For example, CAMERA denied with a rationale still available
                        // leaves scanState true, so onPermissionsHandled runs.
                        if (!mediaListActivity.shouldShowRequestPermissionRationale((String) next)) {
                            arrayList.add(next);
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        scanState.element = false;
                        // Both dialog buttons receive this same continuation, which holds the
                        // shared scanState and the activity.
                        final ContinuationDispatch continuationDispatch = new ContinuationDispatch(14, scanState, mediaListActivity);
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            String str = (String) it2.next();
                            // Switch-on-string form: the hash picks a candidate and equals
                            // confirms it. Three permissions get readable labels, and any other
                            // name is shown unchanged.
                            int hashCode = str.hashCode();
                            if (hashCode != -1925850455) {
                                if (hashCode != -5573545) {
                                    if (hashCode == 112197485 && str.equals("android.permission.CALL_PHONE")) {
                                        str = "Phone Call Permission";
                                    }
                                } else if (str.equals("android.permission.READ_PHONE_STATE")) {
                                    str = "Phone State Access";
                                }
                            } else if (str.equals("android.permission.POST_NOTIFICATIONS")) {
                                str = "Notification Access";
                            }
                            arrayList2.add(str);
                        }
                        // Joins the labels one per line with no length limit, then appends the
                        // settings hint.
                        String str2 = CollectionsKt.joinToString(arrayList2, "\n", "", "", -1, "...", null) + "\n\nPlease allow them from settings.";
                        new AlertDialog.Builder(mediaListActivity).setTitle("Permission Required").setMessage(str2).setPositiveButton("Go to Settings", new OpenSettingsListener(mediaListActivity, continuationDispatch)).setNegativeButton("Cancel", new CallbackClickListener(4, continuationDispatch)).show();
                    }
                }
                // Still true when every permission was granted or when each denied one can still
                // show a rationale.
                if (scanState.element) {
                    mediaListActivity.onPermissionsHandled();
                    return;
                }
                return;
            case 1:
                ActivityResult activityResult = (ActivityResult) obj;
                int i11 = MediaListActivity.optionBase;
                Intrinsics.checkNotNullParameter(mediaListActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK, and any other code is ignored.
                if (activityResult.getResultCode() == -1) {
                    mediaListActivity.onStorageAccessGranted();
                    return;
                } else {
                    return;
                }
            case 2:
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i12 = MediaListActivity.optionBase;
                Intrinsics.checkNotNullParameter(mediaListActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "it");
                if (activityResult2.getResultCode() == -1) {
                    // Runs MoveMediaCoroutine in the activity's lifecycle scope, so it is
                    // cancelled if the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mediaListActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoveMediaCoroutine(mediaListActivity, null));
                    return;
                } else {
                    // A refused or cancelled request only shows a generic error toast.
                    String errorMessage = mediaListActivity.getResources().getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                    GalleryUtils.showToast(mediaListActivity, errorMessage);
                    return;
                }
            default:
                ActivityResult activityResult3 = (ActivityResult) obj;
                int i13 = MediaListActivity.optionBase;
                Intrinsics.checkNotNullParameter(mediaListActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult3, "result");
                Intent data;
                // Cancelled picks and picks without data end here with no effect.
                if (activityResult3.getResultCode() != -1 || (data = activityResult3.getData()) == null) {
                    return;
                }
                String eventName = mediaListActivity.getResources().getString(R.string.MED_LIST_ACCESS_FILES_ALLOW);
                Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                AnalyticsLogger.logEvent(null, eventName);
                // The picked URI is saved before it is checked, so a wrong root still replaces the
                // stored value.
                StringPref sdTreeUri = mediaListActivity.getPrefs().getSdTreeUri();
                if (sdTreeUri != null) {
                    sdTreeUri.setValue(String.valueOf(data.getData()));
                }
                // Compares the picked tree with the one SdCardUtils expects for pendingAlbumPath,
                // as an exact string match.
                if (Intrinsics.areEqual(String.valueOf(data.getData()), SdCardUtils.getTreeUri(mediaListActivity, mediaListActivity.pendingAlbumPath).toString())) {
                    SdCardUtils.persistTreeUri(mediaListActivity, data);
                    try {
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        StringPref sdTreeUriList = mediaListActivity.getPrefs().getSdTreeUriList();
                        String json = sdTreeUriList != null ? sdTreeUriList.getValue() : null;
                        // When no list is stored, the empty string is parsed instead; Gson returns
                        // null for it, which becomes an empty array.
                        if (json == null) {
                            json = "";
                        }
                        String[] strArr = (String[]) gson.fromJson(json, String[].class);
                        if (strArr == null) {
                            strArr = new String[0];
                        }
                        ArrayList arrayList3 = new ArrayList();
                        CollectionsKt.addAll(arrayList3, strArr);
                        // The new URI is appended to the stored JSON array. A parse or write
                        // failure is printed, and the pending action still runs.
                        arrayList3.add(String.valueOf(data.getData()));
                        String updatedJson = gson.toJson(arrayList3);
                        StringPref sdTreeUriList2 = mediaListActivity.getPrefs().getSdTreeUriList();
                        if (sdTreeUriList2 != null) {
                            sdTreeUriList2.setValue(updatedJson);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // Resumes whatever set pendingOption. Delete uses pendingDeleteModels and hide
                    // works on the current selection. Copy and move open the picker again with an
                    // instance rebuilt from the activity's saved paths and flags, and any other
                    // value does nothing.
                    if (mediaListActivity.pendingOption == mediaListActivity.getResources().getInteger(R.integer.OPTION_DELETE)) {
                        mediaListActivity.deleteMedia(mediaListActivity.pendingDeleteModels);
                    } else if (mediaListActivity.pendingOption == mediaListActivity.getResources().getInteger(R.integer.OPTION_HIDE)) {
                        mediaListActivity.hideSelectedMedia();
                    } else if (mediaListActivity.pendingOption == mediaListActivity.getResources().getInteger(R.integer.OPTION_COPY)) {
                        MediaOperationLambda mediaOperationLambda = new MediaOperationLambda(mediaListActivity, mediaListActivity.addToAlbum, mediaListActivity.currentPath, mediaListActivity.destinationPath, mediaListActivity.createAlbum, 0);
                        SdCardUtils.openDocumentTreePicker(mediaListActivity, mediaOperationLambda);
                    } else if (mediaListActivity.pendingOption == mediaListActivity.getResources().getInteger(R.integer.OPTION_MOVE)) {
                        MediaOperationLambda mediaOperationLambda2 = new MediaOperationLambda(mediaListActivity, mediaListActivity.addToAlbum, mediaListActivity.currentPath, mediaListActivity.destinationPath, mediaListActivity.createAlbum, 1);
                        SdCardUtils.openDocumentTreePicker(mediaListActivity, mediaOperationLambda2);
                    }
                } else {
                    // A wrong root only shows a toast, and the pending action is not resumed.
                    String string = mediaListActivity.getString(R.string.wrong_root_selected);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    GalleryUtils.showToast(mediaListActivity, string);
                }
                return;
        }
    }
}
