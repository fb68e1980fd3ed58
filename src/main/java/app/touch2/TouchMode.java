/*
 * Two shared mode constants for pressing and releasing; no other instances are created here.
 */
package app.touch2;

import app.mode.BaseMode;

public final class TouchMode extends BaseMode {
    public static final TouchMode PRESS = new TouchMode();
    public static final TouchMode RELEASE = new TouchMode();
}
