package app.editor;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;

import java.util.ArrayList;

import app.album.task.AllMediaFragment;
import app.concurrent.EventBus;
import app.gallery.adapter.GalleryAdapter;
import app.gallery.adapter.GalleryAdapter2;
import app.gallery.event.GridEvent;
import kotlin.jvm.internal.Intrinsics;

/**
 * The mode picks the expected owner and target types; a mismatch throws ClassCastException on the
 * first touch. Mode 0 is the color picker, modes 1 to 4 and every other value are list screens
 * whose adapter leaves selection mode.
 */
public final class SelectionTouchListener2 implements View.OnTouchListener {
    public final int mode;
    public final Object owner;
    public final Object target;

    public SelectionTouchListener2(int mode, Object owner, Object target) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Any mode other than 0 to 4 falls to the default branch, so its owner must be a
        // SearchPhotoColorActivity.
        switch (mode) {
            case 0: {
                ColorPickerView colorPickerView = (ColorPickerView) owner;
                CenteredViewPositioner selector = (CenteredViewPositioner) target;
                // Only the press is handled; moves and releases pass through untouched.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The selector is chosen and stored before the synthetic event is sent, so the
                    // picker already sees it as current while handling that event.
                    colorPickerView.selectSelector(selector);
                    colorPickerView.currentSelector = selector;
                    Matrix matrix = new Matrix();
                    ImageView paletteView = colorPickerView.paletteView;
                    // Throws if the palette view is not set; the listener must only be attached
                    // once it exists.
                    Intrinsics.checkNotNull(paletteView);
                    paletteView.getImageMatrix().invert(matrix);
                    matrix.mapPoints(new float[]{event.getX(), event.getY()});
                    // Hand the touch over to the picker as a fresh down event
                    colorPickerView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, 0, event.getX(), event.getY(), 0));
                }
                // Returning false leaves the event unconsumed, so the touched view still handles
                // it normally.
                return false;
            }
            case 1: {
                AlnoTorListActivity activity = (AlnoTorListActivity) owner;
                RecyclerView recyclerView = (RecyclerView) target;
                // On release, a screen in selection mode with an empty, non-null selection list
                // leaves selection mode. A null list leaves the mode on.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    GalleryAdapter adapter = activity.mediaAdapter;
                    if (adapter != null && adapter.selectionMode) {
                        ArrayList selected = adapter.selectedItems;
                        if (selected != null && selected.isEmpty()) {
                            // The adapter field is read again before each step, so a null field at
                            // any point simply skips that step.
                            GalleryAdapter current = activity.mediaAdapter;
                            if (current != null) {
                                current.selectionMode = false;
                            }
                            // Runs after the flag is cleared so the refreshed UI sees selection
                            // mode off.
                            activity.refreshSelectionUi();
                            GalleryAdapter latest = activity.mediaAdapter;
                            if (latest != null) {
                                ArrayList items = latest.items;
                                // Covers every item; a null item list gives a count of 0. The
                                // SELECT_CHANGE value goes as a payload, so holders get a partial
                                // rebind with that payload instead of a full one.
                                latest.notifyItemRangeChanged(0, items != null ? items.size() : 0,
                                        Integer.valueOf(recyclerView.getResources().getInteger(R.integer.SELECT_CHANGE)));
                            }
                        }
                    }
                }
                return false;
            }
            case 2: {
                // Same steps as mode 1, for the favorites screen.
                FavoriteActivity activity = (FavoriteActivity) owner;
                RecyclerView recyclerView = (RecyclerView) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    GalleryAdapter adapter = activity.mediaAdapter;
                    if (adapter != null && adapter.selectionMode) {
                        ArrayList selected = adapter.selectedItems;
                        if (selected != null && selected.isEmpty()) {
                            GalleryAdapter current = activity.mediaAdapter;
                            if (current != null) {
                                current.selectionMode = false;
                            }
                            activity.refreshSelectionUi();
                            GalleryAdapter latest = activity.mediaAdapter;
                            if (latest != null) {
                                ArrayList items = latest.items;
                                latest.notifyItemRangeChanged(0, items != null ? items.size() : 0,
                                        Integer.valueOf(recyclerView.getResources().getInteger(R.integer.SELECT_CHANGE)));
                            }
                        }
                    }
                }
                return false;
            }
            case 3: {
                AllMediaFragment fragment = (AllMediaFragment) owner;
                RecyclerView recyclerView = (RecyclerView) target;
                // Like mode 1, but instead of refreshing the screen directly it posts a GridEvent
                // with the new state.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    GalleryAdapter2 adapter = fragment.galleryAdapter;
                    if (adapter != null && adapter.selectionMode) {
                        ArrayList selected = adapter.selectedItems;
                        if (selected != null && selected.isEmpty()) {
                            GalleryAdapter2 current = fragment.galleryAdapter;
                            if (current != null) {
                                current.selectionMode = false;
                            }
                            EventBus eventBus = EventBus.getDefault();
                            GalleryAdapter2 selectionSource = fragment.galleryAdapter;
                            ArrayList selectedList;
                            boolean hasSelection;
                            // Read after the mode was cleared and the list found empty, so this is
                            // false and the count 0 unless the adapter changed between reads.
                            if (selectionSource != null && (selectedList = selectionSource.selectedItems) != null && !selectedList.isEmpty()) {
                                hasSelection = true;
                            } else {
                                hasSelection = false;
                            }
                            GalleryAdapter2 countSource = fragment.galleryAdapter;
                            ArrayList countList;
                            int selectedCount;
                            if (countSource != null && (countList = countSource.selectedItems) != null) {
                                selectedCount = countList.size();
                            } else {
                                selectedCount = 0;
                            }
                            // Counts only GalleryModel entries whose file name is not the AD
                            // string; ten items with two ads and one other object give 7.
                            Iterable mediaItems = (ArrayList) fragment.getViewModel().mediaItems.getValue();
                            int mediaCount;
                            if (mediaItems != null) {
                                ArrayList models = new ArrayList<>();
                                for (Object item : mediaItems) {
                                    if (item instanceof GalleryModel) {
                                        models.add(item);
                                    }
                                }
                                // Ad placeholders do not count as media
                                ArrayList withoutAds = new ArrayList<>();
                                for (Object item : models) {
                                    if (!Intrinsics.areEqual(((GalleryModel) item).getFileName(),
                                            recyclerView.getResources().getString(R.string.AD))) {
                                        withoutAds.add(item);
                                    }
                                }
                                mediaCount = withoutAds.size();
                            } else {
                                mediaCount = 0;
                            }
                            GalleryAdapter2 modeSource = fragment.galleryAdapter;
                            // Read after clearing, so this is false unless the adapter field now
                            // points to another adapter.
                            boolean selectionMode = modeSource != null && modeSource.selectionMode;
                            eventBus.post(new GridEvent(hasSelection, selectedCount, mediaCount, 0, selectionMode, false, 88));
                            // The notify goes out after the event is posted, on whatever adapter
                            // the field holds now.
                            GalleryAdapter2 latest = fragment.galleryAdapter;
                            if (latest != null) {
                                ArrayList items = latest.items;
                                latest.notifyItemRangeChanged(0, items != null ? items.size() : 0,
                                        Integer.valueOf(recyclerView.getResources().getInteger(R.integer.SELECT_CHANGE)));
                            }
                        }
                    }
                }
                return false;
            }
            case 4: {
                // Same steps as mode 1, for the media list screen.
                MediaListActivity activity = (MediaListActivity) owner;
                RecyclerView recyclerView = (RecyclerView) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    GalleryAdapter adapter = activity.mediaAdapter;
                    if (adapter != null && adapter.selectionMode) {
                        ArrayList selected = adapter.selectedItems;
                        if (selected != null && selected.isEmpty()) {
                            GalleryAdapter current = activity.mediaAdapter;
                            if (current != null) {
                                current.selectionMode = false;
                            }
                            activity.refreshSelectionUi();
                            GalleryAdapter latest = activity.mediaAdapter;
                            if (latest != null) {
                                ArrayList items = latest.items;
                                latest.notifyItemRangeChanged(0, items != null ? items.size() : 0,
                                        Integer.valueOf(recyclerView.getResources().getInteger(R.integer.SELECT_CHANGE)));
                            }
                        }
                    }
                }
                return false;
            }
            default: {
                // Same steps as mode 1, for the color search screen.
                SearchPhotoColorActivity activity = (SearchPhotoColorActivity) owner;
                RecyclerView recyclerView = (RecyclerView) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    GalleryAdapter adapter = activity.mediaAdapter;
                    if (adapter != null && adapter.selectionMode) {
                        ArrayList selected = adapter.selectedItems;
                        if (selected != null && selected.isEmpty()) {
                            GalleryAdapter current = activity.mediaAdapter;
                            if (current != null) {
                                current.selectionMode = false;
                            }
                            activity.refreshSelectionUi();
                            GalleryAdapter latest = activity.mediaAdapter;
                            if (latest != null) {
                                ArrayList items = latest.items;
                                latest.notifyItemRangeChanged(0, items != null ? items.size() : 0,
                                        Integer.valueOf(recyclerView.getResources().getInteger(R.integer.SELECT_CHANGE)));
                            }
                        }
                    }
                }
                return false;
            }
        }
    }
}
