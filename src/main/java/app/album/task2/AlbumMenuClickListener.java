/*
 * Handles clicks from the all-albums screen's toolbar and bottom menu, with one listener per
 * action code and onClick switching on that code. Every branch reads and changes the activity's
 * shared album adapter, its selectedItems and albums lists, plus the activity's view bindings.
 * Code 0 opens the media picker for one selected album, 1 pins the selection to the top, 2 asks to
 * confirm deleting it, 3 renames one album, 4 goes back, and any other code toggles select-all.
 * The pin and select-all branches rebuild lists, refresh the adapter and then update the toolbar,
 * menu and empty view.
 */
package app.album.task2;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import java.util.ArrayList;
import java.util.Collection;

import ad.display.AdDisplayHelper;
import app.ai.avatar.adapter.ActionDispatcher;
import app.album.adapter.AlbumAdapter2;
import app.analytics.AnalyticsLogger;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityAllAlbumBinding;
import app.binding.TemplateBinding;
import app.binding2.EditorToolbarBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.concurrent.EventBus;
import app.dialog.AppDialog;
import app.editor.sheet.RenameDialog;
import app.gallery.event.ScrollEvent;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import androidx.activity.result.ActivityResultLauncher;
import app.remoteconfig2.RemoteConfigProvider;
import app.ui.dispatch.DebugLog;

public final class AlbumMenuClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; codes 0 to 4 each have their own case, and any other value
     * falls through to the select-all toggle.
     */
    public final int action;
    public final AllAlbumActivity activity;

    public AlbumMenuClickListener(AllAlbumActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // count stays 0 in every branch but the delete branch, which overwrites it with the
        // selection size; the pin branch relies on that 0 as View.VISIBLE.
        int kind = action;
        int count = 0;
        AllAlbumActivity activity = this.activity;
        AlbumModel album = null;
        switch (kind) {
            case 0: {
                int code = AllAlbumActivity.ACTIVITY_CODE;
                // Throws at once if the listener was built with a null activity, before any
                // adapter access; each branch repeats this check.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AlbumAdapter2 albumAdapter = activity.albumAdapter;
                if (albumAdapter != null) {
                    ArrayList selected = albumAdapter.selectedItems;
                    // Needs exactly one selected album, since the picker is opened for a single
                    // target folder; a null list, none or several selected does nothing.
                    if (selected == null || selected.size() != 1) {
                        return;
                    }
                    try {
                        ActivityResultLauncher launcher = activity.selectMediaLauncher;
                        Intent intent = new Intent(activity, InternalSelectMediaActivity.class)
                                .putExtra(activity.getResources().getString(R.string.ALBUMNAME), "");
                        String fromKey = activity.getResources().getString(R.string.FROM);
                        AlbumAdapter2 currentAdapter = activity.albumAdapter;
                        Intrinsics.checkNotNull(currentAdapter);
                        // The FROM extra carries the path of the only selected album, and the
                        // picker is asked for single mode with type 1.
                        Intent putExtra = intent.putExtra(fromKey, ((AlbumModel) currentAdapter.selectedItems.get(0)).getPath()).putExtra(activity.getResources().getString(R.string.IS_SINGLE), true)
                                .putExtra(activity.getResources().getString(R.string.TYPE), 1);

                        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                        launcher.launch(putExtra, null);
                        return;
                    } catch (Exception e) {
                        String message = e.getMessage();
                        System.out.println((Object) message);
                        return;
                    }
                }
                return;
            }
            case 1: {
                int code = AllAlbumActivity.ACTIVITY_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The pin event is logged before the adapter and selection are checked, so it is
                // recorded even when nothing gets pinned.
                String eventName = activity.getResources().getString(R.string.OTHER_ALBUMS_BOTTOM_MENU_PIN_TO_TOP_EVENT);

                Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                AnalyticsLogger.logEvent(null, eventName);
                AlbumAdapter2 albumAdapter = activity.albumAdapter;
                if (albumAdapter != null) {
                    Collection selected = albumAdapter.selectedItems;
                    if (selected == null || selected.isEmpty()) {
                        return;
                    }
                    AlbumAdapter2 selectionAdapter = activity.albumAdapter;
                    ArrayList toPin;
                    // Falls back to an empty list if the adapter or its selection went null after
                    // the check above, so the loop just runs zero times.
                    if (selectionAdapter == null || (toPin = selectionAdapter.selectedItems) == null) {
                        toPin = new ArrayList<>();
                    }
                    // For each selected album the path is stored as pinned, dropped from the
                    // user's own albums, and then the album is taken out of the adapter list.
                    for (AlbumModel pinned : (ArrayList<AlbumModel>) toPin) {
                        GalleryUtils.addPinAlbum(activity, pinned.getPath());
                        GalleryUtils.removeMyAlbum(activity, pinned.getPath());
                        AlbumAdapter2 matchAdapter = activity.albumAdapter;
                        Iterable albums;
                        ArrayList matches;
                        // Collects every adapter album whose path equals the pinned one; with no
                        // adapter or list the match list is empty and nothing is removed.
                        if (matchAdapter != null && (albums = matchAdapter.albums) != null) {
                            matches = new ArrayList<>();
                            for (Object item : albums) {
                                if (Intrinsics.areEqual(((AlbumModel) item).getPath(), pinned.getPath())) {
                                    matches.add(item);
                                }
                            }
                        } else {
                            matches = new ArrayList<>();
                        }
                        if (!matches.isEmpty()) {
                            AlbumAdapter2 removeAdapter = activity.albumAdapter;
                            if (removeAdapter != null) {
                                ArrayList albumList = removeAdapter.albums;
                                if (albumList != null) {
                                    // Removes just the first match, found again by indexOf; for
                                    // albums [A, B, C] with B pinned, the list becomes [A, C].
                                    Object remove = albumList.remove(albumList.indexOf(matches.get(0)));
                                }
                            }
                        }
                    }
                    AlbumAdapter2 filterAdapter = activity.albumAdapter;
                    Iterable remaining;
                    ArrayList withoutAds;
                    // Drops entries whose title equals the AD string so that ad slots are not
                    // carried into the rebuilt list.
                    if (filterAdapter != null && (remaining = filterAdapter.albums) != null) {
                        withoutAds = new ArrayList<>();
                        for (Object item : remaining) {
                            if (!Intrinsics.areEqual(((AlbumModel) item).getTitle(), activity.getResources().getString(R.string.AD))) {
                                withoutAds.add(item);
                            }
                        }
                    } else {
                        withoutAds = new ArrayList<>();
                    }
                    // A fresh copy is sorted by the activity and installed as the adapter's list,
                    // so the old list object is no longer used by the adapter.
                    ArrayList newAlbums = new ArrayList(withoutAds);
                    AlbumAdapter2 targetAdapter = activity.albumAdapter;
                    if (targetAdapter != null) {
                        activity.sortAlbums(newAlbums);
                        targetAdapter.albums = newAlbums;
                    }
                    // After the list is replaced the screen is refreshed, a ScrollEvent is posted
                    // on the shared bus and the selection is cleared, in that order.
                    activity.refreshAlbums();
                    EventBus.getInstance().post(new ScrollEvent());
                    activity.resetSelection(true);
                    // An unset binding throws the Kotlin uninitialized-property exception here
                    // instead of returning quietly; the same check guards every binding access
                    // below.
                    ActivityAllAlbumBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat emptyLayout = (LinearLayoutCompat) binding.emptyLayout;

                    Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                    AlbumAdapter2 visibilityAdapter = activity.albumAdapter;
                    Collection currentAlbums;
                    // With no adapter, a null list or an empty list, hasAlbums is false and count
                    // (still 0, View.VISIBLE) shows the empty view; otherwise 8 (View.GONE) hides
                    // it.
                    boolean hasAlbums = visibilityAdapter != null && (currentAlbums = visibilityAdapter.albums) != null
                            && !currentAlbums.isEmpty();
                    // the empty view is hidden as long as any album is left
                    emptyLayout.setVisibility(hasAlbums ? 8 : count);
                    return;
                }
                return;
            }
            case 2: {
                int code = AllAlbumActivity.ACTIVITY_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String eventName = activity.getResources().getString(R.string.OTHER_ALBUMS_BOTTOM_MENU_DELETE_EVENT);

                Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                AnalyticsLogger.logEvent(null, eventName);
                // The screen event names the placement passed to the interstitial loader below.
                String screenEvent = activity.getResources().getString(R.string.OTHER_ALB_SCREEN_ACT_EVENT);

                Intrinsics.checkNotNullExpressionValue(screenEvent, "getString(...)");
                String configKey = activity.getResources().getString(R.string.enable_album_delete_interstitial);

                Intrinsics.checkNotNullExpressionValue(configKey, "getString(...)");
                // A remote config flag decides whether the interstitial is shown; its value is
                // logged and passed straight to the loader.
                boolean showInterstitial = RemoteConfigProvider.getRemoteConfig().getBoolean(configKey);
                DebugLog.logKeyValue("getFirebaseConfigBoolean: ", configKey, " : ", showInterstitial, "message");
                AdDisplayHelper.loadInterstitialAd2(activity, screenEvent, null, showInterstitial, false, null, 116);
                String deletedTitle = activity.getResources().getString(R.string.deleted_title);
                AlbumAdapter2 countAdapter = activity.albumAdapter;
                if (countAdapter != null) {
                    ArrayList selected = countAdapter.selectedItems;
                    if (selected != null) {
                        // count becomes the number of selected albums; with no adapter or no
                        // selection list it stays 0.
                        count = selected.size();
                    }
                }
                AlbumAdapter2 labelAdapter = activity.albumAdapter;
                ArrayList selection;
                // The singular label is used only when exactly one album is selected; zero,
                // several or a missing selection all take the plural label, so 3 selected gives
                // the deleted title, then 3, then deleted_items.
                String itemsLabel = (labelAdapter == null || (selection = labelAdapter.selectedItems) == null || selection.size() != 1) ? activity.getResources().getString(R.string.deleted_items) : activity.getResources().getString(R.string.item);
                String str = deletedTitle + " " + count + " " + itemsLabel;
                // The dialog gets an AlbumActionHandler of kind 4 and AlbumActionLambda.SECOND,
                // whose invoke does nothing but return Unit.
                AlbumActionHandler confirmHandler = new AlbumActionHandler(activity, 4);
                AlbumActionLambda action = AlbumActionLambda.SECOND;
                new AppDialog(activity, str, confirmHandler, action).show();
                return;
            }
            case 3: {
                int code = AllAlbumActivity.ACTIVITY_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AlbumAdapter2 albumAdapter = activity.albumAdapter;
                if (albumAdapter != null) {
                    ArrayList selected = albumAdapter.selectedItems;
                    // Rename works on one album only: more than one selected ends here, while none
                    // or a missing adapter go on and stop later at the null album check.
                    if (selected != null && selected.size() > 1) {
                        return;
                    }
                }
                // Without storage access nothing is renamed; permissions are requested instead and
                // the user has to tap again.
                if (SdCardUtils.hasStorageAccess(activity)) {
                    AlbumAdapter2 selectionAdapter = activity.albumAdapter;
                    if (selectionAdapter != null) {
                        ArrayList selection = selectionAdapter.selectedItems;
                        if (selection != null) {
                            // The album is the first selected item, or null when the selection is
                            // empty or missing.
                            album = (AlbumModel) CollectionsKt.firstOrNull(selection);
                        }
                    }
                    if (album != null) {
                        String title = album.getTitle();
                        // A null or empty title ends the click with no message.
                        if (title != null && title.length() > 0) {
                            String path = album.getPath();
                            // Storage roots cannot be renamed: a path equal to the primary storage
                            // path or to the SD card path found for this activity goes to the
                            // toast below.
                            if (!Intrinsics.areEqual(path, SdCardUtils.getPrimaryStoragePath()) && !Intrinsics.areEqual(path, SdCardUtils.findSdCardPath(activity))) {
                                String path2 = album.getPath();
                                String title2 = album.getTitle();
                                // The dispatcher of kind 25 gets the activity and the album, and
                                // the dialog receives it as its callback along with the current
                                // path and title.
                                ActionDispatcher renameCallback = new ActionDispatcher(25, activity, album);
                                new RenameDialog(activity, path2, title2, renameCallback).show();
                                return;
                            }
                            String message = activity.getString(R.string.cannot_rename_root_folder);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            GalleryUtils.showToast(activity, message);
                            return;
                        }
                        return;
                    }
                    return;
                }
                SdCardUtils.requestStoragePermissions(activity);
                return;
            }
            case 4: {
                int code = AllAlbumActivity.ACTIVITY_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Goes through the back-pressed dispatcher, so any registered back callbacks run
                // before the activity would close.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                int code = AllAlbumActivity.ACTIVITY_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AlbumAdapter2 albumAdapter = activity.albumAdapter;
                ArrayList selected;
                // selectedCount is null when there is no adapter or selection list, otherwise the
                // size of the selection.
                Integer selectedCount = (albumAdapter == null || (selected = albumAdapter.selectedItems) == null) ? null : Integer.valueOf(selected.size());
                // The total is taken from the view model's albums value, not from the adapter
                // list, with AD-titled entries left out; a null value gives a null total.
                Iterable allAlbums = (ArrayList) activity.getViewModel().albums.getValue();
                Integer albumCount;
                if (allAlbums != null) {
                    ArrayList withoutAds = new ArrayList<>();
                    for (Object item : allAlbums) {
                        if (!Intrinsics.areEqual(((AlbumModel) item).getTitle(), activity.getResources().getString(R.string.AD))) {
                            withoutAds.add(item);
                        }
                    }
                    albumCount = Integer.valueOf(withoutAds.size());
                } else {
                    albumCount = null;
                }
                // Equal counts mean everything is already selected, so the toggle clears; two
                // nulls also compare equal, so 5 albums with one ad and 4 selected, or no data at
                // all, both take this path.
                if (Intrinsics.areEqual(selectedCount, albumCount)) {
                    String unselectEvent = activity.getResources().getString(R.string.OTHER_ALBUMS_TOP_UNSELECT_ALL_EVENT);

                    Intrinsics.checkNotNullExpressionValue(unselectEvent, "getString(...)");
                    AnalyticsLogger.logEvent(null, unselectEvent);
                    // resetSelection(false) ends the select-all toggle here; the pin branch above
                    // passes true instead.
                    activity.resetSelection(false);
                    return;
                }
                String selectEvent = activity.getResources().getString(R.string.OTHER_ALBUMS_TOP_SELECT_ALL_EVENT);

                Intrinsics.checkNotNullExpressionValue(selectEvent, "getString(...)");
                AnalyticsLogger.logEvent(null, selectEvent);
                // The selection is cleared first so that adding all albums below does not leave
                // duplicates.
                AlbumAdapter2 clearAdapter = activity.albumAdapter;
                if (clearAdapter != null) {
                    ArrayList toClear = clearAdapter.selectedItems;
                    if (toClear != null) {
                        toClear.clear();
                    }
                }
                // Every non-AD album in the adapter list is added to the existing selection list;
                // a null album list adds nothing.
                AlbumAdapter2 fillAdapter = activity.albumAdapter;
                if (fillAdapter != null) {
                    ArrayList selection = fillAdapter.selectedItems;
                    if (selection != null) {
                        Iterable albums = fillAdapter.albums;
                        ArrayList filtered;
                        if (albums == null) {
                            filtered = new ArrayList<>();
                        } else {
                            filtered = new ArrayList<>();
                            for (Object item : albums) {
                                if (!Intrinsics.areEqual(((AlbumModel) item).getTitle(), activity.getResources().getString(R.string.AD))) {
                                    filtered.add(item);
                                }
                            }
                        }
                        ArrayList allSelected = new ArrayList(filtered);

                        selection.addAll(allSelected);
                    }
                }
                // The selection is filtered for AD titles once more and replaced by a new list
                // object, so anything holding the old list no longer sees changes.
                AlbumAdapter2 cleanAdapter = activity.albumAdapter;
                if (cleanAdapter != null) {
                    Iterable albumItems = cleanAdapter.selectedItems;
                    ArrayList cleanSelection;
                    if (albumItems == null) {
                        cleanSelection = new ArrayList<>();
                    } else {
                        cleanSelection = new ArrayList<>();
                        for (Object item : albumItems) {
                            if (!Intrinsics.areEqual(((AlbumModel) item).getTitle(), activity.getResources().getString(R.string.AD))) {
                                cleanSelection.add(item);
                            }
                        }
                    }
                    cleanAdapter.selectedItems = new ArrayList<>(cleanSelection);
                }
                ActivityAllAlbumBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The select-all label switches to unselect_all so the next tap on it takes the
                // clearing path above.
                EditorToolbarBinding toolbarBinding = (EditorToolbarBinding) binding.toolBarLayout;
                toolbarBinding.selectAllText
                        .setText(activity.getResources().getString(R.string.unselect_all));
                ActivityAllAlbumBinding titleBinding = activity.binding;
                if (titleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = ((EditorToolbarBinding) titleBinding.toolBarLayout).titleText;
                Resources resources = activity.getResources();
                Object[] formatArgs = new Object[1];
                AlbumAdapter2 titleAdapter = activity.albumAdapter;
                ArrayList titleSelection;
                // The title shows the new selection size, or 0 when the adapter or its selection
                // is missing.
                formatArgs[0] = Integer.valueOf((titleAdapter == null || (titleSelection = titleAdapter.selectedItems) == null) ? 0 : titleSelection.size());
                textView.setText(resources.getString(R.string.albums_count, formatArgs));
                AlbumAdapter2 notifyAdapter = activity.albumAdapter;
                if (notifyAdapter != null) {
                    ArrayList albumList = notifyAdapter.albums;
                    // Redraws every row with the SELECT_CHANGE integer as payload, so rows can
                    // update their selection state without a full rebind; a null list gives a
                    // range of 0.
                    notifyAdapter.notifyItemRangeChanged(0, albumList != null ? albumList.size() : 0, Integer.valueOf(activity.getResources().getInteger(R.integer.SELECT_CHANGE)));
                }
                AlbumAdapter2 alphaAdapter = activity.albumAdapter;
                if (alphaAdapter != null) {
                    ArrayList alphaSelection = alphaAdapter.selectedItems;
                    // Full opacity only when exactly one album ends up selected, for example when
                    // there is only one album; 0, or 2 and more, fall through to the dimmed state.
                    if (alphaSelection != null && alphaSelection.size() == 1) {
                        TemplateBinding menuBinding = activity.bottomMenuBinding;
                        LinearLayoutCompat primaryAction = menuBinding != null ? (LinearLayoutCompat) menuBinding.primaryAction : null;
                        if (primaryAction != null) {
                            primaryAction.setAlpha(1.0f);
                        }
                        TemplateBinding menuBinding2 = activity.bottomMenuBinding;
                        LinearLayoutCompat secondaryAction = menuBinding2 != null ? (LinearLayoutCompat) menuBinding2.secondaryAction : null;
                        if (secondaryAction != null) {
                            secondaryAction.setAlpha(1.0f);
                        }
                        ActivityAllAlbumBinding propertyBinding = activity.binding;
                        if (propertyBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatImageView) ((EditorToolbarBinding) propertyBinding.toolBarLayout).propertyButton).setAlpha(1.0f);
                        return;
                    }
                }
                // Dims both bottom menu actions and the toolbar property button to 0.6 alpha to
                // show they do not apply to this selection; missing menu bindings are skipped.
                TemplateBinding dimMenuBinding = activity.bottomMenuBinding;
                LinearLayoutCompat dimPrimaryAction = dimMenuBinding != null ? (LinearLayoutCompat) dimMenuBinding.primaryAction : null;
                if (dimPrimaryAction != null) {
                    dimPrimaryAction.setAlpha(0.6f);
                }
                TemplateBinding dimMenuBinding2 = activity.bottomMenuBinding;
                LinearLayoutCompat dimSecondaryAction = dimMenuBinding2 != null ? (LinearLayoutCompat) dimMenuBinding2.secondaryAction : null;
                if (dimSecondaryAction != null) {
                    dimSecondaryAction.setAlpha(0.6f);
                }
                ActivityAllAlbumBinding dimBinding = activity.binding;
                if (dimBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatImageView) ((EditorToolbarBinding) dimBinding.toolBarLayout).propertyButton).setAlpha(0.6f);
                return;
            }
        }
    }
}
