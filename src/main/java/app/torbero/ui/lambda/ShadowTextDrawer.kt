/*
 * Draws one line of bold, shadowed text on a Compose DrawScope through its native canvas. The text
 * is placed 10dp in from the left or right edge. It is a (DrawScope) -> Unit, so an instance can
 * be passed wherever a draw lambda is expected.
 */
package app.torbero.ui.lambda

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

class ShadowTextDrawer(
    val text: String,
    val alignRight: Boolean,
    val textSize: TextUnit,
    val color: Color,
    val shadowDx: Float,
    val shadowDy: Float,
    val shadowColor: Color,
    // 0 mirrors the placement: alignRight then puts the text on the left edge
    val variant: Int
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val canvas = drawContext.canvas.nativeCanvas
            canvas.apply {
                // A new Paint is built on each draw. textSize goes through toPx() from its
                // TextUnit, the shadow offsets are read as dp, and the blur radius 4f is in raw
                // pixels.
                val paint = Paint().apply {
                    this.textSize = this@ShadowTextDrawer.textSize.toPx()
                    this.color = this@ShadowTextDrawer.color.toArgb()
                    this.typeface = Typeface.DEFAULT_BOLD
                    this.setShadowLayer(4f, shadowDx.dp.toPx(), shadowDy.dp.toPx(), shadowColor.toArgb())
                }
                val textWidth = paint.measureText(text)

                // Example with width 400px, textWidth 100px and 10dp = 30px: variant 0 with
                // alignRight gives x = 30, while any other variant with alignRight gives 400 - 100
                // - 30 = 270.
                val x = if (variant == 0) {
                    if (alignRight) 10.dp.toPx() else (size.width - textWidth) - 10.dp.toPx()
                } else if (alignRight) {
                    (size.width - textWidth) - 10.dp.toPx()
                } else 10.dp.toPx()

                // The y value is the text baseline, so the glyphs end one text size below the top
                // and descenders hang past it.
                this.drawText(text, x, textSize.toPx(), paint)
            }
        }
    }
}
