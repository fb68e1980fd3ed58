package app.ai.avatar.adapter;

import com.airbnb.lottie.LottieListener;

/**
 * A Lottie pack preview's failure listener (kind 0): the failure is printed and the row keeps its
 * views as they were, instead of Lottie's default of throwing.
 */
public final class LottieFailureListener implements LottieListener<Throwable> {
    public final int kind;

    public LottieFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Throwable result) {
        result.printStackTrace();
    }
}
