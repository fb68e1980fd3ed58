/*
 * Routes clicks on the AI process screen to one of two handlers chosen by actionId. Id 0 forwards
 * the click to a button layout reached through the binding's extraView, so that button's own
 * listener does the work. Any other id logs a go-pro analytics event tagged with the current AI
 * type and opens the paywall.
 */
package app.aiprocess.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import app.animation.ViewState;
import app.binding.TemplateBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessClickListener implements View.OnClickListener {
    /**
     * 0 forwards the click. Every other value takes the go-pro path.
     */
    public final int actionId;
    public final AiToolsProcessActivity activity;

    public ProcessClickListener(AiToolsProcessActivity aiToolsProcessActivity, int i) {
        this.actionId = i;
        this.activity = aiToolsProcessActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        AiToolsProcessActivity aiToolsProcessActivity = this.activity;
        switch (i) {
            case 0:
                int paywallType = AiToolsProcessActivity.initialPaywallType;
                // Throws if the captured activity is null, before any field is read.
                Intrinsics.checkNotNullParameter(aiToolsProcessActivity, "this$0");
                TemplateBinding templateBinding = aiToolsProcessActivity.binding;
                View buttonLayout = null;
                if (templateBinding != null) {
                    ViewState animationBinding = (ViewState) templateBinding.extraView;
                    if (animationBinding != null) {
                        buttonLayout = (RelativeLayout) animationBinding.extra;
                    }
                }
                // performClick runs the target's listener as if it had been tapped. If the
                // binding, extraView or extra is null, the click is silently dropped.
                if (buttonLayout != null) {
                    buttonLayout.performClick();
                    return;
                }
                return;
            default:
                int paywallType2 = AiToolsProcessActivity.initialPaywallType;
                Intrinsics.checkNotNullParameter(aiToolsProcessActivity, "this$0");
                // For the cartoonize type the subtype is logged as the AI value; for every other
                // type, aiType itself is logged.
                String string = Intrinsics.areEqual(aiToolsProcessActivity.aiType, aiToolsProcessActivity.getString(R.string.CARTOONIZE_AI)) ? aiToolsProcessActivity.aiSubType : aiToolsProcessActivity.aiType;
                String string2 = aiToolsProcessActivity.getResources().getString(R.string.AI_PR_GO_PRO_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                Bundle bundle = new Bundle();
                bundle.putString(aiToolsProcessActivity.getResources().getString(R.string.AI_EVENT), string);

                AnalyticsLogger.logEvent(bundle, string2);
                // Paywall type 0 with both flags false, unlike ShowProcessCoroutine, which passes
                // 1 or 2 with both flags true.
                aiToolsProcessActivity.showPaywall(0, false, false);
                return;
        }
    }
}
