/*
 * Click action for the two buttons of AllFilesPermissionDialog, chosen by index. Index 0, wired to
 * the allow button, logs analytics, runs the dialog's onAllowAction and dismisses it. Any other
 * index, wired to the about button, logs HOME_ABOUT_THIS_PREM_EVENT and opens a PermissionDialog
 * built from the dialog's context and isSystemCleaner flag. That leaves the current dialog open
 * underneath. invoke adapts the class to the Kotlin one-argument function type passed to
 * GalleryUtils.setOnClickAction.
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
import app.gallery.result.PermissionResultCallback;

public final class PermissionClickHandler extends Lambda implements Function1 {
  public final int index;
  public final AllFilesPermissionDialog owner;

  public PermissionClickHandler(AllFilesPermissionDialog dialog, int index) {
    super(1);
      this.index = index;
      this.owner = dialog;
  }

    public final void onClick(View view) {
        AllFilesPermissionDialog dialog = owner;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                Context context = dialog.getContext();
                String string = context.getResources().getString(R.string.HOME_GRANT_ACCESS_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // HOME_GRANT_ACCESS_EVENT is logged on every allow click, before the branch below
                // adds a second event.
                AnalyticsLogger.logEvent(null, string);

                boolean aLLowAccess = dialog.isSystemCleaner;

                // For the system cleaner the second event is HOME_EXPLORE_ALL_FILES_PERM_GRANTED.
                // Otherwise HOME_GRANT_ACCESS_EVENT is logged again, so it is recorded twice for
                // that click.
                if (aLLowAccess){
                    Context context3 = dialog.getContext();
                    String string2 = context3.getResources().getString(R.string.HOME_EXPLORE_ALL_FILES_PERM_GRANTED);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    AnalyticsLogger.logEvent(null, string2);
                }
                else{
                    Context context3 = dialog.getContext();
                    String string3 = context3.getResources().getString(R.string.HOME_GRANT_ACCESS_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    AnalyticsLogger.logEvent(null, string3);
                }

                // onAllowAction runs before dismiss, while the dialog is still showing.
                dialog.onAllowAction.invoke();
                dialog.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                String string = dialog.getContext().getResources().getString(R.string.HOME_ABOUT_THIS_PREM_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                Context context = dialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The owning dialog is passed into the new callback. Since it is not dismissed on
                // this path, the new PermissionDialog appears over it.
                PermissionResultCallback resultCallback = new PermissionResultCallback(dialog, 4);
                boolean booleanValue =  dialog.isSystemCleaner;
                new PermissionDialog(context, booleanValue, resultCallback).show();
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
