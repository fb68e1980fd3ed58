package shared.device

import android.app.ActivityManager
import android.content.Context
import android.os.Build

/** Device checks the splash uses before preloading ads or starting the notification helper. */
object MemoryChecks {
    /** True from Android 10 (Q). */
    @JvmStatic
    val isQPlus: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** True when the device's total RAM, rounded up to whole GB, is at least [gb]. */
    @JvmStatic
    fun hasRamAtLeast(context: Context, gb: Int): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        val bytesPerGb = 1024L * 1024L * 1024L
        return (info.totalMem + bytesPerGb - 1) / bytesPerGb >= gb
    }
}
