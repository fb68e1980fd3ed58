/*
 * A single-argument Kotlin function whose invoke dispatches on caseId and reads the value and
 * payload fixed at construction. Case 0 returns the boolean from List.addAll, and the other cases
 * return Unit. Case 1 moves the adapter's selection to value. The default case shows value as the
 * selected count and compares arg with value to label the select-all text. It inflates the
 * selection menu stub and wires its buttons only on the first call, because later calls find the
 * stub already detached.
 */
package app.bitset;

import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ads.launch.DeviceMemoryChecks;
import app.analytics.AnalyticsLogger;
import colorpicker.adapter.ColorPickerAdapter;
import app.binding2.EditorToolbarBinding;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityMediaListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;
import app.medialist.actions.MediaListActionHandler;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import java.util.Collection;
import java.util.List;

/**
 * One function object whose behaviour is chosen by caseId: 0 inserts payload into a list, 1 is the
 * colour list's gallery row (ColorPickerAdapter), and any other value updates the selection toolbar
 * of a MediaListActivity (the view clicks 2 and 3 wait as ViewActionHandler2 in pending/).
 * payload must match the case, or the casts throw ClassCastException.
 */
public final class ViewActionHandler extends Lambda implements Function1 {
    public final int caseId;
    public final Object payload;
    /**
     * This is a list position in case 0, the newly selected row in case 1, and the selected-item
     * count in the default case.
     */
    public final int value;

    /**
     * In this constructor value comes before caseId.
     */
    public ViewActionHandler(int value, int caseId, Object payload) {
        // The arity of 1 matches Function1.
        super(1);
        this.caseId = caseId;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        // Case 1 is tested before the switch, so the switch only ever sees 0 or the default.
        if (caseId == 1) {
            // The remove-background colour list's gallery row was clicked (arg is the row).
            ColorPickerAdapter colorPickerAdapter = (ColorPickerAdapter) payload;
            // The analytics event is logged before the selection changes.
            String event = colorPickerAdapter.activity.getResources().getString(R.string.FSCR_REMOVE_BG_GALLERY_EVENT);
            AnalyticsLogger.logEvent(null, event);
            // The old index is saved before it is overwritten, so both rows get redrawn. Moving
            // from row 2 to row 0 refreshes 2 and then 0; if the index does not change, that row
            // is notified twice.
            int currentPos = colorPickerAdapter.selectedIndex;
            colorPickerAdapter.selectedIndex = value;
            colorPickerAdapter.notifyItemChanged(currentPos);
            colorPickerAdapter.notifyItemChanged(colorPickerAdapter.selectedIndex);
            colorPickerAdapter.galleryListener.invoke();
            return unit;
        }
        switch (caseId) {
            case 0:
                // The payload elements are inserted starting at index value, shifting existing
                // items right. A value outside 0..size makes List.addAll throw
                // IndexOutOfBoundsException.
                return ((List) arg).addAll(value, (Collection) payload);
            default:
                // arg must be a Number. Its int value is used only for the select-all label at the
                // end.
                int it = ((Number) arg).intValue();
                MediaListActivity mediaListActivity = (MediaListActivity) payload;
                // The toolbar title shows items_selected formatted with value.
                ActivityMediaListBinding mainBinding = mediaListActivity.binding;
                ((EditorToolbarBinding) mainBinding.toolBarLayout).titleText.setText(mediaListActivity.getResources().getString(R.string.items_selected, value));
                ActivityMediaListBinding mainBinding2 = mediaListActivity.binding;
                // A ViewStub has a parent only until it is inflated, because inflate replaces it
                // in its parent. So this block runs once, on the first call.
                if (((ViewStub) mainBinding2.selectMenuStub).getParent() != null) {
                    ActivityMediaListBinding mainBinding3 = mediaListActivity.binding;
                    // inflate() returns the menu view. GalleryDao.bind wraps it, and the result is
                    // stored on the activity so the hidden-mode branch below can reuse it.
                    LinearLayoutCompat viewsCacheLayout = (LinearLayoutCompat) (mediaListActivity.galleryDao = GalleryDao.bind(((ViewStub) mainBinding3.selectMenuStub).inflate())).cache;
                    if (viewsCacheLayout != null) {
                        // Each menu view gets its own MediaListActionHandler code: cache 4, flag
                        // 5, cache holder 8, colour 9, delete 11 and create-album 13.
                        GalleryUtils.setOnClickAction(viewsCacheLayout, new MediaListActionHandler(mediaListActivity, 4));
                    }
                    // galleryDao is re-read from the activity field, and checked for null, before
                    // each button is wired.
                    GalleryDao galleryDao2 = mediaListActivity.galleryDao;
                    if (galleryDao2 != null) {
                        LinearLayoutCompat flagLayout = (LinearLayoutCompat) galleryDao2.flagStatement;
                        if (flagLayout != null) {
                            GalleryUtils.setOnClickAction(flagLayout, new MediaListActionHandler(mediaListActivity, 5));
                        }
                    }
                    GalleryDao galleryDao3 = mediaListActivity.galleryDao;
                    if (galleryDao3 != null) {
                        LinearLayoutCompat cacheHolderLayout = (LinearLayoutCompat) galleryDao3.cacheHolder;
                        if (cacheHolderLayout != null) {
                            GalleryUtils.setOnClickAction(cacheHolderLayout, new MediaListActionHandler(mediaListActivity, 8));
                        }
                    }
                    GalleryDao galleryDao4 = mediaListActivity.galleryDao;
                    if (galleryDao4 != null) {
                        LinearLayoutCompat colorLayout = (LinearLayoutCompat) galleryDao4.colorStatement;
                        if (colorLayout != null) {
                            GalleryUtils.setOnClickAction(colorLayout, new MediaListActionHandler(mediaListActivity, 9));
                        }
                    }
                    GalleryDao galleryDao5 = mediaListActivity.galleryDao;
                    if (galleryDao5 != null) {
                        LinearLayoutCompat deleteLayout = (LinearLayoutCompat) galleryDao5.mediaDeleteLayout;
                        if (deleteLayout != null) {
                            GalleryUtils.setOnClickAction(deleteLayout, new MediaListActionHandler(mediaListActivity, 11));
                        }
                    }
                    GalleryDao galleryDao6 = mediaListActivity.galleryDao;
                    if (galleryDao6 != null) {
                        LinearLayoutCompat albumLayout = (LinearLayoutCompat) galleryDao6.createAlbumLayout;
                        if (albumLayout != null) {
                            GalleryUtils.setOnClickAction(albumLayout, new MediaListActionHandler(mediaListActivity, 13));
                        }
                    }
                }
                // In hidden list mode this runs on every call and sets the flag, create-album,
                // colour and cache-holder views to GONE (8). The cache and delete views stay
                // visible.
                if (mediaListActivity.listMode == mediaListActivity.getResources().getInteger(R.integer.HIDDEN_IMAGE)) {
                    GalleryDao galleryDao7 = mediaListActivity.galleryDao;
                    LinearLayoutCompat cacheHolderView = null;
                    LinearLayoutCompat hiddenView = galleryDao7 != null ? (LinearLayoutCompat) galleryDao7.flagStatement : null;
                    if (hiddenView != null) {
                        hiddenView.setVisibility(8);
                    }
                    GalleryDao galleryDao8 = mediaListActivity.galleryDao;
                    hiddenView = galleryDao8 != null ? (LinearLayoutCompat) galleryDao8.createAlbumLayout : null;
                    if (hiddenView != null) {
                        hiddenView.setVisibility(8);
                    }
                    GalleryDao galleryDao9 = mediaListActivity.galleryDao;
                    hiddenView = galleryDao9 != null ? (LinearLayoutCompat) galleryDao9.colorStatement : null;
                    if (hiddenView != null) {
                        hiddenView.setVisibility(8);
                    }
                    GalleryDao galleryDao10 = mediaListActivity.galleryDao;
                    if (galleryDao10 != null) {
                        cacheHolderView = (LinearLayoutCompat) galleryDao10.cacheHolder;
                    }
                    if (cacheHolderView != null) {
                        cacheHolderView.setVisibility(8);
                    }
                }
                ActivityMediaListBinding mainBinding4 = mediaListActivity.binding;
                ViewStub selectMediaLayoutStub = (ViewStub) mainBinding4.selectMenuStub;
                // After inflation, a ViewStub forwards setVisibility to its inflated view, so this
                // shows the menu each time.
                selectMediaLayoutStub.setVisibility(View.VISIBLE);

                ActivityMediaListBinding editMainBinding = mediaListActivity.binding;
                View selectAll = ((EditorToolbarBinding) editMainBinding.toolBarLayout).selectAllText;
                // The select-all text is visible only when DeviceMemoryChecks.isMemoryOk returns
                // true for the activity.
                selectAll.setVisibility(DeviceMemoryChecks.isMemoryOk(mediaListActivity) ? View.VISIBLE : View.GONE);

                ActivityMediaListBinding mainBinding5 = mediaListActivity.binding;
                View closeBtn = ((EditorToolbarBinding) mainBinding5.toolBarLayout).closeButton;
                // In selection mode the close button is shown, while the back and pro buttons
                // below are set to GONE.
                closeBtn.setVisibility(View.VISIBLE);

                ActivityMediaListBinding mainBinding6 = mediaListActivity.binding;
                View backBtn = ((EditorToolbarBinding) mainBinding6.toolBarLayout).backButton;
                backBtn.setVisibility(8);

                ActivityMediaListBinding mainBinding7 = mediaListActivity.binding;
                View proBtn = ((EditorToolbarBinding) mainBinding7.toolBarLayout).proButton;
                proBtn.setVisibility(8);

                // If arg equals value, the text reads unselect_all; otherwise it reads select_all.
                // For example, value 5 with arg 5 gives unselect_all, and with arg 7 it gives
                // select_all.
                ActivityMediaListBinding mainBinding8 = mediaListActivity.binding;
                ((EditorToolbarBinding) mainBinding8.toolBarLayout).selectAllText.setText(it == value ? mediaListActivity.getResources().getString(R.string.unselect_all) : mediaListActivity.getResources().getString(R.string.select_all));
                return unit;
        }
    }

    /**
     * This constructor fixes caseId at 0, so invoke inserts the collection into the list argument
     * at position value.
     */
    public ViewActionHandler(int value, Collection collection) {
        super(1);
        this.caseId = 0;
        this.value = value;
        this.payload = collection;
    }
}
