/*
 * Turns a failed remote-config task into a flag plus a background report: the network label is
 * read on the calling thread from ConnectivityManager, then passed with the exception to
 * InternetCheckCoroutine in a new IO scope.
 */
package app.listener

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.remoteconfig2.InternetCheckCoroutine
import app.remoteconfig2.RemoteConfigProvider
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hears a failed remote-config set-up: marks the fetch as failed, then probes connectivity off the
 * main thread (InternetCheckCoroutine) and logs rc_not_loaded_i_* with the network type.
 */
class RemoteConfigFailureListener(private val context: Context) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        RemoteConfigProvider.fetchFailed = true
        // Read before launching, so the label reflects the network when the failure arrived, not
        // when the IO work runs.
        val networkType = networkType()
        // Each failure creates its own scope, which nothing here cancels.
        CoroutineScope(Dispatchers.IO).launch {
            InternetCheckCoroutine(exception, false, networkType)()
        }
    }

    private fun networkType(): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "none"
        // No active network gives null capabilities, so the label is "none", as when the service
        // is missing.
        val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        return when {
            // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transports is
            // labelled "wifi".
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "other"
        }
    }
}
