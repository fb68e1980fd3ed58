package app.platform

/** The Java feature version the process runs on ("1.8" gives 8, "17" gives 17); null when unknown. */
object PlatformVersion {
    @JvmStatic
    val javaVersion: Int? by lazy {
        val spec = System.getProperty("java.specification.version") ?: return@lazy null
        val feature = if (spec.startsWith("1.")) spec.substring(2) else spec
        feature.substringBefore('.').toIntOrNull()
    }
}
