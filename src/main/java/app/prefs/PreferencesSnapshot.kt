/*
 * Builds a copy of these preferences, runs block on that copy, and returns it.
 */
package app.prefs

import java.util.Collections

public suspend fun Preferences.snapShot(
    block: suspend (MutablePreferences) -> Unit
): MutablePreferences {
    // Throws ClassCastException unless the receiver is a MutablePreferences.
    val preferencesMap = Collections.unmodifiableMap((this as MutablePreferences).preferencesMap)
    val snapShot = MutablePreferences(
        preferencesMap.toMutableMap(),
        false
    ).also { block(it) }
    return snapShot
}
