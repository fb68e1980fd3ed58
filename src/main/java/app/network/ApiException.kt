package app.network

/** A failed call to the app's API: the HTTP status code and the server's message. */
class ApiException(val code: Int, message: String?) : Exception(message)
