package app.album.adapter;

import android.view.View;

import com.selvenor.model.CommonModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the row's tap to the adapter's listener as the row itself does: action 1 with the row's
 * CommonModel, its position and its title. Both classId branches behave the same.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final int classId;
    public final StoriesAdapter owner;
    public final int position;

    /**
     * The position is fixed here at construction, not read from the holder at click time.
     */
    public SectionClickListener(StoriesAdapter adapter, int i, int classId) {
        this.classId = classId;
        this.owner = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int id = this.classId;
        int position = this.position;
        StoriesAdapter this$0 = this.owner;
        CommonModel row = (CommonModel) this$0.items.get(position);
        switch (id) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getListener().onActionPerform(1, row, position, row.getTitle());
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getListener().onActionPerform(1, row, position, row.getTitle());
                return;
        }
    }
}
