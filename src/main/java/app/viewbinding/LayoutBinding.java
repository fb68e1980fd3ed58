package app.viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the topic list (fragment_topic_list) as TopicListFragment looks them up: the back
 * button, the no-data and no-internet panels, the topic list, the title bar, its title and the
 * divider. kind is the layout the caller built it from (8: the topic list).
 */
public final class LayoutBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView backButton;
    public final LinearLayoutCompat noData;
    public final LinearLayoutCompat noInternetConnection;
    public final RecyclerView recyclerView;
    public final RelativeLayout titleBar;
    public final AppCompatTextView titleView;
    public final View divider;
    public final int kind;

    public LayoutBinding(LinearLayoutCompat root, AppCompatImageView backButton, LinearLayoutCompat noData,
            LinearLayoutCompat noInternetConnection, RecyclerView recyclerView, RelativeLayout titleBar,
            AppCompatTextView titleView, View divider, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.noData = noData;
        this.noInternetConnection = noInternetConnection;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.titleView = titleView;
        this.divider = divider;
        this.kind = kind;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }
}
