/*
 * Runs the UMP consent flow before handing control back through callback, but only when the device
 * is online and the network country code is in gdpr_country_codes or is empty. The current consent
 * status is logged as an analytics event, then refreshed. When a form is available, it is loaded
 * and shown only if the status was REQUIRED or OBTAINED. The success and error branches of the UMP
 * calls each end by invoking callback. Offline or in a country that is not listed, callback runs
 * straight away.
 */
package app.gallery.task

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import app.analytics.AnalyticsLogger.logEvent as analyticEvent
import app.gallery.task.isNetworkAvailable as isNetworkConnected
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * Helper to handle GDPR consent using the UMP SDK.
 * Checks if user country requires consent and shows consent form if needed.
 */
object GdprConsentHelper {

    @JvmStatic
    fun Activity.requestGdprConsent(isConsentGathered: Boolean, callback: () -> Unit) {

        val currentCountryCode =
            (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso

        // The code is lowercased before the check. An empty code, as when no network country is
        // known, is treated like a listed country.
        if (isNetworkConnected() && (currentCountryCode.lowercase() in
                    this.resources.getStringArray(R.array.gdpr_country_codes)
                    || currentCountryCode.lowercase() == "")
        ){
            try {
                val params = ConsentRequestParameters.Builder()
                val consentInformation = UserMessagingPlatform.getConsentInformation(this)


                // The event name ends with an underscore and the status read before the update
                // request.
                analyticEvent(null, resources.getString(R.string.CONSENT_GATHER_EVENT)+"_"+consentInformation.consentStatus)
                consentInformation.requestConsentInfoUpdate(this,
                    params.build(),
                    {
                        if (consentInformation.isConsentFormAvailable) {
                            UserMessagingPlatform.loadConsentForm(this, {
                                // The status is read before reset() because reset clears the
                                // stored consent, and the show decision below must use the earlier
                                // value.
                                val statusBeforeReset = consentInformation.consentStatus
                                // Reset happens only when consent is still required and the caller
                                // says it was not already gathered.
                                if (statusBeforeReset == ConsentInformation.ConsentStatus.REQUIRED && !isConsentGathered) {
                                    consentInformation.reset()
                                }

                                if (statusBeforeReset == ConsentInformation.ConsentStatus.REQUIRED || statusBeforeReset == ConsentInformation.ConsentStatus.OBTAINED) {
                                    // Here callback runs after the form is dismissed, not when it
                                    // appears.
                                    it.show(
                                        this
                                    ) {
                                        callback()

                                    }
                                } else {
                                    callback()
                                }
                            }, {
                                callback()
                            })
                        } else {
                            callback()
                        }
                    },
                    {
                        callback()
                    })

            } catch (e: Exception) {
                // The exception is only printed; callback is not invoked on this path.
                println(e.message)

            }
        } else
            callback()
    }
}
