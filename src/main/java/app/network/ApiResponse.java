package app.network;

import app.http.ApiError;
import retrofit2.Response;

/**
 * The server's answer to an ApiCall: its status line (header), its parsed body on a 2xx answer, its
 * error body on another.
 */
public final class ApiResponse {
    /** The status line: success for a 2xx code, the code and the status message. */
    public static final class Header {
        public final boolean success;
        public final int code;
        public final String message;

        Header(boolean success, int code, String message) {
            this.success = success;
            this.code = code;
            this.message = message;
        }
    }

    public final Header header;
    public final Object body;
    public final ApiError error;

    public ApiResponse(Response<?> response) {
        this.header = new Header(response.isSuccessful(), response.code(), response.message());
        this.body = response.body();
        this.error = response.errorBody() == null ? null : new ApiError(response.errorBody());
    }
}
