package app.codec

/**
 * The app's decoder of its hidden strings (server paths). The text stays
 * encoded: it is handed on unchanged, and the local server stand-in answers the paths as sent.
 */
fun decodeText(text: String): String = text
