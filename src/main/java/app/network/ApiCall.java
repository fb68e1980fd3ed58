package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A request to the app's server (a Retrofit call) whose outcome goes to a ResponseCallback: the
 * answer, whatever its status, to onSuccess, a request that could not be made to onFailure.
 */
public final class ApiCall<T> {
    public final Call<T> call;

    public ApiCall(Call<T> call) {
        this.call = call;
    }

    public void enqueue(ResponseCallback callback) {
        ApiCall<T> self = this;
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.onSuccess(self, new ApiResponse(response));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(self, t);
            }
        });
    }
}
