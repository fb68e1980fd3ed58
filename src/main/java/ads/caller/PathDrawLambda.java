/*
 * Draws a vertical line on a Canvas at the x held in a shared FloatRef, from y 0 to
 * Size.Wja3o2vx62 of the scope's size, stroked with a three-stop gradient. The FloatRef is read on
 * every invocation, so a caller that updates its element moves the line on the next draw.
 */
package ads.caller;

import kotlin.Unit;

public final class PathDrawLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final long color;

    public final float strokeWidth;

    public final kotlin.jvm.internal.Ref.FloatRef state;

    public PathDrawLambda(long l, float f, kotlin.jvm.internal.Ref.FloatRef floatRef) {
        super(1);
        this.color = l;
        this.strokeWidth = f;
        this.state = floatRef;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // The first and last stops share Color.R7N8DF4OVS, so the captured color appears only at
        // the middle of the three stops.
        androidx.compose.ui.graphics.Color[] colorArr = new androidx.compose.ui.graphics.Color[3];
        long j = androidx.compose.ui.graphics.Color.R7N8DF4OVS;
        colorArr[0] = new androidx.compose.ui.graphics.Color(j);
        long j2 = this.color;
        colorArr[1] = new androidx.compose.ui.graphics.Color(j2);
        colorArr[2] = new androidx.compose.ui.graphics.Color(j);
        androidx.compose.ui.graphics.LinearGradient gradient = new androidx.compose.ui.graphics.LinearGradient(app.utils.Wja3o2vx62.OooOOOo(colorArr), app.analytics.AnalyticsLogger.packOffset(0.0f, 0.0f), app.analytics.AnalyticsLogger.packOffset(0.0f, Float.POSITIVE_INFINITY), 0);
        // strokeWidth goes through the scope's Oooo0O0 before use, so the stored value is never
        // passed to the draw call raw.
        float strokePx = drawScope.Oooo0O0(this.strokeWidth);
        kotlin.jvm.internal.Ref.FloatRef floatRef = this.state;
        drawScope.OooO(gradient, app.analytics.AnalyticsLogger.packOffset(floatRef.element, 0.0f), app.analytics.AnalyticsLogger.packOffset(floatRef.element, androidx.compose.ui.geometry.Size.Wja3o2vx62(drawScope.Wja3o2vx62())), strokePx, 0, 1.0f, null, 3);
        return Unit.INSTANCE;
    }
}
