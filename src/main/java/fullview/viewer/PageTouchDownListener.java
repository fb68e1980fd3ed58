package fullview.viewer;

import androidx.recyclerview.widget.RecyclerView;

import fullview.listeners.TouchDownListener;

/** A page's touch-down: type 0 for an image page, else a video page. */
public final class PageTouchDownListener implements TouchDownListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final PreviewAdapter adapter;

    public PageTouchDownListener(int type, RecyclerView.ViewHolder holder, PreviewAdapter adapter) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
    }
}
