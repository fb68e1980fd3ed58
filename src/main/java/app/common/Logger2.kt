package app.common

/** App-wide navigation flags. */
object Logger2 {
    /** Set when the lock-screen news opens the feed (the feed was reached from the keyguard). */
    @JvmField
    var isLockNavigation: Boolean = false
}
