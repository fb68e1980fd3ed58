/*
 * Decides whether a horizontal drag inside a RecyclerView should be intercepted, based on the
 * current page of the host activity's ViewPager2 and the drag direction. Kind 0 reads the pager
 * from a NewsActivity's binding.footerView and every other kind reads it from a TopicActivity's
 * binding.pager. The host passed in must match the kind, or the cast on the first move event
 * throws ClassCastException. startX is shared between calls: a down event records it and each
 * later move event measures against it. onTouchEvent only checks its arguments for null, and
 * onRequestDisallowInterceptTouchEvent does nothing.
 */
package app.galdevan;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.inshortnews.features.languageselection.alleria.NewsActivity;
import com.example.inshortnews.features.languageselection.topics.TopicActivity;

import app.ads.splash.AdBaseActivity;
import app.binding.TemplateBinding;
import kotlin.jvm.internal.Intrinsics;
import app.news.topic.TopicBinding;
import app.scroll.RecyclerTouchListener;

public final class SwipeTouchListener implements RecyclerTouchListener {
    public final int kind;
    /**
     * X of the last down event; it stays 0 until one arrives, so a move with no down before it is
     * measured from x = 0.
     */
    public float startX;

    public final AdBaseActivity host;

    public SwipeTouchListener(AdBaseActivity adBaseActivity, int i) {
        this.kind = i;
        this.host = adBaseActivity;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "rv");
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                return;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "rv");
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                return;
        }
    }

    // Action 0 is ACTION_DOWN, 2 is ACTION_MOVE. A rightward drag on page 1 or a
    // leftward drag on page 0 is intercepted.
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        int i = this.kind;
        AdBaseActivity adBaseActivity = this.host;
        boolean intercept = false;
        ViewPager2 pager;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "rv");
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 2) {
                        // Example: a down at x = 300 and a move to x = 340 give 40, which is
                        // intercepted only when the pager is on page 1; a move to 260 gives -40,
                        // which is intercepted only on page 0.
                        float x = motionEvent.getX() - this.startX;
                        motionEvent.getY();
                        NewsActivity newsActivity = (NewsActivity) adBaseActivity;
                        TemplateBinding templateBinding = newsActivity.binding;
                        // A null binding or pager yields false, as does any action other than down
                        // or move.
                        if (templateBinding != null && (pager = (ViewPager2) templateBinding.footerView) != null && pager.getCurrentItem() == 1 && x > 0.0f) {
                            intercept = true;
                        } else {
                            TemplateBinding currentBinding = newsActivity.binding;
                            return currentBinding != null && (pager = (ViewPager2) currentBinding.footerView) != null && pager.getCurrentItem() == 0 && x < 0.0f;
                        }
                    }
                } else {
                    // The down event itself is never intercepted; it only sets the reference point
                    // for later moves.
                    this.startX = motionEvent.getX();
                    motionEvent.getY();
                }
                return intercept;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "rv");
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                int topicAction = motionEvent.getAction();
                if (topicAction != 0) {
                    if (topicAction == 2) {
                        // Same rule as the news branch, with the pager taken from the topic
                        // screen's binding.
                        float topicX = motionEvent.getX() - this.startX;
                        motionEvent.getY();
                        TopicActivity topicActivity = (TopicActivity) adBaseActivity;
                        TopicBinding cameraController = topicActivity.binding;
                        if (cameraController != null && (pager = (ViewPager2) cameraController.pager) != null && pager.getCurrentItem() == 1 && topicX > 0.0f) {
                            intercept = true;
                        } else {
                            TopicBinding currentController = topicActivity.binding;
                            return currentController != null && (pager = (ViewPager2) currentController.pager) != null && pager.getCurrentItem() == 0 && topicX < 0.0f;
                        }
                    }
                } else {
                    this.startX = motionEvent.getX();
                    motionEvent.getY();
                }
                return intercept;
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
