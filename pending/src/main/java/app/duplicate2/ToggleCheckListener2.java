package app.duplicate2;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvenor.model.GalleryModel;
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.analytics.AnalyticsLogger;
import app.crop.binding.AlbumGridItemBinding;
import app.gallery.click.AlbumAdapter;

/**
 * Kinds 0 and 1 of ToggleCheckListener (the duplicates screen, a Chip),
 * waiting until their screens enter the build. Checked-change listener shared by several screens; {@code kind} selects
 * which screen's handling runs for {@code target}.
 */
public final class ToggleCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 handles a DuplicatePhotoActivity, 1 a Chip, 2 a locksettingScreen, and any other value a
     * SettingActivity. The target must be of the matching type, or the cast in onCheckedChanged
     * throws ClassCastException.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    public ToggleCheckListener2(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        KeyEvent.Callback callback = this.target;
        switch (this.kind) {
            case 0:
                DuplicatePhotoActivity duplicatePhotoActivity = (DuplicatePhotoActivity) callback;
                if (z) {
                    // The analytics event is logged before the selection changes, on both the
                    // enable and the disable path.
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
                        // items mixes header strings with GalleryModel entries, and only the
                        // latter can be selected.
                        if (next instanceof GalleryModel) {
                            GalleryModel thumbs = (GalleryModel) next;
                            // Ad entries are recognised only by a file name equal to the AD
                            // string. Objects.equals lets a null file name pass as a normal photo.
                            if (!thumbs.getSticky() && !Objects.equals(thumbs.getFileName(), duplicatePhotoActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.AD))) {
                                arrayList.add(next);
                            }
                        }
                    }
                    AlbumAdapter albumAdapter = duplicatePhotoActivity.adapter;
                    if (albumAdapter != null) {
                        // A fresh list replaces the selection, so the local filter result is not
                        // shared with the adapter.
                        albumAdapter.selectedItems = new ArrayList<>(arrayList);
                    }
                    AlbumAdapter albumAdapter2 = duplicatePhotoActivity.adapter;
                    if (albumAdapter2 != null) {
                        ArrayList adapterItems = albumAdapter2.items;
                        // The SELECT_CHANGE payload asks for a partial rebind of every row. With
                        // no items the range has length 0 and nothing is rebound.
                        albumAdapter2.notifyItemRangeChanged(0, adapterItems != null ? adapterItems.size() : 0, Integer.valueOf(duplicatePhotoActivity.getResources().getInteger(com.syvitec.gallery.photoeditor.photo.album.R.integer.SELECT_CHANGE)));
                    }
                    AlbumGridItemBinding albumGridItemBinding = duplicatePhotoActivity.binding;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) albumGridItemBinding.count;
                    appCompatTextView.setVisibility(View.VISIBLE);
                    AlbumGridItemBinding albumGridItemBinding2 = duplicatePhotoActivity.binding;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) albumGridItemBinding2.count;
                    String string2 = duplicatePhotoActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.delete_selected);
                    AlbumAdapter albumAdapter3 = duplicatePhotoActivity.adapter;
                    // The count is read back from the adapter, so it stays 0 when there is no
                    // adapter. For two groups of three non-sticky photos, items holds 2 headers
                    // and 6 photos, and the text ends in "(6 items)".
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
                    AlbumAdapter albumAdapter4 = duplicatePhotoActivity.adapter;
                    if (albumAdapter4 != null) {
                        ArrayList arrayList2 = albumAdapter4.selectedItems;
                        if (arrayList2 != null) {
                            // The existing list is cleared in place, so every holder of that
                            // instance sees it empty.
                            arrayList2.clear();
                        }
                    }
                    AlbumAdapter albumAdapter5 = duplicatePhotoActivity.adapter;
                    if (albumAdapter5 != null) {
                        ArrayList adapterItems2 = albumAdapter5.items;
                        albumAdapter5.notifyItemRangeChanged(0, adapterItems2 != null ? adapterItems2.size() : 0, Integer.valueOf(duplicatePhotoActivity.getResources().getInteger(com.syvitec.gallery.photoeditor.photo.album.R.integer.SELECT_CHANGE)));
                    }
                    AlbumGridItemBinding albumGridItemBinding3 = duplicatePhotoActivity.binding;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) albumGridItemBinding3.count;
                    // Only the label is hidden here; its text is left as last set.
                    appCompatTextView3.setVisibility(View.GONE);
                }
                return;
            case 1:
                Chip chip = (Chip) callback;
                // Forwards the event to the Chip's own listener, and does nothing when none is
                // set.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListener;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                }
                return;
        }
    }
}
