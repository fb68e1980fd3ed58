package app.remoteconfig2

import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InternetCheckCoroutine(
    private val exception: Exception,
    private val activated: Boolean,
    private val configName: String
) {

    suspend operator fun invoke() {
        try {
            // Each probe blocks for up to 2500 ms and any() stops at the first address that
            // answers, so a dead network costs about five seconds before anything is logged.
            // The setting "gallery.connectivity.probe" (comma-separated addresses) replaces the two
            // public addresses, so a run here probes this machine instead.
            val reachable = (System.getProperty("gallery.connectivity.probe")?.split(",") ?: listOf(
                "8.8.8.8",
                "1.1.1.1"
            )).any { ip ->
                InetAddress.getByName(ip)
                    .isReachable(2500)
            }

            withContext(Dispatchers.Main) {
                RemoteConfigFailureLogger(activated, configName, exception, reachable, null).invokeSuspend(Unit)
            }

        } catch (dns: UnknownHostException) {
            withContext(Dispatchers.Main) {
                DnsFailureLogger(0, null).invokeSuspend(Unit)
            }

        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                ExceptionLogger(e, null).invokeSuspend(Unit)
            }
        }

        // Reached after whichever branch ran, and always reports the original config exception,
        // not the probe outcome.
        log("initialiseFirebaseConfig: FireBaseConfig not Activated with error: ${exception.message}")
    }
}

// Debug log hook; this build writes nothing.
private fun log(message: String) {}
