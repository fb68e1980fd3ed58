/*
 * Fills a triangle across the Canvas, with one shared lambda per fill color. Both instances trace
 * the same path, with the apex at (half of Size.DxDJysLV5r, 0) and the base along y =
 * Size.Wja3o2vx62. They differ only in the Color passed to DrawScope.OooOooO.
 */
package ads.caller;

import kotlin.Unit;

public final class ShapeDrawLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Both constants draw identical geometry. Variant 0 fills with Color.R7N8DF4OVS and variant 1
     * fills with Color.eyd3OXAZgV_2.
     */
    public static final ShapeDrawLambda TOP_TRIANGLE = new ShapeDrawLambda(0);
    public static final ShapeDrawLambda BOTTOM_TRIANGLE = new ShapeDrawLambda(1);
    /**
     * Any value other than 0 takes the default branch in both switches, so only 0 behaves
     * differently.
     */
    public final int variant;

    public ShapeDrawLambda(int i) {
        super(1);
        this.variant = i;
    }

    public final void drawShape(androidx.compose.ui.graphics.drawscope.DrawScope drawScope) {
        switch (this.variant) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                androidx.compose.ui.graphics.Path path = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                // Coordinates are read from the current scope size on each call, so the triangle
                // follows the Canvas size. The corners are (DxDJysLV5r/2, 0), (0, Wja3o2vx62) and
                // (DxDJysLV5r, Wja3o2vx62).
                path.moveTo(androidx.compose.ui.geometry.Size.DxDJysLV5r(drawScope.Wja3o2vx62()) / 2.0f, 0.0f);
                path.lineTo(0.0f, androidx.compose.ui.geometry.Size.Wja3o2vx62(drawScope.Wja3o2vx62()));
                path.lineTo(androidx.compose.ui.geometry.Size.DxDJysLV5r(drawScope.Wja3o2vx62()), androidx.compose.ui.geometry.Size.Wja3o2vx62(drawScope.Wja3o2vx62()));
                path.close();
                androidx.compose.ui.graphics.drawscope.DrawScope.OooOooO(drawScope, path, androidx.compose.ui.graphics.Color.R7N8DF4OVS, null, 60);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                androidx.compose.ui.graphics.Path path2 = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                path2.moveTo(androidx.compose.ui.geometry.Size.DxDJysLV5r(drawScope.Wja3o2vx62()) / 2.0f, 0.0f);
                path2.lineTo(0.0f, androidx.compose.ui.geometry.Size.Wja3o2vx62(drawScope.Wja3o2vx62()));
                path2.lineTo(androidx.compose.ui.geometry.Size.DxDJysLV5r(drawScope.Wja3o2vx62()), androidx.compose.ui.geometry.Size.Wja3o2vx62(drawScope.Wja3o2vx62()));
                path2.close();
                androidx.compose.ui.graphics.drawscope.DrawScope.OooOooO(drawScope, path2, androidx.compose.ui.graphics.Color.eyd3OXAZgV_2, null, 60);
                return;
        }
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Both branches forward to drawShape, which does its own switch on variant. A
        // non-DrawScope argument fails the cast with ClassCastException.
        switch (this.variant) {
            case 0:
                drawShape((androidx.compose.ui.graphics.drawscope.DrawScope) obj);
                return unit;
            default:
                drawShape((androidx.compose.ui.graphics.drawscope.DrawScope) obj);
                return unit;
        }
    }
}
