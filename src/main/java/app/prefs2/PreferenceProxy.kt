package app.prefs2

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

internal class PreferenceProxy : InvocationHandler {

    /**
     * Both fields must be set before use; reading either while unset throws.
     */
    lateinit var preferences: SharedPreferences

    lateinit var gson: Gson

    override fun invoke(proxy: Any?, method: Method, args: Array<Any>?): Any? {
        val annotation = method.getAnnotation(PrefKey::class.java)

        val key = annotation?.value ?: ""

        // Subtypes and unlisted return types yield null.
        return when (method.returnType) {
            StringPref::class.java -> StringPref().apply {
                prefs = preferences
                this.key = key
            }
            TypedHolder::class.java -> TypedHolder(preferences, key)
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
            CameraController::class.java -> {
                val genericType = method.genericReturnType
                // The stored type comes from the return type's generic argument
                if (genericType is ParameterizedType) {
                    return CameraController(
                        genericType.actualTypeArguments[0], gson, preferences, key
                    )
                }
                // A raw return type has no type argument, so this yields null.
                null
            }
            else -> null
        }
    }
}
