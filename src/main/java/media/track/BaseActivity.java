package media.track;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The plain base of the app's screens: an AppCompatActivity that screens without the ad and event
 * hooks extend directly. AdBaseActivity builds the hooked screen base on it.
 */
public class BaseActivity extends AppCompatActivity {
}
