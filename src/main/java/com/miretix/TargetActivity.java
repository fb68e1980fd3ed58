package com.miretix;

import android.app.Activity;
import android.os.Bundle;

/**
 * From API 31 a push notification's click opens this activity directly; it handles the click as
 * NotificationActionReceiver does and closes.
 */
public final class TargetActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationActionReceiver.handleClick(getApplicationContext(), getIntent());
        finish();
    }
}
