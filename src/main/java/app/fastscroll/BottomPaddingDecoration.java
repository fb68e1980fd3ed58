/*
 * Adds bottom space under the adapter's last item in a RecyclerView. getItemOffsets first applies
 * the base decoration's offsets. Then, only for the last adapter position, it reads a position
 * from the scroller's own RecyclerView layout manager via o000000O. The height of the view holder
 * that parent.OooOoOO returns for that position becomes the bottom inset.
 */
package app.fastscroll;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.fastScrollRecyclerView.RecyclerViewFastScroller;

import kotlin.jvm.internal.Intrinsics;
import app.scroll.ItemOffsetDecoration;
import app.scroll.RecyclerState;

public final class BottomPaddingDecoration extends ItemOffsetDecoration {

    /**
     * Its recyclerView field supplies the layout manager queried below, which need not belong to
     * the parent passed to getItemOffsets.
     */
    public final RecyclerViewFastScroller scroller;

    public BottomPaddingDecoration(RecyclerViewFastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public final void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerState state
    ) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // Base offsets are applied first; only outRect.bottom is overwritten below, and only for
        // the last item.
        super.getItemOffsets(outRect, view, parent, state);

        /* ---------- 1. This view's adapter position ---------- */

        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int adapterPos = holder != null ? holder.getAbsoluteAdapterPosition() : RecyclerView.NO_POSITION;

        // With no adapter, itemCount becomes NO_POSITION (-1), so itemCount - 1 is -2 and no
        // position matches. With 10 items, only position 9 passes the check below.
        int itemCount = parent.getAdapter() != null
                ? parent.getAdapter().getItemCount()
                : RecyclerView.NO_POSITION;

        if (adapterPos != itemCount - 1) {
            return; // Not the last item, no extra space
        }

        /* ---------- 2. Position from the scroller's layout manager ---------- */

        RecyclerView rv = scroller.recyclerView;

        RecyclerView.LayoutManager layoutManager = (rv != null)
                ? rv.getLayoutManager()
                : null;

        LinearLayoutManager lm = (layoutManager instanceof LinearLayoutManager)
                ? (LinearLayoutManager) layoutManager
                : null;

        // A null or non-linear layout manager yields 0 rather than NO_POSITION, so position 0 is
        // looked up next instead of returning early.
        int lastEndPos = (lm != null)
                ? lm.o000000O()
                : 0;

        if (lastEndPos == RecyclerView.NO_POSITION) {
            return;
        }

        /* ---------- 3. Height of the view holder at that position ---------- */

        RecyclerView.ViewHolder lastViewHolder = parent.OooOoOO(lastEndPos);

        // If no holder is found for that position, the height stays 0 and the last item gets no
        // extra space; a view not yet laid out also reports height 0.
        int lastViewHeight = 0;

        if (lastViewHolder != null) {
            View lastView = lastViewHolder.itemView;
            if (lastView != null) {
                lastViewHeight = lastView.getHeight();
            }
        }

        /* ---------- 4. Apply bottom padding ---------- */

        outRect.bottom = lastViewHeight;
    }
}
