/*
 * Requests a token through a supplied AvatarApi, logs a timed success or failure analytics event,
 * and reports the outcome through onSuccess or onFailure. fetch calls requestToken with a decoded
 * path and the given headers inside runCatching, so any thrown error reaches the failure branch.
 * When the response status is true, the raw token and an encrypted copy are saved to the
 * PreferenceStore, and the encrypted copy goes to onSuccess. Otherwise onFailure runs. The
 * Activity supplies resource strings and is the encryptor's context.
 */
package app.gallery.task

import app.pathutils.EventNameBuilder
import android.app.Activity
import android.os.Bundle
import app.actionmode.TokenEncryptor
import app.flow2.AvatarApi
import com.selvenor.model.TokenResponse
import com.selvenor.utility.PreferenceStore
import com.syvitec.gallery.photoeditor.photo.album.R
import java.util.HashMap
import retrofit2.HttpException as ApiException
import app.analytics.AnalyticsLogger
import app.util.decode

/**
 * apiService is used as given, so its HTTP client and configuration come from whoever builds this
 * fetcher.
 */
class TokenFetcher(
    private val apiService: AvatarApi,
    private val headers: HashMap<String, String>,
    private val activity: Activity,
    private val store: PreferenceStore,
    private val onSuccess: (String) -> Unit,
    private val startTime: Long,  // Start time in milliseconds
    private val onFailure: (String) -> Unit  // Callback to handle failure
) {

    /**
     * Suspends for the network call and invokes the callbacks directly on the caller's coroutine
     * context, always after logging.
     */
    suspend fun fetch() {
        val result = runCatching {
            val path = decode(
                "1111111111101100110001010111111101001101111110101111001011101110010111111000111110010110010111000011110100110010110101001101111110101111001011101110"
            )
            apiService.requestToken(
                path,
                headers
            )
        }
        // Null means a response came back; non-null covers HTTP error statuses thrown as
        // ApiException and any other failure, such as network or parsing errors.
        val e = result.exceptionOrNull()
        if (e == null) {
            val response: TokenResponse = result.getOrThrow()
            // MiliSecondDiff is the current time, and the elapsed value is MiliSecondDiff minus
            // startTime. For example, 8_000 minus 5_000 gives 3_000 ms to format.
            val MiliSecondDiff = System.currentTimeMillis()
            val suitableValue = activity.resources.getString(R.string.API)
            val eventName = activity.resources.getString(R.string.FETCH_TOKEN_EVENT)
            val params = Bundle().apply {
                putString(
                    activity.resources.getString(R.string.RESPONSE_TIME_EVENT),
                    GalleryUtils.formatMillisToMinSec(MiliSecondDiff - startTime)
                )
            }
            // The name parts are the API, fetch-token event and success strings, with "_" between
            // them; the failure branches change only the last part.
            val pathName = EventNameBuilder.build(
                suitableValue,
                "_",
                eventName,
                "_",
                activity.resources.getString(R.string.SUCCESS_EVENT)
            )
            // Logged for every response, including ones whose status then leads to onFailure.
            AnalyticsLogger.logEvent(params, pathName)

            // Call success if the response is successful
            if (response.status == true) {
                val encSdk = TokenEncryptor(activity, 3)
                // A null token is passed to the encryptor as an empty string.
                val value = encSdk.encrypt(response.token ?: "")

                // The raw token and the encrypted value are stored separately; each write is
                // skipped when its store entry is null.
                store.token?.setValue(response.token)
                store.apiToken?.setValue(value)

                onSuccess(value)
            } else {
                // A status of false or null gives onFailure an empty message rather than an
                // exception message.
                onFailure("")
            }
        } else {
            val MiliSecondDiff = System.currentTimeMillis()
            when (e) {
                is ApiException -> {
                    val pathName = EventNameBuilder.build(
                        activity.resources.getString(R.string.API),
                        "_",
                        activity.resources.getString(R.string.FETCH_TOKEN_EVENT),
                        "_",
                        activity.resources.getString(R.string.FAIL_EVENT)
                    )
                    val params = Bundle().apply {
                        // Only HTTP errors carry a status code, written as text from e.code().
                        putString(
                            activity.resources.getString(R.string.FAIL_CODE_EVENT),
                            "${e.code()}"
                        )
                        putString(
                            activity.resources.getString(R.string.FAILED_REASON_EVENT),
                            e.message
                        )
                        putString(
                            activity.resources.getString(R.string.RESPONSE_TIME_EVENT),
                            GalleryUtils.formatMillisToMinSec(MiliSecondDiff - startTime)
                        )
                    }
                    AnalyticsLogger.logEvent(params, pathName)
                }

                else -> {
                    val pathName = EventNameBuilder.build(
                        activity.resources.getString(R.string.API),
                        "_",
                        activity.resources.getString(R.string.FETCH_TOKEN_EVENT),
                        "_",
                        activity.resources.getString(R.string.FAIL_EVENT)
                    )
                    val params = Bundle().apply {
                        putString(
                            activity.resources.getString(R.string.FAILED_REASON_EVENT),
                            e.message
                        )
                        putString(
                            activity.resources.getString(R.string.RESPONSE_TIME_EVENT),
                            GalleryUtils.formatMillisToMinSec(MiliSecondDiff - startTime)
                        )
                    }
                    AnalyticsLogger.logEvent(params, pathName)
                }
            }
            // Runs after the failure event is logged; a null exception message becomes an empty
            // string.
            onFailure(e.message ?: "")
        }
    }
}
