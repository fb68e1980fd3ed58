/*
 * Handles the crash screen's buttons, choosing behavior by the action code fixed at construction.
 * Code 0 logs a restart event and relaunches the configured activity in a fresh task, then kills
 * the process. Code 1 logs a report event and opens the feedback screen. Any other code builds a
 * plain-text report from build, device and crash-intent data and copies it to the clipboard.
 */
package app.crash

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.view.View
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import app.analytics.AnalyticsLogger
import app.extensions.showToast
import app.lifecycle.AppGlobals
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipFile

class CrashReportClickListener(val activity: DefaultErrorActivity, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                AnalyticsLogger.trackEvent(
                    null,
                    activity.resources.getString(R.string.CUSTOM_CRASH_RESTART_EVENT)
                )
                // If the crash activity holds no config, the restart button only logs the event
                // and nothing else happens.
                val config = activity.o000000o
                if (config != null) {
                    val appContext = AppGlobals.application
                    val restartIntent = Intent(activity, config.action)
                    // Combining NEW_TASK with CLEAR_TASK drops the crashed back stack, so the
                    // relaunched activity begins in an empty task.
                    restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    if (restartIntent.component != null) {
                        // Start the activity the way the launcher does.
                        restartIntent.action = Intent.ACTION_MAIN
                        restartIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    }
                    // The new intent is sent before the process is killed, so the relaunch request
                    // has already reached the system when this process dies.
                    activity.finish()
                    activity.startActivity(restartIntent)
                    Process.killProcess(Process.myPid())
                    System.exit(10)
                }
            }


            1 -> {
                AnalyticsLogger.trackEvent(
                    null,
                    activity.resources.getString(R.string.CUSTOM_CRASH_REPORT_EVENT)
                )
                // The crash activity is not finished here, so leaving the feedback screen returns
                // to it.
                activity.startActivity(Intent(activity, FeedBackActivity::class.java))

            }
            else -> {

                // Assembles the report from the app's version and build time, the device, and the
                // extras the crash library put on the intent.
                val intent = activity.intent
                val context = AppGlobals.application
                val current = Date()
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

                //Get build date
                var time: Long
                val zip: ZipFile
                var buildDate: String? = null
                // The build date is taken as the time of the classes.dex entry in the installed
                // package file. Any exception sets the time to 0.
                try {
                    val ai = activity.packageManager.getApplicationInfo(activity.packageName, 0)
                    zip = ZipFile(ai.sourceDir)
                    time = zip.getEntry("classes.dex").time
                    zip.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    time = 0L
                }

                // A time of 0 from a failed read falls below the threshold, so the Build date line
                // is then omitted from the report.
                if (time > 631152000000L) buildDate = format.format(Date(time)) //Set minimum date to 1990

                //Get app version
                var versionName: String?
                try {
                    val pInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
                    versionName = pInfo.versionName
                } catch (e: Exception) {
                    e.printStackTrace()
                    versionName = "Unknown"
                }

                var errorInformation = "Build version: $versionName \n"
                if (buildDate != null) errorInformation += "Build date: $buildDate \n"
                errorInformation += "Current date: " + format.format(current) + " \n"
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // If the model already starts with the manufacturer, only the model is used.
                // Otherwise the manufacturer is prefixed: manufacturer samsung with model SM-G991B
                // gives the capitalized maker, a space, then SM-G991B.
                val deviceName = if (model.startsWith(manufacturer)) AppGlobals.capitalize(model)
                else AppGlobals.capitalize(manufacturer) + " " + model
                errorInformation += "Device: " + deviceName + " \n"
                errorInformation += "OS version: Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ") \n \n"
                errorInformation += "Stack trace:  \n"
                // If the stack trace extra is missing, string concatenation appends the literal
                // text null.
                errorInformation += intent.getStringExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE")

                // The user actions and additional data sections are added only when their extras
                // are present.
                val activityLog = intent.getStringExtra("cat.ereza.customactivityoncrash.EXTRA_ACTIVITY_LOG")
                if (activityLog != null) errorInformation += "\nUser actions: \n$activityLog"

                val customCrashData =
                    intent.getStringExtra("cat.ereza.customactivityoncrash.EXTRA_CUSTOM_CRASH_DATA")
                if (customCrashData != null) errorInformation += "\nAdditional data: \n$customCrashData"

                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label),
                    errorInformation
                )
                // This replaces whatever the clipboard held before, and the toast then confirms
                // the copy.
                clipboard.setPrimaryClip(clip)

                activity.showToast(activity.resources
                    .getString(R.string.customactivityoncrash_error_activity_error_details_copied))
            }
        }
    }}
