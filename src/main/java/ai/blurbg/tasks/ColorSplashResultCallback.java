/*
 * Receives activity results for the colour splash screen. The branches mirror the blur screen's
 * result callback but start the splash screen's own tasks. For index 0, a result code of -1,
 * Android's RESULT_OK, dismisses any dialog and launches LoadColorSplashTask on ioScope. Any other
 * code finishes the activity. Every other index ignores the result and, only when the internet is
 * available, launches LoadSplashBitmapTask and dismisses the dialog.
 */
package ai.blurbg.tasks;

import android.app.Dialog;

import androidx.activity.result.ActivityResult;

import com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity;

import app.gallery.task.GalleryUtils;
import app.ads.splash.AdBaseActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ColorSplashResultCallback implements ActivityResultCallback {
	public final ColorSplashActivity activity;
	public final int index;
	
	public ColorSplashResultCallback(ColorSplashActivity activityRef, int target) {
		this.index = target;
		this.activity = activityRef;
	}
	
	@Override
	public final void onActivityResult(Object data) {
		ColorSplashActivity activityRef = this.activity;
		ActivityResult result = (ActivityResult) data;
		
		switch (this.index) {
			case 0:
				int screenType = ColorSplashActivity.defaultScreenType;
				Intrinsics.checkNotNullParameter(activityRef, "this$0");
				Intrinsics.checkNotNullParameter(result, "result");
				// Any code other than -1 finishes the screen without loading.
				if (result.getResultCode() != -1) {
					AdBaseActivity.finishActivity(activityRef);
				} else {
					Dialog dialog = activityRef.dialog;
					if (dialog != null) {
						dialog.dismiss();
					}
					
					BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadColorSplashTask(activityRef, null));
				}
				break;
			default:
				screenType = ColorSplashActivity.defaultScreenType;
				Intrinsics.checkNotNullParameter(activityRef, "this$0");
				Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
				// Without internet nothing happens and the dialog is left showing.
				if (GalleryUtils.isInternetAvailable(activityRef)) {
					BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSplashBitmapTask(activityRef, null));
					Dialog dialogRef = activityRef.dialog;
					if (dialogRef != null) {
						dialogRef.dismiss();
					}
				}
				break;
		}
		
	}
}
