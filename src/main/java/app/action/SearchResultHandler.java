/*
 * Activity-result callback for the color-search screen whose mode picks one of two handlers; both
 * ignore any result code other than -1, which is Activity.RESULT_OK. Mode 0 only asks the activity
 * to refresh its data. Any other mode handles a folder-tree pick: it stores the returned URI, and
 * when that URI matches the tree the activity expects, it persists access, appends the URI to a
 * JSON list in preferences and resumes the delete or hide that was waiting for access.
 */
package app.action;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;

import java.util.ArrayList;

import androidx.activity.result.ActivityResultCallback;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.prefs2.StringPref;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultHandler implements ActivityResultCallback {
    public final int mode;
    public final SearchPhotoColorActivity activity;
    public SearchResultHandler(SearchPhotoColorActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void onActivityResult(Object value) {
        int mode = this.mode;
        SearchPhotoColorActivity activity = this.activity;
        ActivityResult it = (ActivityResult) value;
        switch (mode) {
            case 0:
                int i = SearchPhotoColorActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "result");
                if (it.getResultCode() != -1) {
                    return;
                }
                activity.refreshData();
                return;
            default:
                int i2 = SearchPhotoColorActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "result");
                if (it.getResultCode() != -1) {
                    return;
                }
                Intent data = it.getData();
                if (data != null) {
                    // The returned URI is saved to sdTreeUri before the match check, so even a
                    // wrong selection is recorded.
                    StringPref uri = activity.getPrefs().getSdTreeUri();
                    if (uri != null) {
                        uri.setValue(String.valueOf(data.getData()));
                    }
                    // Compares the string forms of the returned URI and of the URI that
                    // SdCardUtils derives from treeUriKey.
                    if (Intrinsics.areEqual(String.valueOf(data.getData()), SdCardUtils.getTreeUri(activity, activity.treeUriKey).toString())) {
                        SdCardUtils.persistTreeUri(activity, data);
                        try {
                            Gson gson = new Gson();
                            StringPref string = activity.getPrefs().getSdTreeUriList();
                            String json = string == null ? "" : string.getValue();
                            if (json == null) {
                                json = "";
                            }
                            // A missing preference reads as an empty string; when Gson yields
                            // null, as it does for empty input, an empty array is used instead.
                            String[] objectTab = (String[]) gson.fromJson(json, String[].class);
                            if (objectTab == null) {
                                objectTab = new String[0];
                            }
                            ArrayList arrayList = new ArrayList();
                            CollectionsKt.addAll(arrayList, objectTab);
                            // The new URI is appended without a duplicate check; for example, a
                            // stored ["a"] plus URI b is written back as ["a","b"].
                            arrayList.add(String.valueOf(data.getData()));
                            String convertObject = gson.toJson(arrayList);
                            StringPref string2 = activity.getPrefs().getSdTreeUriList();
                            if (string2 != null) {
                                string2.setValue(convertObject);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // pendingOption is compared with the OPTION_DELETE and OPTION_HIDE
                        // resource integers; any other value resumes nothing.
                        int i3 = activity.pendingOption;
                        if (i3 == activity.getResources().getInteger(R.integer.OPTION_DELETE)) {
                            activity.applyOption(activity.pendingItem);
                        } else if (i3 == activity.getResources().getInteger(R.integer.OPTION_HIDE)) {
                            activity.hideItems();
                        }
                    } else {
                        String string3 = activity.getString(R.string.wrong_root_selected);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        GalleryUtils.showToast(activity, string3);
                    }
                }
                return;
        }
    }
}
