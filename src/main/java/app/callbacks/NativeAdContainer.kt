package app.callbacks

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.gms.ads.nativead.NativeAdView
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * A native-ad slot built from one of the template layouts (gnt_*_template_view): the template sits
 * inside a NativeAdView that has the template's asset views registered, and the slot switches
 * between its loading part (adLib_gnt_id_vg_shimmer_main) and its content part
 * (adLib_gnt_id_vg_adView_main). With showShimmer false the loading state shows neither part.
 */
class NativeAdContainer(context: Context, template: ViewGroup, private val showShimmer: Boolean) {

    /** The view the native ad is shown in; callers add it to their ad frame. */
    val nativeAdView: NativeAdView =
        template as? NativeAdView ?: NativeAdView(context).apply { addView(template) }

    /** The template's still image of the ad, hidden once the media view shows. */
    val mainImageView: ImageView? = template.findViewById(R.id.adLib_gnt_id_img_blur_media)

    private val loadingView: View? = template.findViewById(R.id.adLib_gnt_id_vg_shimmer_main)
    private val contentView: View? = template.findViewById(R.id.adLib_gnt_id_vg_adView_main)

    init {
        nativeAdView.headlineView = template.findViewById(R.id.adLib_gnt_id_txt_primary)
        nativeAdView.bodyView = template.findViewById(R.id.adLib_gnt_id_txt_description)
        nativeAdView.callToActionView = template.findViewById(R.id.adLib_gnt_id_txt_cta)
        nativeAdView.iconView = template.findViewById(R.id.adLib_gnt_id_img_icon)
    }

    /** Loading state: the placeholder (when shimmer is wanted) in place of the ad's content. */
    fun showLoading() {
        loadingView?.visibility = if (showShimmer) View.VISIBLE else View.GONE
        contentView?.visibility = View.INVISIBLE
    }

    /** Content state: the ad's views in place of the placeholder. */
    fun showContent() {
        loadingView?.visibility = View.GONE
        contentView?.visibility = View.VISIBLE
    }
}
