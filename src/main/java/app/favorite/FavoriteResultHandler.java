/*
 * Handles activity results for the favorites screen in one of two modes fixed at construction.
 * With option 0, a successful result just reloads the media. With any other option, the result is
 * treated as an SD card folder pick. Its URI is saved and compared with the tree URI for the
 * activity's sdCardPath. On a match the grant is persisted, the URI is appended to a JSON list of
 * stored URIs, and the pending delete or hide action runs. A mismatch only shows a toast.
 */
package app.favorite;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;

import java.util.ArrayList;

import androidx.activity.result.ActivityResultCallback;
import kotlin.collections.CollectionsKt;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.prefs2.StringPref;

public final class FavoriteResultHandler implements ActivityResultCallback {
    /**
     * Chooses the branch in onActivityResult: 0 refreshes media, and every other value runs the SD
     * card grant flow.
     */
    public final int option;
    public final FavoriteActivity activity;

    public FavoriteResultHandler(FavoriteActivity favoriteActivity, int i) {
        this.option = i;
        this.activity = favoriteActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        FavoriteActivity favoriteActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        switch (this.option) {
            case 0: {
                int i = FavoriteActivity.REQUEST_CODE;
                // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored here and in
                // the other branch.
                if (result.getResultCode() == -1) {
                    favoriteActivity.refreshMedia();
                }
                break;
            }
            default: {
                int i = FavoriteActivity.REQUEST_CODE;
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        StringPref sdTreeUri = favoriteActivity.getAppPreferences().getSdTreeUri();
                        if (sdTreeUri != null) {
                            // The picked URI is stored as the current SD tree URI before the
                            // comparison below, so it is saved whether or not it turns out to be
                            // the right root.
                            sdTreeUri.setValue(String.valueOf(intent.getData()));
                        }
                        // Only the expected SD card root is accepted
                        if (String.valueOf(intent.getData()).equals(
                                SdCardUtils.getTreeUri(favoriteActivity, favoriteActivity.sdCardPath).toString())) {
                            SdCardUtils.persistTreeUri(favoriteActivity, intent);
                            try {
                                Gson gson = new Gson();
                                StringPref sdTreeUriList = favoriteActivity.getAppPreferences().getSdTreeUriList();
                                String json;
                                // A missing preference or a missing stored value becomes an empty
                                // string, which Gson parses to null; the next lines turn a null
                                // result into an empty array.
                                if (sdTreeUriList == null || (json = sdTreeUriList.getValue()) == null) {
                                    json = "";
                                }
                                String[] storedUris = (String[]) gson.fromJson(json, String[].class);
                                String[] uris = storedUris == null ? new String[0] : storedUris;
                                ArrayList list = new ArrayList();
                                CollectionsKt.addAll(list, uris);
                                // The new URI is appended without looking for an existing entry,
                                // so picking the same root twice stores it twice.
                                list.add(String.valueOf(intent.getData()));
                                String updatedJson = gson.toJson(list);
                                StringPref sdTreeUriList2 = favoriteActivity.getAppPreferences().getSdTreeUriList();
                                if (sdTreeUriList2 != null) {
                                    sdTreeUriList2.setValue(updatedJson);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            int selectedOption = favoriteActivity.selectedOption;
                            // Resumes the action that needed SD card access by matching
                            // selectedOption against the OPTION_DELETE and OPTION_HIDE integer
                            // resources; any other value does nothing.
                            if (selectedOption == favoriteActivity.getResources().getInteger(R.integer.OPTION_DELETE)) {
                                favoriteActivity.deleteItems(favoriteActivity.pendingItems);
                            } else if (selectedOption == favoriteActivity.getResources().getInteger(R.integer.OPTION_HIDE)) {
                                favoriteActivity.hideItems();
                            }
                        } else {
                            // The chosen folder is not the expected root, so nothing is persisted,
                            // no action is retried, and only the message is shown.
                            String string = favoriteActivity.getString(R.string.wrong_root_selected);
                            GalleryUtils.showToast(favoriteActivity, string);
                        }
                    }
                }
                break;
            }
        }
    }
}
