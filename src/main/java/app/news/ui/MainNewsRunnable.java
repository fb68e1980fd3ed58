/*
 * Work posted to run later against the main news activity, chosen by mode. Mode 0 switches the
 * screen to its error state: the error layout is shown, the empty view and the shimmer placeholder
 * are hidden, and the shimmer animation is stopped. Any other mode moves the content pager to the
 * stored scroll position, adjusted as described below unless the user is ad-free, and then clears
 * that position.
 */
package app.news.ui;

import android.view.View;

import app.gallery.task.GalleryUtils;
import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.jvm.internal.Intrinsics;

public final class MainNewsRunnable implements Runnable {

    public final int requestCode;
    public final MainNewsActivity activity;

    public MainNewsRunnable(MainNewsActivity mainNewsActivity, int i) {
        this.requestCode = i;
        this.activity = mainNewsActivity;
    }

    @Override
    public final void run() {
        int i = this.requestCode;
        MainNewsActivity mainNewsActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(mainNewsActivity, "this$0");
                View errorLayout = mainNewsActivity.getBinding().errorLayout;
                Intrinsics.checkNotNullExpressionValue(errorLayout, "errorLayout");
                // 0 is View.VISIBLE and 8 is View.GONE, so of these three views only the error
                // layout stays on screen.
                errorLayout.setVisibility(0);
                View empty = mainNewsActivity.getBinding().empty;
                Intrinsics.checkNotNullExpressionValue(empty, "empty");
                empty.setVisibility(8);
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) mainNewsActivity.getBinding().shimmerEffect;
                Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "shimmerEffect");
                shimmerFrameLayout.setVisibility(8);
                ((ShimmerFrameLayout) mainNewsActivity.getBinding().shimmerEffect).stopShimmer();
                break;
            default:
                Intrinsics.checkNotNullParameter(mainNewsActivity, "this$0");
                // Unless ad-free, shift the position by one for every four items before it.
                if (!GalleryUtils.isAdFree2(mainNewsActivity)) {
                    int i13 = mainNewsActivity.scrollIndex;
                    // Example: scrollIndex 7 gives (7 + 1) / 4 = 2, so the pager goes to 9.
                    // scrollIndex 2 gives 3 / 4 = 0 and stays at 2, and -1 gives 0 / 4 = 0 and is
                    // left as is.
                    if ((i13 + 1) / 4 != 0) {
                        mainNewsActivity.scrollIndex = ((i13 + 1) / 4) + i13;
                    }
                }
                // Scrolls smoothly to the adjusted index, which has to be read before the next
                // line overwrites the field.
                mainNewsActivity.getBinding().contentPager.setCurrentItem(mainNewsActivity.scrollIndex, true);
                // The stored position is set to -1 only after the pager has used it.
                mainNewsActivity.scrollIndex = -1;
                break;
        }
    }
}
