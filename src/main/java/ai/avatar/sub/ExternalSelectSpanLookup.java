package ai.avatar.sub;

import androidx.recyclerview.widget.GridLayoutManager;

import com.caldebex.presentation.externalselectmedia.view.ExternalSelectMediaActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Column spans of the external selection screen's four-column grid (the external-selection branch
 * of ItemSpanLookup, variant 7, which hands on to this class): title rows span all four columns,
 * media cells, -1 and out-of-range positions take one.
 */
public final class ExternalSelectSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ExternalSelectMediaActivity target;

    public ExternalSelectSpanLookup(ExternalSelectMediaActivity target) {
        this.target = target;
    }

    @Override
    public final int getSpanSize(int position) {
        int size;
        ExternalSelectMediaActivity externalActivity = this.target;
        // Title rows span all four columns, while -1 and out-of-range positions take one.
        if (externalActivity.mediaAdapter == null || position == -1 || position >= externalActivity.mediaAdapter.items.size()) {
            size = 1;
        } else {
            Intrinsics.checkNotNull(externalActivity.mediaAdapter);
            size = externalActivity.mediaAdapter.getItemViewType(position) != externalActivity.mediaAdapter.TYPE_TITLE ? 1 : 4;
        }
        return size;
    }
}
