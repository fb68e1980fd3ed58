/*
 * Computes how many grid columns each adapter position spans for several screens, all through one
 * SpanSizeLookup. getSpanSize casts the stored target to the type its variant expects and reads
 * that screen's adapter or list at call time, so spans follow the current data without this object
 * being notified. Most branches fall back to 1 when the adapter is missing or the position is out
 * of range, and otherwise choose between 1 and a wider value by the row's view type. Variant 3
 * instead reads the span from each item, and variant 7 and any value outside 0 to 7 delegate to
 * dedicated lookups. A target whose type does not match the variant makes the cast throw
 * ClassCastException.
 */
package ai.avatar.sub;

import com.selvenor.model.WelraTroCategoryResponse;
import com.selvenor.model.AiToolData;
import com.selvenor.model.AiTools;
import com.selvenor.model.Model;
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity.LargeVideoActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.screenshort.view.activity.ScreenShortActivity;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;
import com.caldebex.presentation.externalselectmedia.view.ExternalSelectMediaActivity;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span size lookup shared by several grid screens; {@code variant} selects the screen
 * whose adapter decides the span of each position.
 */
public final class ItemSpanLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * Chooses the branch in getSpanSize and thus the type target must have: 0 WelraTroSubFragment,
     * 1 DuplicatePhotoActivity, 2 AllAlbumActivity, 3 AiToolData, 4 LargeVideoActivity, 5
     * ScreenShortActivity, 6 VaultMediaActivity, 7 ExternalSelectMediaActivity, and any other
     * value InternalSelectMediaActivity.
     */
    public final int variant;
    /**
     * Held as Object and cast on each call; the lookup keeps a reference to it for as long as the
     * lookup itself lives.
     */
    public final Object target;


    public ItemSpanLookup(Object obj, int i) {
        super();
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final int getSpanSize(int position) {
        int size;
        int size2;
        Object obj;
        switch (this.variant) {
            case 0:
                WelraTroSubFragment fragment = (WelraTroSubFragment) this.target;
                ArrayList<Model> arrayList = fragment.items;
                // Span given to banner rows; every other row in this variant takes 1. Example:
                // with items [TopBanner, A, B] and a MAX_SPAN_STATE of 3, position 0 returns 3
                // while positions 1 and 2 return 1.
                int i = fragment.MAX_SPAN_STATE;
                if (arrayList != null) {
                    // first position banner, or null when there is none
                    Iterator<Model> it = arrayList.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Model next = it.next();
                            if (next instanceof WelraTroCategoryResponse.PositionBanner) {
                                obj = next;
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    // With no position banner obj is null, and indexOf(null) gives -1 unless the
                    // list holds a null entry, so no real position matches. Both scans run on
                    // every call, so each position costs time linear in the list size.
                    if (position == arrayList.indexOf((Model) obj)) {
                        return i;
                    }
                }
                // A null list skips both banner checks and gives every position 1.
                ArrayList<Model> list2 = fragment.items;
                if (list2 == null) {
                    return 1;
                }
                // first top banner, or null when there is none
                Iterator<Model> it2 = list2.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        Model next2 = it2.next();
                        if (next2 instanceof WelraTroCategoryResponse.TopBanner) {
                            obj = next2;
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                // Only the first TopBanner and the first PositionBanner are widened; later
                // instances of either type take 1.
                if (position != list2.indexOf((Model) obj)) {
                    return 1;
                }
                return i;
            case 1:
                DuplicatePhotoActivity duplicateActivity = (DuplicatePhotoActivity) this.target;
                // A missing adapter or a position past the adapter's item list falls back to 1
                // instead of reading a view type.
                if (duplicateActivity.photoAdapter == null || position >= duplicateActivity.photoAdapter.items.size()) {
                    size = 1;
                } else {
                    Intrinsics.checkNotNull(duplicateActivity.photoAdapter);
                    int itemViewType = duplicateActivity.photoAdapter.getItemViewType(position);
                    Intrinsics.checkNotNull(duplicateActivity.photoAdapter);
                    // Inverted compared with the other screens: ad rows take 1 and every other row
                    // takes 4.
                    size = itemViewType == duplicateActivity.photoAdapter.TYPE_AD ? 1 : 4;
                }
                return size;
            case 2:
                AllAlbumActivity albumActivity = (AllAlbumActivity) this.target;
                if (albumActivity.albumAdapter == null || position >= albumActivity.albumAdapter.albums.size()) {
                    size2 = 1;
                } else {
                    Intrinsics.checkNotNull(albumActivity.albumAdapter);
                    // The ad view type is a resource integer rather than a field, so it is read
                    // through getResources on each call; ad rows take 3, all others 1.
                    size2 = albumActivity.albumAdapter.getItemViewType(position) != albumActivity.getResources().getInteger(R.integer.ADS) ? 1 : 3;
                }
                return size2;
            case 3:
                ArrayList<AiTools> data = ((AiToolData) this.target).getData();
                // No bounds guard here: a null data list throws from checkNotNull, and a position
                // outside the list throws IndexOutOfBoundsException. A null span on the item
                // defaults to 1.
                Intrinsics.checkNotNull(data);
                Integer span = data.get(position).getSpan();
                return span != null ? span.intValue() : 1;
            case 4:
                LargeVideoActivity largeVideoActivity = (LargeVideoActivity) this.target;
                if (largeVideoActivity.adapter == null || position >= largeVideoActivity.adapter.getItemCount()) {
                    size = 1;
                } else {
                    Intrinsics.checkNotNull(largeVideoActivity.adapter);
                    // Rows of the gallery view type take 1 and any other view type takes 3; case 5
                    // repeats this pattern with 4.
                    size = largeVideoActivity.adapter.getItemViewType(position) != largeVideoActivity.adapter.galleryViewType ? 3 : 1;
                }
                return size;
            case 5:
                ScreenShortActivity screenShortActivity = (ScreenShortActivity) this.target;
                if (screenShortActivity.adapter == null || position >= screenShortActivity.adapter.getItemCount()) {
                    size = 1;
                } else {
                    Intrinsics.checkNotNull(screenShortActivity.adapter);
                    size = screenShortActivity.adapter.getItemViewType(position) != screenShortActivity.adapter.galleryViewType ? 4 : 1;
                }
                return size;
            case 6:
                VaultMediaActivity vaultActivity = (VaultMediaActivity) this.target;
                // Position -1, which is RecyclerView.NO_POSITION, and an empty item list both give
                // 1 without asking the adapter.
                if (vaultActivity.mediaAdapter == null || position == -1) {
                    size = 1;
                    return size;
                } else if (vaultActivity.mediaAdapter.items.size() != 0) {
                    if (position < (vaultActivity.mediaAdapter != null ? vaultActivity.mediaAdapter.items.size() : 0)) {
                        Intrinsics.checkNotNull(vaultActivity.mediaAdapter);
                        int vaultViewType = vaultActivity.mediaAdapter.getItemViewType(position);
                        Intrinsics.checkNotNull(vaultActivity.mediaAdapter);
                        // Title and ad rows take 3; every other row in range takes 1.
                        if (vaultViewType == vaultActivity.mediaAdapter.titleViewType) {
                            return 3;
                        }
                        Intrinsics.checkNotNull(vaultActivity.mediaAdapter);
                        int vaultViewType2 = vaultActivity.mediaAdapter.getItemViewType(position);
                        Intrinsics.checkNotNull(vaultActivity.mediaAdapter);
                        if (vaultViewType2 == vaultActivity.mediaAdapter.adViewType) {
                            return 3;
                        }
                    }
                }
                return 1;
            case 7:
                // A new delegate lookup is built on every call, so it keeps no state between
                // positions; the default branch does the same for every variant outside 0 to 7.
                return new ExternalSelectSpanLookup((ExternalSelectMediaActivity) this.target).getSpanSize(position);
            default:
                return new InternalSelectSpanLookup((InternalSelectMediaActivity) this.target).getSpanSize(position);
        }
    }
}
