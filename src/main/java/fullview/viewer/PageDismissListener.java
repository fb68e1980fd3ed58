package fullview.viewer;

import androidx.recyclerview.widget.RecyclerView;

import fullview.listeners.DismissListener;

/** A page's drag-down dismissal: type 0 for an image page, else a video page. */
public final class PageDismissListener implements DismissListener {
    public final int type;
    public final PreviewAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public PageDismissListener(int type, PreviewAdapter adapter, RecyclerView.ViewHolder holder) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    /** Let go: the page's view goes back to full size. */
    @Override
    public void onRelease() {
        holder.itemView.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(200L).start();
        adapter.viewPager.setUserInputEnabled(true);
    }
}
