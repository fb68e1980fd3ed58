package miretix.util

/** A failed check (NotificationUtils.checkOrThrow), with its error code. */
class VerificationException(message: String, @JvmField val code: Int) : Exception(message)
