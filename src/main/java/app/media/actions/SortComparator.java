/*
 * Orders objects according to kind. Kinds 0 to 4 and 16 are compared here, and every other kind
 * goes to a MediaSortComparator created with the same kind on each call. Kinds 2 and 16 both go
 * through compareViews, which chooses elevation or top position by kind.
 */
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
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 2 puts the higher elevation first, so elevations 4 and 2 return -1. Any other kind
     * orders by top ascending, so tops 30 and 10 give 20.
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
            case 0:
                androidx.compose.ui.node.HISPj7KHQ7 node = (androidx.compose.ui.node.HISPj7KHQ7) left;
                androidx.compose.ui.node.HISPj7KHQ7 otherNode = (androidx.compose.ui.node.HISPj7KHQ7) right;
                // Kind 0 compares o00Oo0 and breaks ties by hashCode, so two nodes compare as 0
                // only when both values match.
                compareValues = Intrinsics.compare(node.o00Oo0, otherNode.o00Oo0);
                if (compareValues == 0) {
                    return Intrinsics.compare(node.hashCode(), otherNode.hashCode());
                }
                return compareValues;
            case 1:
                OrderedEntry entry = (OrderedEntry) left;
                OrderedEntry otherEntry = (OrderedEntry) right;
                // Kind 1 orders entries by their keys through ValueComparer.
                compareValues2 = ValueComparer.compareValues(entry.key, otherEntry.key);
                return compareValues2;
            case 2:
                return compareViews((View) left, (View) right);
            case 3:
                PrioritizedItem item = (PrioritizedItem) left;
                PrioritizedItem otherItem = (PrioritizedItem) right;
                // Highest priority comes first: left priority 2 and right priority 5 give 5 - 2 =
                // 3, so the right item sorts ahead.
                return otherItem.getPriority() - item.getPriority();
            case 4:
                IndexedRange range = (IndexedRange) left;
                IndexedRange otherRange = (IndexedRange) right;
                int position = range.position;
                int otherPosition = otherRange.position;
                // Kind 4 orders ranges by position ascending.
                return position - otherPosition;
            case 16:
                return compareViews((View) left, (View) right);
            // Kinds 5 to 15 and 17 on order media, albums and files: MediaSortComparator.
            default:
                // A fresh MediaSortComparator carrying this kind is built for each comparison.
                return new MediaSortComparator(this.kind).compare(left, right);
        }
    }
}
