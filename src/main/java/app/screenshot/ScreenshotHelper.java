package app.screenshot;

import com.selrabex.lockscreencompose.locksettingScreen;

/**
 * Brings the lock-screen settings back after the permission guide: attach starts the screen's timer,
 * which returns the user to it once they have had time to grant the permission in the system
 * settings (the back arrow cancels it).
 */
public final class ScreenshotHelper {
    public static final long RETURN_DELAY_MS = 30_000L;

    public final void attach(locksettingScreen screen) {
        screen.getTimer().start(RETURN_DELAY_MS);
    }
}
