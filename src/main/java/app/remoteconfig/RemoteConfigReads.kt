@file:JvmName("RemoteConfigReads")

package app.remoteconfig

import android.content.Context
import app.remoteconfig2.RemoteConfigProvider

// Remote-config reads the ad set-up uses. Each reads the fetched value, or the bundled default the
// app set at start-up (R.xml.default_remote_config).

/** The boolean under this key. */
fun String.fetchBooleanFromFirebase(): Boolean = RemoteConfigProvider.getRemoteConfig().getBoolean(this)

/** The text under this key, for the caller to read as a number ("" when there is none). */
fun String.fetchLongFromFirebase(): String = RemoteConfigProvider.getRemoteConfig().getString(this).trim()

/**
 * The trimmed text under the key named by [keyRes]; when there is none, the bundled text
 * [fallbackRes] (an ad unit id read from remote config, or the app's own one).
 */
fun Context.getStringNormalized(keyRes: Int, fallbackRes: Int): String {
    val value = RemoteConfigProvider.getRemoteConfig().getString(getString(keyRes)).trim()
    return value.ifEmpty { getString(fallbackRes) }
}
