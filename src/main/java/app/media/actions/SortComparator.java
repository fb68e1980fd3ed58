package app.media.actions;

import android.view.View;

import com.selvenor.model.AlbumModel;
import com.selvenor.model.CommonModel;
import com.selvenor.model.GalleryModel;
import com.selvenor.presentation.paywall.activity.PaywallAllDataModel;
import com.selvenor.presentation.paywall.activity.PaywallOfferItem;

import java.io.File;
import java.util.Comparator;
import java.util.WeakHashMap;

import app.compare.ValueComparer;
import app.ordering.OrderedEntry;
import app.priority.PrioritizedItem;
import kotlin.jvm.internal.Intrinsics;
import app.span.IndexedRange;
import app.ui.view.ViewCompatHelper;
import app.ui.view.ViewStateCache;

/**
 * One comparator for many orderings; {@link #kind} selects which one is used.
 */
public final class SortComparator implements Comparator {
    /**
     * Fixed at construction. Both compare and compareViews switch on it, so one instance always
     * uses the same ordering.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind 2 orders by elevation, highest first. Every other kind, including 16, takes the
     * default branch and orders by top edge, smallest first.
     */
    public final int compareViews(View view, View view2) {
        switch (this.kind) {
            case 2:
                WeakHashMap weakHashMap = ViewStateCache.cache;
                float elevation = ViewCompatHelper.getElevation(view);
                float elevation2 = ViewCompatHelper.getElevation(view2);
                return elevation > elevation2 ? -1 : elevation < elevation2 ? 1 : 0;
            default:
                int top = view.getTop();
                int top2 = view2.getTop();
                return top - top2;
        }
    }

    @Override
    public final int compare(Object left, Object right) {
        int compareValues;
        int compareValues2;
        switch (this.kind) {
            // Ties on the int field are broken by identity hash, so distinct nodes rarely compare
            // equal. Nodes with an equal field and an equal hash still return 0.
            case 0:
                androidx.compose.ui.node.HISPj7KHQ7 node = (androidx.compose.ui.node.HISPj7KHQ7) left;
                androidx.compose.ui.node.HISPj7KHQ7 otherNode = (androidx.compose.ui.node.HISPj7KHQ7) right;
                compareValues = Intrinsics.compare(node.o00Oo0, otherNode.o00Oo0);
                if (compareValues == 0) {
                    return Intrinsics.compare(node.hashCode(), otherNode.hashCode());
                }
                return compareValues;
            case 1:
                OrderedEntry entry = (OrderedEntry) left;
                OrderedEntry otherEntry = (OrderedEntry) right;
                compareValues2 = ValueComparer.compareValues(entry.key, otherEntry.key);
                return compareValues2;
            case 2:
                return compareViews((View) left, (View) right);
            case 3:
                PrioritizedItem item = (PrioritizedItem) left;
                PrioritizedItem otherItem = (PrioritizedItem) right;
                // The arguments are reversed here, so the higher priority sorts first.
                return otherItem.getPriority() - item.getPriority();
            case 4:
                IndexedRange range = (IndexedRange) left;
                IndexedRange otherRange = (IndexedRange) right;
                int position = range.position;
                int otherPosition = otherRange.position;
                return position - otherPosition;
            // Newest file first. File.lastModified returns 0 for a missing path, so such albums
            // sort as the oldest.
            case 5:
                return ValueComparer.compareValues(Long.valueOf(new File(((AlbumModel) right).getPath()).lastModified()), Long.valueOf(new File(((AlbumModel) left).getPath()).lastModified()));
            // Cases 6 to 9 sort ascending. Cases 10 to 13 swap the arguments to order the same
            // keys descending.
            case 6:
                return ValueComparer.compareValues(((GalleryModel) left).getLastDate(), ((GalleryModel) right).getLastDate());
            case 7:
                return ValueComparer.compareValues(((GalleryModel) left).getFileName(), ((GalleryModel) right).getFileName());
            case 8:
                return ValueComparer.compareValues(((GalleryModel) left).getFileSize(), ((GalleryModel) right).getFileSize());
            case 9:
                return ValueComparer.compareValues(((GalleryModel) left).getDate(), ((GalleryModel) right).getDate());
            case 10:
                return ValueComparer.compareValues(((GalleryModel) right).getLastDate(), ((GalleryModel) left).getLastDate());
            case 11:
                return ValueComparer.compareValues(((GalleryModel) right).getFileName(), ((GalleryModel) left).getFileName());
            case 12:
                return ValueComparer.compareValues(((GalleryModel) right).getFileSize(), ((GalleryModel) left).getFileSize());
            case 13:
                return ValueComparer.compareValues(((GalleryModel) right).getDate(), ((GalleryModel) left).getDate());
            // The arguments are swapped, so the order is reversed. An entry with no offer item
            // contributes null rather than false.
            case 14:
                PaywallOfferItem paywallOfferItem = ((PaywallAllDataModel) right).getPaywallOfferItem();
                Boolean valueOf = paywallOfferItem != null ? Boolean.valueOf(paywallOfferItem.isSelected()) : null;
                PaywallOfferItem paywallOfferItem2 = ((PaywallAllDataModel) left).getPaywallOfferItem();
                return ValueComparer.compareValues(valueOf, paywallOfferItem2 != null ? Boolean.valueOf(paywallOfferItem2.isSelected()) : null);
            // Newer file first. The long difference is reduced to its sign rather than cast, since
            // an int cast could drop high bits and flip the result.
            case 15:
                long lastModified = ((File) right).lastModified() - ((File) left).lastModified();
                int sign = lastModified == 0 ? 0 : lastModified < 0 ? -1 : 1;
                if (sign < 0) {
                    return -1;
                }
                return sign > 0 ? 1 : 0;
            // With kind 16, compareViews takes its default branch, so this orders by top, not
            // elevation.
            case 16:
                return compareViews((View) left, (View) right);
            case 17:
                // Throws ClassCastException if an element is not Comparable.
                return ((Comparable) left).compareTo((Comparable) right);
            case 18:
                return ValueComparer.compareValues(((GalleryModel) right).getLastDate(), ((GalleryModel) left).getLastDate());
            case 19:
                return ValueComparer.compareValues(((GalleryModel) right).getLastDate(), ((GalleryModel) left).getLastDate());
            // Reads only the first item of each album, so every album must hold at least one item.
            // Newest first.
            case 20:
                return ValueComparer.compareValues(((GalleryModel) ((AlbumModel) right).getData().get(0)).getLastDate(), ((GalleryModel) ((AlbumModel) left).getData().get(0)).getLastDate());
            case 21:
                return ValueComparer.compareValues(((GalleryModel) right).getLastDate(), ((GalleryModel) left).getLastDate());
            case 22:
                return ValueComparer.compareValues(((CommonModel) left).getTitle(), ((CommonModel) right).getTitle());
            case 23:
                return ValueComparer.compareValues(((GalleryModel) right).getLastDate(), ((GalleryModel) left).getLastDate());
            // Cases 24 to 26 and the default put albums with more items first.
            case 24:
                return ValueComparer.compareValues(Integer.valueOf(((AlbumModel) right).getData().size()), Integer.valueOf(((AlbumModel) left).getData().size()));
            case 25:
                return ValueComparer.compareValues(Integer.valueOf(((AlbumModel) right).getData().size()), Integer.valueOf(((AlbumModel) left).getData().size()));
            case 26:
                return ValueComparer.compareValues(Integer.valueOf(((AlbumModel) right).getData().size()), Integer.valueOf(((AlbumModel) left).getData().size()));
            case 27:
                return ValueComparer.compareValues(((GalleryModel) right).getLastDate(), ((GalleryModel) left).getLastDate());
            case 28:
                return ValueComparer.compareValues(((AlbumModel) left).getTitle(), ((AlbumModel) right).getTitle());
            default:
                return ValueComparer.compareValues(Integer.valueOf(((AlbumModel) right).getData().size()), Integer.valueOf(((AlbumModel) left).getData().size()));
        }
    }
}
