/*
 * Groups the views of a news list screen into final fields copied unchanged from the constructor:
 * a list column, its recycler, a frame container, a banner slot binding, a view stub and a toolbar
 * binding.
 */
package app.ui.binding2;

import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.album.BannerSlotBinding;
import app.binding2.EditorToolbarBinding;

public final class NewsListBinding {
    public final LinearLayoutCompat listLayout;
    public final RecyclerView listRecycler;
    public final FrameLayout emptyContainer;
    public final BannerSlotBinding bannerSlot;
    /**
     * A ViewStub is replaced in the tree once inflated, so this field keeps pointing at the stub,
     * not at the inflated layout.
     */
    public final ViewStub stubView;
    public final EditorToolbarBinding placeholder;

    public NewsListBinding(RelativeLayout root, LinearLayoutCompat listLayout, RecyclerView listRecycler, FrameLayout emptyContainer, BannerSlotBinding bannerSlot, ViewStub stubView, EditorToolbarBinding placeholder, int i) {
        this.listLayout = listLayout;
        this.listRecycler = listRecycler;
        this.emptyContainer = emptyContainer;
        this.bannerSlot = bannerSlot;
        this.stubView = stubView;
        this.placeholder = placeholder;
    }
}
