package app.album.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the row position, boxed as an Integer, to the adapter's listener. Both classId branches
 * behave the same.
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
        switch (id) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.listener.invoke(Integer.valueOf(position));
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.listener.invoke(Integer.valueOf(position));
                return;
        }
    }
}
