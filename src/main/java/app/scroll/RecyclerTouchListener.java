package app.scroll;

import androidx.recyclerview.widget.RecyclerView;

/** A list's item-touch listener (RecyclerView.OnItemTouchListener), as the news reel's swipe guard implements it. */
public interface RecyclerTouchListener extends RecyclerView.OnItemTouchListener {
}
