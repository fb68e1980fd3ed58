package ai.avatar.sub;

import androidx.recyclerview.widget.GridLayoutManager;

import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Column spans of the internal selection screen's four-column grid (the internal-selection branch
 * of ItemSpanLookup, which hands on to this class): title rows span all four columns, media cells,
 * -1 and out-of-range positions take one.
 */
public final class InternalSelectSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final InternalSelectMediaActivity target;

    public InternalSelectSpanLookup(InternalSelectMediaActivity target) {
        this.target = target;
    }

    @Override
    public final int getSpanSize(int position) {
        int size;
        InternalSelectMediaActivity internalActivity = this.target;
        if (internalActivity.mediaAdapter == null || position == -1 || position >= internalActivity.mediaAdapter.items.size()) {
            size = 1;
        } else {
            Intrinsics.checkNotNull(internalActivity.mediaAdapter);
            // This uses the same rule as the external selection screen.
            size = internalActivity.mediaAdapter.getItemViewType(position) != internalActivity.mediaAdapter.TYPE_TITLE ? 1 : 4;
        }
        return size;
    }
}
