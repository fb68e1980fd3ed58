package com.selrabex.lockscreencompose.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.selrabex.lockscreencompose.broadcast_receiver.ScreenOnReceiver;

import app.prefs3.ServicePrefs;

/**
 * Keeps the lock-screen news running while it is switched on in the lock-screen settings
 * ("service_enabled"): listens for the screen turning off and for call state, and lets
 * ScreenOnReceiver open LockNewsScreen. Started by the settings switch and every 30 minutes by
 * ServiceWorkManager; it stops itself when the switch is off.
 */
public final class LockScreenService extends Service {
    private ScreenOnReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new ScreenOnReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction("android.intent.action.PHONE_STATE");
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!new ServicePrefs(this).prefs.getBoolean("service_enabled", false)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
