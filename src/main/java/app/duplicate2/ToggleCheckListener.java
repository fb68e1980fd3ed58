/*
 * Reacts to a toggle by branching on kind and casting target to the screen it belongs to. For kind
 * 0 it selects or clears the removable photos of a DuplicatePhotoActivity, refreshes the adapter
 * and updates the delete counter. For kind 2 it starts or stops LockScreenService and stores the
 * new state. Any other kind updates the auto-delete preference of a SettingActivity. Each branch
 * logs an analytics event through AnalyticsLogger.
 */
package app.duplicate2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import com.selvenor.model.GalleryModel;
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import app.crop.binding.AlbumGridItemBinding;
import app.adapter.DuplicatePhotoAdapter;

import com.selrabex.lockscreencompose.locksettingScreen;
import com.selrabex.lockscreencompose.service.LockScreenService;
import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;

import app.analytics.AnalyticsLogger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.settings.ActivitySuspendAction;
import app.gallery.task.GalleryUtils;
import app.prefs2.BooleanPreference;
import app.prefs3.ServicePrefs;

/**
 * Checked-change listener shared by several screens; {@code kind} selects
 * which screen's handling runs for {@code target}.
 */
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 handles a DuplicatePhotoActivity, 1 a Chip (this kind waits in pending/ as
     * ToggleCheckListener2), 2 a locksettingScreen, and any other value a SettingActivity. The target must be
     * of the matching type, or the cast in onCheckedChanged throws ClassCastException.
     */
    public final int kind;
    /**
     * The screen that owns the toggle; it is held as KeyEvent.Callback and cast to a concrete type
     * only inside onCheckedChanged.
     */
    public final KeyEvent.Callback target;

    /**
     * The callback comes first and the kind second, the reverse of the field order.
     */
    public ToggleCheckListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    /**
     * z is the new checked state; every branch acts on it and logs an event before returning.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        KeyEvent.Callback callback = this.target;
        switch (this.kind) {
            case 0:
                DuplicatePhotoActivity duplicatePhotoActivity = (DuplicatePhotoActivity) callback;
                if (z) {
                    // Checking logs the keep-best-photo event with ACTION set to ENABLE; the
                    // unchecked branch logs the same event with DISABLE.
                    String string = duplicatePhotoActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.DUP_FINDER_KEEP_BEST_PHOTO_EVENT);
                    Bundle bundle = new Bundle();
                    bundle.putString(duplicatePhotoActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.ACTION), duplicatePhotoActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.ENABLE));
                    AnalyticsLogger.logEvent(bundle, string);
                    ArrayList<Object> allItems = duplicatePhotoActivity.items;
                    // Select every photo that is neither sticky nor an ad entry
                    ArrayList arrayList = new ArrayList();
                    Iterator<Object> it = allItems.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof GalleryModel) {
                            GalleryModel thumbs = (GalleryModel) next;
                            // Header strings in items fail the instanceof test and are never
                            // selected; photos are excluded when sticky or when their file name
                            // equals the AD string.
                            if (!thumbs.getSticky() && !Objects.equals(thumbs.getFileName(), duplicatePhotoActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.AD))) {
                                arrayList.add(next);
                            }
                        }
                    }
                    DuplicatePhotoAdapter albumAdapter = duplicatePhotoActivity.adapter;
                    if (albumAdapter != null) {
                        // The selection is a new list, so the adapter's selection and the list
                        // built here can change independently.
                        albumAdapter.selectedItems = new ArrayList<>(arrayList);
                    }
                    DuplicatePhotoAdapter albumAdapter2 = duplicatePhotoActivity.adapter;
                    if (albumAdapter2 != null) {
                        ArrayList adapterItems = albumAdapter2.items;
                        // Every row is notified with the SELECT_CHANGE integer as payload, so
                        // RecyclerView can rebind rows partially rather than fully; a null items
                        // list gives a range of 0.
                        albumAdapter2.notifyItemRangeChanged(0, adapterItems != null ? adapterItems.size() : 0, Integer.valueOf(duplicatePhotoActivity.getResources().getInteger(com.syvitec.gallery.photoeditor.photo.album.R.integer.SELECT_CHANGE)));
                    }
                    AlbumGridItemBinding albumGridItemBinding = duplicatePhotoActivity.binding;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) albumGridItemBinding.count;
                    appCompatTextView.setVisibility(View.VISIBLE);
                    AlbumGridItemBinding albumGridItemBinding2 = duplicatePhotoActivity.binding;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) albumGridItemBinding2.count;
                    String string2 = duplicatePhotoActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.delete_selected);
                    DuplicatePhotoAdapter albumAdapter3 = duplicatePhotoActivity.adapter;
                    // The count is read back from the adapter, so it stays 0 when there is no
                    // adapter even if photos matched. With 5 photos of which 1 is sticky, 4 are
                    // selected and the text reads "<delete_selected> (4 <items>)".
                    int selectedCount = 0;
                    if (albumAdapter3 != null) {
                        ArrayList selected = albumAdapter3.selectedItems;
                        if (selected != null) {
                            selectedCount = selected.size();
                        }
                    }
                    appCompatTextView2.setText(string2 + " (" + selectedCount + ' ' + duplicatePhotoActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.items) + ')');
                } else {
                    String string3 = duplicatePhotoActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.DUP_FINDER_KEEP_BEST_PHOTO_EVENT);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString(duplicatePhotoActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.ACTION), duplicatePhotoActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.DISABLE));
                    AnalyticsLogger.logEvent(bundle2, string3);
                    DuplicatePhotoAdapter albumAdapter4 = duplicatePhotoActivity.adapter;
                    if (albumAdapter4 != null) {
                        ArrayList arrayList2 = albumAdapter4.selectedItems;
                        if (arrayList2 != null) {
                            // Cleared in place, so the adapter keeps the same list object it
                            // already holds.
                            arrayList2.clear();
                        }
                    }
                    DuplicatePhotoAdapter albumAdapter5 = duplicatePhotoActivity.adapter;
                    if (albumAdapter5 != null) {
                        ArrayList adapterItems2 = albumAdapter5.items;
                        albumAdapter5.notifyItemRangeChanged(0, adapterItems2 != null ? adapterItems2.size() : 0, Integer.valueOf(duplicatePhotoActivity.getResources().getInteger(com.syvitec.gallery.photoeditor.photo.album.R.integer.SELECT_CHANGE)));
                    }
                    AlbumGridItemBinding albumGridItemBinding3 = duplicatePhotoActivity.binding;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) albumGridItemBinding3.count;
                    // With nothing selected, the delete counter is hidden rather than showing a
                    // count of 0.
                    appCompatTextView3.setVisibility(View.GONE);
                }
                return;
            case 2:
                locksettingScreen locksettingscreen = (locksettingScreen) callback;
                if (z) {
                    String string4 = locksettingscreen.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.CUSTOM_LOCK_ENABLE);
                    AnalyticsLogger.logEvent(null, string4);
                    // Enabling starts LockScreenService and disabling stops it, each after logging
                    // its own event.
                    locksettingscreen.startService(new Intent(locksettingscreen, (Class<?>) LockScreenService.class));
                } else {
                    String string5 = locksettingscreen.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.CUSTOM_LOCK_DISABLE);
                    AnalyticsLogger.logEvent(null, string5);
                    locksettingscreen.stopService(new Intent(locksettingscreen, (Class<?>) LockScreenService.class));
                }
                ServicePrefs servicePrefs = locksettingscreen.preferenceManager;
                SharedPreferences prefs = servicePrefs.prefs;
                SharedPreferences.Editor editor = prefs.edit();
                // The flag is saved under "service_enabled" whichever way the toggle went; apply
                // writes to disk asynchronously.
                editor.putBoolean("service_enabled", z);
                editor.apply();
                return;
            default:
                SettingActivity settingActivity = (SettingActivity) callback;
                BooleanPreference isAutoDelete = settingActivity.getPrefs().isAutoDelete();
                // When isAutoDelete() returns null the stored value is left unchanged, but the
                // follow-up work and the event below still run.
                if (isAutoDelete != null) {
                    isAutoDelete.setBoolean(z);
                }
                if (z) {
                    // Only enabling launches ActivitySuspendAction, on GalleryUtils.ioScope with
                    // the default start, so it runs off the main thread and this method does not
                    // wait for it.
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivitySuspendAction(settingActivity, null));
                }
                String string6 = settingActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.SETTING_DELETE_MEDIA_AFTER_DAYS_EVENT);
                Bundle bundle3 = new Bundle();
                if (z) {
                    bundle3.putString(settingActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.ACTION), settingActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.ENABLE));
                } else {
                    bundle3.putString(settingActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.ACTION), settingActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.DISABLE));
                }
                // The delete-media-after-days event carries ACTION set to ENABLE or DISABLE
                // according to z.
                AnalyticsLogger.logEvent(bundle3, string6);
                return;
        }
    }
}
