/*
 * A three-argument function reference whose receiver is an AccessibilityDelegate view. invoke
 * packs the view's current display density and font scale, a raw layout value and a callback into
 * a MeasureRequest. It passes that request with the view to DensityBridge.Measure.compute and
 * returns its result.
 */
package app.callbacks3;

import android.content.res.Resources;
import android.view.View;

import app.density.ScreenDensity;
import app.functions.ClickListener;
import kotlin.jvm.functions.Function1;
import app.geometry.LayoutUtils;
import app.lambdas.FunctionReferenceBase;
import app.measure.MeasureRequest;
import app.callbacks2.AnalyticsSetup;

public final class DensityScaleFunction extends FunctionReferenceBase implements ClickListener {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnalyticsSetup.verifyNotNull(obj);
        // obj2 must be a LayoutUtils; only its raw long is forwarded.
        long rawValue = ((LayoutUtils) obj2).rawValue;
        Function1 callback = (Function1) obj3;
        // The receiver is cast to AccessibilityDelegate, a View; any other receiver throws
        // ClassCastException.
        View receiver = (AccessibilityDelegate) this.receiver;
        Resources resources = receiver.getContext().getResources();
        // Density and font scale are read on every call, so a changed configuration, such as a new
        // system font size, is reflected in the next request.
        float density = resources.getDisplayMetrics().density;
        float fontScale = resources.getConfiguration().fontScale;
        ScreenDensity screenDensity = new ScreenDensity(density, fontScale);
        MeasureRequest request = new MeasureRequest(screenDensity, rawValue, callback);
        return DensityBridge.Measure.compute(receiver, null, request);
    }

    protected DensityScaleFunction() {
        super(0, null, null, null, 0);
    }
}
