package app.news.topic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * View binding of the topics screen (activity_topic): a two-page pager (the topic list, then the
 * chosen topic's news) over a banner slot. Its handlers read the pager as pager or viewPager and
 * the banner slot as callback.
 */
public final class TopicBinding {
    /** The banner slot (rl_banner_ad with fl_ad). */
    public static final class BannerSlot {
        public final RelativeLayout rootLayout;
        public final FrameLayout bannerFrame;

        BannerSlot(RelativeLayout rootLayout, FrameLayout bannerFrame) {
            this.rootLayout = rootLayout;
            this.bannerFrame = bannerFrame;
        }
    }

    public final ConstraintLayout root;
    public final ViewPager2 pager;
    public final ViewPager2 viewPager;
    public final BannerSlot callback;

    private TopicBinding(View view) {
        root = (ConstraintLayout) view;
        pager = view.findViewById(R.id.topicPager);
        viewPager = pager;
        RelativeLayout slot = view.findViewById(R.id.rl_banner_ad);
        callback = new BannerSlot(slot, slot.findViewById(R.id.fl_ad));
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.topicPager));
        }
    }

    public static TopicBinding bind(View view) {
        return new TopicBinding(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
