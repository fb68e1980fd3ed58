/*
 * The text stays encoded: no decoder is written. The app's base-address
 * resolver hands the address on unchanged through the one decoder, app.codec.decodeText; a built-in
 * (encoded) default is therefore no address, and the remote-config value base_url points the app at
 * the local server stand-in.
 */
package app.config

import app.codec.decodeText

fun resolveBaseUrl(url: String): String = decodeText(url)
