/*
 * Gates features on device RAM and Android version: every wrapper check comes down to
 * hasRamForScopedStorage with a 5 GB minimum, and all but isChangeBgSupported also require an SDK
 * level above 28 directly. The RAM figure is measured from ActivityManager memory info on the
 * first call, written to the device-RAM int preference, and read back from there on later calls.
 * Any failure along the way makes the check report false.
 */
package app.ads.launch;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.selvenor.utility.PreferenceStore;

import androidx.core.content.ContextCompat;
import kotlin.Unit;
import app.prefs2.IntPref;

public abstract class DeviceMemoryChecks {
    /**
     * SDK_INT above 28 means API 29 or later; it is evaluated once, when the class loads.
     */
    public static final boolean isQPlus = Build.VERSION.SDK_INT > 28;

    /**
     * The checks from here to isRamSufficient are identical: measured RAM of at least 5 GB and API
     * 29 or later.
     */
    public static final boolean isHighRamSupported(Context context) {
        return hasRamForScopedStorage(context, 5) && isQPlus;
    }

    public static final boolean isMemoryOk(Context context) {
        return hasRamForScopedStorage(context, 5) && isQPlus;
    }

    public static final boolean isRamAndQPlusSupported(Context context) {
        return hasRamForScopedStorage(context, 5) && isQPlus;
    }

    public static final boolean isRamAndSdkSupported(Context context) {
        return hasRamForScopedStorage(context, 5) && isQPlus;
    }

    public static final boolean meetsRamRequirement(Context context) {
        return hasRamForScopedStorage(context, 5) && isQPlus;
    }

    /** The background remover's device check (AiToolActionHandler 2), as the other AI tools'. */
    public static final boolean hasRamForBackgroundRemover(Context context) {
        return hasRamForScopedStorage(context, 5) && isQPlus;
    }

    public static final boolean isRamSufficient(Context context) {
        return hasRamForScopedStorage(context, 5) && isQPlus;
    }

    // Total RAM in GB is measured once and cached in the preference store.
    public static final boolean hasRamForScopedStorage(Context context, int minRamGb) {
        // A null context fails at once, without touching the preference store.
        if (context == null) {
            return false;
        }
        try {
            PreferenceStore.Companion.getClass();
            PreferenceStore store = ActivityProvider.getPreferenceStore(context);
            IntPref deviceRamSize = store.getDeviceRamSize();
            // A stored 0, the default passed to read, means RAM has not been measured yet. If the
            // preference itself is null, measurement is skipped and the read below yields 0.
            if (deviceRamSize != null && deviceRamSize.read(0) == 0) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                ActivityManager activityManager = ContextCompat.getSystemService(context, ActivityManager.class);
                Unit unit;
                if (activityManager != null) {
                    activityManager.getMemoryInfo(memoryInfo);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                // When the ActivityManager service is unavailable, unit stays null and the check
                // fails without caching anything, so the next call measures again.
                if (unit == null) {
                    return false;
                }
                long totalMem = memoryInfo.totalMem;
                // Bytes become MiB and then GiB by integer division, and 1 is added to round the
                // truncated value up. For example, 5,905,580,032 bytes gives 5632 MiB, then 5 GiB,
                // then 6. Exactly 4 GiB gives 4 + 1 = 5, which passes the 5 GB minimum.
                long ramGb = ((totalMem / 1048576) / 1024) + 1;
                IntPref deviceRam = store.getDeviceRamSize();
                if (deviceRam != null) {
                    deviceRam.write((int) ramGb);
                }
                return ramGb >= minRamGb;
            }
            IntPref storedRam = store.getDeviceRamSize();
            // Later calls compare the cached value. A null preference counts as 0, which fails any
            // positive minimum.
            return (storedRam != null ? storedRam.read(0) : 0) >= minRamGb;
        } catch (Exception e) {
            // Any exception from the store or the system service is treated as not enough RAM.
            return false;
        }
    }

    /** The AI sheet's change-background tool: it needs what the background remover needs. */
    public static final boolean isChangeBgSupported(Context context) {
        return hasRamForBackgroundRemover(context);
    }
}
