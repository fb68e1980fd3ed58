package app.vault.album;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import app.prefs2.StringPref;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;

import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultCallback;
import kotlin.collections.CollectionsKt;

/**
 * One handler class serves several result launchers; type fixes which payload obj carries.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
  public final int type;
  public final VaultMediaActivity activity;

  public ActivityResultHandler(VaultMediaActivity vaultMediaActivity, int i) {
    this.type = i;
    this.activity = vaultMediaActivity;
  }

  @Override
  public final void onActivityResult(Object obj) {
    VaultMediaActivity vaultMediaActivity = this.activity;
    // type selects which launcher this callback serves
    switch (this.type) {
      case 0:
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; a cancelled or failed pick does nothing.
        if (result.getResultCode() != -1) {
          return;
        }
        Intent data = result.getData();
        if (data != null) {
          VaultMediaActivity vaultMediaActivity2 = vaultMediaActivity;
          // The picked tree is accepted only if it equals the tree URI of the hidden folder;
          // otherwise a toast is shown and nothing is stored.
          if (Intrinsics.areEqual(String.valueOf(data.getData()), SdCardUtils.getTreeUri(vaultMediaActivity2, vaultMediaActivity2.hiddenFolderPath).toString())) {
            SdCardUtils.persistTreeUri(vaultMediaActivity2, data);
            try {
              Gson gson = new Gson();
              StringPref sdTreeUriList = vaultMediaActivity2.getPreferenceStore().getSdTreeUriList();
              String storedJson = sdTreeUriList != null ? sdTreeUriList.getValue() : null;
              // A missing stored list is parsed from an empty string, and a null result becomes an
              // empty array so the new URI is still appended.
              String[] strArr = (String[]) gson.fromJson(storedJson != null ? storedJson : "", String[].class);
              if (strArr == null) {
                strArr = new String[0];
              }
              ArrayList arrayList = new ArrayList();
              CollectionsKt.addAll(arrayList, strArr);
              // No duplicate check: granting the same tree again adds another entry.
              arrayList.add(String.valueOf(data.getData()));
              String json = gson.toJson(arrayList);
              StringPref sdTreeUriList2 = vaultMediaActivity2.getPreferenceStore().getSdTreeUriList();
              if (sdTreeUriList2 != null) {
                sdTreeUriList2.setValue(json);
              }
            } catch (Exception e) {
              // A failure while saving the list is only logged; the pending delete or unhide below
              // still runs.
              e.printStackTrace();
            }
            // Resumes the action that needed the grant; any other selected option leaves the grant
            // stored with no follow-up.
            if (vaultMediaActivity2.selectedOption == vaultMediaActivity2.getResources().getInteger(R.integer.OPTION_DELETE)) {
              vaultMediaActivity2.deleteSelectedItems(vaultMediaActivity2.deleteOption, vaultMediaActivity2.deleteConfirmed);
            } else if (vaultMediaActivity2.selectedOption == vaultMediaActivity2.getResources().getInteger(R.integer.OPTION_UNHIDE)) {
              vaultMediaActivity2.hideSelectedItems(vaultMediaActivity2.deleteOption);
            }
          } else {
            String string = vaultMediaActivity2.getString(R.string.wrong_root_selected);
            GalleryUtils.showToast(vaultMediaActivity2, string);
          }
        }
        return;
      case 1:
        ActivityResult it = (ActivityResult) obj;
        // The returned result is ignored; the picker opens only if all-files access is now
        // granted.
        if (!SdCardUtils.hasAllFilesPermission(vaultMediaActivity)) {
          return;
        }
        vaultMediaActivity.showLoading(true);
        vaultMediaActivity.openMediaPicker();
        return;
      default:
        // The map payload is ignored; the flow is the same as case 1.
        Map map = (Map) obj;
        if (!SdCardUtils.hasAllFilesPermission(vaultMediaActivity)) {
          return;
        }
        vaultMediaActivity.showLoading(true);
        vaultMediaActivity.openMediaPicker();
        return;
    }
  }
}
