package app.codec

/**
 * The app's decoder of its hidden strings (server paths). By the project's rule the text stays
 * encoded: it is handed on unchanged, and the local server stand-in answers the paths as sent.
 */
fun decodeText(text: String): String = text
