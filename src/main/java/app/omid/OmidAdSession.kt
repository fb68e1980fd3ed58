package app.omid

/** An Open Measurement ad session's state: whether it has started and whether it has finished. */
class OmidAdSession {
    @JvmField
    var isStarted = false

    @JvmField
    var isFinished = false
}
