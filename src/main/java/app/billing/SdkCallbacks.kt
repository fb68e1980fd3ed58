package app.billing

import android.graphics.Bitmap
import android.util.Log
import com.google.android.gms.internal.play_billing.zzhe
import app.cache.OooOo0
import java.io.File
import java.io.IOException

/**
 * Copied library internals that shared the name GalleryDatabaseProvider in the build this source
 * was recovered from: Glide's disk-cache adapter, WebP drawable encoder and executor
 * uncaught-throwable strategy, a Play Billing result mapper and a supplier, behind their
 * obfuscated interface names. Nothing in the app calls them, so this file stays out of the build.
 */
class SdkCallbacks(@JvmField var kind: Int) :
    oOOO0O0O.o0OOOo0o.R7N8DF4OVS,
    oOOO0O0O.o0O00OO.OooO0o0,
    oOOO0O0O.o0OoOoOO.OooO0o0,
    oOOO0O0O.o0O0oo0o.HISPj7KHQ7,
    oOOO0O0O.o0O00.HISPj7KHQ7,
    oOOO0O0O.o0O00O0.Wja3o2vx62 {

    // No-op.
    override fun HISPj7KHQ7(key: oOOO0O0O.o0OoOoOO.SJowARcXwM, writer: app.cache.OooO0O0) {}

    override fun OooO00o(options: oOOO0O0O.o0OoOoOO.OooO0O0): Int {
        return 1
    }

    override fun OooO0O0(error: Throwable) {
        // Kind 28 drops the throwable silently. Any other kind logs it at ERROR (priority 6) only
        // when the tag is loggable at that level.
        when (kind) {
            28 -> {}
            else -> if (Log.isLoggable("GlideExecutor", 6)) {
                Log.e("GlideExecutor", "Request threw uncaught throwable", error)
            }
        }
    }

    // No-op.
    override fun OyIbF7L6XB() {}

    // No-op.
    override fun R7N8DF4OVS(bitmap: Bitmap, pool: oOOO0O0O.o0O000oo.DxDJysLV5r) {}

    override fun SJowARcXwM(data: Any, file: File, options: oOOO0O0O.o0OoOoOO.OooO0O0): Boolean {
        // Throws ClassCastException if data or its content is not of the expected types.
        val drawable = (data as oOOO0O0O.o0ooOoOO.OooOo0O<*>).get() as oOOO0O0O.o0O000Oo.OooO00o
        return try {
            // asReadOnlyBuffer gives a view with its own position, so encoding leaves the source
            // buffer's position and content unchanged.
            oOOO0O0O.o0oO0O0o.Wja3o2vx62.DxDJysLV5r(
                drawable.OooooOO.HISPj7KHQ7.HISPj7KHQ7_2.HISPj7KHQ7_2.asReadOnlyBuffer(),
                file
            )
            true
        } catch (e: IOException) {
            if (Log.isLoggable("WebpEncoder", 5)) {
                Log.w("WebpEncoder", "Failed to encode WebP drawable data", e)
            }
            false
        }
    }

    override fun Wja3o2vx62(key: oOOO0O0O.o0OoOoOO.SJowARcXwM): File? {
        return null
    }

    override fun apply_2(value: Any): Any? {
        return (value as zzhe).zzc()
    }

    override fun eyd3OXAZgV(): Any {
        return OooOo0()
    }
}
