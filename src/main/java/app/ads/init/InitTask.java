/*
 * Runs SDK initialization: it registers activity lifecycle callbacks, then tries up to three times
 * to build the dynamic loader. It then hands either the loader or the last error to
 * DynamicLoaderFactory.doCallInitialize and finally clears the sInitializing flag. Loader creation
 * runs while holding the DynamicLoaderFactory class lock, so concurrent attempts are serialized.
 */
package app.ads.init;

import android.content.Context;
import android.os.SystemClock;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DexLoadErrorReporter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.internal.util.common.ANActivityLifecycleCallbacksListener;

public final class InitTask implements Runnable {

    public final Context context;
    public final boolean reportErrors;
    public final MultithreadedBundleWrapper wrapper;
    public final AudienceNetworkAds.InitListener listener;

    public InitTask(
            Context context,
            MultithreadedBundleWrapper wrapper,
            AudienceNetworkAds.InitListener listener,
            boolean reportErrors) {
        this.context = context;
        this.reportErrors = reportErrors;
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public void run() {
        ANActivityLifecycleCallbacksListener.registerActivityCallbacks(context);

        Throwable throwable = null;
        DynamicLoader loader = null;
        // Attempts 0 and 1 each sleep 200 ms after a failure, while attempt 2 does not retry, so
        // the thread waits at most about 400 ms in total while holding the lock.
        synchronized (DynamicLoaderFactory.class) {
            for (int i = 0; i < 3; i++) {
                try {
                    loader = DynamicLoaderFactory.doMakeLoader(context, false);
                    throwable = null; // null this out, even if previous tries had issues
                    break;
                } catch (Throwable t) {
                    throwable = t;

                    // On the third failure with reportErrors false, the error message is reported
                    // with a value of 0.1 and fallback mode is switched on; with reportErrors
                    // true, nothing happens here.
                    if (i == 2) {
                        if (!reportErrors) {
                            // Report the dex loading failure after the last try
                            DexLoadErrorReporter.reportDexLoadingIssue(
                                    context,
                                    DynamicLoaderFactory.createErrorMessage(throwable),
                                    0.1);
                            DynamicLoaderFactory.setFallbackMode(true);
                        }
                    } else {
                        SystemClock.sleep(200L);
                    }
                }
            }
        }
        // Runs whether or not loading succeeded: after three failures, loader is null and
        // throwable holds the last error.
        DynamicLoaderFactory.doCallInitialize(
                context, loader, throwable, reportErrors, wrapper, listener);
        // Cleared only after initialize has been invoked, so the flag stays set for the whole run.
        DynamicLoaderFactory.sInitializing.set(false);
    }
}
