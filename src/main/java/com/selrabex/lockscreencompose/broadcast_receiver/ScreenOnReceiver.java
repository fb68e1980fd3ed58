package com.selrabex.lockscreencompose.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;


import app.ads.splash.TaskRunnable;

/**
 * Registered by LockScreenService. When the screen turns off outside a call, opens LockNewsScreen so
 * it is the first thing shown on the lock screen. A ringing or answered call sets callActive; once
 * the call is over the flag is cleared after a short delay (TaskRunnable task 19).
 */
public final class ScreenOnReceiver extends BroadcastReceiver {
    public static final long CALL_END_DELAY_MS = 2000L;

    public boolean callActive;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.intent.action.PHONE_STATE".equals(action)) {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                handler.postDelayed(new TaskRunnable(this, 19), CALL_END_DELAY_MS);
            } else if (state != null) {
                handler.removeCallbacksAndMessages(null);
                callActive = true;
            }
            return;
        }
        if (Intent.ACTION_SCREEN_OFF.equals(action) && !callActive) {
            Intent lock = new Intent(context, com.selrabex.lockscreencompose.LockNewsScreen.class);
            lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(lock);
        }
    }
}
