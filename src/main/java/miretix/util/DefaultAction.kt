package miretix.util

/** The action NotificationUtils keeps as its default (NotificationUtils.defaultInstance), by kind. */
class DefaultAction(@JvmField val kind: Int)
