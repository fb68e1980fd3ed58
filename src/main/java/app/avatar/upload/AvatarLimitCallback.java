/*
 * Turns the outcome of an asynchronous API call for an AvatarLimitResponse into one Triple handed
 * to the wrapped Function1: the response body or null, a Boolean that is TRUE on every failure
 * path and FALSE only when a non-null body arrived, and a message string. The network layer calls
 * onFailure for a transport error and onSuccess for a received response. onSuccess still checks
 * the header's success flag and the error object before it trusts the body. The kind field picks a
 * switch branch, but the branches of both methods run the same code, so every kind value behaves
 * the same.
 */
package app.avatar.upload;

import com.selvenor.model.AvatarLimitResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import app.http.ApiError;
import app.network.ApiCall;
import app.network.ApiResponse;
import app.network.ResponseCallback;

/**
 * kind is fixed at construction and only selects a switch branch; AvatarUploadCoroutine creates
 * this callback with kind 0.
 */
public final class AvatarLimitCallback implements ResponseCallback {
    public final int kind;
    public final Function1 callback;
    public AvatarLimitCallback(int i, Function1 unaryCallback) {
        this.kind = i;
        this.callback = unaryCallback;
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable th) {
        // A Throwable with no message still yields a string, because String.valueOf(null) gives
        // "null", so the callback then receives (null, TRUE, "null") rather than a null message.
        switch (this.kind) {
            case 0:
                // These checks throw before the callback runs, so a null call or throwable never
                // reaches the Function1.
                Intrinsics.checkNotNullParameter(apiCall, "p0");
                Intrinsics.checkNotNullParameter(th, "t");
                this.callback.invoke(new Triple(null, Boolean.TRUE, String.valueOf(th.getMessage())));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(apiCall, "p0");
                Intrinsics.checkNotNullParameter(th, "t");
                this.callback.invoke(new Triple(null, Boolean.TRUE, String.valueOf(th.getMessage())));
                return;
            default:
                Intrinsics.checkNotNullParameter(apiCall, "p0");
                Intrinsics.checkNotNullParameter(th, "t");
                this.callback.invoke(new Triple(null, Boolean.TRUE, String.valueOf(th.getMessage())));
                return;
        }
    }

    @Override
    public final void onSuccess(ApiCall apiCall, ApiResponse apiResponse) {
        try {
            switch (this.kind) {
                case 0: {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(apiResponse, "response");
                    ApiResponse response = apiResponse;
                    // A result counts as usable only when header.success is true and the body is
                    // non-null; a successful header with a null body is still reported as an
                    // error.
                    boolean success = response.header.success;
                    Function1 callback = this.callback;
                    ApiError error = response.error;
                    if (success) {
                        // The body is cast without a type check, so a body of any other type
                        // throws ClassCastException, which the catch below passes on unchanged.
                        AvatarLimitResponse avatarLimitResponse = (AvatarLimitResponse) response.body;
                        if (avatarLimitResponse != null) {
                            // On success the message is an empty string, not null.
                            callback.invoke(new Triple(avatarLimitResponse, Boolean.FALSE, ""));
                        } else {
                            // String.valueOf turns a missing error object into the text "null"
                            // rather than passing null on.
                            callback.invoke(new Triple(null, Boolean.TRUE, String.valueOf(error)));
                        }
                    } else if (error != null) {
                        // The first read's result is discarded; the message comes from the second read.
                        error.string();
                        callback.invoke(new Triple(null, Boolean.TRUE, error.string()));
                    } else {
                        // With no error object, the header's own message is passed as it is,
                        // without the String.valueOf wrapping used in the other branches.
                        callback.invoke(new Triple(null, Boolean.TRUE, response.header.message));
                    }
                    return;
                }
                case 1: {
                    // Same steps as case 0, including the two error.string() reads.
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(apiResponse, "response");
                    ApiResponse response = apiResponse;
                    boolean success = response.header.success;
                    Function1 callback = this.callback;
                    ApiError error = response.error;
                    if (success) {
                        AvatarLimitResponse avatarLimitResponse = (AvatarLimitResponse) response.body;
                        if (avatarLimitResponse != null) {
                            callback.invoke(new Triple(avatarLimitResponse, Boolean.FALSE, ""));
                        } else {
                            callback.invoke(new Triple(null, Boolean.TRUE, String.valueOf(error)));
                        }
                    } else if (error != null) {
                        error.string();
                        callback.invoke(new Triple(null, Boolean.TRUE, error.string()));
                    } else {
                        callback.invoke(new Triple(null, Boolean.TRUE, response.header.message));
                    }
                    return;
                }
                default: {
                    // Same steps as case 0 again, so an unexpected kind gets the same handling.
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(apiResponse, "response");
                    ApiResponse response = apiResponse;
                    boolean success = response.header.success;
                    Function1 callback = this.callback;
                    ApiError error = response.error;
                    if (success) {
                        AvatarLimitResponse avatarLimitResponse = (AvatarLimitResponse) response.body;
                        if (avatarLimitResponse != null) {
                            callback.invoke(new Triple(avatarLimitResponse, Boolean.FALSE, ""));
                        } else {
                            callback.invoke(new Triple(null, Boolean.TRUE, String.valueOf(error)));
                        }
                    } else if (error != null) {
                        error.string();
                        callback.invoke(new Triple(null, Boolean.TRUE, error.string()));
                    } else {
                        callback.invoke(new Triple(null, Boolean.TRUE, response.header.message));
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown inside the switch, including an exception from the callback itself,
            // reaches the caller of onSuccess as the same object.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
