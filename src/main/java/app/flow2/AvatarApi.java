/*
 * Declares the HTTP calls for avatar generation, AI tools, face swap, feedback, stickers, tokens
 * and analytics as a Retrofit service interface. Every call uses the relative path passed in its
 * end_point argument, so callers choose the server routes rather than this interface. All but the
 * two token calls send a token in the Authorization header. Methods ending in a Continuation are
 * Kotlin suspending calls whose Object return follows the coroutine convention. The three
 * Call-returning methods must be executed or enqueued by the caller.
 */
package app.flow2;

import com.selvenor.model.WelraTroCategoryResponse;
import com.selvenor.model.FenroTecModelResponse;
import com.selvenor.model.AiToolResponse;
import com.selvenor.model.AnalyticsTokenResponse;
import com.selvenor.model.AvatarFaceSwapData;
import com.selvenor.model.AvatarLimitResponse;
import com.selvenor.model.AvatarPackResponse;
import com.selvenor.model.AvatarSuggestionsResponse;
import com.selvenor.model.FeedbackCategoryResponse;
import com.selvenor.model.FeedbackResponse;
import com.selvenor.model.StickerResponse;
import com.selvenor.model.TokenResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.gallery.item.LikeRequest;
import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AvatarApi {
    /**
     * Sends three parts in parameter order: an apiname text part, then the file part, then a
     * model_name text part. The file part is unnamed here, so it must carry its own form name. The
     * result is wrapped in Response, so callers get the status code and the unread raw body
     * instead of a converted object.
     */
    @Multipart
    @POST("{end_point}")
    Object runAiModel(
            @Path(value = "end_point", encoded = true) String urlEndPoint,
            @Header("Authorization") String token,
            @Part("apiname") RequestBody apiName,
            @Part MultipartBody.Part file,
            @Part("model_name") RequestBody modelName,
            Continuation<? super Response<ResponseBody>> continuation

    );

    /**
     * encoded = true inserts the end point as given, so a value such as v1/auth/token keeps its
     * slashes instead of becoming v1%2Fauth%2Ftoken; every method here does the same. The map is
     * serialized by the Retrofit instance's converter, and the reply is parsed straight into
     * TokenResponse, so a non-2xx status surfaces as an HttpException rather than a return value.
     */
    @POST("{end_point}")
    Object requestToken(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Body HashMap<String, String> body,
            Continuation<? super TokenResponse> continuation
    );

    /**
     * Same request shape as requestToken, but decoded as AnalyticsTokenResponse and likewise sent
     * without an Authorization header.
     */
    @POST("{end_point}")
    Object getAnalyticsToken(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Body HashMap<String, String> body,
            Continuation<? super AnalyticsTokenResponse> continuation
    );

    /**
     * Same as runAiModel without the model_name part.
     */
    @Multipart
    @POST("{end_point}")
    Object runAiApi(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            @Part("apiname") RequestBody apiName,
            @Part MultipartBody.Part image,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * The image is the only part, so its own Content-Disposition name is the single form field the
     * server receives.
     */
    @Multipart
    @POST("{end_point}")
    Object uploadAvatarImage(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            @Part MultipartBody.Part image,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * A POST with no body parameter, so Retrofit sends an empty request body; Response keeps the
     * status code available next to the parsed categories.
     */
    @POST("{end_point}")
    Object getWelraTroCategories(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            Continuation<? super Response<WelraTroCategoryResponse>> continuation
    );

    /**
     * The body parameter comes first, but annotations, not position, decide where each argument
     * goes; the map is converted into the request body.
     */
    @POST("{end_point}")
    Object getAvatarPacks(
            @Body Map<String, String> body,
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            Continuation<? super Response<AvatarPackResponse>> continuation
    );

    @POST("{end_point}")
    Object getAvatarSuggestions(
            @Body Map<String, String> body,
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            Continuation<? super Response<AvatarSuggestionsResponse>> continuation
    );

    @POST("{end_point}")
    Object getAiTools(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            Continuation<? super Response<AiToolResponse>> continuation
    );

    /**
     * Unlike the category and tool lookups, this is a GET that returns the parsed model directly,
     * so HTTP errors throw instead of being returned.
     */
    @GET("{end_point}")
    Object getFenroTecModel(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            Continuation<? super FenroTecModelResponse> continuation
    );

    /**
     * Not suspending; callers run it through execute or enqueue. Both values go into the query
     * string; for example, true and 5 give ?isPremiumUser=true&totalAvatarLimit=5.
     */
    @GET("{end_point}")
    Call<AvatarLimitResponse> getAvatarLimit(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            @Query("isPremiumUser") boolean isPremiumUser,
            @Query("totalAvatarLimit") int totalAvatarLimit
    );

    /**
     * Wire part names follow the annotations, not the Java names: userQuery is sent as packName,
     * aiOption as packId and aiPrompt as avatarId, followed by the image part.
     */
    @Multipart
    @POST("{end_point}")
    Call<AvatarFaceSwapData> getFaceSwapData(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            @Part("packName") RequestBody userQuery,
            @Part("packId") RequestBody aiOption,
            @Part("avatarId") RequestBody aiPrompt,
            @Part MultipartBody.Part imageFile
    );

    /**
     * Same as getFaceSwapData without the avatarId part.
     */
    @Multipart
    @POST("{end_point}")
    Call<AvatarFaceSwapData> getFaceSwapPackData(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            @Part("packName") RequestBody packName,
            @Part("packId") RequestBody packId,
            @Part MultipartBody.Part imageFile
    );

    /**
     * Sends two unnamed file parts, image then mask, each named by its own part headers.
     */
    @Multipart
    @POST("{end_point}")
    Object submitAvatarRequest(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            @Part MultipartBody.Part imageFile,
            @Part MultipartBody.Part maskFile,
            Continuation<? super Response<ResponseBody>> continuation

    );

    /**
     * The language argument is sent as the Accept-Language header alongside the token.
     */
    @GET("{end_point}")
    Object getFeedbackCategories(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            @Header("Accept-Language") String language,
            Continuation<? super FeedbackCategoryResponse> continuation

    );

    /**
     * Each map entry becomes its own form part, named by its key.
     */
    @Multipart
    @POST("{end_point}")
    Object submitFeedback(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            @Header("Accept-Language") String language,
            @PartMap Map<String, RequestBody> bodyFields,
            Continuation<? super FeedbackResponse> continuation

    );

    /**
     * The map's form fields are followed by every element of parts, each added as a separate part
     * under its own name.
     */
    @Multipart
    @POST("{end_point}")
    Object submitFeedbackWithFiles(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            @Header("Accept-Language") String language,
            @PartMap Map<String, RequestBody> bodyFields,
            @Part ArrayList<MultipartBody.Part> parts,
            Continuation<? super FeedbackResponse> continuation

    );

    @POST("{end_point}")
    Object postFeedback(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            @Body LikeRequest likeRequest,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * The search text travels as a URL query parameter, such as ?search=cat, while the POST body
     * stays empty.
     */
    @POST("{end_point}")
    Object searchStickers(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            @Query("search") String query,
            Continuation<? super StickerResponse> continuation
    );

    /**
     * Object map values let one event carry mixed value types; the raw Response is returned for
     * status checks.
     */
    @POST("{end_point}")
    Object sendAnalyticsEvent(
            @Path(value = "end_point", encoded = true) String endPoint,
            @Header("Authorization") String token,
            @Body HashMap<String, Object> body,
            Continuation<Response<ResponseBody>> continuation
    );


}
