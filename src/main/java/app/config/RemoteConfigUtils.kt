package app.config

import app.remoteconfig2.RemoteConfigProvider

/** Remote Config values by key, as the viewer reads its ad settings. */
object RemoteConfigUtils {
    @JvmStatic
    fun getBoolean(key: String): Boolean = RemoteConfigProvider.getRemoteConfig().getBoolean(key)

    @JvmStatic
    fun getString(key: String): String = RemoteConfigProvider.getRemoteConfig().getString(key)
}
