/*
 * Reads JSON text from a remote-config key, falling back to stored defaults when the remote value
 * is empty, and maps its "stripe_data" object onto a StripeData for the callback. Any parse
 * failure yields null instead of propagating. The callback is launched on
 * GalleryUtils.coroutineScope, so it runs separately from load's caller.
 */
package app.gallery.task

import android.content.Context
import app.loader.MediaFileUtils
import app.media.tasks.BitmapUtilsKt.hasKey
import app.remoteconfig2.RemoteConfigProvider
import com.selvenor.common.getGson
import com.selvenor.model.StripeData
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class StripeConfigLoader(
    private val context: Context,
    private val callback: (StripeData?) -> Unit
) {

    suspend fun load() {
        // Stays null when both sources are empty, the key is absent, or parsing fails.
        var stripeData: StripeData? = null

        val task = CompletableDeferred<Boolean>()
        try {
            val firebaseKey = context.resources.getString(R.string.home_top_stripe)
            val firebaseCompressedImage =  RemoteConfigProvider.getRemoteConfig().getString(firebaseKey)

            // Load from fallback if not available in Firebase
            val backgroundImage =              (firebaseCompressedImage.takeIf { it.isNotEmpty() }
                    ?: MediaFileUtils.remoteConfigDefaults?.get(firebaseKey).orEmpty())

            // The value is parsed as a JSON object; text that is not valid JSON throws
            // JSONException, which is caught below.
            stripeData = backgroundImage.takeIf { it.isNotEmpty() }?.let { base64 ->
                val json = JSONObject(base64)
                if (hasKey("stripe_data", json)){
                    val objectData = json.getJSONObject("stripe_data").toString()
                    objectData.takeIf { it.isNotEmpty() }?.let {
                        val gson = getGson()
                        // Gson maps the nested object's JSON text onto StripeData.
                        gson.fromJson<StripeData>(it, StripeData::class.java)
                    }
                } else {
                    null
                }
            }
            task.complete(true)
        } catch (e: JSONException) {
            println(e.message)
            stripeData = null
            task.complete(true)
        } catch (e: Exception) {
            println(e.message)
            stripeData = null
            task.complete(true)
        }

        task.await()

        // load returns once the callback is launched, not once it has run.
        GalleryUtils.coroutineScope.launch {
            callback(stripeData)
        }
    }
}
