package app.rxerrors

/** A stream error that had no error handler. */
class ErrorNotImplementedException(message: String?, cause: Throwable?) : RuntimeException(message, cause)

/** A producer emitted more than was requested. */
class MissingBackpressureError(message: String?) : RuntimeException(message)

/** Several errors of one stream, kept together. */
class CompositeError(@JvmField val errors: List<Throwable>) :
    RuntimeException("${errors.size} exceptions occurred.", errors.firstOrNull()) {
    init {
        errors.drop(1).forEach { addSuppressed(it) }
    }
}
