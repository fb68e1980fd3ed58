package shared.ads

/** Process-wide ad flags; notification is true while the app was opened from a notification. */
object AdFlags {
    @JvmField
    var notification: Boolean = false
}
