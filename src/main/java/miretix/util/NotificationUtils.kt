/*
 * Gathers the static helpers behind push-notification handling together with many unrelated
 * utilities in one object. A payload enters through manageNotification or recordCloudPush, which
 * check a JSON history kept in ChatSession under Add to drop repeats, and then reaches
 * showNotification. showNotification picks a display task by display mode or a stored preview
 * setting and runs it on the main looper, sometimes after a background BannerTask;
 * parseNotificationJson fills templated fields beforehand. Tracking calls for impressions, last
 * view, errors and sign-in details post form maps through NetworkUtil, and most report their own
 * failures through reportException instead of throwing. The rest are standalone helpers for
 * coroutines, reactive counters, argument checks, formatting, file IO, views, theme attributes and
 * bitmap blurring; shared state lives in the four fields at the top, in ChatSession storage and in
 * ChatMessageList's lists.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "DEPRECATION_ERROR", "OPT_IN_USAGE_ERROR", "EXPOSED_PARAMETER_TYPE")

package miretix.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RemoteViews
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.common.internal.Preconditions
import com.miretix.NotificationActionReceiver
import com.miretix.TargetActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import app.ads.view.AdMediationData
import app.ads.view.ChatMessageList
import app.ads.view.ChatSession
import app.ads.view.ContextRequestCallback
import app.ads.view.MiretixSdk
import app.ads.view.PayloadFetchCallback as MediationCallback
import app.ads.view.NotificationTask
import app.ads.view.ResponseHandler as RequestCallback
import app.attach.AttachListener
import app.blur.BlurConfig
import app.blur.UndeliveredException
import androidx.browser.customtabs.CustomTabsIntent.Builder as CustomTabsBuilder
import java.util.concurrent.Callable as SchedulerCallable
import kotlinx.coroutines.channels.ReceiveChannel as ValueChannel
import kotlinx.coroutines.channels.cancelConsumed
import java.util.Objects as ObjectChecks
import com.google.common.collect.SortedMultiset as ComparatorSource
import com.google.common.collect.Ordering
import androidx.appcompat.content.res.AppCompatResources as ColorResources
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlin.coroutines.CoroutineContext.Key as ContextKey
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext as TaskContext
import kotlin.coroutines.Continuation as TaskContinuation
import com.google.android.material.shape.CornerTreatment as CornerShape
import kotlinx.coroutines.JobSupport as CompletableTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay as DelayScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler as ExceptionHandler
import kotlinx.coroutines.DispatcherExecutor as ExecutorBackedDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl as ExecutorDispatcher
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher
import kotlinx.coroutines.Job as TaskJob
import kotlinx.coroutines.CoroutineScope as TaskScope
import app.ads.splash.TaskRunnable as CustomNotificationTask
import kotlin.time.DurationUnit as DurationScale
import kotlin.time.toTimeUnit
import app.errors.ErrorWrapper
import app.coroutine2.TaskRunnable as BannerTask
import app.face.FaceDetectorClient
import app.faceoptions.FaceOptions
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.coroutines.flow.FlowCollector as ValueCollector
import app.image.ActionCallback
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.impression.ImpressionTask
import app.insets.InsetsListener
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener as PaddingCallback
import kotlin.coroutines.intrinsics.CoroutineSingletons
import android.widget.Toast
import app.network.NetworkUtil
import app.omid.OmidAdSession
import android.view.ViewGroupOverlay as GroupOverlay
import com.google.android.material.internal.ViewUtils.RelativePadding as PaddingSnapshot
import app.platform.PlatformVersion
import kotlin.random.Random as RandomSource
import app.reflect.SuppressedMethod
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader
import app.dispatch.CallbackDispatcher
import kotlin.coroutines.intrinsics.intercepted
import app.rxerrors.CompositeError
import app.rxerrors.ErrorNotImplementedException
import app.rxerrors.MissingBackpressureError
import app.schedulers.TaskScheduler
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.ScopeCoroutine
import miretix.util2.MiretixEncoderUtil
import com.google.android.material.shape.CutCornerTreatment as CutCorner
import com.google.android.material.shape.EdgeTreatment as EdgeShape
import com.google.android.material.shape.MaterialShapeDrawable as ElevatedShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment as RoundedCorner
import app.options.ScannerOptions as TextOptions
import app.norlalia.ScannerTask as TextRecognizerClient
import androidx.core.view.ViewCompat as ViewApi20
import androidx.core.view.ViewCompat as ViewApi21
import androidx.appcompat.widget.TintTypedArray as TintedAttributes
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter
import java.util.SortedSet
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

 object NotificationUtils {
    @JvmField
    var lastValue: String = "0"
    @JvmField
    var requestCount: Int = 0
    @JvmField
    val defaultInstance: DefaultAction = DefaultAction(0)
    /**
     * Holds the result of the last history scan in recordCloudPush or manageNotification: true
     * when an entry with the payload's CT and RID was found. Both methods write it before they
     * read it, so whatever it holds between calls carries no meaning.
     */
    @JvmField
    var onItemClickListener = false

    /**
     * Turns an epoch time, given in seconds or milliseconds, into a coarse phrase relative to the
     * device clock. It returns null when the time is zero, negative or in the future.
     */
    @JvmStatic
    fun formatTimeAgo(time: Long): String? {
        var timestamp = time
        // seconds are turned into milliseconds
        if (timestamp < 1000000000000L) {
            // Values below 10^12 are taken as seconds, so 5000 becomes 5000000 ms.
            timestamp *= 1000L
        }
        val currentTimeMillis = System.currentTimeMillis()
        if (timestamp <= currentTimeMillis && timestamp > 0L) {
            val diff = currentTimeMillis - timestamp
            // The buckets are tested smallest first, so each return covers the gap from the
            // previous bound: under 1 minute, 1 to 2 minutes, 2 to 50 minutes, 50 to 90 minutes,
            // 90 minutes to 24 hours, 24 to 48 hours, then whole days.
            if (diff < 60000L) {
                return "just now"
            }
            if (diff < 120000L) {
                return "a minute ago"
            }
            if (diff < 3000000L) {
                // Integer division truncates. A difference of 150000 ms gives 2 minutes ago, and
                // 2999999 ms gives 49 minutes ago.
                return "${diff / 60000L} minutes ago"
            }
            if (diff < 5400000L) {
                return "an hour ago"
            }
            if (diff < 86400000L) {
                // Hours are truncated too: 7200000 ms gives 2 hours ago, and 86399999 ms gives 23
                // hours ago.
                return "${diff / 3600000L} hours ago"
            }
            if (diff < 172800000L) {
                return "yesterday"
            }
            // From 48 hours on, the count is in whole days, so 200000000 ms gives 2 days ago.
            return "${diff / 86400000L} days ago"
        }
        return null
    }

    /**
     * Each call returns a new active job with no parent. Cancelling it reaches only the coroutines
     * that later take it as their parent.
     */
    @JvmStatic
    fun createTask(): CompletableTask {
        // Job() is a JobSupport with its (absent) parent already set up
        val task = kotlinx.coroutines.Job(null) as CompletableTask
        return task
    }

    /**
     * Opens uri in Custom Tabs when btn is 2. Otherwise, or if that launch throws, it opens the
     * uri in whatever activity handles a browsable VIEW intent. Null or empty input does nothing,
     * and failures are reported rather than thrown.
     */
    @JvmStatic
    fun openUrl(context: Context, btn: Int, uri: String?) {
        var url = uri

        if (url.isNullOrEmpty()) return

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://$url"
        }

        // Try opening in Custom Tabs if applicable
        if (btn == 2) {
            // The labelled block gives two exits. return@customTabs drops to the browser fallback,
            // while the plain return after a successful launch leaves openUrl, so the browser
            // intent is not started as well.
            run customTabs@{
                try {
                    try {
                        Log.d("mireTix LibraryCheck", "Custom Tabs is available")
                    } catch (e: ClassNotFoundException) {
                        Log.e("mireTix LibraryCheck", "Custom Tabs library is missing")
                        return@customTabs
                    }
                    // Any exception from building or launching lands in the catch below. That
                    // catch reports it together with the raw uri, and control then goes on to the
                    // browser fallback.
                    CustomTabsBuilder().build().launchUrl(context, Uri.parse(url))
                    return
                } catch (e: Exception) {
                    MiretixEncoderUtil.reportException(context, e.toString() + uri, "NotificationActionManager", "Exception")
                }
            }
        }

        // Fallback: Open in default browser
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context,
            // start the activity. CLEAR_TASK clears any existing task of the handling app before
            // it starts. EXTRA_REFERRER names this app's package in the android-app form.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + context.packageName))
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // If no app can handle the intent, startActivity throws. The failure is then reported
            // with the prefixed url and does not reach the caller.
            MiretixEncoderUtil.reportException(context, e.toString() + url, "NotificationActionManager", "BrowserException")
        }
    }
    /**
     * Marks the sign-in sync as failed and blanks storedEmail. The blanking matters to
     * syncUserDetails, whose duplicate check compares against storedEmail, so the same address is
     * accepted again on the next attempt.
     */
    @JvmStatic
    fun handleSyncFailure(context: Context?) {
        if (context == null) return
        try {
            val ChatSession = ChatSession.getInstance(context)
            ChatSession.setBooleanValue("isSyncFail", true)
            ChatSession.setStringValue("storedEmail", "")
        } catch (e: Exception) {
            MiretixEncoderUtil.reportException(context, e.toString(), "OneTapSignInManager", "handleSyncFailure")
        }
    }

    /**
     * Posts the stored pid and email, the given names and fixed type fields as a form to the
     * sign-in endpoint; ContextRequestCallback(context, 2) handles the reply. The email is read
     * from storage, so syncUserDetails stores it before calling here.
     */
    @JvmStatic
    fun submitOneTapSignIn(context: Context?, fName: String?, lName: String?) {
        if (context == null) return
        try {
            val ChatSession = ChatSession.getInstance(context)
            val params = HashMap<String, String?>()
            params["pid"] = ChatSession.getStringValue("pid")
            params["btype"] = "9"
            params["dtype"] = "3"
            params["av"] = "3.1.1"
            params["os"] = "4"
            params["bKey"] = MiretixEncoderUtil.getBKey(context)
            params["email"] = ChatSession.getStringValue("storedEmail")
            params["fn"] = fName
            params["ln"] = lName

            // Only exceptions thrown while the request is being started reach this catch. Both
            // this catch and the outer one call handleSyncFailure, which blanks storedEmail so the
            // same address can be submitted again later.
            try {
                NetworkUtil.postRequest(
                    "https://eenp.miretix.com/eenp",
                    params, null, ContextRequestCallback(context, 2)
                )
            } catch (e: Exception) {
                handleSyncFailure(context)
                MiretixEncoderUtil.reportException(context, "Request Failed! $e", "OneTapSignInManager", "handleOneTapSubscription")
            }
        } catch (e: Exception) {
            handleSyncFailure(context)
            MiretixEncoderUtil.reportException(context, e.toString(), "OneTapSignInManager", "prepareAndInvokeApi")
        }
    }
    /**
     * Cancels this app's oldest untagged tray notifications until at most limit untagged ones
     * remain. Tagged notifications are neither counted nor cancelled.
     */
    @JvmStatic
    fun trimTrayNotifications(context: Context?, limit: Int) {
        try {
            if (context == null) return
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val activeNotifications = nm.activeNotifications

            // The TreeMap orders entries by post time, oldest first. Two notifications with the
            // same when value share one key, so the later id replaces the earlier one, and that
            // earlier notification is neither counted nor cancelled.
            val notificationMap = TreeMap<Long, Int>()
            activeNotifications.forEach { sbn ->
                if (sbn.tag == null) {
                    notificationMap[sbn.notification.`when`] = sbn.id
                }
            }

            // Example: five untagged notifications and a limit of 3 give remaining 2, so the two
            // oldest ids are cancelled. A limit at or above the count makes remaining zero or
            // less, and nothing is cancelled.
            var remaining = notificationMap.size - limit
            for ((_, id) in notificationMap) {
                if (remaining <= 0) return
                remaining--
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
            }
        } catch (e: Exception) {
            MiretixEncoderUtil.reportException(context, e.toString(), "NotificationEventManager", "MaxNotification in Tray")
        }
    }

    /**
     * Sends at most one last-view post per throttle period and picks the period from the flags.
     * returnValue 1 with retryReturnValue 1 is daily, returnValue 1 otherwise is weekly, and
     * shouldRetry 1 with returnValue 0 is weekly under its own key. Any other combination sends
     * nothing. Each period keeps its own date in ChatSession.
     */
    @JvmStatic
    fun trackLastView(
        v: AdMediationData,
        shouldRetry: String,
        returnValue: String,
        retryReturnValue: String
    ){
        // Returns silently while the app context is unset. Failures after this point are reported,
        // not thrown.
        val context = MiretixSdk.appContext ?: return
        try {
            val ChatSession = ChatSession.getInstance(context)

            // Calculate difference in days
            val relativeDays = MiretixEncoderUtil.getDaysBetween(
                MiretixEncoderUtil.getCurrentDate(),
                ChatSession.getStringValue("currentDateViewWeekly")
            )
            val currentDateViewWeekly = ChatSession.getStringValue("currentDateViewWeekly")
            val currentDateViewDaily = ChatSession.getStringValue("currentDateViewDaily")
            val currentDateView = ChatSession.getStringValue("currentDateView")
            // A positive domain index from cfgForDomain picks a numbered host and path; for
            // example, index 3 puts 3 after both names. Zero or less picks the unnumbered pair.
            // trackImpression builds its base URL the same way.
            val cfgfordomain = MiretixEncoderUtil.parseDomainIndex(v.cfgForDomain)
            val baseUrl = if (cfgfordomain > 0)
                "https://lim$cfgfordomain.miretix.com/lim$cfgfordomain"
            else
                "https://lim.miretix.com/lim"

            if (returnValue.equals("1", ignoreCase = true)) {
                if (retryReturnValue.equals("1", ignoreCase = true)) {
                    // Daily view tracking logic
                    if (!currentDateViewDaily.equals(MiretixEncoderUtil.getCurrentDate(), ignoreCase = true)) {
                        // The date is stored before the post is sent, so a failed post still uses
                        // up the day.
                        ChatSession.setStringValue("currentDateViewDaily", MiretixEncoderUtil.getCurrentDate())
                        sendLastViewNotification(baseUrl)
                    }
                } else {
                    // Weekly view tracking logic
                    if (currentDateViewWeekly.isEmpty() || relativeDays.toInt() >= 7) {
                        ChatSession.setStringValue("currentDateViewWeekly", MiretixEncoderUtil.getCurrentDate())
                        sendLastViewNotification(baseUrl)
                    }
                }
            } else if (shouldRetry.equals("1", ignoreCase = true) && returnValue.equals("0", ignoreCase = true)) {
                // This inner value hides the outer relativeDays and measures against the
                // currentDateView key instead, so the two weekly throttles run independently.
                val relativeDays = MiretixEncoderUtil.getDaysBetween(
                    MiretixEncoderUtil.getCurrentDate(),
                    ChatSession.getStringValue("currentDateView")
                )
                // Last view tracking logic
                if (currentDateView.isEmpty() || relativeDays.toInt() >= 7) {
                    ChatSession.setStringValue("currentDateView", MiretixEncoderUtil.getCurrentDate())
                    sendLastViewNotification(baseUrl)
                }
            }

        } catch (e: Exception) {
            MiretixEncoderUtil.reportException(MiretixSdk.appContext, e.toString(), "NotificationEventManager", "lastViewNotificationApi")
        }
    }

    /**
     * Sends an impression only when the last character of toBinaryConfig(cfgForDomain) is 1; a
     * null or empty result sends nothing. Failures are reported with the request and campaign ids
     * appended.
     */
    @JvmStatic
    fun handleImpression(v: AdMediationData) {
        if (MiretixSdk.appContext == null) return

        try {
            val impressionId = MiretixEncoderUtil.toBinaryConfig(v.cfgForDomain)

            // Check if impressionId is null or empty and validate the last character
            if (!impressionId.isNullOrEmpty() && impressionId.last().toString()
                    .equals("1", ignoreCase = true)
            ) {
                trackImpression(v)
            }
        } catch (e: Exception) {
            MiretixEncoderUtil.reportException(
                MiretixSdk.appContext,
                "$e" + "RID" + v.requestId + "CID" + v.campaignId,
                "NotificationEventManager",
                "handleImpressionAPI"
            )
        }
    }
    /**
     * Throws IllegalStateException once the session reports that it is finished.
     * assertSessionStarted calls this after its own started check.
     */
    @JvmStatic
    fun requireSessionNotFinished(xb: OmidAdSession) {
        if (xb.isFinished) {
            throw IllegalStateException("AdSession is finished")
        }
    }

    /**
     * Adds two non-negative longs and clamps overflow to Long.MAX_VALUE: the wrapped sum turns
     * negative, so Long.MAX_VALUE - 1 plus 5 returns Long.MAX_VALUE. A negative true sum, such as
     * -3 plus 1, is clamped the same way, so callers pass non-negative values.
     */
    @JvmStatic
    fun saturatedAdd(a: Long, b: Long): Long {
        val naiveSum = a + b
        return if (naiveSum < 0L) Long.MAX_VALUE else naiveSum
    }
    /**
     * Adds n atomically with saturation and returns the value from before the add; for example, 5
     * plus 3 stores 8 and returns 5. Long.MAX_VALUE marks an unbounded count and is left as it is.
     * If another thread changes the value between get and compareAndSet, the loop reads it again.
     */
    @JvmStatic
    fun getAndAddSaturated(atomic: AtomicLong, n: Long): Long {
        var r: Long
        while (true) {
            r = atomic.get()
            if (r == Long.MAX_VALUE) return Long.MAX_VALUE
            if (atomic.compareAndSet(r, saturatedAdd(r, n))) return r
        }
    }
    /**
     * TextUtils.isEmpty treats null as empty, so both null and an empty string throw with the
     * given message.
     */
    @JvmStatic
    fun requireNotEmpty(text: String?, message: String?) {
        if (TextUtils.isEmpty(text)) throw IllegalArgumentException(message) }

    @JvmStatic
    fun requireNotNullArgument(value: Any?, message: String?) {
        if (value == null) throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun logOmidError(message: String?, exception: Exception?) {
        Log.e("OMIDLIB", message, exception)
    }

    /**
     * Posts an error report to the error endpoint, with RequestCallback(5) handling the reply. The
     * report carries the stored pid, the push tokens, the error text, the payload, and the class
     * and method names. Nothing is sent while the app context is unset. getInstance runs outside
     * the try, so a failure there reaches the caller.
     */
    @JvmStatic
    fun reportNotificationError(error: String?, payloadData: String?, className: String?, activity: String?) {
        val context = MiretixSdk.appContext ?: return
        val ChatSession = ChatSession.getInstance(context)
        try {
            val parsedData: MutableMap<String, String?> = HashMap()
            parsedData["pid"] = ChatSession.readPid()
            parsedData["bKey"] = MiretixEncoderUtil.getBKey(MiretixSdk.appContext)
            parsedData["op"] = "view"
            parsedData["fcm_token"] = ChatSession.getStringValue("deviceToken")
            parsedData["hms_token"] = ChatSession.getStringValue("hms_token")
            parsedData["error"] = error
            parsedData["payloadData"] = payloadData
            parsedData["className"] = className
            parsedData["sdk_version"] = "3.1.1"
            parsedData["methodName"] = activity
            val url = "https://aerr.miretix.com/aerr"
            NetworkUtil.postRequest(
                url,
                parsedData, null, RequestCallback(5)
            )
        } catch (ex: Exception) {
            MiretixEncoderUtil.reportException(MiretixSdk.appContext, ex.toString(), "NotificationEventManager", "handleNotificationError")
        }
    }
    /**
     * Validates and stores a new email, trims the names, copies all three into the offline record,
     * and then either submits them or marks the sync as failed. An invalid email, or one equal to
     * the stored email, ends the call with nothing changed.
     */
    @JvmStatic
    fun syncUserDetails(context: Context?, email: String, fName: String?, lName: String?) {
        if (context == null) return
        try {
            val ChatSession = ChatSession.getInstance(context)

            // Surrounding whitespace is removed before both the pattern match and the duplicate
            // comparison, so an address with stray spaces compares equal to the stored trimmed
            // one.
            val trimmedEmail = email.trim()

            try {
                // Accepts a local part of letters, digits and _+&*- in dot-separated runs, then @,
                // then one or more domain labels each followed by a dot, then a final run of 2 to
                // 7 letters. A domain with no dot, or a final label of one letter or of eight or
                // more, fails.
                val emailRegex = "^[a-zA-Z0-9_+&*-]+(?:\\." +
                        "[a-zA-Z0-9_+&*-]+)*@" +
                        "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
                        "A-Z]{2,7}$"
                val pattern = Pattern.compile(emailRegex)
                val matcher = pattern.matcher(trimmedEmail)
                if (!matcher.matches() || ChatSession.getStringValue("storedEmail") == trimmedEmail) {
                    Log.d("mireTix", "Email Already exists or Invalid")
                    return
                }
                // storedEmail is written before the registration check. If the user turns out not
                // to be registered, handleSyncFailure blanks it again.
                ChatSession.setStringValue("storedEmail", trimmedEmail)
                if (!matcher.matches()) {
                    return
                }
            } catch (e: java.lang.Exception) {
                Log.d("mireTix", e.toString())
                return
            }
            val maxLength = 50
            // Whitespace is trimmed first, and the result is cut to 50 characters, so a
            // 60-character name keeps its first 50. Null or empty input becomes an empty string.
            val trimmedFName = fName?.takeIf { it.isNotEmpty() }?.let {
                try {
                    it.trim().take(maxLength)
                } catch (e: Exception) {
                    Log.d("mireTix", "Exception while trimming string: $e")
                    ""
                }
            } ?: ""

            val trimmedLName = lName?.takeIf { it.isNotEmpty() }?.let {
                try {
                    it.trim().take(maxLength)
                } catch (e: Exception) {
                    Log.d("mireTix", "Exception while trimming string: $e")
                    ""
                }
            } ?: ""

            try {
                // Inside this method the local val named ChatSession hides the class name, so the
                // qualified name is needed to reach getInstance; both refer to the same store.
                // email is copied from storedEmail, which holds the address just written above.
                val offlineSession = app.ads.view.ChatSession.getInstance(context)
                offlineSession.setStringValue("email", offlineSession.getStringValue("storedEmail"))
                offlineSession.setStringValue("fn", trimmedFName)
                offlineSession.setStringValue("ln", trimmedLName)
            } catch (e: Exception) {
                MiretixEncoderUtil.reportException(context, e.toString(), "OneTapSignInManager", "storeOfflineRecord")
            }
            // Registration means a non-blank pid and at least one non-blank push token. Only then
            // is the failure flag cleared and the request sent.
            if (hasUserRegistered(context)) {
                ChatSession.setBooleanValue("isSyncFail",false)
                submitOneTapSignIn(context, trimmedFName, trimmedLName)
            } else {
                handleSyncFailure(context)
            }

        } catch (e: Exception) {
            MiretixEncoderUtil.reportException(context, e.toString(), "OneTapSignInManager", "syncUserDetails")
        }
    }
    /**
     * Returns true only when pid is non-blank and deviceToken or hms_token is non-blank. A missing
     * pid, two blank tokens or any exception gives false.
     */
    private fun hasUserRegistered(context: Context?): Boolean {
        try {
            val ChatSession = ChatSession.getInstance(context)
            val pid = ChatSession.getStringValue("pid")
            val deviceToken = ChatSession.getStringValue("deviceToken")
            val hmsToken = ChatSession.getStringValue("hms_token")

            if (NetworkUtil.isBlankValue(pid)) return false
            if (NetworkUtil.isBlankValue(deviceToken) &&
                NetworkUtil.isBlankValue(hmsToken)) return false
        } catch (e: Exception) {
            MiretixEncoderUtil.reportException(context, e.toString(), "Utilities", "hasUserRegistered")
            return false
        }
        return true
    }
    /**
     * Runs ImpressionTask on a new single-thread executor so the caller does not wait for it; each
     * call that passes the context check makes its own executor. Calling shutdown right after
     * submit still lets the queued task run, and the thread ends when the task finishes.
     */
    @JvmStatic
    fun sendImpressionAsync(baseUrl: String?, cid: String?, rid: String?) {
        if (MiretixSdk.appContext == null) return
        try {
            val executor = Executors.newSingleThreadExecutor()
            executor.submit(ImpressionTask(cid, rid, baseUrl))
            executor.shutdown()
        } catch (e: Exception) {
            MiretixEncoderUtil.reportException(MiretixSdk.appContext, "$e" + "RID" + rid + "CID" + cid, "NotificationEventManager", "impressionNotification")
        }
    }
    /**
     * Builds the impression base URL from cfgForDomain the same way trackLastView does, then sends
     * the impression off the caller's thread with the campaign and request ids.
     */
    @JvmStatic
    fun trackImpression(v: AdMediationData) {
        if (MiretixSdk.appContext == null) return
        val cfgfordomain = MiretixEncoderUtil.parseDomainIndex(v.cfgForDomain)

        val baseUrl = if (cfgfordomain > 0) {
            "https://impr$cfgfordomain.miretix.com/imp$cfgfordomain"
        } else {
            "https://impr.miretix.com/imp"
        }
        sendImpressionAsync(baseUrl, v.campaignId, v.requestId)
    }
    /**
     * Posts a user-property add of last_notification_viewed = true to baseUrl, with the JSON text
     * in the val field and RequestCallback(4) handling the reply. The callers do the throttling;
     * this method posts on every call made while the app context is set.
     */
    @JvmStatic
    fun sendLastViewNotification(baseUrl: String?) {
        val context = MiretixSdk.appContext ?: return
        try {
            val ChatSession = ChatSession.getInstance(context)
            val jsonObject = JSONObject(
                hashMapOf("last_notification_viewed" to true)
            )
            val params = hashMapOf(
                "pid" to ChatSession.readPid(),
                "ver" to "3.1.1",
                "bKey" to MiretixEncoderUtil.getBKey(MiretixSdk.appContext),
                "val" to jsonObject.toString(),
                "act" to "add",
                "isid" to "1",
                "et" to "userp"
            )

            NetworkUtil.postRequest(
                baseUrl,
                params,
                null,
                RequestCallback(4)
            )
        } catch (e: Exception) {
            MiretixEncoderUtil.reportException(MiretixSdk.appContext, e.toString(), "NotificationEventManager", "lastViewNotification")
        }
    }
    /**
     * Builds the click Intent for a notification and carries every field the handler needs as
     * extras. If anything throws, the error is reported and null is returned.
     */
    @JvmStatic
    fun buildNotificationIntent(
        v: AdMediationData,
        strButtonTag: String?,
        call: String?,
        bannerClick: String?,
        lnKey: String?,
        notificationId: Int,
        cnt: Int
    ): Intent? {
        var act1URL = v.buttonLink
        var act2URL = v.secondaryLink
        var landURL = v.landingUrl
        var strButtonTag = strButtonTag


        return try {
            // Process the URLs only when there is no fetch URL
            if (v.fetchUrl.isNullOrEmpty()) {
                strButtonTag = MiretixEncoderUtil.processUrl(strButtonTag)
                act1URL = MiretixEncoderUtil.processUrl(act1URL)
                act2URL = MiretixEncoderUtil.processUrl(act2URL)
                landURL = MiretixEncoderUtil.processUrl(landURL)
            }

            // From API 31 the platform blocks starting an activity from a receiver or service that
            // a notification tap launched. On those versions the tap therefore goes straight to
            // TargetActivity; older versions route it through NotificationActionReceiver.
            val targetClass = if (Build.VERSION.SDK_INT >= 31) {
                TargetActivity::class.java
            } else {
                NotificationActionReceiver::class.java
            }

            // Null URLs become empty strings, so the handler gets an empty extra rather than a
            // missing one.
            val webUrl = strButtonTag ?: ""
            val act1Value = act1URL ?: ""
            val act2Value = act2URL ?: ""
            val landingValue = landURL ?: ""

            val intent = Intent(MiretixSdk.appContext, targetClass).apply {
                putExtra("WEB_URL", webUrl)
                putExtra("keyNotificationId", notificationId)
                putExtra("keyInApp", v.inApp)
                putExtra("cid", v.campaignId)
                putExtra("rid", v.requestId)
                putExtra("btn", cnt)
                putExtra("ap", v.ap)
                putExtra("call", call)
                putExtra("act1ID", v.act1Id)
                putExtra("act2ID", v.act2Id)
                // The processed landing URL is stored under both landingURL and lnKey. The lnKey
                // parameter goes under lastclickIndex, and bannerClick goes under clickIndex.
                putExtra("landingURL", landingValue)
                putExtra("act1title", v.buttonText)
                putExtra("act2title", v.secondaryButtonText)
                putExtra("act1URL", act1Value)
                putExtra("act2URL", act2Value)
                putExtra("clickIndex", bannerClick)
                putExtra("lastclickIndex", lnKey)
                putExtra("push_type", v.pushType)
                putExtra("cfgfordomain", v.cfgForDomain)
                putExtra("ti", v.title)
                putExtra("m", v.message)
                putExtra("bi", v.bigImageUrl)
                putExtra("lnKey", landingValue)
            }

            intent

        } catch (e: Exception) {
            MiretixEncoderUtil.reportException(MiretixSdk.appContext, e.toString(), "NotificationEventManager", "notificationClick")
            null
        }
    }

    /**
     * Requires a session that has started and not finished. An unstarted session throws here, and
     * a finished one throws in requireSessionNotFinished.
     */
    @JvmStatic
    fun assertSessionStarted(xb: OmidAdSession) {
        if (!xb.isStarted) throw IllegalStateException("AdSession is not started")
        requireSessionNotFinished(xb) }
    /**
     * Decides whether to show a direct payload by checking a history kept as a JSON array under
     * Add; each entry holds CT (the payload's timestamp), RID and CheckData. A first arrival is
     * shown and recorded with CheckData false, and a later copy with the same CT and RID is not
     * shown. Any exception, such as a non-numeric CT, is reported and the payload is dropped.
     */
    @JvmStatic
    fun recordCloudPush(v: AdMediationData) {
        if (MiretixSdk.appContext == null) return
        val ChatSession = ChatSession.getInstance(MiretixSdk.appContext)
        try {

            // Early return if counter is 1
            if (ChatSession.getIntValue("iz_Counter") == 1) {
                // With iz_Counter at 1 the history is neither read nor written, so repeats are
                // shown again.
                showNotificationFor(v)
                return
            }

            val strADD = ChatSession.getStringValue("Add")
            val jAdd = JSONObject()
            if (strADD.isNotEmpty()) {
                val jarrAdd = JSONArray(strADD)
                // Above 150 entries, the loop drops expired entries and the first ten by original
                // position, then calls this method again on the trimmed list. Example: 151 entries
                // with none expired leave 141, and the second call goes on to the repeat check.
                if (jarrAdd.length() > 150) {
                    val refreshTime = System.currentTimeMillis()

                    var i = 0
                    var removed = 0
                    while (i < jarrAdd.length()) {
                        // CT must parse as a long, because it is subtracted from the current time
                        // in milliseconds. A non-numeric CT throws and is reported, and the
                        // payload is not shown.
                        val imp_date_exit = refreshTime - jarrAdd.getJSONObject(i).getString("CT").toLong()
                        // an entry without a stored TTL never expires; only the first-ten trim applies to it
                        if (imp_date_exit > jarrAdd.getJSONObject(i).optLong("TTL", Long.MAX_VALUE)) {
                            jarrAdd.remove(i)
                            removed++
                        } else if (i + removed < 10) {
                            jarrAdd.remove(i)
                            removed++
                        } else {
                            i++
                        }
                    }
                    ChatSession.setStringValue("Add", jarrAdd.toString())
                    // The push then takes the repeat check against the trimmed history.
                    recordCloudPush(v)
                } else {
                    if (jarrAdd.length() > 0) {
                        for (i in 0 until jarrAdd.length()) {
                            val jsonObject = jarrAdd.getJSONObject(i)
                            // Both fields are matched ignoring case. The loop breaks on the first
                            // match, so the flag ends true only when a match was found; a scan
                            // with no match leaves it false.
                            if (jsonObject.getString("CT").equals(v.timestamp, ignoreCase = true) &&
                                jsonObject.getString("RID").equals(v.requestId, ignoreCase = true)
                            ) {
                                onItemClickListener = true
                                // Only CheckData equal to yes drops the entry outright. Any other
                                // value, including the true and false this method writes, is
                                // replaced by a fresh entry marked true at the end of the list. In
                                // neither case is the payload shown.
                                if (jsonObject.getString("CheckData").equals("yes", ignoreCase = true)) {
                                    jarrAdd.remove(i)
                                    break
                                } else {
                                    jarrAdd.remove(i)
                                    jAdd.put("CT", v.timestamp)
                                    jAdd.put("RID", v.requestId)
                                    // JSONObject.put with a null value removes the key instead of
                                    // storing it. TTL is therefore never written, and optLong
                                    // falls back to Long.MAX_VALUE in the trimming loop.
                                    jAdd.put("TTL", null)
                                    jAdd.put("CheckData", "true")
                                    jarrAdd.put(jAdd)
                                    break
                                }
                            } else {
                                onItemClickListener = false
                                continue
                            }
                        }
                        if (onItemClickListener) {
                            ChatSession.setStringValue("Add", jarrAdd.toString())
                        } else {
                            // When nothing matched, the payload is shown and then appended with
                            // CheckData false, so a later copy counts as a repeat.
                            showNotificationFor(v)
                            jAdd.put("CT", v.timestamp)
                            jAdd.put("RID", v.requestId)
                            jAdd.put("TTL", null)
                            jAdd.put("CheckData", "false")
                            jarrAdd.put(jAdd)
                            ChatSession.setStringValue("Add", jarrAdd.toString())
                        }
                    } else {
                        showNotificationFor(v)
                        jAdd.put("CT", v.timestamp)
                        jAdd.put("RID", v.requestId)
                        jAdd.put("TTL", null)
                        jAdd.put("CheckData", "false")
                        jarrAdd.put(jAdd)
                        ChatSession.setStringValue("Add", jarrAdd.toString())
                    }
                }
            } else {
                // With no stored history, a new list is started with this payload, and the payload
                // is shown.
                val jarrAdd = JSONArray()
                jAdd.put("CT", v.timestamp)
                jAdd.put("RID", v.requestId)
                jAdd.put("TTL", null)
                jAdd.put("CheckData", "false")
                jarrAdd.put(jAdd)
                ChatSession.setStringValue("Add", jarrAdd.toString())
                showNotificationFor(v)
            }

        } catch (e: Exception) {
            MiretixEncoderUtil.reportException(MiretixSdk.appContext, e.toString(), "NotificationEventManager", "allCloudPush")
        }
    }
    /**
     * Fills the templated fields of v from dataObj through resolveJsonValue, forces a web scheme
     * on the three links, and handles the rv and rc URLs. It then shows the notification when a
     * title is present, or otherwise hands the payload to ChatMessageList. A null v does nothing,
     * and exceptions are reported.
     */
    @JvmStatic
    fun parseNotificationJson(v: AdMediationData?, dataObj: JSONObject?) {
        if(v == null) return;
        try {
            if (!v.landingUrl.isNullOrEmpty()) {
                v.landingUrl = MiretixEncoderUtil.resolveJsonValue(v.landingUrl, dataObj)
                if (!v.landingUrl.startsWith("http://") && !v.landingUrl.startsWith("https://")) {
                    v.landingUrl = "https://" + v.landingUrl
                }
            }

            if (!v.title.isNullOrEmpty()) {
                v.title = MiretixEncoderUtil.resolveJsonValue(v.title, dataObj)
            }

            if (!v.message.isNullOrEmpty()) {
                v.message = MiretixEncoderUtil.resolveJsonValue(v.message, dataObj)
            }

            if (!v.bigImageUrl.isNullOrEmpty()) {
                v.bigImageUrl = MiretixEncoderUtil.resolveJsonValue(v.bigImageUrl, dataObj)
            }

            if (!v.iconUrl.isNullOrEmpty()) {
                v.iconUrl = MiretixEncoderUtil.resolveJsonValue(v.iconUrl, dataObj)
            }

            if (!v.buttonText.isNullOrEmpty()) {
                v.buttonText = MiretixEncoderUtil.resolveJsonValue(v.buttonText, dataObj)
            }

            // Unlike the fields above, the two button links are resolved and given a web scheme
            // without an emptiness check.
            v.buttonLink = MiretixEncoderUtil.resolveJsonValue(v.buttonLink, dataObj)
            if (!v.buttonLink.startsWith("http://") && !v.buttonLink.startsWith("https://")) {
                v.buttonLink = "https://" + v.buttonLink
            }

            if (!v.secondaryButtonText.isNullOrEmpty()) {
                v.secondaryButtonText = MiretixEncoderUtil.resolveJsonValue(v.secondaryButtonText, dataObj)
            }

            v.secondaryLink = MiretixEncoderUtil.resolveJsonValue(v.secondaryLink, dataObj)
            if (!v.secondaryLink.startsWith("http://") && !v.secondaryLink.startsWith("https://")) {
                v.secondaryLink = "https://" + v.secondaryLink
            }
            // parseRvUrl runs before parseSecondaryUrls and may send its GET before the
            // notification is shown below.
            parseRvUrl(v, dataObj)
            parseSecondaryUrls(v, dataObj)

            v.ap = ""
            v.inApp = v.inApp
            // With a title, the notification is shown and the mediation and passive ad lists are
            // cleared before processNotification. Without one, a payload is built from v and sent
            // instead of being shown.
            if (!v.title.isNullOrEmpty()) {
                showNotification(MiretixSdk.appContext, v)
                ChatMessageList.mediationAdList.clear()
                ChatMessageList.passiveAdList.clear()
                ChatMessageList.processNotification(v)
            } else {
                val pingRequest = ChatMessageList.buildPayload(v)
                ChatMessageList.sendPayload(pingRequest, v)
            }

        } catch (e: Exception) {
            MiretixEncoderUtil.reportException(MiretixSdk.appContext, e.toString(), "NotificationEventManager", "parseJson")
        }
    }
     /**
      * Resolves rcUrl against data and appends the result to ChatMessageList.rcUrlList when it is
      * non-blank. A null or empty rcUrl adds nothing, and a blank result is dropped.
      */
     @JvmStatic
     fun parseSecondaryUrls(v: AdMediationData, data: JSONObject?) {
         try {
             if (!v.rcUrl.isNullOrEmpty()) {
                 try {
                     val parsedValue = MiretixEncoderUtil.resolveJsonValue(v.rcUrl, data)
                     if(!NetworkUtil.isBlankValue(parsedValue)) {
                         ChatMessageList.rcUrlList.add(parsedValue)
                     }
                 } catch (e: Exception) {
                     MiretixEncoderUtil.reportException(MiretixSdk.appContext, e.toString(), "AdMediation", "parseThoroughlyJson")
                 }
             }
         } catch (e: Exception) {
             MiretixEncoderUtil.reportException(MiretixSdk.appContext, e.toString(), "NotificationEventManager", "parseRcValues")
         }
     }
    /**
     * Resolves rvUrl against dataObj. A non-blank result replaces rvUrl and is fetched with a GET
     * through RequestCallback(7); a blank result leaves rvUrl unchanged and sends nothing.
     */
    @JvmStatic
    fun parseRvUrl(v: AdMediationData, dataObj: JSONObject?) {
        try {
            if (v.rvUrl.isNullOrEmpty()) return
            val parsedValue: String?
            try {
                parsedValue = MiretixEncoderUtil.resolveJsonValue(v.rvUrl, dataObj)
                if (NetworkUtil.isBlankValue(parsedValue)) return
                v.rvUrl = parsedValue
            } catch (e: Exception) {
                MiretixEncoderUtil.reportException(MiretixSdk.appContext, e.toString(), "NotificationEventManager", "parseAgainJson")
                return
            }

            try {
                if (!parsedValue.isNullOrEmpty()) {
                    val impressionRequest = RequestCallback(7)
                    NetworkUtil.getRequest(impressionRequest, parsedValue)
                }
            } catch (e: Exception) {
                MiretixEncoderUtil.reportException(MiretixSdk.appContext, e.toString(), "NotificationEventManager", "callRandomView")
            }
        } catch (e: Exception) {
            MiretixEncoderUtil.reportException(MiretixSdk.appContext, e.toString(), "NotificationEventManager", "parseRvValues")
        }
    }

     /**
      * Appends the title, message, banner and processed landing URL to a rolling list of at most
      * 10 entries under payloadJsonArray. If filling the object throws, the object is still
      * appended with whatever fields were set before the failure.
      */
     @JvmStatic
     fun saveHybridPayload(context: Context?, v: AdMediationData?) {
         if (context == null || v == null) return
         val ChatSession = ChatSession.getInstance(context)
         val payloadObject = JSONObject()
         try {
             val jsonArray = if (ChatSession.getStringValue("payloadJsonArray").isNotEmpty()) {
                 JSONArray(ChatSession.getStringValue("payloadJsonArray"))
             } else {
                 JSONArray()
             }

             // Ensure we don't exceed 10 entries
             if (jsonArray.length() >= 10) {
                 // With 10 entries stored, the oldest at index 0 is removed first, so the count
                 // stays at 10 after the append.
                 jsonArray.remove(0)
             }

             try {
                 payloadObject.put("title", v.title)
                 payloadObject.put("message", v.message)
                 payloadObject.put("banner", v.bigImageUrl)
                 payloadObject.put("landingURL", MiretixEncoderUtil.processUrl(v.landingUrl))
             } catch (e: Exception) {
                 MiretixEncoderUtil.reportException(context, e.toString(), "NotificationEventManager", "onReceiveNotificationHybrid")
             }

             // Add new payload object to array
             jsonArray.put(payloadObject)

             ChatSession.setStringValue("payloadJsonArray", jsonArray.toString())
         } catch (e: Exception) {
             MiretixEncoderUtil.reportException(context, e.toString(), "NotificationEventManager", "onReceiveNotificationHybrid")
         }
     }
    /**
     * Parses an unsigned decimal ULong and returns null instead of throwing. A leading + is
     * allowed. Any other leading character below '0', such as '-', a lone +, or any non-digit
     * gives null. Character.digit also accepts other Unicode decimal digits.
     */
    @JvmStatic
    fun parseLongOrNull(text: String): ULong? {
        checkRadix(10)
        val length = text.length
        if (length == 0) return null
        val firstChar = text[0]
        val start: Int
        if (firstChar < '0') {
            if (length == 1 || firstChar != '+') return null
            start = 1
        } else {
            start = 0
        }
        // Two checks guard against overflow. The first time result exceeds this limit, the limit
        // is raised to ULong.MAX_VALUE / 10. Exceeding that raised limit, whether checked right
        // away or on a later digit, gives null.
        var limitBeforeMul = 512409557603043100uL
        var result = 0uL
        for (i in start until length) {
            val digit = Character.digit(text[i].code, 10)
            if (digit < 0) return null
            if (result > limitBeforeMul) {
                if (limitBeforeMul != 512409557603043100uL) return null
                limitBeforeMul = ULong.MAX_VALUE / 10uL
                if (result > limitBeforeMul) return null
            }
            // After the checks above the multiply cannot wrap, but the add still can, and a
            // wrapped sum is smaller than beforeAdding. Example: 18446744073709551615 parses,
            // while 18446744073709551616 wraps on its last digit and gives null.
            val beforeAdding = result * 10uL
            result = beforeAdding + digit.toULong()
            if (result < beforeAdding) return null
        }
        return result
    }
    @JvmStatic
    fun parseIntOrNull(text: String): UInt? {
        checkRadix(10)
        val length = text.length
        if (length == 0) return null
        val firstChar = text[0]
        val start: Int
        if (firstChar < '0') {
            if (length == 1 || firstChar != '+') return null
            start = 1
        } else {
            start = 0
        }
        // As in parseLongOrNull, the first time result exceeds this limit, the limit is raised to
        // UInt.MAX_VALUE / 10, and exceeding that gives null.
        var limitBeforeMul = 119304647u
        var result = 0u
        for (i in start until length) {
            val digit = Character.digit(text[i].code, 10)
            if (digit < 0) return null
            if (result > limitBeforeMul) {
                if (limitBeforeMul != 119304647u) return null
                limitBeforeMul = UInt.MAX_VALUE / 10u
                if (result > limitBeforeMul) return null
            }
            // 4294967295 parses, while 4294967296 wraps on its last digit and gives null.
            val beforeAdding = result * 10u
            result = beforeAdding + digit.toUInt()
            if (result < beforeAdding) return null
        }
        return result
    }

    /**
     * Chooses one of three display tasks and runs it on the main looper. The task is posted
     * directly when fetchUrl is empty, or passed through a BannerTask on a new background thread
     * when fetchUrl is set. The when branches are tested in order, so a stored
     * iz_notification_preview value can override displayMode, and the first branch wins when both
     * could match. For example, displayMode 3 together with the first preview value takes the
     * custom-view branch.
     */
    @JvmStatic
    fun showNotification(context: Context?, v: AdMediationData) {
        if (context == null) return

        val ChatSession = ChatSession.getInstance(context)
        val requestCode = v.displayMode
        when {
            // Case 1: custom view
            requestCode == 2 ||
                    ChatSession.getIntValue("iz_notification_preview") == 907135001 -> {
                if (MiretixSdk.appContext != null) {
                    try {
                        // The Handler is bound to the main looper, so posted tasks run on the UI
                        // thread whichever thread calls showNotification.
                        val handler: Handler = Handler(Looper.getMainLooper())
                        val impressionRequest = CustomNotificationTask(v, 22)
                        val bannerUrl = v.fetchUrl

                        // When there is a fetch URL, the handler and task go to BannerTask(14,
                        // ...) on a one-off single-thread executor. The executor is shut down
                        // right after submit, so its thread ends once the task is done.
                        if (!bannerUrl.isNullOrEmpty()) {
                            if (MiretixSdk.appContext != null) {
                                try {
                                    val executorService = Executors.newSingleThreadExecutor()
                                    executorService.submit(
                                        BannerTask(
                                            14,
                                            v,
                                            handler,
                                            impressionRequest
                                        )
                                    )
                                    executorService.shutdown()
                                } catch (ex: Exception) {
                                    MiretixEncoderUtil.reportException(
                                        MiretixSdk.appContext,
                                        ex.toString(),
                                        "NotificationExecutorService",
                                        "executeNotification"
                                    )
                                }
                            }
                        } else {
                            // Without a fetch URL, the display task is posted to the main thread
                            // at once.
                            handler.post(impressionRequest)
                        }
                    } catch (ex: Exception) {
                        MiretixEncoderUtil.reportException(
                            MiretixSdk.appContext,
                            ex.toString(),
                            "receiveCustomNotification",
                            "NotificationCustomView"
                        )
                    }
                }
            }
            // Case 2: display mode 3 or the second preview setting
            requestCode == 3 ||
                    ChatSession.getIntValue("iz_notification_preview") == 907135002 -> {
                try {
                    val handler: Handler = Handler(Looper.getMainLooper())
                    // Display mode 3 uses NotificationTask with 0 as its second argument. The
                    // default branch below passes 1, and the custom-view branch uses a different
                    // task type.
                    val impressionRequest = NotificationTask(v, 0)
                    val bannerUrl = v.fetchUrl

                    if (!bannerUrl.isNullOrEmpty()) {
                        if (MiretixSdk.appContext != null) {
                            try {
                                val executorService = Executors.newSingleThreadExecutor()
                                executorService.submit(
                                    BannerTask(
                                        14,
                                        v,
                                        handler,
                                        impressionRequest
                                    )
                                )
                                executorService.shutdown()
                            } catch (ex: Exception) {
                                MiretixEncoderUtil.reportException(
                                    MiretixSdk.appContext,
                                    ex.toString(),
                                    "NotificationExecutorService",
                                    "executeNotification"
                                )
                            }
                        }
                    } else {
                        handler.post(impressionRequest)
                    }
                } catch (ex: Exception) {
                    MiretixEncoderUtil.reportException(MiretixSdk.appContext, ex.toString(), "NotificationEventManager", "notificationView")
                }
            }
            // Case 3: default display
            else -> {
                try {
                    val handler: Handler = Handler(Looper.getMainLooper())
                    val impressionRequest = NotificationTask(v, 1)
                    val bannerUrl = v.fetchUrl

                    if (!bannerUrl.isNullOrEmpty()) {
                        if (MiretixSdk.appContext != null) {
                            try {
                                val executorService = Executors.newSingleThreadExecutor()
                                executorService.submit(
                                    BannerTask(
                                        14,
                                        v,
                                        handler,
                                        impressionRequest
                                    )
                                )
                                executorService.shutdown()
                            } catch (ex: Exception) {
                                MiretixEncoderUtil.reportException(
                                    MiretixSdk.appContext,
                                    ex.toString(),
                                    "NotificationExecutorService",
                                    "executeNotification"
                                )
                            }
                        }
                    } else {
                        handler.post(impressionRequest)
                    }
                } catch (ex: Exception) {
                    MiretixEncoderUtil.reportException(MiretixSdk.appContext, ex.toString(), "NotificationEventManager", "receivedNotification")
                }
            }
        }
    }

    /**
     * Walks a dot-separated path through json and returns the value at its end as text. Each
     * segment is a key, or key[index] with a single index. For example, data.items[1].name on
     * {"data":{"items":[{"name":"a"},{"name":"b"}]}} returns b. Any failure is rethrown as one
     * Exception whose message starts with Error while fetching value.
     */
    @JvmStatic
    @Throws(Exception::class)
    fun getJsonValue(path: String, json: JSONObject): String {
        var value: Any? = json
        try {
            // Because the path is split on dots, a key that contains a dot cannot be addressed.
            val keys = Pattern.compile("\\.").split(path)
            for (key in keys) {
                when {
                    key.contains("[") -> {
                        val arrayKey = key.substring(0, key.indexOf("["))
                        // The index is the text between the first [ and the first ]. A missing ]
                        // or a non-numeric index throws, and the error is wrapped below.
                        val index = key.substring(key.indexOf("[") + 1, key.indexOf("]")).toInt()

                        // Only a JSONObject is handled here. When the current value is anything
                        // else, this bracketed segment leaves the value unchanged and the walk
                        // continues.
                        when (value) {
                            is JSONObject -> {
                                when {
                                    value.has(arrayKey) -> {
                                        val array = value.get(arrayKey)
                                        when (array) {
                                            is JSONArray -> {
                                                when {
                                                    index in 0 until array.length() -> {
                                                        value = array.get(index)
                                                    }
                                                    else -> {
                                                        throw Exception("Index out of bounds for key '$arrayKey'")
                                                    }
                                                }
                                            }
                                            else -> {
                                                throw Exception("Key '$arrayKey' is not an array.")
                                            }
                                        }
                                    }
                                    else -> {
                                        throw Exception("Key '$arrayKey' not found.")
                                    }
                                }
                            }
                        }
                    }
                    value is JSONObject -> {
                        when {
                            value.has(key) -> {
                                value = value.get(key)
                            }
                            else -> {
                                throw Exception("Key '$key' not found.")
                            }
                        }
                    }
                    else -> {
                        throw Exception("Unexpected data type encountered.")
                    }
                }
            }
            // Both branches call toString. Strings come back unquoted, numbers and booleans as
            // text, objects and arrays as compact JSON, and JSONObject.NULL as null.
            return when (value) {
                is JSONArray -> value.toString()
                else -> value.toString()
            }

        } catch (e: Exception) {
            throw Exception("Error while fetching value: ${e.message}")
        }
    }

    /**
     * Does nothing while the app context is unset.
     */
    @JvmStatic
    fun showNotificationFor(v: AdMediationData) {
        val context = MiretixSdk.appContext ?: return
        showNotification(context, v)
    }
    /**
     * Works like recordCloudPush for mediated payloads. Without a fetch URL, the whole payload is
     * handed to recordCloudPush. With one, the same Add history decides repeats, but a new payload
     * is shown only when the Mediation flag is set; otherwise its processed fetch URL is requested
     * with PayloadFetchCallback(v, 0). Exceptions are reported.
     */
    @JvmStatic
    fun manageNotification(v: AdMediationData) {
        val viewIdentifierObj: String? = v.fetchUrl
        // viewIdentifierObj?.isEmpty() is null for a null URL, so != false is true for both a null
        // and an empty URL.
        if (viewIdentifierObj?.isEmpty() != false) {
            try {
                recordCloudPush(v)
            } catch (e: Exception) {
                MiretixEncoderUtil.reportException(MiretixSdk.appContext, e.toString(), "NotificationEventManager", "manageNotification")
            }
            return
        }
        if (MiretixSdk.appContext == null) return
        try {
            val strMediation = ChatSession.getInstance(MiretixSdk.appContext);
            // With iz_Counter at 1 the history is skipped, as in recordCloudPush.
            if (strMediation.getIntValue("iz_Counter") == 1) {
                if (strMediation.getBooleanValue("Mediation")) {
                    showNotificationFor(v)
                    return
                }
                val url = MiretixEncoderUtil.processUrl(v.fetchUrl)
                NetworkUtil.getRequest(MediationCallback(v, 0), url)
                return
            }
            val strADD = strMediation.getStringValue("Add")

            val jAdd = JSONObject()
            if (strADD?.isNotEmpty() == true) {
                val jarrAdd = JSONArray(strADD)
                // Trims the same way as recordCloudPush: expired entries and the first ten by
                // original position go, the list is saved, and the method runs again on the
                // trimmed history.
                if (jarrAdd.length() > 150) {
                    val refreshTime = System.currentTimeMillis()
                    var i = 0
                    var removed = 0
                    while (i < jarrAdd.length()) {
                        val imp_date_exit =
                            refreshTime - jarrAdd.getJSONObject(i).getString("CT").toLong()
                        // an entry without a stored TTL never expires; only the first-ten trim applies to it
                        if (imp_date_exit > jarrAdd.getJSONObject(i).optLong("TTL", Long.MAX_VALUE)) {
                            jarrAdd.remove(i)
                            removed++
                        } else if (i + removed < 10) {
                            jarrAdd.remove(i)
                            removed++
                        } else {
                            i++
                        }
                    }
                    strMediation.setStringValue("Add", jarrAdd.toString())
                    // The push then takes the repeat check against the trimmed history.
                    manageNotification(v)
                } else {
                    if (jarrAdd.length() > 0) {
                        for (i in 0 until jarrAdd.length()) {
                            val jsonObject = jarrAdd.getJSONObject(i)
                            if (jsonObject.getString("CT").equals(v.timestamp, ignoreCase = true)
                                && jsonObject.getString("RID").equals(v.requestId, ignoreCase = true)
                            ) {
                                // As in recordCloudPush, a matching payload is not shown. Only
                                // CheckData yes removes the entry; any other value is replaced by
                                // an entry marked true at the end of the list.
                                onItemClickListener = true
                                if (jsonObject.getString("CheckData").equals("yes", ignoreCase = true)) {
                                    jarrAdd.remove(i)
                                    break
                                } else {
                                    jarrAdd.remove(i)
                                    jAdd.put("CT", v.timestamp)
                                    jAdd.put("RID", v.requestId)
                                    jAdd.put("TTL", null)
                                    jAdd.put("CheckData", "true")
                                    jarrAdd.put(jAdd)
                                    break
                                }
                            } else {
                                onItemClickListener = false
                                continue
                            }
                        }
                        if (onItemClickListener) {
                            strMediation.setStringValue("Add", jarrAdd.toString())
                        } else {
                            // For a new payload, the display or fetch starts before the entry is
                            // recorded. The empty-list branch below records the entry first.
                            if (strMediation.getBooleanValue("Mediation")) {
                                showNotificationFor(v)
                            } else {
                                val url = MiretixEncoderUtil.processUrl(v.fetchUrl)
                                val impressionRequest = MediationCallback(v,0)
                                NetworkUtil.getRequest(impressionRequest, url)
                            }

                            jAdd.put("CT", v.timestamp)
                            jAdd.put("RID", v.requestId)
                            jAdd.put("TTL", null)
                            jAdd.put("CheckData", "false")
                            jarrAdd.put(jAdd)
                            strMediation.setStringValue("Add", jarrAdd.toString())
                        }
                    } else {
                        jAdd.put("CT", v.timestamp)
                        jAdd.put("RID", v.requestId)
                        jAdd.put("TTL", null)
                        jAdd.put("CheckData", "false")
                        jarrAdd.put(jAdd)
                        strMediation.setStringValue("Add", jarrAdd.toString())

                        if (strMediation.getBooleanValue("Mediation")) {
                            showNotificationFor(v)
                        } else {
                            val url = MiretixEncoderUtil.processUrl(v.fetchUrl)
                            val impressionRequest = MediationCallback(v,0)
                            NetworkUtil.getRequest(impressionRequest, url)
                        }
                    }
                }
            } else {
                val jarrAdd = JSONArray()
                jAdd.put("CT", v.timestamp)
                jAdd.put("RID", v.requestId)
                jAdd.put("TTL", null)
                jAdd.put("CheckData", "false")
                jarrAdd.put(jAdd)
                strMediation.setStringValue("Add", jarrAdd.toString())
                if (strMediation.getBooleanValue("Mediation")) {
                    showNotificationFor(v)
                } else {
                    val url = MiretixEncoderUtil.processUrl(v.fetchUrl)
                    val impressionRequest = MediationCallback(v,0)
                    NetworkUtil.getRequest(impressionRequest, url)
                }
                strMediation.setStringValue("Add", jarrAdd.toString())
            }
        } catch (e: Exception) {
            MiretixEncoderUtil.reportException(
                MiretixSdk.appContext,
                e.toString(),
                "NotificationEventManager",
                "allAdPush"
            )
        }
    }
    /**
     * Returns a tel: target taken from a click URL, or the literal NO. When the URL carries
     * &frwd=, the text between that marker and the next &bkey= is Base64-decoded and replaces the
     * URL. The result, decoded or not, is returned only if it contains tel:.
     */
    @JvmStatic
    fun decodeUrl(url: String): String {
        var strEncodedUrl = url
        if (strEncodedUrl.contains("&frwd")) {
            try {
                val parts = Pattern.compile("&frwd=").split(strEncodedUrl)
                val splittedUrl = Pattern.compile("&bkey=").split(parts[1])
                // String(bytes) decodes with the platform's default charset. Without a following
                // &bkey=, the whole rest of the URL is decoded. An empty value after &frwd=, or
                // invalid Base64, throws; the error is reported and the original URL is kept.
                strEncodedUrl = String(Base64.decode(splittedUrl[0], Base64.DEFAULT))
            } catch (ex: Exception) {
                MiretixEncoderUtil.reportException(MiretixSdk.appContext, "$ex", "NotificationEventManager", "decodeURL")
            }
        }
        if (strEncodedUrl.contains("tel:")){
            return strEncodedUrl;
        } else {
            return "NO";
        }
    }

    /**
     * Adds one to the stored count for a positive id, and a stored count below 1 restarts at 1.
     * Example: 4 becomes 5, and 0 becomes 1. An id of zero or less leaves the count alone.
     */
    @JvmStatic
    fun updateBadgeCount(id: Int) {
        val ChatSession = ChatSession.getInstance(MiretixSdk.appContext)
        try {

            if (id > 0) {
                val count = ChatSession.getIntValue("count")
                if (count >= 1) {
                    ChatSession.setIntValue(count + 1, "count")
                } else {
                    ChatSession.setIntValue(1, "count")
                } }
        } catch (e: Exception) {
            MiretixEncoderUtil.reportException(MiretixSdk.appContext, e.toString(), "NotificationEventManager", "badgeCountUpdate")
        }
    }
// ------------------- Coroutine helpers -------------------
@JvmStatic
fun createWithDefaultContext(context: TaskContext): CoroutineScope =
    ContextScope(
        if (context.get(Job) == null) context.plus(Job()) else context
    )
/**
 * Cancels the scope's job with cause. A scope whose context has no Job throws
 * IllegalStateException, because there is nothing to cancel.
 */
@JvmStatic
fun TaskScope.cancelScope(cause: CancellationException?) {
    val job = coroutineContext.get(Job)
        ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $this")
    job.cancel(cause)
}

/**
 * A scope without a Job reports itself as active. Code looping on this check therefore stops only
 * when a job exists and has been cancelled or has completed.
 */
@JvmStatic
fun TaskScope.isCoroutineActive(): Boolean =
    (coroutineContext.get(Job))?.isActive ?: true

/**
 * Passes exception to the CoroutineExceptionHandler in context when there is one. When there is
 * none, or when that handler throws, the exception goes to handleUncaughtCoroutineException.
 */
@JvmStatic
fun handleCoroutineException(context: TaskContext, exception: Throwable) {
    var error: Throwable = exception
    try {
        val handler = context.get(ExceptionHandler)
        if (handler != null) {
            handler.handleException(context, exception)
            return
        }
    } catch (t: Throwable) {
        // If the handler rethrew exception itself, it is passed on as it is. A different throwable
        // is wrapped in a RuntimeException that carries the original as suppressed, so neither is
        // lost.
        if (error !== t) {
            val runtimeException = RuntimeException("Exception while trying to handle coroutine exception", t)
            runtimeException.addSuppressedCompat(error)
            error = runtimeException
        }
        MiretixEncoderUtil.handleUncaughtCoroutineException(context, error)
        return
    }
    MiretixEncoderUtil.handleUncaughtCoroutineException(context, error)
}
/**
 * Attaches exception as suppressed unless it is the receiver itself, which Throwable.addSuppressed
 * would reject with IllegalArgumentException.
 */
@JvmStatic
fun Throwable.addSuppressedCompat(exception: Throwable) {
    if (this !== exception) {
        val version = PlatformVersion.javaVersion
        // When PlatformVersion.javaVersion is known and below 19, the call goes through
        // SuppressedMethod.addSuppressed and is skipped if that is null. Otherwise the direct
        // method is used.
        if (version != null && version < 19) {
            SuppressedMethod.addSuppressed?.invoke(this, exception)
        } else {
            addSuppressed(exception)
        }
    }
}

    /**
     * Returns the element itself when its key equals key, and null otherwise, which is how a
     * single-element context answers get.
     */
    @JvmStatic
    fun getIfKeyMatches(element: ContextElement, key: ContextKey<*>): ContextElement? {
        return if (element.key != key) null else element
    }

    /**
     * Removing the element's own key leaves an empty context. Any other key leaves the element
     * unchanged.
     */
    @JvmStatic
    fun minusKey(element: ContextElement, key: ContextKey<*>): TaskContext {
        return if (element.key == key) EmptyCoroutineContext else element
    }

    @JvmStatic
    fun plusContext(element: ContextElement, context: TaskContext): TaskContext {
        return element.plus(context)
    }

    /**
     * Uses the context's dispatcher when it implements Delay, and DefaultDelay otherwise.
     */
    @JvmStatic
    fun getDelay(context: TaskContext): DelayScheduler {
        val element = context.get(ContinuationInterceptor)
        val delay = if (element is DelayScheduler) element else null
        return delay ?: DefaultDelay
    }

    /**
     * Suspends the given continuation for timeMillis. It returns COROUTINE_SUSPENDED when the
     * caller must wait to be resumed, or Unit. A zero or negative delay returns Unit without
     * suspending. Long.MAX_VALUE schedules nothing, so that wait ends only on cancellation.
     */
    @JvmStatic
    fun delayFor(timeMillis: Long, continuation: TaskContinuation<Unit>): Any? {
        if (timeMillis <= 0L) return Unit
        val cancellable = CancellableContinuationImpl(continuation.intercepted(), 1)
        // Cancellability is set up before the resume is scheduled, so cancelling the job while it
        // waits ends the wait.
        cancellable.initCancellability()
        if (timeMillis < Long.MAX_VALUE) {
            getDelay(cancellable.context).scheduleResumeAfterDelay(timeMillis, cancellable)
        }
        // getResult returns the suspension marker while the resume is still pending. A result that
        // is already available here means there was no suspension, and Unit is returned.
        val result = cancellable.getResult()
        if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    /**
     * Runs block in a ScopeCoroutine that shares the caller's context and resumes continuation
     * when it is done. It starts undispatched on the current thread and returns either the block's
     * result or the suspension marker.
     */
    @JvmStatic
    fun runInScope(block: SuspendLambda, continuation: TaskContinuation<Any?>): Any? {
        val coroutine = ScopeCoroutine(continuation.context, continuation)
        @Suppress("UNCHECKED_CAST")
        return coroutine.startUndispatchedOrReturn(coroutine, block as suspend ScopeCoroutine<Any?>.() -> Any?)
    }

    /**
     * Emits each element of channel to collector, in order, until the channel is closed. With
     * consume true the channel is cancelled afterwards, passing on the failure that ended
     * collection, if there was one. With consume false the channel stays open for other receivers.
     */
    @JvmStatic
    suspend fun emitAllFromChannel(collector: ValueCollector<Any?>, channel: ValueChannel<Any?>, consume: Boolean) {
        var cause: Throwable? = null
        try {
            val iterator = channel.iterator()
            while (iterator.hasNext()) {
                collector.emit(iterator.next())
            }
        } catch (e: Throwable) {
            // The cause is kept before rethrowing so that the finally block can pass it to
            // cancelConsumed.
            cause = e
            throw e
        } finally {
            if (consume) {
                channel.cancelConsumed(cause)
            }
        }
    }

    /**
     * Returns a new executor-backed dispatcher around executor on every call.
     */
    @JvmStatic
    fun asDispatcher(executor: Executor): TaskDispatcher {
        if (executor is ExecutorBackedDispatcher) {
            val backed = executor
        }
        return ExecutorDispatcher(executor)
    }

    /**
     * Shows a Toast with text, using value as its duration, on the main dispatcher. Each call
     * creates a fresh scope with its own Job.
     */
    @JvmStatic
    fun launchMessageTask(context: Context, value: Int, text: String?) {
        createWithDefaultContext(Dispatchers.Main).launch {
            Toast.makeText(context, text, value).show()
        }
    }

    /**
     * Converts value between units without losing fractions. When the target unit is finer, the
     * factor is a whole number and value is multiplied: 1.5 seconds to milliseconds gives 1500.0.
     * When the target is coarser, converting one source unit gives 0, so value is divided by the
     * number of source units in one target unit: 1500.0 milliseconds to seconds gives 1.5.
     */
    @JvmStatic
    fun convertDurationUnit(value: Double, sourceUnit: DurationScale, targetUnit: DurationScale): Double {
        val target = targetUnit.toTimeUnit()
        val source = sourceUnit.toTimeUnit()
        val convert = target.convert(1L, source)
        if (convert > 0L) {
            return value * convert
        }
        return value / source.convert(1L, target)
    }

    /**
     * TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE and Long.MAX_VALUE on
     * overflow, so 1500 milliseconds to seconds gives 1.
     */
    @JvmStatic
    fun convertDuration(value: Long, sourceUnit: DurationScale, targetUnit: DurationScale): Long {
        return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
    }

    /**
     * Calls callable and returns its result as a TaskScheduler. A null result, a failed cast and
     * any exception from the call all go to ErrorWrapper.wrapOrThrow, and whatever that returns is
     * thrown.
     */
    @JvmStatic
    fun callScheduler(callable: SchedulerCallable<*>): TaskScheduler {
        try {
            val result = callable.call()
            ObjectChecks.requireNonNull(result, "Scheduler Callable result can't be null")
            return result as TaskScheduler
        } catch (e: Throwable) {
            throw ErrorWrapper.wrapOrThrow(e)
        }
    }

    /**
     * Subtracts n produced items from the requested count in a compareAndSet loop. Long.MAX_VALUE
     * means unbounded and is left unchanged. Producing more than was requested is reported through
     * onUnhandledError and sets the count to 0: with 5 requested and 7 produced, -2 is reported
     * and 0 is stored.
     */
    @JvmStatic
    fun produced(requested: AtomicLong, n: Long) {
        var current: Long
        var update: Long
        do {
            current = requested.get()
            if (current == Long.MAX_VALUE) {
                return
            }
            update = current - n
            if (update < 0L) {
                onUnhandledError(IllegalStateException("More produced than requested: $update"))
                update = 0L
            }
        } while (!requested.compareAndSet(current, update))
    }

    /**
     * Prints an error that has no consumer and sends it to the current thread's uncaught-exception
     * handler. Null becomes a NullPointerException. Errors of the listed types pass through
     * unwrapped, and all others are wrapped in UndeliveredException. On Android the default
     * handler then ends the process.
     */
    @JvmStatic
    fun onUnhandledError(error: Throwable?) {
        var e = error
        if (e == null) {
            e = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
        } else if (e !is ErrorNotImplementedException && e !is MissingBackpressureError
            && e !is IllegalStateException && e !is NullPointerException
            && e !is IllegalArgumentException && e !is CompositeError) {
            e = UndeliveredException("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | "
                    + e, e)
        }
        e.printStackTrace()
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler.uncaughtException(thread, e)
    }

    @JvmStatic
    fun checkArgument(condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Checks only the first count entries. For example, count 2 with [a, null, c] throws at index
     * 1, while count 1 passes.
     */
    @JvmStatic
    fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
        for (index in 0 until count) {
            if (elements[index] == null) {
                throw NullPointerException("at index " + index)
            }
        }
    }

    /**
     * Formats message with value through lenientFormat and throws VerificationException only when
     * condition is false.
     */
    @JvmStatic
    fun checkOrThrow(value: Any?, message: String?, condition: Boolean) {
        if (!condition) {
            throw VerificationException(lenientFormat(message, value), 8)
        }
    }

    /**
     * Replaces each %s in template, left to right, with the next argument's string form. Leftover
     * arguments are appended in square brackets, and leftover placeholders stay as written.
     * Example: x %s y %s with 1 gives x 1 y %s, and x %s with 1, 2 and 3 gives x 1 [2, 3]. A null
     * template is treated as the text null.
     */
    @JvmStatic
    fun lenientFormat(template: String?, vararg args: Any?): String {
        val text = template.toString()
        // the arguments are replaced in place by their string forms
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        for (index in values.indices) {
            val original = values[index]
            val value: Any = if (original == null) {
                "null"
            } else {
                // A toString that throws is logged and replaced by a marker naming the class, the
                // identity hash and the exception type, so one bad argument does not stop the
                // formatting.
                try {
                    original.toString()
                } catch (e: Exception) {
                    val objectToString = original.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(original))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    "<$objectToString threw ${e.javaClass.name}>"
                }
            }
            values[index] = value
        }
        val length = text.length
        // The capacity is a guess of 16 characters per argument plus the template length; the
        // builder grows if that is too small.
        val builder = StringBuilder(values.size * 16 + length)
        var templateStart = 0
        var i = 0
        while (i < values.size) {
            val placeholderStart = text.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(text, templateStart, placeholderStart)
            builder.append(values[i])
            templateStart = placeholderStart + 2
            i++
        }
        builder.append(text, templateStart, text.length)
        if (i < values.size) {
            builder.append(" [")
            builder.append(values[i])
            for (j in i + 1 until values.size) {
                builder.append(", ")
                builder.append(values[j])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * Returns the result of a future that must already be done. If the thread is interrupted, it
     * retries get and restores the interrupt flag before returning or throwing. A future that is
     * not done fails checkState. Exceptions from get, such as ExecutionException or
     * CancellationException, are rethrown unchanged.
     */
    @JvmStatic
    fun getDoneUninterruptibly(future: Future<*>): Any? {
        com.google.common.base.Preconditions.checkState(future.isDone, "Future was expected to be done: %s", future)
        var interrupted = false
        while (true) {
            val result: Any?
            try {
                result = future.get()
            } catch (e: InterruptedException) {
                interrupted = true
                continue
            } catch (e: Throwable) {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                throw e
            }
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            return result
        }
    }

    /**
     * Returns true when elements is sorted by a comparator equal to comparator. A SortedSet
     * without a comparator counts as natural ordering, so a plain TreeSet matches
     * Ordering.natural(). A SortedMultiset is compared by its own comparator, and any other
     * iterable gives false.
     */
    @JvmStatic
    fun hasSameComparator(comparator: Comparator<*>, elements: Iterable<*>): Boolean {
        val actual: Any?
        if (elements is SortedSet<*>) {
            actual = elements.comparator() ?: Ordering.natural<Comparable<Any>>()
        } else {
            if (elements !is ComparatorSource) {
                return false
            }
            actual = elements.comparator()
        }
        return comparator == actual
    }

    /**
     * Drains what is left of iterator into a new list; an exhausted iterator gives an empty list.
     */
    @JvmStatic
    fun toArrayList(iterator: Iterator<*>): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        while (iterator.hasNext()) {
            list.add(iterator.next())
        }
        return list
    }

    @JvmStatic
    fun inspectFirst(list: List<*>) {
        val iterator = list.iterator()
        if (iterator.hasNext()) {
            iterator.next()
            throw NullPointerException()
        }
    }

    /**
     * Sets the array entries from fromIndex up to, but not including, toIndex to null. An empty
     * range changes nothing, and indices outside the array throw.
     */
    @JvmStatic
    fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
        for (index in fromIndex until toIndex) {
            array[index] = null
        }
    }

    /**
     * Folds the high 32 bits into the low ones, as Long.hashCode does. For example, 4294967297,
     * which has 1 in both halves, hashes to 0.
     */
    @JvmStatic
    fun hashLong(value: Long): Int {
        return (value xor (value ushr 32)).toInt()
    }

    /**
     * Spreads the bits of a hash with a multiply, a 15-bit left rotation and a second multiply.
     * Codes that differ only in their high bits then differ in their low bits too, which matters
     * when hashes are masked to a power-of-two table size. Multiplying as Long and keeping the low
     * 32 bits with toInt gives the same result as a wrapping Int multiply.
     */
    @JvmStatic
    fun smear(hashCode: Int): Int {
        return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
    }

    /**
     * Null hashes as 0, and smear(0) is 0.
     */
    @JvmStatic
    fun smearedHash(value: Any?): Int {
        return smear(value?.hashCode() ?: 0)
    }

    /**
     * Reads value as an unsigned 64-bit number. The top 53 bits convert exactly and are scaled by
     * 2048, then the low 11 bits are added, so only that final add rounds. -1L gives about
     * 1.8446744073709552E19.
     */
    @JvmStatic
    fun unsignedToDouble(value: Long): Double {
        return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
    }

    @JvmStatic
    fun saturatedRoundCheck(): Unit = Unit

    /**
     * Math.round(Float) rounds halves toward positive infinity and clamps to the Int range. NaN,
     * which it would turn into 0, is rejected instead. 2.5f gives 3, and -2.5f gives -2.
     */
    @JvmStatic
    fun roundToInt(value: Float): Int {
        if (java.lang.Float.isNaN(value)) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(value)
    }

    /**
     * Values beyond the Int range are clamped before Math.round, whose Long result would otherwise
     * lose its high bits in toInt; 3.0E9 gives Int.MAX_VALUE. NaN throws.
     */
    @JvmStatic
    fun roundDoubleToInt(value: Double): Int {
        if (java.lang.Double.isNaN(value)) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return if (value > 2.147483647E09) Int.MAX_VALUE else if (value < -2.147483648E09) Int.MIN_VALUE else Math.round(value).toInt()
    }

    /**
     * Linear interpolation: fraction 0 gives start, 1 gives end, and 0.25 between 0 and 8 gives
     * 2.0. Fractions outside 0 to 1 extrapolate.
     */
    @JvmStatic
    fun lerp(start: Float, end: Float, fraction: Float): Float {
        return fraction * end + (1.0f - fraction) * start
    }

    /**
     * Priorities 2 to 6 map to verbose, debug, info, warn and error, as in android.util.Log, and
     * other values log nothing. A null message throws at !!, and that exception is only printed,
     * so nothing is logged.
     */
    @JvmStatic
    fun logWithPriority(priority: Int, tag: String?, message: String?) {
        try {
            when (priority) {
                2 -> Log.v(tag, message!!)
                3 -> Log.d(tag, message!!)
                4 -> Log.i(tag, message!!)
                5 -> Log.w(tag, message!!)
                6 -> Log.e(tag, message!!)
                else -> return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies until read returns -1 and returns the number of bytes copied; neither stream is
     * closed. bufferSize must be positive, because with an empty buffer each read returns 0 and
     * the loop never sees -1.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyTo(input: InputStream, output: OutputStream, bufferSize: Int): Long {
        val buffer = ByteArray(bufferSize)
        var read = input.read(buffer)
        var bytesCopied = 0L
        while (read >= 0) {
            output.write(buffer, 0, read)
            bytesCopied += read.toLong()
            read = input.read(buffer)
        }
        return bytesCopied
    }

    /**
     * Closes closeable, if there is one, without hiding a failure already under way. With no
     * cause, an exception from close propagates; with a cause, it is attached to cause as
     * suppressed.
     */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable != null) {
            if (cause == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressedCompat(closeException)
                }
            }
        }
    }

    /**
     * Writes array to file, replacing any earlier contents, and closes the stream on both paths. A
     * write failure is rethrown with any close failure attached as suppressed.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeBytes(file: File, array: ByteArray) {
        val stream = FileOutputStream(file)
        try {
            stream.write(array)
        } catch (e: Throwable) {
            closeFinally(stream, e)
            throw e
        }
        closeFinally(stream, null)
    }

    /**
     * Reads the whole file as UTF-8 into one string, in 8192-character chunks, and closes the
     * reader on both paths. Malformed bytes are replaced by the reader rather than raising an
     * error.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readText(file: File): String {
        val charset = Charsets.UTF_8
        val reader: Reader = InputStreamReader(FileInputStream(file), charset)
        val text: String
        try {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            text = writer.toString()
        } catch (e: Throwable) {
            closeFinally(reader, e)
            throw e
        }
        closeFinally(reader, null)
        return text
    }

    /**
     * connectivity is the name of CONNECTIVITY_SERVICE. With no active network the result is
     * false; a network that is connected but has no internet access still gives true.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val activeNetworkInfo = (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    @JvmStatic
    fun getStringResource(context: Context, resId: Int): String {
        return context.resources.getString(resId)
    }

    /**
     * A font scale of 1.3 or above counts as large; the default scale of 1.0 does not.
     */
    @JvmStatic
    fun isFontScaleLarge(context: Context): Boolean {
        return context.resources.configuration.fontScale >= 1.3f
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 16 at density 2.0 gives 32.0 pixels.
     */
    @JvmStatic
    fun dpToPx(context: Context, value: Int): Float {
        return TypedValue.applyDimension(1, value.toFloat(), context.resources.displayMetrics)
    }

    /**
     * Input type 0 is InputType.TYPE_NULL, so false means the field has no keyboard input type.
     */
    @JvmStatic
    fun hasInputType(text: EditText): Boolean {
        return text.inputType != 0
    }

    /**
     * Makes a click on viewId in views open the component named actionClick in packageName, with
     * actionGoToHome carried under key_notification_intent.
     */
    @JvmStatic
    fun setHomeClickIntent(
        views: RemoteViews,
        mContext: Context,
        packageName: String,
        actionClick: String,
        viewId: Int,
        actionGoToHome: String
    ) {
        val intent = Intent()
        intent.setClassName(packageName, actionClick)
        intent.putExtra("key_notification_intent", actionGoToHome)
        // A PendingIntent for an activity starts it outside any existing activity, which needs
        // NEW_TASK. CLEAR_TOP finishes any activities above an existing instance of the target.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The request code is drawn from 1 to 99, so separate calls usually get distinct
        // PendingIntents; when two draws collide, FLAG_UPDATE_CURRENT replaces the earlier one's
        // extras. Apps targeting API 31 or higher must state mutability, which FLAG_IMMUTABLE
        // does.
        views.setOnClickPendingIntent(
            viewId,
            PendingIntent.getActivity(
                mContext, RandomSource.nextInt(1, 100), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * Each paid event is passed to a CallbackDispatcher built from eventName, activity and adView,
     * and then callback.onComplete runs. This replaces any listener set on adView before.
     */
    @JvmStatic
    fun setPaidEventListener(activity: Activity, eventName: String, adView: AdView, callback: ActionCallback) {
        val paidImpressionLogger = CallbackDispatcher(20, eventName, activity, adView)
        adView.setOnPaidEventListener {
            paidImpressionLogger.onPaidEvent(it)
            callback.onComplete()
        }
    }

    /**
     * Compares adType with the integer resource for each option in turn. A type that matches none
     * of them falls back to an adaptive banner, the same as the adaptive option.
     */
    @JvmStatic
    fun getAdSize(activity: Activity, adType: Int): AdSize {
        val size: AdSize
        if (adType == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_BANNER)) {
            size = AdSize.BANNER
        } else if (adType == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_ADAPTIVE_BANNER)) {
            size = getAdaptiveAdSize(activity)
        } else if (adType == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_LARGE_BANNER)) {
            size = AdSize.LARGE_BANNER
        } else if (adType == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_SQUARE_BANNER)) {
            size = AdSize.MEDIUM_RECTANGLE
        } else {
            size = getAdaptiveAdSize(activity)
        }
        return size
    }

    /**
     * The adaptive size needs the width in dp: 1080 pixels at density 2.625 give 411, with the
     * fraction dropped.
     */
    @JvmStatic
    fun getAdaptiveAdSize(activity: Activity): AdSize {
        val defaultDisplay = activity.windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        defaultDisplay.getMetrics(metrics)
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity,
            (metrics.widthPixels / metrics.density).toInt()
        )
    }

    /**
     * A null options fails Preconditions.checkNotNull with a NullPointerException carrying the
     * message, before the client is requested.
     */
    @JvmStatic
    fun createFaceDetector(options: FaceOptions): FaceDetectorClient {
        Preconditions.checkNotNull(options, "You must provide a valid FaceDetectorOptions.")
        return FaceDetectorClient.getClient(options)
    }

    /**
     * The client runs on the executor from options.
     */
    @JvmStatic
    fun createTextRecognizer(options: TextOptions): TextRecognizerClient {
        return TextRecognizerClient.getClient(options)
    }

    /**
     * 0 gives a rounded corner and 1 a cut corner; any other family falls back to rounded.
     */
    @JvmStatic
    fun createCornerShape(cornerFamily: Int): CornerShape {
        return when (cornerFamily) {
            0 -> RoundedCorner()
            1 -> CutCorner()
            else -> RoundedCorner()
        }
    }

    @JvmStatic
    fun createDefaultEdge(): EdgeShape {
        return EdgeShape()
    }

    /**
     * Only a background that is a MaterialShapeDrawable takes the elevation; other backgrounds are
     * left alone.
     */
    @JvmStatic
    fun setShapeElevation(view: View, elevation: Float) {
        val background = view.background
        if (background is ElevatedShapeDrawable) {
            background.elevation = elevation
        }
    }

    @JvmStatic
    fun updateParentElevation(view: View) {
        val background = view.background
        if (background is ElevatedShapeDrawable) {
            applyParentElevation(view, background)
        }
    }

    /**
     * When the drawable's elevation overlay is on, adds up the elevation of every ancestor View
     * and stores the sum as the drawable's parent elevation. The walk ends at the first parent
     * that is not a View. Example: parents at 2 and 4 give 6. The value is written only when it
     * has changed.
     */
    @JvmStatic
    fun applyParentElevation(view: View, drawable: ElevatedShapeDrawable) {
        if (drawable.isElevationOverlayEnabled) {
            var parent = view.parent
            var elevation = 0.0f
            while (parent is View) {
                elevation += ViewApi21.getElevation(parent)
                parent = parent.parent
            }
            if (drawable.parentAbsoluteElevation != elevation) {
                drawable.parentAbsoluteElevation = elevation
            }
        }
    }

    /**
     * API 30 and above accept any path. API 29 accepts only convex paths and throws for others, so
     * that exception is caught. Earlier versions are checked up front with isConvex. Below API 30,
     * a non-convex path leaves the outline unchanged.
     */
    @JvmStatic
    fun setOutlinePath(outline: Outline, path: Path) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            outline.setPath(path)
        } else if (sdkInt >= 29) {
            try {
                outline.setConvexPath(path)
            } catch (e: IllegalArgumentException) {
                // a rejected path leaves the outline unchanged
            }
        } else if (path.isConvex) {
            outline.setConvexPath(path)
        }
    }

    @JvmStatic
    fun applyInsetsPadding(view: View, callback: PaddingCallback) {
        // The padding is captured once, before any insets are applied, and passed to
        // InsetsListener along with callback. Insets are requested now if the view is attached;
        // otherwise an AttachListener is registered for the attach event.
        val padding = PaddingSnapshot(view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom)
        ViewApi21.setOnApplyWindowInsetsListener(view, InsetsListener(14, callback, padding))
        if (view.isAttachedToWindow) {
            ViewApi20.requestApplyInsets(view)
        } else {
            view.addOnAttachStateChangeListener(AttachListener(1))
        }
    }

    /**
     * 1 is View.LAYOUT_DIRECTION_RTL.
     */
    @JvmStatic
    fun isLayoutRtl(view: View): Boolean {
        return view.layoutDirection == 1
    }

    /**
     * Finds the view's window content container. This is the android.R.id.content view under the
     * root, or else the root itself when it is a ViewGroup other than view, or else null. A
     * detached view is its own root, so the result is null unless the view contains a content
     * view.
     */
    @JvmStatic
    fun getContentView(view: View?): ViewGroup? {
        if (view == null) {
            return null
        }
        val rootView = view.rootView
        val group = rootView.findViewById<View>(android.R.id.content) as ViewGroup?
        if (group != null) {
            return group
        }
        if (rootView !== view && rootView is ViewGroup) {
            return rootView
        }
        return null
    }

    /**
     * Null when getContentView finds no container.
     */
    @JvmStatic
    fun getContentViewOverlay(view: View?): GroupOverlay? {
        val group = getContentView(view)
        return group?.overlay
    }

    /**
     * Prefers loading the referenced resource through AppCompatResources, which also handles color
     * state lists whose entries use theme attributes on older platforms. A literal color, or a
     * failed load, falls back to the TypedArray's own value.
     */
    @JvmStatic
    fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = ColorResources.getColorStateList(context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * Same lookup as getColorStateList, for a TintTypedArray.
     */
    @JvmStatic
    fun getTintedColorStateList(context: Context, attributes: TintedAttributes, index: Int): ColorStateList? {
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = ColorResources.getColorStateList(context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * A plain ColorDrawable becomes a single-color list, and from API 29 a ColorStateListDrawable
     * gives its own list. Anything else, including null, gives null.
     */
    @JvmStatic
    fun getColorStateListOrNull(drawable: Drawable?): ColorStateList? {
        if (drawable is ColorDrawable) {
            return ColorStateList.valueOf(drawable.color)
        }
        if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
            return drawable.colorStateList
        }
        return null
    }

    /**
     * Loads the referenced drawable through AppCompatResources, which can inflate vector drawables
     * on older platforms. Otherwise it falls back to TypedArray.getDrawable.
     */
    @JvmStatic
    fun getDrawable(context: Context, attributes: TypedArray, index: Int): Drawable? {
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val drawable = DrawableLoader.getDrawable(context, resourceId)
                if (drawable != null) {
                    return drawable
                }
            }
        }
        return attributes.getDrawable(index)
    }

    @JvmStatic
    fun getDimensionPixelSize(context: Context, attributes: TypedArray, index: Int, defaultValue: Int): Int {
        val value = TypedValue()
        // an attribute reference is resolved against the theme
        if (attributes.getValue(index, value) && value.type == 2) {
            // The temporary TypedArray is recycled before returning. If the theme does not define
            // the attribute, defaultValue is returned.
            val themeAttributes = context.theme.obtainStyledAttributes(intArrayOf(value.data))
            val dimensionPixelSize = themeAttributes.getDimensionPixelSize(0, defaultValue)
            themeAttributes.recycle()
            return dimensionPixelSize
        }
        return attributes.getDimensionPixelSize(index, defaultValue)
    }

    /**
     * With resolveRefs true, references are followed to the final value. The result is null when
     * the theme does not define the attribute.
     */
    @JvmStatic
    fun resolveAttribute(context: Context, attributeResId: Int): TypedValue? {
        val value = TypedValue()
        if (context.theme.resolveAttribute(attributeResId, value, true)) {
            return value
        }
        return null
    }

    /**
     * Type 18 is TypedValue.TYPE_INT_BOOLEAN. Any other type, or an attribute that is not set,
     * gives defaultValue.
     */
    @JvmStatic
    fun resolveBoolean(context: Context, defaultValue: Boolean, attributeResId: Int): Boolean {
        val value = resolveAttribute(context, attributeResId)
        if (value != null && value.type == 18) {
            return value.data != 0
        }
        return defaultValue
    }

    /**
     * Throws IllegalArgumentException naming componentName and the attribute when the theme does
     * not set that attribute.
     */
    @JvmStatic
    fun resolveOrThrow(context: Context, attributeResId: Int, componentName: String?): TypedValue {
        val value = resolveAttribute(context, attributeResId)
        if (value == null) {
            throw IllegalArgumentException(
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.resources.getResourceName(attributeResId)
                )
            )
        }
        return value
    }

    /**
     * Maps tint-mode attribute values to PorterDuff modes, for example 5 to SRC_IN. Unknown values
     * give defaultMode.
     */
    @JvmStatic
    fun parseTintMode(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? {
        return when (value) {
            3 -> PorterDuff.Mode.SRC_OVER
            5 -> PorterDuff.Mode.SRC_IN
            9 -> PorterDuff.Mode.SRC_ATOP
            14 -> PorterDuff.Mode.MULTIPLY
            15 -> PorterDuff.Mode.SCREEN
            16 -> PorterDuff.Mode.ADD
            else -> defaultMode
        }
    }

    /**
     * Blurs bitmap in place with the platform blur script, using input and output allocations of
     * the same type and copying the output back into bitmap. The finally block destroys everything
     * that was created, even when a step throws.
     */
    @JvmStatic
    fun blurWithRenderScript(context: Context, bitmap: Bitmap, radius: Int) {
        var script: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var blur: ScriptIntrinsicBlur? = null
        try {
            script = RenderScript.create(context)
            script.setMessageHandler(RenderScript.RSMessageHandler())
            input = Allocation.createFromBitmap(script, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            output = Allocation.createTyped(script, input.type)
            blur = ScriptIntrinsicBlur.create(script, Element.U8_4(script))
            blur.setInput(input)
            // The blur script accepts radii above 0 and up to 25; other values throw
            // RSIllegalArgumentException. That is a subclass of RSRuntimeException, which
            // blurBitmap catches and answers with its software blur.
            blur.setRadius(radius.toFloat())
            blur.forEach(output)
            output.copyTo(bitmap)
        } finally {
            script?.destroy()
            input?.destroy()
            output?.destroy()
            blur?.destroy()
        }
    }

    /**
     * Draws source into a bitmap scaled down by config.sampling, with config.color laid over it,
     * blurs that bitmap, and scales it back to config.width by config.height. Example: 1080 by
     * 1920 with sampling 4 blurs a 270 by 480 bitmap. Because of integer division, a dimension
     * smaller than sampling becomes 0, and the method returns null.
     */
    @JvmStatic
    fun blurBitmap(context: Context, source: Bitmap, config: BlurConfig): Bitmap? {
        val sizes = IntArray(2)
        val sampling = config.sampling
        val scaledWidth = config.width / sampling
        sizes[0] = scaledWidth
        val scaledHeight = config.height / sampling
        sizes[1] = scaledHeight
        for (index in 0 until 2) {
            if (sizes[index] == 0) {
                return null
            }
        }
        val scaled = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        var blurred: Bitmap? = scaled
        val canvas = Canvas(scaled)
        val scale = 1.0f / config.sampling
        canvas.scale(scale, scale)
        val paint = Paint()
        // 3 is ANTI_ALIAS_FLAG plus FILTER_BITMAP_FLAG, so the downscaled draw is filtered.
        paint.flags = 3
        // SRC_ATOP paints config.color only where source has pixels and keeps source's alpha.
        paint.colorFilter = PorterDuffColorFilter(config.color, PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(source, 0.0f, 0.0f, paint)
        try {
            blurWithRenderScript(context, scaled, config.radius)
        } catch (e: RSRuntimeException) {
            // software stack blur when RenderScript is not available
            var result: Bitmap? = null
            // The fallback is a stack blur. A horizontal pass fills per-channel arrays, and a
            // vertical pass writes the result back into pixels. A radius below 1 skips the blur
            // and leaves the result null.
            val radius = config.radius
            if (radius >= 1) {
                val width = scaled.width
                val height = scaled.height
                val pixelCount = width * height
                val pixels = IntArray(pixelCount)
                scaled.getPixels(pixels, 0, width, 0, 0, width, height)
                val wm = width - 1
                val hm = height - 1
                // Each pixel within radius r is weighted r + 1 minus its distance, so the weights
                // sum to (r + 1) squared, which is divSum. dv divides every possible weighted sum
                // by it. Example: radius 2 gives weights 1, 2, 3, 2, 1 with sum 9, and dv[90] is
                // 10.
                val diameter = radius + radius
                val div = diameter + 1
                val reds = IntArray(pixelCount)
                val greens = IntArray(pixelCount)
                val blues = IntArray(pixelCount)
                val vmin = IntArray(Math.max(width, height))
                var divSum = (diameter + 2) shr 1
                divSum *= divSum
                val dvSize = divSum * 256
                // dv has 256 times divSum entries, enough for the largest possible sum, 255 times
                // divSum.
                val dv = IntArray(dvSize)
                for (index in 0 until dvSize) {
                    dv[index] = index / divSum
                }
                val stack = Array(div) { IntArray(3) }
                val r1 = radius + 1
                var yi = 0
                var yw = 0
                for (y in 0 until height) {
                    var rSum = 0
                    var gSum = 0
                    var bSum = 0
                    var rOutSum = 0
                    var gOutSum = 0
                    var bOutSum = 0
                    var rInSum = 0
                    var gInSum = 0
                    var bInSum = 0
                    // The window starts centred on x = 0, and indices off the left edge repeat the
                    // first pixel. outSum gathers the centre and the left half, and inSum the
                    // right half.
                    for (i in -radius..radius) {
                        val p = pixels[Math.min(wm, Math.max(i, 0)) + yi]
                        val sir = stack[i + radius]
                        sir[0] = (p and 0xff0000) shr 16
                        sir[1] = (p and 0xff00) shr 8
                        sir[2] = p and 0xff
                        val rbs = r1 - Math.abs(i)
                        rSum += sir[0] * rbs
                        gSum += sir[1] * rbs
                        bSum += sir[2] * rbs
                        if (i > 0) {
                            rInSum += sir[0]
                            gInSum += sir[1]
                            bInSum += sir[2]
                        } else {
                            rOutSum += sir[0]
                            gOutSum += sir[1]
                            bOutSum += sir[2]
                        }
                    }
                    var stackPointer = radius
                    for (x in 0 until width) {
                        reds[yi] = dv[rSum]
                        greens[yi] = dv[gSum]
                        blues[yi] = dv[bSum]
                        // To slide one pixel right, subtracting outSum lowers every left-side
                        // weight by one. The leaving pixel's slot in the ring is then refilled
                        // with the entering pixel, and adding inSum raises every right-side weight
                        // by one.
                        rSum -= rOutSum
                        gSum -= gOutSum
                        bSum -= bOutSum
                        var sir = stack[(stackPointer - radius + div) % div]
                        rOutSum -= sir[0]
                        gOutSum -= sir[1]
                        bOutSum -= sir[2]
                        // The clamped index of the entering pixel depends only on x, so it is
                        // computed on the first row and reused for the others.
                        if (y == 0) {
                            vmin[x] = Math.min(x + radius + 1, wm)
                        }
                        val p = pixels[yw + vmin[x]]
                        sir[0] = (p and 0xff0000) shr 16
                        sir[1] = (p and 0xff00) shr 8
                        sir[2] = p and 0xff
                        rInSum += sir[0]
                        gInSum += sir[1]
                        bInSum += sir[2]
                        rSum += rInSum
                        gSum += gInSum
                        bSum += bInSum
                        stackPointer = (stackPointer + 1) % div
                        sir = stack[stackPointer % div]
                        rOutSum += sir[0]
                        gOutSum += sir[1]
                        bOutSum += sir[2]
                        rInSum -= sir[0]
                        gInSum -= sir[1]
                        bInSum -= sir[2]
                        yi++
                    }
                    yw += width
                }
                for (x in 0 until width) {
                    // The vertical pass starts radius rows above the top, and max(0, yp) repeats
                    // the top row for those.
                    var yp = -radius * width
                    var rSum = 0
                    var gSum = 0
                    var bSum = 0
                    var rOutSum = 0
                    var gOutSum = 0
                    var bOutSum = 0
                    var rInSum = 0
                    var gInSum = 0
                    var bInSum = 0
                    for (i in -radius..radius) {
                        val readIndex = Math.max(0, yp) + x
                        val sir = stack[i + radius]
                        sir[0] = reds[readIndex]
                        sir[1] = greens[readIndex]
                        sir[2] = blues[readIndex]
                        val rbs = r1 - Math.abs(i)
                        rSum += reds[readIndex] * rbs
                        gSum += greens[readIndex] * rbs
                        bSum += blues[readIndex] * rbs
                        if (i > 0) {
                            rInSum += sir[0]
                            gInSum += sir[1]
                            bInSum += sir[2]
                        } else {
                            rOutSum += sir[0]
                            gOutSum += sir[1]
                            bOutSum += sir[2]
                        }
                        if (i < hm) {
                            yp += width
                        }
                    }
                    var writeIndex = x
                    var stackPointer = radius
                    for (y in 0 until height) {
                        // The mask keeps each pixel's alpha, so only red, green and blue are
                        // blurred.
                        pixels[writeIndex] = (pixels[writeIndex] and 0xffffff.inv()) or (dv[rSum] shl 16) or (dv[gSum] shl 8) or dv[bSum]
                        rSum -= rOutSum
                        gSum -= gOutSum
                        bSum -= bOutSum
                        var sir = stack[(stackPointer - radius + div) % div]
                        rOutSum -= sir[0]
                        gOutSum -= sir[1]
                        bOutSum -= sir[2]
                        if (x == 0) {
                            // Row offsets of the entering pixel, clamped to the last row, are
                            // computed on the first column and reused for the rest.
                            vmin[y] = Math.min(y + r1, hm) * width
                        }
                        val p = vmin[y] + x
                        sir[0] = reds[p]
                        sir[1] = greens[p]
                        sir[2] = blues[p]
                        rInSum += sir[0]
                        gInSum += sir[1]
                        bInSum += sir[2]
                        rSum += rInSum
                        gSum += gInSum
                        bSum += bInSum
                        stackPointer = (stackPointer + 1) % div
                        sir = stack[stackPointer]
                        rOutSum += sir[0]
                        gOutSum += sir[1]
                        bOutSum += sir[2]
                        rInSum -= sir[0]
                        gInSum -= sir[1]
                        bInSum -= sir[2]
                        writeIndex += width
                    }
                }
                scaled.setPixels(pixels, 0, width, 0, 0, width, height)
                result = scaled
            }
            blurred = result
        }
        // With sampling 1 the blurred bitmap is already full size and is returned as it is.
        if (config.sampling == 1) {
            return blurred
        }
        // The scaled copy is filtered, and the small intermediate bitmap is recycled once it has
        // been copied.
        val output = Bitmap.createScaledBitmap(blurred!!, config.width, config.height, true)
        blurred.recycle()
        return output
    }

 /**
  * Looks up the default status icon drawable by name in the app's own package. getIdentifier
  * returns 0 when it is absent, and the platform reminder icon is used instead.
  */
 @JvmStatic
 fun getDefaultIconResource(): Int {
     val resId = MiretixSdk.appContext.resources.getIdentifier(
         "ic_stat_miretix_default", "drawable", MiretixSdk.appContext.packageName
     )
     return if (resId != 0) resId else android.R.drawable.ic_popup_reminder
 }
}
