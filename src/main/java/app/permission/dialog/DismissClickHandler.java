/*
 * Click action for the buttons of PermissionRequiredDialog, chosen by index. Index 0 logs the
 * HOME_GRANT_ACCESS_EVENT analytics event, runs the dialog's onAllow action and dismisses it. Any
 * other index runs onClose and dismisses without logging. invoke adapts it to Kotlin's
 * one-argument function type.
 */
package app.permission.dialog;

import android.content.Context;
import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissClickHandler extends Lambda implements Function1 {
    public final int index;
    public final PermissionRequiredDialog owner;

    /**
     * super(1) declares an arity of one argument, the clicked view.
     */
    public DismissClickHandler(PermissionRequiredDialog dialog, int index) {
        super(1);
        this.index = index;
        this.owner = dialog;
    }

    public final void onClick(View view) {
        PermissionRequiredDialog permissionRequiredDialog = owner;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                Context context = permissionRequiredDialog.getContext();
                String string = context.getResources().getString(R.string.HOME_GRANT_ACCESS_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                // onAllow runs before dismiss, while the dialog is still showing.
                permissionRequiredDialog.onAllow.invoke();
                permissionRequiredDialog.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                permissionRequiredDialog.onClose.invoke();
                permissionRequiredDialog.dismiss();
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object p1) {
        Object obj;
        if (index != 0) {
            this.onClick((View) p1);
            obj = Unit.INSTANCE;
            return obj;
        }
        this.onClick((View) p1);
        obj = Unit.INSTANCE;
        return obj;
    }
}
