/*
 * Runs one of three actions on a TopicActivity, chosen by caseIndex at construction. Index 0 hides
 * the banner slot, 1 shows it and recomputes TopicPageConfig.pageLimit from the pager's height,
 * and any other value finishes the activity. invoke always delegates to performAction and returns
 * Unit, whatever the index.
 */
package app.news.topic;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.example.inshortnews.features.languageselection.topics.TopicActivity;

import app.binding.HomeScreenBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.gallery.task.GalleryUtils;
import kotlin.math.MathKt;
import app.topic.ui.TopicPageConfig;

public final class TopicLayoutAction extends Lambda implements Function0 {

    public final int caseIndex;
    public final TopicActivity activity;

    public TopicLayoutAction(TopicActivity activity, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (caseIndex) {
            case 0:
                performAction();
                return unit;
            case 1:
                performAction();
                return unit;

            default:
                performAction();
                return unit;
        }

    }

    public final void performAction() {
        switch (caseIndex) {

            case 0: {
                TopicBinding fetcher = activity.cameraController;

                TopicBinding.BannerSlot khq = fetcher != null ? fetcher.callback : null;


                RelativeLayout layout = khq != null ? (RelativeLayout) khq.rootLayout : null;

                // Any missing link (binding, banner slot or root layout) ends the action silently.
                if (layout == null) return;

                layout.setVisibility(View.GONE);
                return;
            }
            case 1: {
                TopicBinding fetcher = activity.cameraController;
                TopicBinding.BannerSlot khq2 = fetcher != null ? fetcher.callback : null;
                RelativeLayout layout2 = khq2 != null ? (RelativeLayout) khq2.rootLayout : null;


                if (layout2 != null) {
                    layout2.setVisibility(View.VISIBLE);
                }


                // Any exception here, including a null pager failing checkNotNull, is swallowed
                // and pageLimit keeps its previous value. The banner has already been shown by
                // this point.
                try {

                    HomeScreenBinding BufferedBinding = TopicPageConfig.binding;

                    TopicBinding fetcher2 = activity.cameraController;

                    ViewPager2 pager = fetcher2 != null ? (ViewPager2) fetcher2.pager : null;


                    // getMeasuredHeight returns 0 until the pager has been measured, and that 0
                    // passes straight into the formula.
                    Integer measuredHeight = pager != null ? Integer.valueOf(pager.getMeasuredHeight()) : null;
                    Intrinsics.checkNotNull(measuredHeight);

                    int height = measuredHeight.intValue();

                    boolean ratingPrompted = GalleryUtils.isRatingPrompted;
                    float density = activity.getResources().getDisplayMetrics().density;
                    // Example: a 1920px pager at density 3 gives 1920 - (165 + 0.5) = 1754.5,
                    // rounded to 1755. An unmeasured pager of height 0 gives -165.
                    float offsetDp = 55;
                    // measured pager height minus 55dp, converted to pixels
                    TopicPageConfig.pageLimit = MathKt.roundToInt(height - (((offsetDp * density) + 0.5f)));
                } catch (Exception unused) {
                }
                return;
            }
            default:
                // Any index other than 0 or 1 closes the screen.
                activity.finish();
        }
    }
}
