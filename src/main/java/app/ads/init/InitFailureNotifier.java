/*
 * Delivers a failed SDK initialization to an init listener when run, so the callback can be posted
 * to another thread or queue.
 */
package app.ads.init;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class InitFailureNotifier implements Runnable {

    public final AudienceNetworkAds.InitListener mListener;
    public final Throwable mThrowable;

    public InitFailureNotifier(
            AudienceNetworkAds.InitListener listener,
            Throwable throwable) {
        mListener = listener;
        mThrowable = throwable;
    }

    @Override
    public void run() {
        // The result is built at run time from the stored throwable, not when the notifier is
        // constructed.
        AudienceNetworkAds.InitResult result =
                DynamicLoaderFactory.createErrorInitResult(mThrowable);
        mListener.onInitialized(result);
    }
}
