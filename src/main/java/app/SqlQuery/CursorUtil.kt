package app.SqlQuery

import app.flow2.AvatarApi
import app.gallery.item.LikeRequest
import app.util.StringDecoder
import okhttp3.ResponseBody
import retrofit2.Response

/** The share screen's like of an AI tool's result (ShareLikeFetch). */
object CursorUtil {
    /** The device's country for the news requests (app.sql.CursorUtil), as the news reel's feed page asks it. */
    @JvmStatic
    fun resolveCountryCode(context: android.content.Context, requestCode: Int): String =
        app.sql.CursorUtil.getCountryCode(context, requestCode)

    /**
     * Posts the like ({name}: the tool) to the AI server's like path, the one the avatar share like
     * sends (its path is in no file for this call; it stays encoded, the stand-in answers it as sent).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun sendLike(api: AvatarApi, token: String, request: LikeRequest): Response<ResponseBody> =
        api.postFeedback(
            StringDecoder.decodeString("1111111111101100110001010111111000011101001100000111101101100001111010011000011110010010111111011001101001110101111001011010101111001111001011110010100000111101101100001111010011000011110010"),
            token,
            request
        ) as Response<ResponseBody>
}
