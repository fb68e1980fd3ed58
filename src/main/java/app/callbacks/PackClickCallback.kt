package app.callbacks

/**
 * What the avatar pack list calls back with (open a tool or a link, its data, premium flag and
 * sub-type); the category page's `app.dispatch5.ActionDispatcher` kind 2 implements it.
 */
interface PackClickCallback : Function4<Any?, Any?, Any?, Any?, Any?>
