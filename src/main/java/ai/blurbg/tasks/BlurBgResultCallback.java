/*
 * Receives activity results for the blur background screen, and the index decides how each result
 * is read. For index 0, a result code of -1, Android's RESULT_OK, dismisses any dialog and starts
 * loading through BlurBgLoadContinuation on ioScope. Any other code finishes the activity. Every
 * other index ignores the result and, only when the internet is available, launches
 * BlurBgImageLoader and dismisses the dialog.
 */
package ai.blurbg.tasks;

import android.app.Dialog;

import androidx.activity.result.ActivityResult;

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;

import app.gallery.task.GalleryUtils;
import app.ads.splash.AdBaseActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class BlurBgResultCallback implements ActivityResultCallback {
	public final BlurBgActivity activity;
	public final int index;
	
	public BlurBgResultCallback(BlurBgActivity activityRef, int target) {
		this.index = target;
		this.activity = activityRef;
	}
	
	@Override
	public final void onActivityResult(Object data) {
		ActivityResult activityResult = (ActivityResult) data;
		BlurBgActivity activityRef = this.activity;
		switch (this.index) {
			case 0:
				int defaultType = BlurBgActivity.DEFAULT_TYPE;
				Intrinsics.checkNotNullParameter(activityRef, "this$0");
				Intrinsics.checkNotNullParameter(activityResult, "result");
				// Any code other than -1, for example a cancelled result, finishes the screen.
				if (activityResult.getResultCode() != -1) {
					AdBaseActivity.finishActivity(activityRef);
				} else {
					Dialog dialog = activityRef.dialog;
					if (dialog != null) {
						dialog.dismiss();
					}
					
					BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlurBgLoadContinuation(activityRef, null));
				}
				break;
			default:
				defaultType = BlurBgActivity.DEFAULT_TYPE;
				Intrinsics.checkNotNullParameter(activityRef, "this$0");
				Intrinsics.checkNotNullParameter(activityResult, "<anonymous parameter 0>");
				// Without internet nothing is launched and the dialog stays open.
				if (GalleryUtils.isInternetAvailable(activityRef)) {
					BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlurBgImageLoader(activityRef, null));
					Dialog dialog = activityRef.dialog;
					if (dialog != null) {
						dialog.dismiss();
					}
				}
				break;
		}
		
	}
}
