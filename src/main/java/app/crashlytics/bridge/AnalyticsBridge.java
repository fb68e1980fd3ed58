/*
 * Lets one AnalyticsDeferredProxy stand behind three Firebase callback interfaces. Each interface
 * method passes its arguments to one static method of AnalyticsDeferredProxy, with the stored
 * proxy placed first, and adds no logic of its own. The proxy is set once in the constructor and
 * shared by all three calls.
 */
package app.crashlytics.bridge;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/*
 * Forwards the three callbacks to the static entry points of AnalyticsDeferredProxy.
 */
public final class AnalyticsBridge implements
        BreadcrumbSource,
        AnalyticsEventLogger,
        Deferred.DeferredHandler
{
    public final AnalyticsDeferredProxy proxy;

    public AnalyticsBridge(AnalyticsDeferredProxy p) {this.proxy = p;}

    @Override public void handle(Provider p) {
        AnalyticsDeferredProxy.HISPj7KHQ7(this.proxy, p);
    }

    @Override public void logEvent(String s, Bundle b) {
        AnalyticsDeferredProxy.Wja3o2vx62(this.proxy, s, b);
    }

    @Override public void registerBreadcrumbHandler(BreadcrumbHandler h) {
        AnalyticsDeferredProxy.eyd3OXAZgV(this.proxy, h);
    }
}
