/*
 * An SDK init result that always reports failure and builds its message from the stored throwable
 * through DynamicLoaderFactory each time getMessage is called.
 */
package app.ads.init;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class ErrorInitResult implements AudienceNetworkAds.InitResult {

    public final Throwable mThrowable;

    public ErrorInitResult(Throwable throwable) {
        mThrowable = throwable;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public String getMessage() {
        return DynamicLoaderFactory.createErrorMessage(mThrowable);
    }
}
