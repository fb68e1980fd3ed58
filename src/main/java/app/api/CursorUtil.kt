package app.api

import app.flow2.AvatarApi
import app.gallery.item.LikeRequest
import app.response.ApiResponse
import app.http.ApiError
import app.util.StringDecoder
import okhttp3.ResponseBody
import retrofit2.Response

/** The caption like request (LikeRequestHandler). */
object CursorUtil {
    /**
     * Posts the like ({name}) to the AI server's like path, the one the share like sends (its path
     * is in no file for this call; it stays encoded, the stand-in answers it as sent).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun sendLike(api: AvatarApi, token: String, request: LikeRequest): ApiResponse {
        val response = api.postFeedback(
            StringDecoder.decodeString("1111111111101100110001010111111000011101001100000111101101100001111010011000011110010010111111011001101001110101111001011010101111001111001011110010100000111101101100001111010011000011110010"),
            token,
            request
        ) as Response<ResponseBody>
        val body = response.body()
        return ApiResponse(
            ApiResponse.Status(response.isSuccessful, response.message()),
            response.errorBody(),
            if (body != null) ApiError(body) else null
        )
    }
}
