/*
 * Holds the click and callback handlers for the paywall screen, with `kind` choosing which one an
 * instance runs. Kinds 0 to 2 take a `View` and go through `handleClick`: kind 0 logs a close
 * event and shows the exit dialog, kind 1 finishes the activity with result 2, and kind 2 either
 * shows the exit dialog or logs a "try free" event with a source parameter and opens the close
 * dialog. Kind 3 takes a `PaywallAllDataModel` and starts a purchase through `paywallBilling`. Any
 * other kind takes a `Boolean` and shows an error toast when it is false. The argument's runtime
 * type must match the kind, or the cast fails.
 */
package app.paywall.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.selvenor.presentation.paywall.activity.PaywallActivity;
import com.selvenor.presentation.paywall.activity.PaywallAllDataModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;

public final class PaywallClickListener extends Lambda implements Function1 {
    public final int kind;
    public final PaywallActivity activity;

    public PaywallClickListener(PaywallActivity paywallActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = paywallActivity;
    }

    /**
     * Only `invoke` calls this, and only for kinds 0, 1 and 2, so in practice the default branch
     * serves kind 2 alone.
     */
    public final void handleClick(View view) {
        int i = this.kind;
        PaywallActivity paywallActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                // The event name is the activity's `screenEventName` with the close-event string
                // appended directly, with no separator.
                AnalyticsLogger.logEvent(null, paywallActivity.screenEventName + paywallActivity.getString(R.string.PAYWALL_SCREEN_CLOSE_EVENT));
                paywallActivity.showExitDialog(false);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");

                Function0 function0 = PaywallActivity.closeCallback;
                // The activity is finished with result code 2, without logging an event or showing
                // a dialog.
                paywallActivity.finishWithResult(2);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");

                // A screen type of 0 shows the exit dialog and returns early, without logging the
                // "try free" event.
                if (paywallActivity.screenType == 0) {
                    paywallActivity.showExitDialog(false);
                    return;
                }
                // The reported source is `aiSubType` when `aiType` matches the cartoonize string,
                // and `aiType` otherwise.
                String fromEvent = Intrinsics.areEqual(paywallActivity.aiType, paywallActivity.getString(R.string.CARTOONIZE_AI)) ? paywallActivity.aiSubType : paywallActivity.aiType;
                String string = paywallActivity
                        .getResources().getString(R.string.PAYWALL_AI_TRYFREE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Bundle bundle = new Bundle();

                Resources resources = paywallActivity.getResources();
                // The source is stored under the key read from the `FROM_EVENT` string resource.
                bundle.putString(resources.getString(R.string.FROM_EVENT), fromEvent);

                AnalyticsLogger.logEvent(bundle, string);
                // The close dialog is opened with `true` here, while the other paths call
                // `showExitDialog` with `false`.
                PaywallActivity.showCloseDialog(paywallActivity, true);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        PaywallActivity paywallActivity = this.activity;
        switch (i) {
            case 0:
                handleClick((View) obj);
                return Unit.INSTANCE;
            case 1:
                handleClick((View) obj);
                return Unit.INSTANCE;
            case 2:
                handleClick((View) obj);
                return Unit.INSTANCE;
            case 3:
                // For kind 3 the argument is the chosen plan model. A null value throws before any
                // purchase starts.
                PaywallAllDataModel paywallAllDataModel = (PaywallAllDataModel) obj;
                Intrinsics.checkNotNullParameter(paywallAllDataModel, "paywallAllDataModel");
                // The purchase result goes to `NoOpBooleanCallback`, so nothing here reacts to its
                // outcome.
                paywallActivity.paywallBilling.purchase(paywallActivity, paywallActivity.screenEventName, paywallAllDataModel, NoOpBooleanCallback.INSTANCE);
                return Unit.INSTANCE;
            default:
                // The argument is unboxed to a boolean, so a null or a non-`Boolean` value throws.
                // A true value does nothing.
                if (!((Boolean) obj).booleanValue()) {
                    String string = paywallActivity.getString(R.string.something_went_wrong_try_again_later);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    GalleryUtils.showToast(paywallActivity, string);
                }
                return Unit.INSTANCE;
        }
    }
}
