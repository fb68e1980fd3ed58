/*
 * Routes the activity results of the albums screen back into AlbumsFragment, choosing its work by
 * the mode fixed at construction. Each branch acts on state the fragment stored before the launch,
 * such as the selection, target path and name, copy flag, pending option type and current file
 * path. Most steps also first check that the result is OK and that the fragment still has an
 * activity and context. The tree-grant branch saves the granted URI to preferences and checks it
 * against the tree expected for the current file path. On a match it appends the URI to a JSON
 * list of granted trees and resumes the delete, rename, copy or move that was waiting.
 */
package app.album.task;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.analytics.AnalyticsLogger;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.prefs2.StringPref;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback shared by three result launchers. Mode 0 handles the cover change, mode 1 the
 * move that waited for the MediaStore write request, and any other value the SD card tree grant.
 */
public final class AlbumResultHandler implements ActivityResultCallback {
    /**
     * Picks the branch in onActivityResult; it cannot change after construction, so each launcher
     * needs its own handler instance.
     */
    public final int mode;
    public final AlbumsFragment fragment;

    public AlbumResultHandler(AlbumsFragment albumsFragment, int i) {
        this.mode = i;
        this.fragment = albumsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Shared scratch value: mode 0 puts the PATH extra here, and the default branch puts the
        // stored tree-URI list JSON here; when either is absent it stays empty.
        String str = "";
        AlbumsFragment albumsFragment = this.fragment;
        // The launcher must deliver an ActivityResult; any other object throws ClassCastException
        // on this cast.
        ActivityResult activityResult = (ActivityResult) obj;
        // A result code of -1 is Activity.RESULT_OK
        switch (this.mode) {
            case 0: {
                int i = AlbumsFragment.DEFAULT_OPTION;
                Intrinsics.checkNotNullParameter(albumsFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // The attachment checks stop a result that arrives after the fragment has left its
                // activity from reaching requireContext and requireActivity, which would throw.
                if (activityResult.getResultCode() == -1 && albumsFragment.isAdded() && albumsFragment.getContext() != null && albumsFragment.getActivity() != null) {
                    Intent intent = activityResult.getData();
                    String str3;
                    // A missing intent and a missing FROM extra both fall back to the empty
                    // string, so saveAlbumCover never receives null for the album.
                    if (intent == null || (str3 = intent.getStringExtra(albumsFragment.getResources().getString(R.string.FROM))) == null) {
                        str3 = "";
                    }
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra(albumsFragment.getResources().getString(R.string.PATH));
                        if (stringExtra != null) {
                            str = stringExtra;
                        }
                    }
                    String str4 = str;
                    Context requireContext = albumsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // Stores the returned path as the cover for the album named by FROM; either
                    // value may be empty when its extra was absent.
                    GalleryUtils.saveAlbumCover(requireContext, str3, str4);
                    // The adapter is null until the album list has been built; the whole list is
                    // rebound because the changed row is not known here.
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = albumsFragment.albumAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    String string = albumsFragment.getResources().getString(R.string.HOME_ALBUMS_BOTTOM_MENU_CHANGE_COVER_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AnalyticsLogger.logEvent(null, string);
                    FragmentActivity requireActivity = albumsFragment.requireActivity();
                    String string2 = albumsFragment.getString(R.string.successfully_cover_changed);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    GalleryUtils.showToast(requireActivity, string2);
                }
                return;
            }
            case 1: {
                int i2 = AlbumsFragment.DEFAULT_OPTION;
                Intrinsics.checkNotNullParameter(albumsFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "it");
                // Unlike mode 0, this branch checks only for an activity and a context, not
                // isAdded.
                if (!(albumsFragment.getActivity() == null || albumsFragment.getContext() == null)) {
                    if (activityResult.getResultCode() == -1) {
                        // The write request for the selected albums' media was granted: the move
                        // they waited for runs on the current selection.
                        ArrayList selected = new ArrayList();
                        if (albumsFragment.albumAdapter != null) {
                            // Copying into a new list gives the move a snapshot, so later changes
                            // to the adapter's selection do not alter what is moved; with no
                            // adapter the list is empty.
                            selected.addAll(albumsFragment.albumAdapter.selectedAlbums);
                        }
                        // Passes the target path, existing-album flag, target name and copy flag
                        // that the fragment stored before it asked for write access.
                        new AlbumMoveAction(albumsFragment, selected, albumsFragment.targetPath, albumsFragment.isExistingAlbum, albumsFragment.targetName, albumsFragment.isCopyMode).invoke();
                    } else {
                        // Any other result code, including a cancel, shows a generic error and
                        // drops the pending move.
                        FragmentActivity requireActivity2 = albumsFragment.requireActivity();
                        String string3 = albumsFragment.getResources().getString(R.string.something_went_wrong);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        GalleryUtils.showToast(requireActivity2, string3);
                    }
                }
                return;
            }
            default: {
                int i3 = AlbumsFragment.DEFAULT_OPTION;
                Intrinsics.checkNotNullParameter(albumsFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // A cancelled picker, or one that returns no intent, changes nothing and leaves
                // the pending operation unresumed.
                if (activityResult.getResultCode() == -1) {
                    Intent intent2 = activityResult.getData();
                    if (intent2 != null) {
                        String string4 = albumsFragment.requireActivity().getResources().getString(R.string.ALBUMS_ACCESS_FILES_ALLOW);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        AnalyticsLogger.logEvent(null, string4);
                        // The granted URI is saved before it is validated; the mismatch branch
                        // below clears it again if the wrong root was picked.
                        StringPref sdTreeUri = albumsFragment.getPreferenceStore().getSdTreeUri();
                        if (sdTreeUri != null) {
                            sdTreeUri.setValue(String.valueOf(intent2.getData()));
                        }
                        if (albumsFragment.isAdded() && albumsFragment.getActivity() != null) {
                            FragmentActivity requireActivity3 = albumsFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                            if (GalleryUtils.isActivityAlive(requireActivity3)) {
                                String valueOf = String.valueOf(intent2.getData());
                                FragmentActivity requireActivity4 = albumsFragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                                // Only an exact string match between the granted URI and the tree
                                // URI derived from currentFilePath counts as the right root.
                                if (Intrinsics.areEqual(valueOf, SdCardUtils.getTreeUri(requireActivity4, albumsFragment.currentFilePath).toString())) {
                                    FragmentActivity requireActivity5 = albumsFragment.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity(...)");
                                    // Persists the grant carried by the result intent before the
                                    // URI is recorded in the list.
                                    SdCardUtils.persistTreeUri(requireActivity5, intent2);
                                    try {
                                        Gson gson = new Gson();
                                        StringPref sdTreeUriList = albumsFragment.getPreferenceStore().getSdTreeUriList();
                                        if (sdTreeUriList != null) {
                                            String value = sdTreeUriList.getValue();
                                            if (value != null) {
                                                str = value;
                                            }
                                        }
                                        // Example: a stored value of ["a"] and a new grant b give
                                        // ["a","b"]; duplicates are not filtered, so granting the
                                        // same tree twice stores it twice.
                                        String[] strArr = (String[]) gson.fromJson(str, String[].class);
                                        // An empty stored value makes Gson return null, which is
                                        // replaced by an empty array here.
                                        if (strArr == null) {
                                            strArr = new String[0];
                                        }
                                        ArrayList arrayList = new ArrayList();
                                        java.util.Collections.addAll(arrayList, strArr);
                                        arrayList.add(String.valueOf(intent2.getData()));
                                        String json = gson.toJson(arrayList);
                                        StringPref sdTreeUriList2 = albumsFragment.getPreferenceStore().getSdTreeUriList();
                                        if (sdTreeUriList2 != null) {
                                            sdTreeUriList2.setValue(json);
                                        }
                                    } catch (Exception e) {
                                        // Malformed JSON ends up here and leaves the list
                                        // unchanged, but the pending operation below still
                                        // resumes.
                                        e.printStackTrace();
                                    }
                                    // Resume the album operation that was waiting for SD card access
                                    int optionType = albumsFragment.optionType;
                                    // The pending option is compared with integer resources; a
                                    // value that matches none of the four resumes nothing.
                                    if (optionType == albumsFragment.getResources().getInteger(R.integer.OPTION_DELETE)) {
                                        albumsFragment.deleteSelectedAlbums(albumsFragment.isDeleteAction);
                                    } else if (optionType == albumsFragment.getResources().getInteger(R.integer.OPTION_RENAME)) {
                                        albumsFragment.renameSelectedAlbum(albumsFragment.renameFrom, albumsFragment.targetTitle);
                                    } else if (optionType == albumsFragment.getResources().getInteger(R.integer.OPTION_COPY)) {
                                        boolean z = albumsFragment.isExistingAlbum;
                                        String str2 = albumsFragment.targetPath;
                                        String str3 = albumsFragment.targetName;
                                        boolean z2 = albumsFragment.isCopyMode;
                                        if (!(albumsFragment.getActivity() == null || albumsFragment.getContext() == null)) {
                                            FragmentActivity requireActivity6 = albumsFragment.requireActivity();
                                            Intrinsics.checkNotNullExpressionValue(requireActivity6, "requireActivity(...)");
                                            // A copy is not run directly: another document tree
                                            // picker opens, and AlbumCopyAction carries the stored
                                            // copy settings into it.
                                            SdCardUtils.openDocumentTreePicker(requireActivity6, new AlbumCopyAction(albumsFragment, z, str2, str3, z2, 0));
                                        }
                                    } else if (optionType == albumsFragment.getResources().getInteger(R.integer.OPTION_MOVE)) {
                                        String str4 = albumsFragment.targetPath;
                                        boolean z3 = albumsFragment.isExistingAlbum;
                                        albumsFragment.moveSelectedAlbums(str4, albumsFragment.targetName, z3, albumsFragment.isCopyMode);
                                    }
                                } else {
                                    // Wrong root: the tree URI saved above is cleared so it is not
                                    // reused, and the pending operation is not resumed.
                                    StringPref sdTreeUri2 = albumsFragment.getPreferenceStore().getSdTreeUri();
                                    if (sdTreeUri2 != null) {
                                        sdTreeUri2.setValue("");
                                    }
                                    FragmentActivity requireActivity7 = albumsFragment.requireActivity();
                                    String string5 = albumsFragment.getString(R.string.wrong_root_selected);
                                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                    GalleryUtils.showToast(requireActivity7, string5);
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
