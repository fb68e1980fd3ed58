package app.blur

/**
 * What NotificationUtils.blurBitmap makes: the output size, the blur radius, the down-sampling
 * factor the blur runs at, and the colour laid over the source (0 for none).
 */
class BlurConfig(
    @JvmField var width: Int,
    @JvmField var height: Int,
    @JvmField var radius: Int = 25,
    @JvmField var sampling: Int = 1,
    @JvmField var color: Int = 0
)
