/*
 * Shows a GuideAnimationDialog over a full-screen activity and dismisses it on a timer. The dialog
 * mode comes from the "guide_type" extra, which defaults to 0. dismissRunnable is posted on the
 * main looper after 3 seconds for type 0 and after 6 seconds for any other type. onStop dismisses
 * a dialog that is still showing and removes the pending runnable.
 */
package com.selvenor.presentation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.syvitec.gallery.photoeditor.photo.album.R;

import media.track.BaseActivity;
import app.dialog.GuideAnimationDialog;
import app.camera.DismissHandler;
import app.ui.dispatch.TaskRunnable;

public final class GuideActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public GuideAnimationDialog guideDialog;
    public Handler handler;
    public int guideType;
    /**
     * The runnable is created with this activity at construction, so the same instance can be
     * posted and later removed in onStop.
     */
    public final TaskRunnable dismissRunnable = new TaskRunnable(this, 29);

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the guide type from intent
        guideType = getIntent().getIntExtra("guide_type", 0);

        // Set fullscreen flag
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // Initialize the dialog
        guideDialog = new GuideAnimationDialog(this, R.style.GuideDialog);
        guideDialog.setMode(guideType);
        guideDialog.setCanceledOnTouchOutside(true); // you can dismiss on outside touch
        guideDialog.setCancelable(true);             // back key can dismiss
        guideDialog.setOnDismissListener(new DismissHandler(this, 5));

        // Show the dialog safely
        if (!isFinishing()) {
            guideDialog.show();
        }

        // Start the dismiss timer
        handler = new Handler(Looper.getMainLooper());
        // For example, guide_type 2 takes the else branch and waits 6000 ms.
        if (guideType == 0) {
            handler.postDelayed(dismissRunnable, 3000);
        }else {
            handler.postDelayed(dismissRunnable, 6000);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (guideDialog != null && guideDialog.isShowing() && !isFinishing()) {
            guideDialog.dismiss();
        }
        if (handler != null) {
            // Removing the runnable stops it from firing after the activity has stopped. Setting
            // handler to null afterwards makes a second onStop skip this step.
            handler.removeCallbacks(dismissRunnable);
        }
        handler = null;
    }
}
