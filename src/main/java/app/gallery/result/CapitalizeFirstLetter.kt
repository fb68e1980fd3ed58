/*
 * Provides a function that uppercases the first character, leaving empty strings unchanged.
 */
package app.gallery.result

internal object CapitalizeFirstLetter {
    val  instance:(String) -> String = { it -> if (it.isNotEmpty()) it.substring(0, 1).uppercase() + it.substring(1) else it }
}
