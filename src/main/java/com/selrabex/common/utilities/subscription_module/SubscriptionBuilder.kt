/*
 * Provides one shared object through which the app talks to Play billing, handing nearly all work
 * to a billing helper that it owns and builds on first use. Purchase and product queries fetch the
 * helper's billing client and, when it is not already connecting, start a connection whose setup
 * listener is given the query to run. Their results go to the listeners or callbacks supplied
 * beforehand. The listener setters write into the helper and return this builder for chaining, so
 * they belong before the queries whose outcomes they handle. Play services availability is checked
 * on its own and reported as a boolean plus a message.
 */
package com.selrabex.common.utilities.subscription_module

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import app.billing2.BillingSetupListener
import app.billing2.BillingStateListener
import app.billing2.BillingHelper as ProductPurchaseHelper
import app.billing2.PurchaseQueryAction
import com.android.billingclient.api.BillingClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.selrabex.common.utilities.subscription_module.data.PaywallModel
import com.selrabex.common.utilities.subscription_module.helper.ProductBillingClientListener
import com.selrabex.common.utilities.subscription_module.helper.ProductPurchaseFoundListener
import com.selrabex.common.utilities.subscription_module.helper.ProductPurchaseHandleListener

/**
 * Single entry point for Google Play billing and purchase operations
 */

@Keep
class SubscriptionBuilder private constructor() {

    @Keep
    companion object {
        @get:JvmName("lazyInstance")
        private val instance: SubscriptionBuilder by lazy {
            SubscriptionBuilder()
        }

        /**
         * Every call returns the same lazily created builder, so listeners set through one
         * reference apply to all callers.
         */
        fun getInstance(): SubscriptionBuilder {
            return instance
        }
    }

    /**
     * The helper holds the listeners, ready flag and product list that the methods below read and
     * replace, so all of them share one state.
     */
    private val productPurchaseHelper: ProductPurchaseHelper by lazy {
        ProductPurchaseHelper()
    }

    /**
     * Wraps the helper and the optional listener in a query action, then starts a billing
     * connection whose setup listener receives that action; returns this builder.
     */
    fun checkUserHaveAlreadyPurchased(
        context: Context,
        listener: ProductPurchaseFoundListener? = null
    ) = apply {
        val purchaseQueryAction = PurchaseQueryAction(
            productPurchaseHelper,
            context,
            listener,
            1
        )
        val billingClient = productPurchaseHelper.getBillingClient(context)
        // A connection is started only when the client is not already connecting, so a repeat call
        // during a pending connection does not start a second one.
        if (billingClient.connectionState != BillingClient.ConnectionState.CONNECTING) {
            billingClient.startConnection(
                BillingSetupListener(
                    purchaseQueryAction, productPurchaseHelper
                )
            )
        } else if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTED) {
            purchaseQueryAction()
        }
    }

    /**
     * Replaces any listener set earlier on the shared helper, so only the latest one is kept.
     */
    fun setProductBillingClientListener(value: ProductBillingClientListener) =
        apply {
            productPurchaseHelper.billingClientListener = value
        }

    /**
     * Replaces any purchase listener set earlier on the shared helper, so only the latest one is
     * kept.
     */
    fun setProductPurchaseListener(value: ProductPurchaseHandleListener) =
        apply {
            productPurchaseHelper.purchaseHandleListener = value
        }

    /**
     * Returns true only when the status is success and the availability task reports success; the
     * callback gets an empty string on success and a message otherwise.
     */
    fun checkPlayServices(
        activity: Activity, callbackForEvents: (_event: String) -> Unit = {}
    ): Boolean {
        var hasFeature = false

        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(activity)
        val resultResolved = googleAPI.makeGooglePlayServicesAvailable(activity)

        if (result == ConnectionResult.SUCCESS) {

            if (resultResolved.isSuccessful) {
                hasFeature = true
                callbackForEvents("")
            } else {
                hasFeature = false
                callbackForEvents("google play service is success but play store or billing service is older version")
            }
        } else {
            hasFeature = false
            Log.e(
                "TAG",
                "handleBillingFeatureNotAvailable: " + googleAPI.getErrorString(result)
            )
            // Unavailable codes become a user message: for example, code 2 gives "please update
            // your google play service".
            callbackForEvents(handleBillingFeatureNotAvailable(result))
        }

        return hasFeature
    }

    /**
     * Maps a Google Play services status [code] to a lowercase user message
     */
    private fun handleBillingFeatureNotAvailable(
        code: Int
    ): String {
        // Any code not listed, including negative ones, falls to the generic unsupported-device
        // message.
        return when (code) {
            1 -> {
                "Please download the google play service."
            }

            2 -> {
                "Please update your google play service"
            }

            3 -> {
                "Please enable your google play service"
            }

            4 -> {
                "Please sign in into google play service"
            }

            5 -> {
                "Your google play service account is invalid, please try using valid account"
            }

            18 -> {
                "Your google play service is updating, please try after some time."
            }

            20 -> {
                "Your profile is restricted for this feature, please contact you profile admin."
            }

            else -> {
                "Your device not support for this feature at the moment."
            }
        }.lowercase()
    }

    /**
     * Builds the same kind of connect-then-query flow as the purchase check, but for every
     * purchase, passing possibly null id lists straight to the helper.
     */
    fun getAllPurchaseData(
        context: Context,
        productIds: List<String>? = null,
        subscriptionIds: List<String>? = null,
        callback: ((response: String?) -> Unit)? = null
    ): SubscriptionBuilder {
        // The helper takes subscription ids before product ids, the reverse of this method's
        // parameter order.
        val getAllPurchaseData = {
            productPurchaseHelper.queryAllPurchaseData(context, subscriptionIds, productIds, callback)
        }
        val billingClient = productPurchaseHelper.getBillingClient(context)
        if (billingClient.connectionState != BillingClient.ConnectionState.CONNECTING) {
            billingClient.startConnection(
                BillingSetupListener(
                    getAllPurchaseData, productPurchaseHelper
                )
            )
        } else if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTED) {
            getAllPurchaseData()
        }
        return this
    }


    /**
     * check if billing connection is established or not
     */
    fun isSubscriptionAvailable(context: Context, onCallback: ((Boolean) -> Unit)) {
        // An exception while getting the client or starting the connection is reported as false
        // rather than thrown; otherwise the state listener decides the value.
        try {
            val billingClient = productPurchaseHelper.getBillingClient(context)
            return billingClient.startConnection(
                BillingStateListener(onCallback)
            )
        } catch (e: Exception) {
            onCallback(false)
        }
    }


    /**
     * Returns the helper's ready flag unchanged.
     */
    fun checkPro(): Boolean {
        return productPurchaseHelper.isReady
    }

    /**
     * Empties the current list first, so callers still holding the old reference see it empty,
     * then gives the helper a fresh list.
     */
    fun clearPurchaseList() {
        productPurchaseHelper.productList.clear()
        productPurchaseHelper.productList = ArrayList()
    }

    /**
     * Returns the helper's own list, not a copy, so later changes the helper makes show up in it.
     */
    fun getAllPurchaseDataList(): ArrayList<PaywallModel> {
        return productPurchaseHelper.productList
    }

    @Suppress("SENSELESS_COMPARISON")
    fun getPurchaseFromSelectItem(
        activity: Activity,
        it: PaywallModel
    ) {
        // If the model's details or purchase type is null, the !! throws, the catch only logs it,
        // and no query starts.
        try {
            it.apply {
                // The details callback passes the returned list, the selected model and the
                // activity back to the helper, which handles the response.
                productPurchaseHelper.queryProductDetails(
                    activity, this.productDetailsModel?.purchaseType!!,
                    this.productDetailsModel!!.purchaseProductId
                ) { productDetailsList ->
                    productPurchaseHelper.handleProductDetailsResponse(
                        productDetailsList, this, activity
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("Subscription", "getPurchaseFromSelectItem: " + e.message)
        }

    }


    /**
     * Any other code, including success, gives false.
     */
    fun isUserCancel(code: Int): Boolean {
        return code == BillingClient.BillingResponseCode.USER_CANCELED
    }

    /**
     * A null type gives false, as does the in-app type.
     */
    fun isProductTypeSubscription(productType: String?): Boolean {
        return productType == BillingClient.ProductType.SUBS
    }

    fun isProductTypeInApp(productType: String?): Boolean {
        return productType == BillingClient.ProductType.INAPP
    }

}
