package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The hand-built binding that four small screens share: the root view and two looked-up views,
 * told apart by {@code variant}.
 * <ul>
 * <li>2, the feedback help dialog: the list and its title;</li>
 * <li>4, the news text page: the shimmer placeholder and the text;</li>
 * <li>5, the topic news list: the no-news layout and the list;</li>
 * <li>7, the rename progress dialog: the progress bar and its title.</li>
 * </ul>
 * Callers cast stateView and contentView to the view type they looked each one up as.
 */
public final class FragmentBinding {
    public final int variant;
    private final View root;
    public final View stateView;
    public final View contentView;
    public final View titleView;
    public final RecyclerView recyclerView;
    public final TextView title;
    public final TextView textView;

    public FragmentBinding(int variant, View root, View first, View second) {
        this.variant = variant;
        this.root = root;
        this.stateView = first;
        this.contentView = second;
        this.titleView = second;
        this.recyclerView = first instanceof RecyclerView ? (RecyclerView) first : null;
        this.title = second instanceof TextView ? (TextView) second : null;
        this.textView = this.title;
    }

    /** The topic news page (variant 5): its no-news panel and its news list, as its result handler names them. */
    public final View getNoDataLayout() {
        return stateView;
    }

    public final View getNewsRecyclerView() {
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getRoot() {
        return (T) root;
    }
}
