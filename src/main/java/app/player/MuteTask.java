/*
 * Runnable that applies or records a mute state for the player behind a PlayerHost. It fetches the
 * wrapper through PlayerHost.getWrapper each time it needs it.
 */
package app.player;

import android.media.MediaPlayer;

public final class MuteTask implements Runnable {
    public final int mode;

    public final PlayerHost host;
    public final boolean mute;

    public MuteTask(PlayerHost host, boolean mute, int mode) {
        this.mode = mode;
        this.host = host;
        this.mute = mute;
    }

    @Override
    public final void run() {
        // Mode 0 applies the mute to the player's volume; any other mode only records the flag on the wrapper.
        switch (mode) {
            case 0:
                // A released host is skipped entirely, so neither applyMute nor the volume change
                // runs.
                if (!host.isReleased()) {
                    if (PlayerHost.getWrapper(host) != null) {
                        try {
                            // Runs before the volume change. If it throws, the catch swallows the
                            // error and the volume stays as it was.
                            PlayerHost.applyMute(host, mute);
                            MediaPlayer player = ((MediaPlayerWrapper) PlayerHost.getWrapper(host)).player;
                            if (player != null) {
                                if (mute) {
                                    // Zero on both channels silences output; unmuting restores
                                    // full volume, 1 on each channel.
                                    player.setVolume(0f, 0f);
                                } else {
                                    player.setVolume(1f, 1f);
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }
                break;
            default:
                // No released check here, so the flag is written even after the host is released.
                if (PlayerHost.getWrapper(host) != null) {
                    ((MediaPlayerWrapper) PlayerHost.getWrapper(host)).muted = mute;
                }
                break;
        }
    }
}
