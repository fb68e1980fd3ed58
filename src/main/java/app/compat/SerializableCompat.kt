/*
 * Reads a Serializable intent extra with the getter each Android version supports; a missing key
 * gives null.
 */
package app.compat

import android.content.Intent
import android.os.Build
import java.io.Serializable

/** Intent.getSerializableExtra in the form of each Android version. */
object SerializableCompat {
    @JvmStatic
    fun getSerializableExtraCompat(intent: Intent, key: String): Serializable? =
        if (Build.VERSION.SDK_INT >= 33) {
            // The typed overload exists only from API 33, so older devices take the untyped branch
            // below.
            intent.getSerializableExtra(key, Serializable::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(key)
        }
}
