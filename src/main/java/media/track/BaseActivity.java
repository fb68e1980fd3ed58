package media.track;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The plain base of the app's screens: an AppCompatActivity that screens without the ad and event
 * hooks extend directly. AdBaseActivity builds the hooked screen base on it.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * The screen's back-press hook, run by the back callback a screen registers (CallEndTask mode
     * 1). Nothing here; AdBaseActivity's screens implement it.
     */
    public void onContentReady() {
    }
}
