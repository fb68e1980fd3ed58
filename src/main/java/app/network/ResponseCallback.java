package app.network;

/** The outcome of an ApiCall: the server's answer, or why the request could not be made. */
public interface ResponseCallback {
    void onSuccess(ApiCall apiCall, ApiResponse apiResponse);

    void onFailure(ApiCall apiCall, Throwable th);
}
