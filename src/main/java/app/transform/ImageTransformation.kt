/*
 * Downscales the image into a pooled bitmap, then blurs it with two one-dimensional box passes
 * whose running sums keep each pass's cost independent of the radius. The bitmap is returned at
 * the reduced size.
 */
package app.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that blurs an image: it is drawn [sampling] times smaller, then each pixel
 * becomes the mean of the (2 * [radius] + 1)-pixel box around it, horizontally and then
 * vertically. Used for the blurred background image of the native-ad templates.
 */
class ImageTransformation(private val radius: Int, private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Sampling below 1 counts as 1, and each side keeps at least 1 pixel. For example,
        // 1000x600 with sampling 4 gives 250x150.
        val step = sampling.coerceAtLeast(1)
        val width = (toTransform.width / step).coerceAtLeast(1)
        val height = (toTransform.height / step).coerceAtLeast(1)
        val scaled = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(scaled)
        canvas.scale(1f / step, 1f / step)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG))
        // A radius below 1 leaves only the downscale.
        if (radius < 1) return scaled

        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(pixels.size)
        // The first pass writes into buffer and the second reads it back into pixels, which then
        // holds the result.
        boxBlur(pixels, buffer, width, height, radius, horizontal = true)
        boxBlur(buffer, pixels, width, height, radius, horizontal = false)
        scaled.setPixels(pixels, 0, width, 0, 0, width, height)
        return scaled
    }

    /** One pass of a sliding-window box blur; edge pixels repeat beyond the image. */
    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        // A line is a row in the horizontal pass and a column in the vertical one.
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val window = 2 * r + 1
        for (line in 0 until lines) {
            fun index(pos: Int): Int {
                // Clamping repeats edge pixels: with r = 2, the first window reads positions 0, 0,
                // 0, 1, 2.
                val p = pos.coerceIn(0, length - 1)
                return if (horizontal) line * width + p else p * width + line
            }
            // These are the channel sums of the window centred on position 0; ushr keeps alpha
            // unsigned.
            var a = 0; var red = 0; var green = 0; var blue = 0
            for (pos in -r..r) {
                val c = src[index(pos)]
                a += c ushr 24; red += (c shr 16) and 0xFF; green += (c shr 8) and 0xFF; blue += c and 0xFF
            }
            for (pos in 0 until length) {
                // Each channel mean is truncated by integer division.
                dst[index(pos)] = ((a / window) shl 24) or ((red / window) shl 16) or ((green / window) shl 8) or (blue / window)
                // Sliding one step drops pos - r and adds pos + r + 1, so the sums then cover the
                // next position's window.
                val leaving = src[index(pos - r)]
                val entering = src[index(pos + r + 1)]
                a += (entering ushr 24) - (leaving ushr 24)
                red += ((entering shr 16) and 0xFF) - ((leaving shr 16) and 0xFF)
                green += ((entering shr 8) and 0xFF) - ((leaving shr 8) and 0xFF)
                blue += (entering and 0xFF) - (leaving and 0xFF)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Both parameters go into the key, so results for different settings are cached apart.
        messageDigest.update("app.transform.ImageTransformation($radius,$sampling)".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is ImageTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = 31 * radius + sampling
}
