/*
 * Holds offset, scale and rotation as animatables and applies one gesture step to them.
 * applyGesture derives each new value from the current one plus pan, zoom and rotation delta, then
 * snaps it only when its own flag is set, so other values stay unchanged. Offset is clamped only
 * when clipToBounds is set and translateYEnabled is not.
 */
package ads.caller

import app.ai.editor.Animatable
import ads.animation.Converters
import ads.geometry.PackedVector
import ads.math.coerceInFloat
import ads.math.maxFloat
import ads.scope.runScope
import ads.vectors.packedVectorOf

internal class OverscrollEffect(scale: Float, rotation: Float, minScale: Float, maxScale: Float, translateXEnabled: Boolean, rotateEnabled: Boolean, translateYEnabled: Boolean, clipToBounds: Boolean) {
    val translateXEnabled = translateXEnabled
    val rotateEnabled = rotateEnabled
    val translateYEnabled = translateYEnabled
    val clipToBounds = clipToBounds
    /**
     * Floors apply before the range check, so minScale 0.2 becomes 0.5 and maxScale 0.8 becomes
     * 1.0.
     */
    val minScale = maxFloat(minScale, 0.5f)
    val maxScale = maxFloat(maxScale, 1.0f)
    val offsetAnimatable = Animatable(PackedVector.Unspecified, Converters.offsetConverter)
    val scaleAnimatable = Animatable(coerceInFloat(scale, this.minScale, this.maxScale), Converters.floatConverter, 0.01f)
    val rotationAnimatable = Animatable(rotation % 360, Converters.floatConverter, 0.01f)
    init {
        // Throws IllegalArgumentException when the floored bounds cross, such as minScale 3 with
        // maxScale 2.
        require(this.maxScale >= this.minScale)
    }

    suspend fun applyGesture(size: Long, pan: PackedVector, zoom: Float, rotationDelta: Float) {
        // Zoom multiplies the current scale, so 2 times 1.5 gives 3 before clamping into the
        // range.
        val newScale = coerceInFloat(scaleAnimatable.animationState.value * zoom, minScale, maxScale)
        val newRotation = if (translateYEnabled) rotationAnimatable.animationState.value + rotationDelta else 0f
        if (rotateEnabled) {
            var offset = offsetAnimatable.animationState.value + packedVectorOf(pan.x * newScale, pan.y * newScale)
            if (clipToBounds && !translateYEnabled) {
                // Keep the offset within half of the size gained by scaling
                val maxX = maxFloat((size shr 32).toInt() * (newScale - 1) / 2f, 0.0f)
                // size packs width in its high 32 bits and height in its low 32 bits, so width 100
                // at scale 3 gives maxX 100.
                val maxY = maxFloat((size and 4294967295L).toInt() * (newScale - 1) / 2f, 0.0f)
                offset = packedVectorOf(coerceInFloat(offset.x, -maxX, maxX), coerceInFloat(offset.y, -maxY, maxY))
            }
            runScope {
                if (rotateEnabled) {
                    offsetAnimatable.snapTo(offset)
                }
            }
        }
        if (translateXEnabled) {
            runScope {
                if (translateXEnabled) {
                    scaleAnimatable.snapTo(newScale)
                }
            }
        }
        if (translateYEnabled) {
            runScope {
                if (translateYEnabled) {
                    rotationAnimatable.snapTo(newRotation)
                }
            }
        }
    }
}
