package app.requests;

import com.selvenor.model.AvatarLimitResponse;

import app.codec.StringDecoder;
import app.flow2.AvatarApi;
import app.network.ApiCall;

/**
 * The avatar server's daily-limit request (AvatarUploadCoroutine). The code names no path of its
 * own for it; the limit counts the user's face swaps, so it asks the face-swap path
 * (FaceSwapTask's, which stays encoded as the app keeps it) with a GET, the user's premium state
 * and the day's limit as query parameters.
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    public static ApiCall<AvatarLimitResponse> createRequest(AvatarApi api, String bearerToken, boolean isPremiumUser, int totalAvatarLimit) {
        String path = StringDecoder.decode("1111111111101100110001010111111000011101001100000111101101100001111010011000011110010010111111001101100001110001111001011010011111011111000011110000");
        return new ApiCall<>(api.getAvatarLimit(path, bearerToken, isPremiumUser, totalAvatarLimit));
    }
}
