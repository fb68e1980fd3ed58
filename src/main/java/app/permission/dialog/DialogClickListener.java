/*
 * Carries out one of the storage permission dialog's click actions, chosen by actionId. 0 logs the
 * grant-access event, runs the dialog's onGrant and dismisses the dialog. 1 runs onClose and
 * dismisses. Any other value logs the about-permission event and opens a PermissionDialog on top,
 * leaving the storage dialog open.
 */
package app.permission.dialog;

import android.content.Context;
import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import app.gallery.result.PermissionResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogClickListener extends Lambda implements Function1 {
    /**
     * StoragePermissionDialog creates instances with 0, 1 and 2; any other value takes the default
     * branch.
     */
    public final int actionId;
    public final StoragePermissionDialog dialog;

    public DialogClickListener(StoragePermissionDialog m, int i) {
        super(1);
        this.actionId = i;
        this.dialog = m;
    }

    public final void handleClick(View view) {
        switch (this.actionId) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                String string = this.dialog.getContext().getResources().getString(R.string.HOME_GRANT_ACCESS_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                // onGrant runs before dismiss, so the callback executes while the dialog is still
                // showing.
                this.dialog.onGrant.invoke();
                this.dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                this.dialog.onClose.invoke();
                this.dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                String string2 = this.dialog.getContext().getResources().getString(R.string.HOME_ABOUT_THIS_PREM_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                AnalyticsLogger.logEvent(null, string2);
                Context context = this.dialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                PermissionResultCallback callback = new PermissionResultCallback(this.dialog, 5);
                // Always false as StoragePermissionDialog builds it, so the nested dialog gets the
                // same flag.
                boolean cancelable = this.dialog.cancelable;
                new PermissionDialog(context, cancelable, callback).show();
                return;
        }
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0:
                handleClick((View) o);
                return unit;
            case 1:
                handleClick((View) o);
                return unit;
            default:
                handleClick((View) o);
                return unit;
        }
    }
}
