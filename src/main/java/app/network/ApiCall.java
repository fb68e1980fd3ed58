package app.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A request to the app's server (a Retrofit call) whose outcome goes to a ResponseCallback on the
 * main thread (as Retrofit hands it on Android): the answer, whatever its status, to onSuccess, a
 * request that could not be made to onFailure.
 */
public final class ApiCall<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Call<T> call;

    public ApiCall(Call<T> call) {
        this.call = call;
    }

    public void enqueue(ResponseCallback callback) {
        ApiCall<T> self = this;
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                ApiResponse answer = new ApiResponse(response);
                MAIN.post(() -> callback.onSuccess(self, answer));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                MAIN.post(() -> callback.onFailure(self, t));
            }
        });
    }
}
