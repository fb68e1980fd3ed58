package app.feature.config;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Which heavier features the device can carry, by its memory: a feature that asks for n GB runs
 * only where the device has at least n GB of RAM (the albums tab asks 5 for its high-definition
 * category). isLoaded tells that the device's memory has been read (on the first check).
 */
public final class FeatureConfig {
    public static boolean isLoaded;
    private static long totalMemory;

    private FeatureConfig() {
    }

    public static boolean isEnabled(Context context, int minGigabytes) {
        if (!isLoaded) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                manager.getMemoryInfo(info);
                totalMemory = info.totalMem;
                isLoaded = true;
            }
        }
        // totalMem reports a little under the nominal size, so 5 GB counts from 4.5 GB on.
        return totalMemory >= (long) ((minGigabytes - 0.5) * 1024L * 1024L * 1024L);
    }
}
