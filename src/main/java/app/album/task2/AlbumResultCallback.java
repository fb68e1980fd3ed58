/*
 * Handles activity results for an AllAlbumActivity, and kind picks one of three branches. Kind 0
 * stores a new album cover from the FROM and PATH extras, logs an event, posts a DismissEvent,
 * shows a toast and refreshes the list. Kind 1 launches album loading in the activity's lifecycle
 * scope, or shows an error toast if the result is not OK. Any other kind stores a granted storage
 * tree URI and checks it against the tree for the activity's storage root. On a match it adds the
 * URI to a JSON list in preferences and resumes the delete, rename, copy or move whose arguments
 * the activity holds in its fields.
 */
package app.album.task2;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

import java.util.ArrayList;

import app.analytics.AnalyticsLogger;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.concurrent.EventBus;
import app.gallery.event.DismissEvent;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.prefs2.StringPref;
import androidx.activity.result.ActivityResultCallback;

public final class AlbumResultCallback implements ActivityResultCallback {
    public final AllAlbumActivity activity;
    /**
     * Fixed at construction: 0 is the cover change, 1 the reload, and any other value the storage
     * grant.
     */
    public final int kind;

    public AlbumResultCallback(AllAlbumActivity albumActivity, int i) {
        this.kind = i;
        this.activity = albumActivity;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        // Shared fallback: it stands in for missing extras in kind 0 and for a missing stored list
        // in the default branch.
        String str = "";
        AllAlbumActivity activity = this.activity;
        // The callback must be registered with a contract that yields ActivityResult, otherwise
        // this cast throws.
        ActivityResult activityResult2 = (ActivityResult) activityResult;
        switch (this.kind) {
            case 0:
                int i = AllAlbumActivity.flag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                // -1 is Activity.RESULT_OK, so a cancelled or failed result leaves the cover and
                // the list unchanged.
                if (activityResult2.getResultCode() == -1) {
                    Intent intent = activityResult2.getData();
                    String stringExtra;
                    // The extra keys are read from string resources. A null intent or a missing
                    // extra leaves FROM as the empty string.
                    if (intent == null || (stringExtra = intent.getStringExtra(activity.getResources().getString(R.string.FROM))) == null) {
                        stringExtra = str;
                    }
                    if (intent != null) {
                        String stringExtra2 = intent.getStringExtra(activity.getResources().getString(R.string.PATH));
                        if (stringExtra2 != null) {
                            str = stringExtra2;
                        }
                    }
                    // Both values can be empty strings here, since neither extra is required.
                    GalleryUtils.saveAlbumCover(activity, stringExtra, str);
                    String string = activity.getResources().getString(R.string.OTHER_ALBUMS_BOTTOM_MENU_CHANGE_COVER_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AnalyticsLogger.logEvent(null, string);
                    // The dismiss event is posted before the toast and the list refresh.
                    EventBus.getInstance().post(new DismissEvent());
                    String string2 = activity.getString(R.string.successfully_cover_changed);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    GalleryUtils.showToast(activity, string2);
                    activity.refreshList(true);
                }
                return;
            case 1:
                int i5 = AllAlbumActivity.flag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "it");
                if (activityResult2.getResultCode() == -1) {
                    // lifecycleScope ties the launched load to the activity, so it is cancelled if
                    // the activity is destroyed.
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllAlbumLoadCoroutine(activity, null));
                    return;
                } else {
                    // Any result that is not OK, including a user cancel, gets the generic error
                    // toast.
                    String string3 = activity.getResources().getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    GalleryUtils.showToast(activity, string3);
                    return;
                }
            default:
                // Storage access granted: store the tree URI and resume the pending file operation
                int i6 = AllAlbumActivity.flag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                if (activityResult2.getResultCode() == -1) {
                    Intent intent = activityResult2.getData();
                    // An OK result with no data intent does nothing at all, and no URI is stored.
                    if (intent != null) {
                        String string = activity.getResources().getString(R.string.OTHER_ALBUMS_ACCESS_FILES_ALLOW);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        AnalyticsLogger.logEvent(null, string);
                        // The URI is stored before it is checked. If it does not match the
                        // expected root, the else branch resets it to "".
                        StringPref sdTreeUri = activity.getPrefs().getSdTreeUri();
                        if (sdTreeUri != null) {
                            sdTreeUri.setValue(String.valueOf(intent.getData()));
                        }
                        // The check compares string forms. A null data URI becomes the text "null"
                        // and has to match that form to pass.
                        if (Intrinsics.areEqual(String.valueOf(intent.getData()), SdCardUtils.getTreeUri(activity, activity.storageRoot).toString())) {
                            // The permission is persisted only when the chosen tree matches the
                            // expected root.
                            SdCardUtils.persistTreeUri(activity, intent);
                            try {
                                Gson gson = new Gson();
                                StringPref sdTreeUriList = activity.getPrefs().getSdTreeUriList();
                                if (sdTreeUriList != null) {
                                    String value = sdTreeUriList.getValue();
                                    if (value != null) {
                                        str = value;
                                    }
                                }
                                // With no stored list, str is "" and Gson returns null, so the
                                // fallback below gives an empty array.
                                String[] strArr = (String[]) gson.fromJson(str, String[].class);
                                if (strArr == null) {
                                    strArr = new String[0];
                                }
                                ArrayList arrayList = new ArrayList();
                                CollectionsKt.addAll(arrayList, strArr);
                                // The new URI is appended without a duplicate check. For example,
                                // a stored ["a"] plus "a" becomes ["a","a"].
                                arrayList.add(String.valueOf(intent.getData()));
                                String json = gson.toJson(arrayList);
                                StringPref sdTreeUriList2 = activity.getPrefs().getSdTreeUriList();
                                if (sdTreeUriList2 != null) {
                                    sdTreeUriList2.setValue(json);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // option holds the operation that was waiting for access. It is
                            // compared against integer resources, and a value that matches none of
                            // them runs nothing.
                            int i4 = activity.option;
                            if (i4 == activity.getResources().getInteger(R.integer.OPTION_DELETE)) {
                                activity.deleteItems(activity.selectedItems);
                            } else if (i4 == activity.getResources().getInteger(R.integer.OPTION_RENAME)) {
                                activity.renameItem(activity.renameFrom, activity.renameTo);
                            } else if (i4 == activity.getResources().getInteger(R.integer.OPTION_COPY)) {
                                // Copy does not run directly. It opens the tree picker again and
                                // passes the saved copy arguments into AlbumActionLambda2.
                                SdCardUtils.openDocumentTreePicker(activity, new AlbumActionLambda2(activity, activity.keepSource, activity.sourcePath, activity.targetPath, activity.overwrite, 0));
                            } else if (i4 == activity.getResources().getInteger(R.integer.OPTION_MOVE)) {
                                activity.moveItems(activity.sourcePath, activity.targetPath, activity.keepSource, activity.overwrite);
                            }
                        } else {
                            // Wrong root: the stored URI is cleared and the pending operation is
                            // not resumed.
                            StringPref sdTreeUri2 = activity.getPrefs().getSdTreeUri();
                            if (sdTreeUri2 != null) {
                                sdTreeUri2.setValue("");
                            }
                            String string4 = activity.getString(R.string.wrong_root_selected);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                            GalleryUtils.showToast(activity, string4);
                        }
                    }
                }
                return;
        }
    }
}
