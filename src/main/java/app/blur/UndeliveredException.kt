package app.blur

/** An error that could not be handed to its consumer; it goes to the uncaught handler instead. */
class UndeliveredException(message: String, cause: Throwable?) : IllegalStateException(message, cause)
