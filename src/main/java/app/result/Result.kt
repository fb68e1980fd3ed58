package app.result

import android.app.Activity
import app.gallery.task.isPackageInstalled
import app.paywall.ui.PaywallLauncher
import app.paywall.ui.PaywallManager

/**
 * Opens the paywall from this activity when the Play Store (and so billing) is there; otherwise
 * [onUnavailable] runs (after the "unavailable" event, and a toast unless [fromSplash]).
 * [onLaunched] runs right after the paywall is launched.
 *
 * This is the compiled default-argument form its callers use: each bit of [mask] marks an
 * argument left at its default (bit 1 [eventPrefix], bit 2 [screenType] ... bit 2048
 * [onUnavailable], in parameter order); a marked argument's passed value is a placeholder.
 */
fun Activity.showPaywall(
    eventPrefix: String,
    screenType: Int,
    avatarImage: String?,
    fromSplash: Boolean,
    screenFrom: String?,
    isForAi: Boolean,
    aiType: String?,
    aiSubType: String?,
    isFromDeepLink: Boolean,
    useAnimation: Boolean,
    onLaunched: (() -> Unit)?,
    onUnavailable: (() -> Unit)?,
    mask: Int
) {
    fun default(bit: Int) = mask and bit != 0
    val launcher = PaywallLauncher(
        if (default(64)) "" else aiType.orEmpty(),
        if (default(16)) "" else screenFrom.orEmpty(),
        this,
        if (default(128)) "" else aiSubType.orEmpty(),
        eventPrefix,
        if (default(16)) "" else screenFrom.orEmpty(),
        if (default(2)) 0 else screenType,
        if (default(8)) false else fromSplash,
        if (default(32)) false else isForAi,
        if (default(256)) false else isFromDeepLink,
        if (default(4)) "" else avatarImage.orEmpty(),
        if (default(512)) true else useAnimation,
        (if (default(1024)) null else onLaunched) ?: {},
        PaywallManager(this),
        (if (default(2048)) null else onUnavailable) ?: {}
    )
    launcher.invoke(isPackageInstalled("com.android.vending"))
}
