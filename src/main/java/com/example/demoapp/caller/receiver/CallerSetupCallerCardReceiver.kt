/*
 * Reacts to phone-state broadcasts by managing a call card drawn over other apps and, when a call
 * ends, an after-call screen. Nothing runs unless internet is available, two flags looked up by
 * keys held in string resources are true, and four caller preferences are all true, each
 * defaulting to true. Ringing and off-hook broadcasts store the number and start time in shared
 * top-level state from MediaUtilsKt and show the card. An idle broadcast records the call summary
 * in CallInfo, removes the card, then either posts a notification on a locked screen or opens
 * CallEndActivity. Each broadcast that passes these checks also registers one shared
 * CallStateListener with the TelephonyManager.
 */
package com.example.demoapp.caller.receiver

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import app.analytics.AnalyticsLogger
import app.billing.TaggedWrapper
import app.call.CallInfo
import app.gallery.task.GalleryUtils.Companion.isInternetAvailable
import app.constants.AppConstants
import app.gallery.util.MediaUtilsKt
import app.gallery.util.MediaUtilsKt.callPopupView
import app.gallery.util.MediaUtilsKt.callStartTime
import app.gallery.util.MediaUtilsKt.callTimer
import app.gallery.util.MediaUtilsKt.phoneNumber
import app.gallery.util.MediaUtilsKt.popupShowing
import app.gallery.util.MediaUtilsKt.showCallPopup
import app.gallery.util.MediaUtilsKt.windowManager
import app.loader.MediaFileUtils
import app.permission.UiUtils
import app.quote.service.CallNotificationHelper
import app.quote.service.CallStateListener
import app.quote.service.Sentinel
import com.example.demoapp.caller.activity.CallEndActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CallerSetupCallerCardReceiver : BroadcastReceiver() {

    /**
     * Read once when this receiver object is built, not on each broadcast, so the time stored in
     * onReceive is this instance's creation time.
     */
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Assigned only after the gate at the top of onReceive passes, and read only inside that
     * block, so it is never read before initialisation.
     */
    lateinit var callerPreference: TaggedWrapper

    private companion object {
        /**
         * Created lazily on first use and held in the companion, so every receiver instance
         * registers the same listener object.
         */
        val callStateListener by lazy { CallStateListener() }
    }

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent) {
        try {
            // Every condition must hold; if any fails, the broadcast is ignored entirely,
            // including the listener registration further down.
            if (isInternetAvailable(context) && MediaFileUtils.getFirebaseBoolean(
                    context.resources.getString(
                        R.string.caller_sdk
                    )
                ) && MediaFileUtils.getFirebaseBoolean(
                    context.resources.getString(R.string.is_call_end_screen_visible)
                )
            ) {
                callerPreference = TaggedWrapper(context)

                // A stored false for any of these four keys switches the whole feature off; a
                // missing key counts as enabled.
                if (callerPreference.getBoolean("isMissCall", true)) {
                    if (callerPreference.getBoolean("isCompletedCall", true)) {
                        if (callerPreference.getBoolean("isNoAnswerCall", true)) {
                            if (callerPreference.getBoolean("isUnKnownCall", true)) {
                                if (intent.action == "android.intent.action.PHONE_STATE") {
                                    // Builds an H:MM string: hours are unpadded and minutes get a
                                    // leading zero below 10, so 14:07 gives "14:07" and 9:30 gives
                                    // "9:30".
                                    val hours: Int = calendar.get(Calendar.HOUR_OF_DAY)
                                    val minutes: Int = calendar.get(Calendar.MINUTE)
                                    val timeSet = StringBuilder()
                                    timeSet.append(hours).append(':')
                                    if (minutes <= 9)
                                        timeSet.append("0")

                                    AppConstants.currentTime = timeSet.append(minutes).toString()

                                    // Falls back to the empty string when the extra is absent; the
                                    // ringing and off-hook branches overwrite it from
                                    // EXTRA_INCOMING_NUMBER.
                                    phoneNumber =
                                        intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
                                            ?: ""

                                    val phoneState =
                                        intent.getStringExtra(TelephonyManager.EXTRA_STATE)
                                    if (phoneState == TelephonyManager.EXTRA_STATE_IDLE) {
                                        // What the after-call screen shows: the call's length and time.
                                        CallInfo.durationUnit = CallInfo.formatDuration(MediaUtilsKt.callDurationSeconds)
                                        CallInfo.durationValue = AppConstants.currentTime
                                        // Stops the running timer and removes the card;
                                        // popupShowing is cleared even without overlay permission,
                                        // so the next ringing broadcast can try to show a card
                                        // again.
                                        if (popupShowing) {
                                            callTimer?.cancel()
                                            callTimer = null

                                            if (Settings.canDrawOverlays(context)) {
                                                windowManager?.removeViewImmediate(callPopupView?.cardView)
                                            }

                                            popupShowing = false

                                        }
                                        if (Settings.canDrawOverlays(context)) {

                                            val km =
                                                context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                                            // On a locked screen the activity is not launched and
                                            // the user gets a notification instead.
                                            if (km.isKeyguardLocked) {

                                                AnalyticsLogger.logEvent(
                                                    Bundle().apply {
                                                        putString(
                                                            "callerMain",
                                                            "callNotification"
                                                        )
                                                    }, "caller_main"
                                                )

                                                CallNotificationHelper.showCallNotification(
                                                    context
                                                )

                                            } else {

                                                // ratingPrompted is set before the launch attempt
                                                // and is not reset here, so the end screen opens at
                                                // most once while that flag stays true, even if
                                                // startActivity throws.
                                                if (!UiUtils.ratingPrompted) {
                                                    UiUtils.ratingPrompted = true
                                                    try {
                                                        AnalyticsLogger.logEvent(
                                                            Bundle().apply {
                                                                putString(
                                                                    "callerMain", "callEndScreen"
                                                                )
                                                            }, "caller_main"
                                                        )
                                                        // The action is captured first because the local
                                                        // intent declared next shadows the broadcast
                                                        // parameter.
                                                        val receivedAction = intent.action
                                                        val intent = Intent(
                                                            context,
                                                            CallEndActivity::class.java
                                                        )
                                                        intent.action = receivedAction
                                                        // NEW_TASK is needed because a receiver's Context is
                                                        // not an Activity; CLEAR_TOP brings forward an
                                                        // existing CallEndActivity in the task by clearing
                                                        // the activities above it, instead of stacking a
                                                        // second one.
                                                        intent.addFlags(
                                                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                                        )
                                                        context.startActivity(intent)
                                                    } catch (ex: java.lang.Exception) {
                                                        // A failed launch is logged under its own event
                                                        // name, and ratingPrompted stays true.
                                                        AnalyticsLogger.logEvent(
                                                            Bundle().apply {
                                                                putString(
                                                                    "callerMain", ex.message
                                                                )
                                                            }, "caller_exception"
                                                        )
                                                    }

                                                }

                                            }

                                        }


                                        // -------------- when next call ringing
                                    } else if (phoneState == TelephonyManager.EXTRA_STATE_RINGING) {
                                        phoneNumber =
                                            intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                                                ?: ""

                                        // showCallPopup sets popupShowing here too; the offhook
                                        // broadcast replaces this timerless popup (below).
                                        if (!popupShowing && Settings.canDrawOverlays(context)) {

                                            // Skipped when a card is already up, so repeated
                                            // ringing broadcasts do not stack cards.
                                            showCallPopup(
                                                context,
                                                Sentinel.first
                                            )

                                            // The ringing time becomes the call's start; the
                                            // off-hook branch sets callStartTime only while it is
                                            // still empty.
                                            val callTime = Calendar.getInstance()
                                            // Minutes are zero-padded here: 9:05 gives "9:05".
                                            callStartTime =
                                                "${callTime.get(Calendar.HOUR_OF_DAY)}:${callTime.get(
                                                    Calendar.MINUTE
                                                ).toString().padStart(2, '0')}"
                                        }

                                        // ----------------------- when call in progress
                                    } else if (phoneState == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                                        phoneNumber =
                                            intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                                                ?: ""

                                        // An answered call's ringing popup has no timer: it gives
                                        // way to one that counts the call's length.
                                        if (popupShowing && callTimer == null && Settings.canDrawOverlays(context)) {
                                            // removeViewImmediate detaches the view synchronously,
                                            // so the old card is gone before a new one is added
                                            // below.
                                            windowManager?.removeViewImmediate(callPopupView?.cardView)
                                            popupShowing = false
                                        }
                                        // Reached for outgoing calls that never had a ringing card
                                        // and for answered calls after the removal above; a card
                                        // that already has a timer is left alone.
                                        if (!popupShowing && Settings.canDrawOverlays(context)) {

                                            showCallPopup(
                                                context,
                                                Sentinel.second
                                            )

                                            // Get the current time
                                            if (callStartTime == "") {
                                                // Empty when no ringing card recorded a time, as
                                                // with outgoing calls, which go straight to
                                                // off-hook.
                                                val callTime = Calendar.getInstance()
                                                callStartTime =
                                                    "${callTime.get(Calendar.HOUR_OF_DAY)}:${callTime.get(
                                                        Calendar.MINUTE
                                                    ).toString().padStart(2, '0')}"

                                                // Define the desired date format
                                                val dateFormat = SimpleDateFormat(
                                                    "hh:mm a",
                                                    Locale.getDefault()
                                                )

                                                // Format the Date object
                                                dateFormat.format(Date())

                                            }
                                            // Marks the card as shown even if showCallPopup did
                                            // not set the flag itself.
                                            popupShowing = true
                                        }
                                    }
                                }
                                // ----- Listen for call state changes
                                val telephonyManager =
                                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                                // Runs for any action that passes the preference checks, not only
                                // PHONE_STATE, and registers the one shared CallStateListener.
                                telephonyManager.listen(
                                    callStateListener,
                                    PhoneStateListener.LISTEN_CALL_STATE
                                )

                            }
                        }
                    }
                }
            }

        } catch (ex: java.lang.Exception) {
            // Any exception from the whole handler is logged with its message under the same event
            // name as the normal flow, and the rest of that broadcast is dropped.
            AnalyticsLogger.logEvent(
                Bundle().apply {
                    putString("callerMain", ex.message)
                }, "caller_main"
            )
        }
    }

}
