/*
 * Handles clicks on home-screen controls of a HomeActivity, with one listener per action chosen by
 * actionId. Actions 0 and 1 act on albums only when there is no AlbumsFragment or it has no
 * pending load, and they post a VisibilityEvent on the shared EventBus whose code comes from an
 * integer resource. Action 2 hides the pinch-to-zoom hint and records it in preferences. Any other
 * id either opens caller settings or asks for permissions. Every branch reads or writes state held
 * on the activity, such as pinState, permissionDialog and permissionManager.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewStub;

import com.example.demoapp.caller.activity.CallerSettingActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import app.album.task.AlbumsFragment;
import app.analytics.AnalyticsLogger;
import app.factory.CallerViewState;
import app.concurrent.EventBus;
import app.gallery.event.VisibilityEvent;
import app.dialog2.LockPermissionDialog;
import app.permission2.PhonePermissionManager;
import app.prefs2.BooleanPreference;

public final class HomeMenuClickListener implements View.OnClickListener {

    // selects which home menu action this listener performs
    public final int actionId;

    public final HomeActivity activity;

    public HomeMenuClickListener(HomeActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        HomeActivity activity = this.activity;
        switch (actionId) {
            case 0:
                int i = HomeActivity.REQUEST_CODE;
                AlbumsFragment albumsFragment = activity.albumsFragment;
                // A pending load in the albums fragment blocks the pin action entirely, while a
                // null fragment does not.
                if (albumsFragment == null || !albumsFragment.pendingLoad) {
                    // pinState 0 pins: it logs the pin-to-top event, posts the add-pin option,
                    // then reloads albums. pinState 1 unpins without a reload. Any other value
                    // does nothing.
                    switch (activity.pinState) {
                        case 0:
                            HomeActivity homeActivity = activity;
                            String string = homeActivity.getResources().getString(R.string.HOME_ALBUMS_BOTTOM_MENU_PIN_TO_TOP_EVENT);
                            AnalyticsLogger.logEvent(null, string);
                            EventBus.getInstance().post(new VisibilityEvent(activity.getResources().getInteger(R.integer.ALBUM_OPTION_ADD_PIN), false));
                            // Only the pin branch reloads the albums right away.
                            homeActivity.reloadAlbums();
                            break;
                        case 1:
                            HomeActivity homeActivity2 = activity;
                            String string2 = homeActivity2.getResources().getString(R.string.HOME_ALBUMS_BOTTOM_MENU_PIN_TO_UNPIN_EVENT);
                            AnalyticsLogger.logEvent(null, string2);
                            EventBus.getInstance().post(new VisibilityEvent(homeActivity2.getResources().getInteger(R.integer.ALBUM_OPTION_REMOVE_PIN), false));
                            break;
                    }
                }
                return;
            case 1:
                int i2 = HomeActivity.REQUEST_CODE;
                AlbumsFragment albumsFragment2 = activity.albumsFragment;
                // Rename is suppressed in the same way while the albums fragment has a pending
                // load.
                if (albumsFragment2 == null || !albumsFragment2.pendingLoad) {
                    EventBus.getInstance().post(new VisibilityEvent(activity.getResources().getInteger(R.integer.ALBUM_OPTION_RENAME), false));
                }
                return;
            case 2:
                int i3 = HomeActivity.REQUEST_CODE;
                // The stub is hidden before the preference is touched, so the tip disappears even
                // when isPinchInOutToolTip returns null and nothing is stored.
                ViewStub viewStub = (ViewStub) activity.getBinding().pinchToZoomInStub;
                viewStub.setVisibility(8);
                BooleanPreference booleanPreference = activity.getPrefs().isPinchInOutToolTip();
                if (booleanPreference != null) {
                    booleanPreference.setBoolean(true);
                }
                return;
            default:
                int i4 = HomeActivity.REQUEST_CODE;
                String string3 = activity.getResources().getString(R.string.HOME_TOP_CALLER_PERMISSION_EVENT);
                AnalyticsLogger.logEvent(null, string3);
                PhonePermissionManager phonePermissionManager = activity.permissionManager;
                // Overlay permission is checked only when checkRequiredPermissions returns 0. Any
                // other result leaves canDrawOverlays false and leads to the dialog.
                boolean canDrawOverlays = false;
                if (phonePermissionManager.checkRequiredPermissions() == 0) {
                    canDrawOverlays = Settings.canDrawOverlays(phonePermissionManager.activity);
                }
                if (canDrawOverlays) {
                    // Caller settings open only when the required permissions and the overlay
                    // permission are both granted.
                    activity.startActivity(new Intent(activity, (Class<?>) CallerSettingActivity.class));
                    CallerViewState.Companion.with().getClass();
                } else {
                    // The dialog is built once and cached on the activity, with a HomeClickHandler
                    // of id 8 as its callback, so later clicks reuse the same instance.
                    if (activity.permissionDialog == null) {
                        String string4 = activity.getResources().getString(R.string.HOME_EVENT);
                        activity.permissionDialog = new LockPermissionDialog(activity, string4, new HomeClickHandler(activity, 8));
                    }
                    // Showing is skipped on a finishing or destroyed activity, and a dialog that
                    // is already visible is not shown again, so repeated taps do not stack
                    // dialogs.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        Dialog dialog = activity.permissionDialog;
                        if (dialog != null && !dialog.isShowing()) {
                            Dialog dialog2 = activity.permissionDialog;
                            if (dialog2 != null) {
                                dialog2.show();
                            }
                        }
                    }
                }
                return;
        }
    }
}
