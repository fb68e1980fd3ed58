/*
 * Fills a Google Mobile Ads NativeAdView, held by a NativeAdContainer, from a loaded NativeAd, and
 * attaches paid-event listeners to ads. populateNativeAdView writes each text asset the ad
 * supplies and hides or shows the rating, price, icon and advertiser views depending on whether
 * each asset exists. When a media view is present, it moves the main image into the container's
 * own image view. Only after all asset views are filled does it attach the ad to the view with
 * setNativeAd, and it applies an optional size last.
 */
package app.ads.nativead

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ads.analytics.AnalyticsConfig
import app.callbacks.NativeAdContainer
import app.transform.ImageTransformation
import app.views.hideView
import app.views.showView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * Populates a [NativeAdView] with data from a [NativeAd], including:
 *  - Headline, body, CTA, store, advertiser, price
 *  - Icon, images, star rating
 *  - Optional AdChoicesView and MediaView logic
 */
object NativeAdPopulator {

    @JvmField
    var populateEnabled = false

    /**
     * Sets a PaidImpressionListener built from the event name and ad id as the ad's paid-event
     * listener, passing 0 as its last argument; a later call for the same ad replaces it.
     */
    @JvmStatic
    fun bindPaidEventListener(
        context: Context,
        eventName: String,
        mNativeAd: NativeAd,
        adID: String
    ) {
        mNativeAd.setOnPaidEventListener(
            PaidImpressionListener(context, eventName, adID, 0)
        )
    }

    @JvmStatic
    fun populateNativeAdView(
        context: Context,
        mNativeAd: NativeAd?,
        customNativeAdView: NativeAdContainer,
        whr: Pair<Int?, Int?>?
    ) {
        // Text assets only overwrite their views when present, so a null headline, store, call to
        // action or body leaves the view's earlier text in place and the view is never hidden.
        val adView = customNativeAdView.nativeAdView

        // Assign headline
        mNativeAd?.headline?.let { headline ->
            (adView.getHeadlineView() as TextView?)?.text = headline
        }
        // Assign store
        mNativeAd?.store?.let { store ->
            (adView.getStoreView() as TextView?)?.text = store
        }
        // Assign call to action
        mNativeAd?.callToAction?.let { cta ->
            (adView.getCallToActionView() as TextView?)?.text = cta
        }
        // Assign body
        mNativeAd?.body?.let { body ->
            (adView.getBodyView() as TextView?)?.text = body
        }
        // Assign star rating
        if (mNativeAd?.starRating == null) {
            // A missing rating hides the view; otherwise the value is formatted through
            // ads_lib_rate, so a rating of 4.5 is passed in as the string "4.5".
            adView.getStarRatingView()?.hideView()
        } else {
            (adView.getStarRatingView() as TextView?)?.let { ratingView ->
                mNativeAd.starRating?.let {
                    ratingView.text = ratingView.resources.getString(
                        R.string.ads_lib_rate,
                        it.toString()
                    )
                }
            }
            adView.getStarRatingView()?.showView()
        }
        // Assign price
        if (mNativeAd?.price == null) {
            // The price view is hidden when the ad has no price and is filled and shown otherwise.
            adView.getPriceView()?.hideView()
        } else {
            (adView.getPriceView() as TextView?)?.text = mNativeAd?.price
            adView.getPriceView()?.showView()
        }
        // Assign icon
        if (mNativeAd?.icon == null) {
            if (AnalyticsConfig.debugEnabled) {
                Log.w("AdLibrary", "populateNativeAdView:  icon is null")
            }
            // A missing icon, like a missing advertiser, is set INVISIBLE so its view keeps its
            // layout space.
            adView.getIconView()?.visibility = View.INVISIBLE
        } else {
            val message = "populateNativeAdView:  icon is not null " + mNativeAd?.icon
            if (AnalyticsConfig.debugEnabled) {
                Log.w("AdLibrary", message)
            }
            (adView.getIconView() as ImageView?)?.setImageDrawable(mNativeAd?.icon?.drawable)
            (adView.getIconView() as ImageView?)?.scaleType = ImageView.ScaleType.FIT_CENTER
            adView.getIconView()?.showView()
        }
        // Assign advertiser
        if (mNativeAd?.advertiser == null) {
            adView.getAdvertiserView()?.visibility = View.INVISIBLE
        } else {
            (adView.getAdvertiserView() as TextView?)?.text = mNativeAd?.advertiser
            adView.getAdvertiserView()?.showView()
        }

        // Assign media view
        if (adView.getMediaView() != null) {
            adView.getMediaView()?.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
            adView.getMediaView()?.showView()

            val mainImageView = customNativeAdView.mainImageView as ImageView?
            if (mainImageView?.visibility == View.VISIBLE) {
                mainImageView.hideView()

                if (mainImageView.drawable == null) {
                    mNativeAd?.mediaContent?.mainImage?.let { drawable ->
                        val capturedContext = mainImageView.context
                        // The Glide load is skipped when the image view's context is not an
                        // Activity, or is an Activity that is destroyed or finishing.
                        if (capturedContext is Activity &&
                            !capturedContext.isDestroyed &&
                            !capturedContext.isFinishing) {
                            // Loads the ad's main image into the container's image view with a transformation
                            val requestBuilder = Glide.with(mainImageView)
                                .`as`(Drawable::class.java)
                                .load(drawable)
                                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                                .transform(ImageTransformation(25, 1))
                            requestBuilder.into(FadeInImageTarget(mainImageView, 0))
                        }
                    }
                }
            }
        }


        // An AdChoicesView is created only when the ad carries AdChoices info, and it is assigned
        // before setNativeAd attaches the ad.
        if(mNativeAd?.adChoicesInfo!=null){
            val adChoicesView = AdChoicesView(context)
            adView.adChoicesView = adChoicesView
        }
        // The ad must be non-null here; the safe calls above only guard the individual assets.
        adView.setNativeAd(mNativeAd as NativeAd)

        // Possibly set layout params on adView if we have explicit w/h
        whr?.let {
            // Each side is mapped separately, so (-1, 300) gives WRAP_CONTENT width and 300 pixels
            // height; any value other than -1 or -2, including 0, is used as pixels.
            val w = it.first
            val h = it.second

            // -1 maps to WRAP_CONTENT and -2 to MATCH_PARENT
            val width = if (w == -1) ViewGroup.LayoutParams.WRAP_CONTENT
            else if (w == -2) ViewGroup.LayoutParams.MATCH_PARENT
            else w

            val height = if (h == -1) ViewGroup.LayoutParams.WRAP_CONTENT
            else if (h == -2) ViewGroup.LayoutParams.MATCH_PARENT
            else h

            // New FrameLayout params replace any existing ones on the view, so earlier margins and
            // gravity are dropped, and both sizes must be non-null.
            adView.layoutParams = FrameLayout.LayoutParams(width!!, height!!)
        }
    }
}
