package ai.avatar.sub;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.shimmer.ShimmerFrameLayout;

/**
 * The avatar category page's binding (fragment_ai_avatar_sub), built by WelraTroSubFragment from
 * its looked-up views: the two refresh buttons, the no-data panel and its text, the no-internet
 * panel, the progress frame, the pack list and the shimmer.
 */
public final class ActivityAiToolBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView btnNoDataRefresh;
    public final AppCompatTextView btnRefresh;
    public final LinearLayoutCompat noDataFound;
    public final AppCompatTextView noDataText;
    public final LinearLayoutCompat noInternetConnection;
    public final FrameLayout progressBar;
    public final RecyclerView recyclerViewWelraTroSub;
    public final ShimmerFrameLayout shimmerEffect;

    public ActivityAiToolBinding(ConstraintLayout root, AppCompatTextView btnNoDataRefresh, AppCompatTextView btnRefresh,
                                 LinearLayoutCompat noDataFound, AppCompatTextView noDataText, LinearLayoutCompat noInternetConnection,
                                 FrameLayout progressBar, RecyclerView recyclerViewWelraTroSub, ShimmerFrameLayout shimmerEffect, int variant) {
        this.root = root;
        this.btnNoDataRefresh = btnNoDataRefresh;
        this.btnRefresh = btnRefresh;
        this.noDataFound = noDataFound;
        this.noDataText = noDataText;
        this.noInternetConnection = noInternetConnection;
        this.progressBar = progressBar;
        this.recyclerViewWelraTroSub = recyclerViewWelraTroSub;
        this.shimmerEffect = shimmerEffect;
    }
}
