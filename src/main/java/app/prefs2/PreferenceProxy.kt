package app.prefs2

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

internal class PreferenceProxy : InvocationHandler {

    /**
     * Both fields must be set before use; reading either while unset throws.
     */
    lateinit var preferences: SharedPreferences

    lateinit var gson: Gson

    override fun invoke(proxy: Any?, method: Method, args: Array<Any>?): Any? {
        val annotation = method.getAnnotation(PrefKey::class.java)

        val key = annotation?.value ?: ""

        // Subtypes and unlisted return types yield null. PreferenceStore declares only these four
        // holder types, so the JSON and typed holders of the merged camera/profile classes are
        // not built here.
        return when (method.returnType) {
            StringPref::class.java -> StringPref().apply {
                prefs = preferences
                this.key = key
            }
            LongPreference::class.java -> LongPreference().apply {
                this.preferences = this@PreferenceProxy.preferences
                this.key = key
            }
            IntPref::class.java -> IntPref().apply {
                prefs = preferences
                this.key = key
            }
            BooleanPreference::class.java -> BooleanPreference().apply {
                this.preferences = this@PreferenceProxy.preferences
                this.key = key
            }
            else -> null
        }
    }
}
