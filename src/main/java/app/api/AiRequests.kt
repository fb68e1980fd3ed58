package app.api

import app.flow2.AvatarApi
import app.util.StringDecoder
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The AI tools' submit request (runAiRequest: background, blur, splash and the other photo tools):
 * the image with the tool's name as `apiname`. Its path is in no file; it is the AI server's
 * model-run path that AiRequestJob sends, still encoded (the stand-in answers it as sent).
 */
suspend fun AvatarApi.sendAiRequest(token: String, apiName: RequestBody, image: MultipartBody.Part): Response<ResponseBody> =
    runAiApi(
        StringDecoder.decodeString("111111111110110011000101011111100001110100110000011110000110100101011111100011110000111100101110100110111111011111101110110100111001101111001"),
        token,
        apiName,
        image
    ) as Response<ResponseBody>
