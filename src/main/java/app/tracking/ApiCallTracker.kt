/*
 * Runs one image-generation request and turns the outcome into a callback of a triple (error,
 * failure flag, message) plus an optional code. It also logs an analytics event named from the API
 * name with a success or failure suffix and the elapsed time. Cancellation is rethrown so
 * coroutine cancellation still stops the caller. A response counts as a success only when
 * inner.success is set; any other response, and any thrown exception, takes a failure path.
 */
package app.tracking

import android.app.Activity
import android.os.Bundle
import com.syvitec.gallery.photoeditor.photo.album.R
import app.api.getGeneratedImage
import app.analytics.AnalyticsLogger
import app.gallery.task.GalleryUtils
import app.http.ApiRequest
import app.http.ApiError
import app.http.FilePart
import kotlin.coroutines.cancellation.CancellationException

/**
 * startTime is compared against System.currentTimeMillis, so it must be a wall-clock millisecond
 * value taken before the call.
 */
class ApiCallTracker(
    private val modelHolder: ModelHolder,
    private val token: String,
    private val request: ApiRequest,
    private val query: FilePart?,
    private val activity: Activity,
    private val apiName: String,
    private val callback: (Triple<ApiError?, Boolean, String>, Int?) -> Unit,
    private val startTime: Long
) {
    // Calls the image API, reports the result to the callback and logs success or failure with the response time.
    suspend fun track() {
        // Any exception thrown by the request, other than cancellation, lands in the failure
        // branch below instead of escaping track.
        val result = runCatching {
            // The token is sent with a Bearer prefix, and the file part may be null.
            modelHolder.result.getGeneratedImage(
                "Bearer $token",
                request = request,
                img = query
            )
        }
        (result.exceptionOrNull() as? CancellationException)?.let { throw it }

        when {
            // A request that returns normally can still carry a failed response, so inner.success
            // decides which event is logged.
            result.isSuccess -> {
                val generatedImages = result.getOrThrow()
                // The elapsed value passed for formatting is endTime minus startTime; for example,
                // a start of 10000 and an end of 75000 give 65000 ms.
                val endTime = System.currentTimeMillis()
                if (generatedImages.inner.success) {

                    AnalyticsLogger.trackEvent(
                        Bundle().apply {
                            putString(
                                activity.resources.getString(R.string.RESPONSE_TIME_EVENT),
                                GalleryUtils.formatMillisToMinSec(
                                    endTime - startTime
                                )
                            )
                        },
                        "${
                            activity.resources.getString(
                                R.string.FSCR_API_EVENT
                            )
                        }_${apiName}_${activity.resources.getString(R.string.SUCCESS_EVENT)}"
                    )

                    // This local shadows the outer result, so from here on result means the cast
                    // data. A non-null value that is not an ApiError throws here.
                    val result = generatedImages.data as ApiError?
                    when {
                        // A non-null ApiError is passed with the flag false, an empty message and
                        // no code.
                        result != null -> {
                            val response = Triple(
                                result,
                                false,
                                ""
                            )
                            callback(response, null)
                        }

                        else -> {
                            // With no ApiError, the message is error.toString(), which is the text
                            // "null" when error is null, and the code comes from inner.
                            callback(
                                Triple(
                                    null,
                                    true,
                                    generatedImages.error.toString()
                                ),
                                generatedImages.inner.code
                            )
                        }
                    }


                } else {
                    // On an unsuccessful response, the callback fires before the failure event is
                    // logged.
                    when {
                        generatedImages.error != null -> {
                            // The message is the error's string() result, and the code comes from
                            // inner.
                            callback(
                                Triple(
                                    null,
                                    true,
                                    generatedImages.error!!.string()
                                ),
                                generatedImages.inner.code
                            )

                        }

                        else -> {
                            // When there is no error object, inner.message becomes the message.
                            callback(
                                Triple(
                                    null,
                                    true,
                                    generatedImages.inner.message
                                ),
                                generatedImages.inner.code
                            )

                        }
                    }
                    AnalyticsLogger.trackEvent(
                        Bundle().apply {
                            // The logged reason uses error.toString() rather than string(), so it
                            // can differ from the message the callback received.
                            putString(
                                activity.resources.getString(R.string.FAILED_REASON_EVENT),
                                generatedImages.error.toString()
                            )
                            putString(
                                activity.resources.getString(
                                    R.string.RESPONSE_TIME_EVENT
                                ),
                                GalleryUtils.formatMillisToMinSec(endTime - startTime)
                            )
                        },
                        "${activity.resources.getString(R.string.FSCR_API_EVENT)}_${apiName}_${
                            activity.resources.getString(R.string.FAIL_EVENT)
                        }"
                    )

                }

            }

            // This branch is reached for any exception other than cancellation. Here the event is
            // logged before the callback, the reverse of the unsuccessful-response order.
            result.isFailure -> {
                val error = result.exceptionOrNull()
                val endTime = System.currentTimeMillis()

                AnalyticsLogger.trackEvent(
                    Bundle().apply {
                        // A missing exception message is stored as a null string value in the
                        // bundle.
                        putString(
                            activity.resources.getString(R.string.FAILED_REASON_EVENT),
                            error?.message
                        )
                        putString(
                            activity.resources.getString(R.string.RESPONSE_TIME_EVENT),
                            GalleryUtils.formatMillisToMinSec(endTime - startTime)
                        )
                    },
                    "${activity.resources.getString(R.string.FSCR_API_EVENT)}_${apiName}_${
                        activity.resources.getString(R.string.FAIL_EVENT)
                    }"
                )
                // Calling toString on the nullable message gives the text "null" when the
                // exception has none, and no code is passed.
                callback(
                    Triple(
                        null,
                        true,
                        error?.message.toString()
                    ),
                    null
                )

            }
        }
    }
}
