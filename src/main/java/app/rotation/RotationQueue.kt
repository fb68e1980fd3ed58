package app.rotation

/**
 * The viewer's pending image rotations: while one rotation is written to the file (isCaching),
 * the angles asked for meanwhile wait in pendingAngles.
 */
object RotationQueue {
    @JvmStatic
    var isCaching = false

    @JvmField
    val pendingAngles = ArrayList<Int>()
}
