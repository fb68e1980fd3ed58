/*
 * Handles the cancel and OK clicks of a MediaDialog. Kind 0 logs the cancel event and reports
 * false, and any other kind logs the OK event and reports true. Each path logs the event,
 * dismisses the dialog, and then passes the boolean to the dialog's builder-data callback.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StorageAccessClickListener implements View.OnClickListener {

	public final int kind;
	public final MediaDialog owner;

	public StorageAccessClickListener(MediaDialog mediaDialog, int kind){
		this.kind = kind;
		this.owner = mediaDialog;
	}

	@Override
	public final void onClick(View view) {
		switch (kind){
			case 0:
				int DEFAULT_MODE = MediaDialog.DEFAULT_MODE;
				Intrinsics.checkNotNullParameter(owner, "this$0");

				// owner.getOwner() must be an Activity and getBuilderData() a Function1, or the casts
				// throw.
				String string = ((Activity) owner.getOwner()).getResources().getString(R.string.EXTERNAL_STORAGE_ACCESS_D_CANCEL);
				Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
				// The event name is read from string resources at the moment of the click.
				AnalyticsLogger.logEvent(null, string);

				// In both branches the dialog is dismissed before the callback runs.
				owner.dismiss();
				((Function1) owner.getBuilderData()).invoke(false);
				break;
			default:
				int DEFAULT_MODE4 = MediaDialog.DEFAULT_MODE;
				Intrinsics.checkNotNullParameter(owner, "this$0");

				String string4 = ((Activity) owner.getOwner()).getResources().getString(R.string.EXTERNAL_STORAGE_ACCESS_D_OK);
				Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
				AnalyticsLogger.logEvent(null, string4);

				owner.dismiss();
				((Function1) owner.getBuilderData()).invoke(true);
				break;
		}
	}
}
