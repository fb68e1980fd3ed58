package app.compat;

import android.media.AudioAttributes;

/** The audio attributes the vault's long-press vibration plays with (API 33 and up). */
public final class VibrationHelper {
    private VibrationHelper() {
    }

    public static AudioAttributes getAudioAttributes() {
        return new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();
    }
}
