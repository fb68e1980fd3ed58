/*
 * Updates the paywall views after the plan data changes, with `kind` choosing one of two layouts
 * to finish. Both variants refresh `planAdapter` when it exists and make the plan list visible.
 * Kind 0 hides the no-internet panel (`groupEight`) and the `groupTwo` progress layout. Any other
 * kind instead sets the root's background to `sub_bg_color` and hides the circular progress
 * indicator. `invoke` only forwards to `refresh`, so the same object can run as a Kotlin
 * `Function0` callback.
 */
package app.paywall.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.presentation.paywall.activity.PaywallActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.binding2.VaultLockBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;

public final class PaywallRefreshAction extends Lambda implements Function0 {
    public final int kind;
    public final PaywallActivity activity;
    public final VaultLockBinding binding;

    public PaywallRefreshAction(PaywallActivity paywallActivity, VaultLockBinding vaultLockBinding, int i) {
        // An arity of zero matches the `Function0` contract, because `invoke` takes no arguments.
        super(0);
        this.kind = i;
        this.activity = paywallActivity;
        this.binding = vaultLockBinding;
    }

    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches call `refresh`, which does its own switch on `kind`.
        switch (this.kind) {
            case 0:
                refresh();
                return unit;
            default:
                refresh();
                return unit;
        }
    }

    public final void refresh() {
        switch (this.kind) {
            case 0:
                PaywallActivity paywallActivity = this.activity;
                RecyclerView.Adapter adapter = paywallActivity.planAdapter;
                // The adapter may not exist yet, and in that case the view visibility still
                // changes.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                RecyclerView recyclerView = (RecyclerView) this.binding.groupSixteen;
                // A null binding field throws here, before any visibility changes are applied.
                Intrinsics.checkNotNullExpressionValue(recyclerView, "rvPlanDetails");
                // Visibility 0 is `View.VISIBLE` and 8 is `View.GONE`, so the list is shown and
                // the two overlay layouts are removed from the layout.
                recyclerView.setVisibility(0);

                ConstraintLayout constraintLayout = (ConstraintLayout) this.binding.groupEight;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "cvNoInternet");
                constraintLayout.setVisibility(8);
                ConstraintLayout constraintLayout2 = (ConstraintLayout) this.binding.groupTwo;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "clProgress");
                constraintLayout2.setVisibility(8);
                return;
            default:
                PaywallActivity paywallActivity2 = this.activity;
                RecyclerView.Adapter adapter2 = paywallActivity2.planAdapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
                ConstraintLayout constraintLayout3 = (ConstraintLayout) this.binding.rootLayout;
                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "getRoot(...)");
                // The root background is set only on this path. Kind 0 leaves it as it was.
                GalleryUtils.setBackgroundColorRes(R.color.sub_bg_color, constraintLayout3);
                RecyclerView recyclerView2 = (RecyclerView) this.binding.groupSixteen;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "rvPlanDetails");
                recyclerView2.setVisibility(0);
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) this.binding.progressIndicator;
                Intrinsics.checkNotNullExpressionValue(circularProgressIndicator, "clProgressMain");
                // Hides the main progress indicator once the list is shown. Kind 0 hides the
                // `groupTwo` layout instead.
                circularProgressIndicator.setVisibility(8);
                return;
        }
    }
}
