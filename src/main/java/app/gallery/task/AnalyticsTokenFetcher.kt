/*
 * Fetches an analytics token over the network, logs a timed success or failure analytics event,
 * and then hands the outcome to one of two callbacks. fetch builds a fresh API service from the
 * context and calls getAnalyticsToken with a decoded path and the given headers. The call is
 * wrapped in runCatching, so every thrown error lands in the failure branch instead of escaping.
 * When a response's status is true, the raw token and an encrypted copy are written to the
 * PreferenceStore, and the encrypted copy goes to onSuccess.
 */
package app.gallery.task

import app.pathutils.EventNameBuilder
import android.content.Context
import android.os.Bundle
import app.actionmode.TokenEncryptor
import app.di.NetworkModule
import com.selvenor.model.AnalyticsTokenResponse
import com.selvenor.utility.PreferenceStore
import com.syvitec.gallery.photoeditor.photo.album.R
import java.util.HashMap
import retrofit2.HttpException as ApiException
import app.analytics.AnalyticsLogger
import app.util.decode

/**
 * startTime is the reference point for the reported response time; it is subtracted from the clock
 * reading taken when the call returns.
 */
class AnalyticsTokenFetcher(
    private val context: Context,
    private val headers: HashMap<String, String>,
    private val store: PreferenceStore,
    private val onSuccess: (String) -> Unit,
    private val startTime: Long,
    private val onFailure: (String) -> Unit
) {
    /**
     * Suspends for the network call and invokes onSuccess or onFailure directly on the caller's
     * coroutine context, after the analytics event is logged.
     */
    suspend fun fetch() {
        val result = runCatching {
            // A new HTTP client and service are created on every fetch; nothing is kept between
            // calls.
            val apiService = NetworkModule.createApiService(NetworkModule.createHttpClient(context))
            val path = decode(
                "11111111110100011101001110100111000011100110111010010111101011111100001110111011000011101100111100111101001101001110001111100111110011110000111101101100101010111011001111110010110111111101111110011110111111011001110101111010011010011101111110111011100110101110111010011001011100011110100001011111100110110100111100101100101110001011000011110011110010111101001110010110000111000111101011"
            )
            apiService.getAnalyticsToken(
                path,
                headers
            )
        }
        // A null exception means a response came back; a non-null one covers HTTP error statuses
        // thrown as ApiException and any other failure.
        val e = result.exceptionOrNull()
        if (e == null) {
            val response: AnalyticsTokenResponse = result.getOrThrow()
            // MiliSecondDiff holds the current time, and the elapsed time is MiliSecondDiff minus
            // startTime. For example, a startTime of 10_000 and a clock of 12_500 report 2_500 ms.
            val MiliSecondDiff = System.currentTimeMillis()
            val api = context.resources.getString(R.string.API)
            val eventName = context.resources.getString(R.string.UPDATE_FETCH_TOKEN_EVENT)
            val successSuffix = context.resources.getString(R.string.SUCCESS_EVENT)
            // The event name is built from the API, update-fetch-token and success strings, with
            // "_" passed between them; the failure branches swap only the last part.
            val pathName = EventNameBuilder.build(api, "_", eventName, "_", successSuffix)
            val params = Bundle().apply {
                putString(
                    context.resources.getString(R.string.RESPONSE_TIME_EVENT),
                    GalleryUtils.formatMillisToMinSec(MiliSecondDiff - startTime)
                )
            }
            // Logged for every response that arrives, even one whose status then leads to
            // onFailure.
            AnalyticsLogger.logEvent(params, pathName)
            // Call success if the response is successful
            if (response.status == true) {
                // A null token is passed to the encryptor as an empty string, so the success path
                // always has a value to store and return.
                val encSdk = TokenEncryptor(context, 3)
                val value = encSdk.encrypt(response.token ?: "")

                // The raw token and the encrypted value go into separate store entries; each write
                // is skipped when that entry is null.
                store.token?.setValue(response.token)
                store.apiToken?.setValue(value)

                onSuccess(value)
            } else {
                // A status of false or null gives onFailure an empty message, unlike the exception
                // path.
                onFailure("")
            }
        } else {
            val MiliSecondDiff = System.currentTimeMillis()
            // Both branches log the same failure event name; only HTTP errors add the status code
            // from ApiException.code().
            when (e) {
                is ApiException -> {
                    val api = context.resources.getString(R.string.API)
                    val eventName = context.resources.getString(R.string.UPDATE_FETCH_TOKEN_EVENT)
                    val failSuffix = context.resources.getString(R.string.FAIL_EVENT)
                    val pathName = EventNameBuilder.build(api, "_", eventName, "_", failSuffix)
                    val params = Bundle().apply {
                        putString(
                            context.resources.getString(R.string.FAIL_CODE_EVENT),
                            e.code().toString()
                        )
                        putString(
                            context.resources.getString(R.string.FAILED_REASON_EVENT),
                            e.message
                        )
                        putString(
                            context.resources.getString(R.string.RESPONSE_TIME_EVENT),
                            GalleryUtils.formatMillisToMinSec(MiliSecondDiff - startTime)
                        )
                    }
                    AnalyticsLogger.logEvent(params, pathName)
                }

                else -> {
                    val api = context.resources.getString(R.string.API)
                    val eventName = context.resources.getString(R.string.UPDATE_FETCH_TOKEN_EVENT)
                    val failSuffix = context.resources.getString(R.string.FAIL_EVENT)
                    val pathName = EventNameBuilder.build(api, "_", eventName, "_", failSuffix)
                    val params = Bundle().apply {
                        putString(
                            context.resources.getString(R.string.FAILED_REASON_EVENT),
                            e.message
                        )
                        putString(
                            context.resources.getString(R.string.RESPONSE_TIME_EVENT),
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
