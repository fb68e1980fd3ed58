package app.errors

/** Rethrows an Error; hands a RuntimeException back as it is and wraps any other throwable. */
object ErrorWrapper {
    @JvmStatic
    fun wrapOrThrow(error: Throwable): RuntimeException {
        if (error is Error) throw error
        return error as? RuntimeException ?: RuntimeException(error)
    }
}
