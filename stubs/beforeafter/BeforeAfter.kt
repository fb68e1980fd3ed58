package beforeafter

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Stand-in for the before/after image comparison composable of an outside Compose library that no
 * registry serves (the AI intro's preview, TorbeRoActivity.AiPreview). The before content fills the
 * area; the after content lies over it, cut to the part right of a vertical divider that starts at
 * the middle and, with touch enabled, follows a horizontal drag (each new share of the width goes to
 * onProgressChange). Each label is laid out in a box over its own part, the before label left of the
 * divider and the after label right of it. Zoom is not part of this stand-in (its one caller turns it
 * off).
 */
object BeforeAfter {
    @Composable
    fun Layout(
        modifier: Modifier,
        enableZoom: Boolean,
        onProgressChange: ((Float) -> Unit)?,
        overlayStyle: BeforeAfterOverlayStyle,
        beforeContent: @Composable () -> Unit,
        afterContent: @Composable () -> Unit,
        beforeLabel: @Composable BoxScope.() -> Unit,
        afterLabel: @Composable BoxScope.() -> Unit,
        enableProgressWithTouch: Boolean
    ) {
        var progress by remember { mutableFloatStateOf(0.5f) }
        BoxWithConstraints(
            modifier = if (!enableProgressWithTouch) modifier else modifier.pointerInput(Unit) {
                detectHorizontalDragGestures { change, _ ->
                    progress = (change.position.x / size.width).coerceIn(0f, 1f)
                    onProgressChange?.invoke(progress)
                }
            }
        ) {
            val width = maxWidth
            val split = width * progress
            Box(Modifier.matchParentSize()) { beforeContent() }
            Box(Modifier.matchParentSize().clip(RightOf(with(LocalDensity.current) { split.toPx() }))) { afterContent() }
            Box(Modifier.fillMaxHeight().width(split), propagateMinConstraints = true) { beforeLabel() }
            Box(Modifier.fillMaxHeight().width(width - split).offset(x = split), propagateMinConstraints = true) { afterLabel() }
            val thumb = 24.dp
            Box(
                Modifier.fillMaxHeight().width(overlayStyle.dividerWidth.dp)
                    .offset(x = split - (overlayStyle.dividerWidth / 2f).dp)
                    .background(overlayStyle.dividerColor)
            )
            Box(
                Modifier.align(Alignment.CenterStart).offset(x = split - thumb / 2).size(thumb)
                    .background(overlayStyle.thumbColor, overlayStyle.thumbShape)
            )
        }
    }

    /** The part of a box right of the given x. */
    private class RightOf(private val left: Float) : Shape {
        override fun createOutline(
            size: Size,
            layoutDirection: LayoutDirection,
            density: Density
        ) = Outline.Rectangle(Rect(left.coerceIn(0f, size.width), 0f, size.width, size.height))
    }
}
