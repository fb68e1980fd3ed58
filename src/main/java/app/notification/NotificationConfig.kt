package app.notification

/**
 * What the application gives the push-notification layer at start: the small icon, the title, the
 * channel's id, name and description, and the action that opens a notification's address.
 */
object NotificationConfig {
    @JvmStatic
    var appIcon: Int = 0

    @JvmStatic
    var appTitle: String = ""

    @JvmStatic
    var channelId: String = "1"

    @JvmStatic
    var channelName: String = "1"

    @JvmStatic
    var channelDescription: String = ""

    @JvmStatic
    var urlOpener: Function<*>? = null
}
