package app.reflect

import java.lang.reflect.Method

/** Throwable.addSuppressed looked up by reflection, for runtimes that may lack it; null there. */
object SuppressedMethod {
    @JvmStatic
    val addSuppressed: Method? by lazy {
        try {
            Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
        } catch (e: NoSuchMethodException) {
            null
        }
    }
}
