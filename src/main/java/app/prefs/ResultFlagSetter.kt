/*
 * Runs block, then sets the flag on the MutablePreferences it returns.
 */
package app.prefs

public suspend inline fun Preferences.resultFlagSetter(crossinline block: suspend (Preferences) -> Preferences): Preferences {
    val preferences = block(this)
    (preferences as MutablePreferences).flag.set(true)
    return preferences
}
