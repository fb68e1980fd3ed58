package adlib.extensions

import android.content.Context
import com.syvitec.gallery.photoeditor.photo.album.R
import java.util.Locale

/**
 * The ad format a control value names (remote config gives e.g. "native", "big_native",
 * "collapsible_banner"; the code also passes its R.string.ADLIB_CONST_* names) as one of the
 * R.integer.OPTION_AD_TYPE_* codes, or -1 for none.
 */
fun Context.getAdType(adType: String?): Int {
    val type = adType.orEmpty().trim().lowercase(Locale.ROOT).removePrefix("adlib_const_")
    val code = when {
        type.isEmpty() -> return -1
        type.contains("reward") && type.contains("int") -> R.integer.OPTION_AD_TYPE_REWARD_INTERSTITIAL
        type.contains("reward") -> R.integer.OPTION_AD_TYPE_REWARD
        type.contains("interstitial") -> R.integer.OPTION_AD_TYPE_INTERSTITIAL
        type.contains("open") -> R.integer.OPTION_AD_TYPE_APPOPEN
        type.contains("big_native") -> R.integer.OPTION_AD_TYPE_BIG_NATIVE
        type.contains("small_native") -> R.integer.OPTION_AD_TYPE_SMALL_NATIVE
        type.contains("native") -> R.integer.OPTION_AD_TYPE_MEDIUM_NATIVE
        type.contains("adaptive") || type.contains("collaps") -> R.integer.OPTION_AD_TYPE_ADAPTIVE_BANNER
        type.contains("large") -> R.integer.OPTION_AD_TYPE_LARGE_BANNER
        type.contains("square") -> R.integer.OPTION_AD_TYPE_SQUARE_BANNER
        type.contains("banner") -> R.integer.OPTION_AD_TYPE_BANNER
        else -> return -1
    }
    return resources.getInteger(code)
}
