/*
 * The text stays encoded: no decoder is written. This name of the app's
 * hidden-string decoder hands its text on unchanged through the one decoder, app.codec.decodeText;
 * the local server stand-in answers the paths as sent.
 */
package app.encoding

import app.codec.decodeText

fun decodeString(text: String): String = decodeText(text)
