/*
 * Collects top-level helpers for the gallery app. They cover shared coroutine scopes and process
 * flags, and album lists and cover maps kept as JSON strings in PreferenceStore. They also probe
 * media files (GIF, WebP, HEIF, downsampling, MediaStore deletion), format durations and file
 * sizes, read remote-config JSON through MediaFileUtils, and handle theme, network and view tasks.
 * The album helpers follow one pattern: read the stored string, rebuild a list or map, change it,
 * then write the whole value back with gson. getGalleryThemeMode resolves and stores a theme
 * value, and applyThemeMode turns such a value into an AppCompat night mode.
 */
package app.gallery.task

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.airbnb.lottie.LottieAnimationView
import com.selvenor.common.gson
import com.selvenor.common.to
import com.selvenor.model.AlbumModel
import com.selvenor.model.GalleryModel
import com.selvenor.utility.PreferenceStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syvitec.gallery.photoeditor.photo.album.R

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.random.Random

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import app.component.ComponentRegistry
import app.ads.launch.ActivityProvider
import app.ads.launch.StorageConstants
import app.gallery.event.ResetEvent
import app.loader.MediaFileUtils
import app.ui.click.DebouncedClickListener
import media.track.Logger2

/**
 * Process-wide mutable flags and counters held in plain top-level vars. They start at these values
 * in every new process and are not persisted, and any code in the module can read or change them.
 */
var isAdLoaded = false
var isRateDialogShown: Boolean = false
var isSplashShown: Boolean = false
var isPaywallShown: Boolean = false
var isInterstitialShown: Boolean = false
var isAppInForeground = false
var isFirstLaunch: Boolean = false
var isAppOpenAdShown: Boolean = false
var isNativeAdLoaded: Boolean = false
var isPermissionDialogShown: Boolean = false
var pendingCount: Int = 0
var defaultMode: Int = 0

/**
 * Runs work on the IO dispatcher; an uncaught failure in a launched coroutine only has its message
 * printed by the handler. checkNetworkConnection delivers its true result through this scope, so
 * that callback runs off the main thread.
 */
val ioScope = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
    println(throwable.message)
})

/**
 * Same handler pattern as ioScope, but on the Default dispatcher, which is meant for CPU-bound
 * work.
 */
val defaultScope: CoroutineScope = CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
    println(throwable.message)
})

/**
 * Runs on the main thread and starts at once when already there instead of re-posting. The
 * SupervisorJob keeps one failed child from cancelling its siblings or the scope. The scope is
 * private, so callers reach it only through getMediaScope.
 */
private val mediaScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
    println(throwable.message)
})

/**
 * Handler bound to the main looper, so work posted to it from any thread runs on the UI thread.
 */
val mainHandler: Handler = Handler(Looper.getMainLooper())

fun getMediaScope() = mediaScope

/**
 * Looks up the class registered under activityName in ComponentRegistry's elements and wraps it in
 * an explicit Intent. Returns null when the registry instance is absent, the name is not
 * registered, or the stored value is not a Class.
 */
fun Context.resolveActivityIntent(activityName: String): Intent? {
    val componentRegistry = ComponentRegistry.instance
    val elementClass =
        componentRegistry?.elements?.get(activityName) as? Class<*> ?: return null
    return Intent(this@resolveActivityIntent, elementClass)
}

fun Activity.isPackageInstalled(packageName: String): Boolean {
    return try {
        packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_ACTIVITIES
        )
        // Package is installed
        true
    } catch (e: PackageManager.NameNotFoundException) {
        // Package is not installed
        false
    }
}

/**
 * Keeps a map from album path to cover path as one JSON string in the albumCover preference. An
 * empty stored string starts a new map, and an existing entry for albumPath is replaced. The whole
 * map is written back on each call, and updatePathInCoverAlbum moves entries when an album path
 * changes.
 */
fun addCoverInAlbum(context: Context, albumPath: String, coverPath: String) {
    val preferenceStore = ActivityProvider.getPreferenceStore(context)
    val albumCoverJson = preferenceStore.albumCover?.getOrDefault("") ?: ""
    val coverMap: HashMap<String, String> =
        if (albumCoverJson.isNotEmpty()) albumCoverJson.to<HashMap<String, String>>() else HashMap()
    coverMap[albumPath] = coverPath
    preferenceStore.albumCover?.setValue(gson.toJson(coverMap))
}

/**
 * Splits milliseconds into fields by integer division, and hours are not wrapped. Example:
 * 3,723,000 ms gives 1 h, 2 min, 3 s and prints 1:02:03, while 83,000 ms prints 01:23. Locale.US
 * keeps the digits ASCII whatever the device locale.
 */
fun formatDuration(durationInMillis: Long): String {
    val seconds = (durationInMillis / 1000) % 60
    val minutes = (durationInMillis / (1000 * 60)) % 60
    val hours = (durationInMillis / (1000 * 60 * 60))

    return if (hours > 0) {
        // Format as h:mm:ss
        String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        // Format as mm:ss
        String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}

/** Converts an EXIF "deg/1,min/1,sec/1" rational string to decimal degrees. */
fun parseDmsToDecimal(dms: String): Float {
    try {
        // Splits into at most three comma parts, each read as numerator/denominator. Example:
        // 40/1,26/1,4632/100 gives 40 + 26/60 + 46.32/3600 ≈ 40.4462. Fewer than three parts, a
        // part without a slash, or non-numeric text throws inside the try, so the result falls
        // back to 0f.
        val parts = dms.split(",".toRegex(), 3).toTypedArray()
        val degrees = parts[0].split("/".toRegex(), 2).toTypedArray()[1].toDouble().let { denominator ->
            parts[0].split("/".toRegex(), 2).toTypedArray()[0].toDouble() / denominator
        }

        val minutes = parts[1].split("/".toRegex(), 2).toTypedArray()[1].toDouble().let { denominator ->
            parts[1].split("/".toRegex(), 2).toTypedArray()[0].toDouble() / denominator
        }

        val seconds = parts[2].split("/".toRegex(), 2).toTypedArray()[1].toDouble().let { denominator ->
            parts[2].split("/".toRegex(), 2).toTypedArray()[0].toDouble() / denominator
        }

        return (degrees + (minutes / 60) + (seconds / 3600)).toFloat()
    } catch (e: Exception) {
        println(e.message)
        return 0f
    }
}

fun Activity.copyTextToClipboard(text: String, onCopied: () -> Unit) {
    // onCopied runs only after setPrimaryClip returns. Any exception skips the callback and is
    // printed and logged through Logger2 instead.
    try {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", text))
        onCopied()
    } catch (e: Exception) {
        println(e.message)
        Logger2.log("copyTextToClipboard: ${e.message}")
    }
}

/**
 * Builds a folder path under StorageConstants.ROOT_FOLDER_PATH, with the receiver as the folder
 * name, and returns it. A missing folder is created with mkdirs, whose result is not checked.
 */
fun String.findOrCreateFolder(): String {
    var folderPath: String =
        StorageConstants.ROOT_FOLDER_PATH + "/" + this
    val folder = File(folderPath)

    if (folder.exists()) {
        // When the folder exists, its siblings are scanned for directories whose names match
        // ignoring case, and the first one listFiles returns supplies the result. So on
        // case-insensitive storage an existing Photos folder is reused for photos. A null listing
        // or no match keeps the built path.
        val matchingFolders: List<File>? = folder.parentFile?.listFiles { file ->
            file.isDirectory && file.name.lowercase(Locale.ROOT) == this@findOrCreateFolder.lowercase(
                Locale.ROOT
            )
        }?.toList()

        if (!matchingFolders.isNullOrEmpty()) {
            folderPath = matchingFolders[0].path
        }
    } else {
        folder.mkdirs()
    }
    return folderPath
}

/**
 * Decodes in two passes. The first, with inJustDecodeBounds, fills only outWidth and outHeight,
 * and the second decodes pixels at the chosen inSampleSize.
 */
fun loadDownsampledBitmap(filePath: String) {
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }

    BitmapFactory.decodeFile(filePath, options)

    var inSampleSize = 1
    val height = options.outHeight
    val width = options.outWidth

    if (height > 500 || width > 500) {
        val halfHeight = height / 2
        val halfWidth = width / 2

        // Doubles the sample size while both half-dimensions divided by it stay at least 500.
        // Example: 4000x3000 has halves 2000x1500; sizes 1 and 2 pass, at 4 the height gives 375,
        // so the loop stops at 4 and decodes about 1000x750. Images no larger than 500 on both
        // sides keep 1.
        while ((halfHeight / inSampleSize) >= 500 && (halfWidth / inSampleSize) >= 500) {
            inSampleSize *= 2
        }
    }

    options.apply {
        this.inSampleSize = inSampleSize
        inJustDecodeBounds = false
    }

    BitmapFactory.decodeFile(filePath, options)
}

/** Converts 10dp to pixels. */
fun dpToPx(): Int {
    // Uses the system display density rather than a Context, so any per-context configuration is
    // ignored. Adding 0.5 rounds to the nearest pixel. Example: density 2.75 gives 27.5 + 0.5 = 28
    // px.
    val density = Resources.getSystem().displayMetrics.density
    return (10 * density + 0.5f).toInt()
}

/**
 * For each item, looks up its absolute path in the _data column of both the Images and the Video
 * external collections, and deletes the first row found in each. A path present in neither is
 * skipped, and each cursor is closed after its lookup.
 */
fun FragmentActivity.deleteFromMediaStore(selectedFiles: List<GalleryModel>) {
    for (model in selectedFiles) {
        val selectionArgs = arrayOf(File(model.filePath).absolutePath)

        val imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val imageCursor: Cursor? =
            contentResolver.query(imagesUri, arrayOf("_id"), "_data = ?", selectionArgs, null)
        if (imageCursor != null && imageCursor.moveToFirst()) {
            val imageUri = ContentUris.withAppendedId(
                imagesUri,
                imageCursor.getLong(imageCursor.getColumnIndexOrThrow("_id"))
            )
            contentResolver.delete(imageUri, null, null)
        }
        imageCursor?.close()

        val videosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val videoCursor: Cursor? =
            contentResolver.query(videosUri, arrayOf("_id"), "_data = ?", selectionArgs, null)
        if (videoCursor != null && videoCursor.moveToFirst()) {
            val videoUri = ContentUris.withAppendedId(
                videosUri,
                videoCursor.getLong(videoCursor.getColumnIndexOrThrow("_id"))
            )
            contentResolver.delete(videoUri, null, null)
        }
        videoCursor?.close()
    }
}

/**
 * Reads two boolean extras, each treated as false when absent. When either is true,
 * finishOrNavigateHome runs and onResult is not called; otherwise only onResult runs.
 */
fun Activity.checkLaunchSource(intent: Intent, onResult: () -> Unit) {
    val isFromDeepLink = if (intent.hasExtra(getString(R.string.IS_FROM_DEEPLINK))) {
        intent.getBooleanExtra(getString(R.string.IS_FROM_DEEPLINK), false)
    } else false

    val isFromNotification = if (intent.hasExtra(getString(R.string.IS_FROM_NOTIFICATION))) {
        intent.getBooleanExtra(resources.getString(R.string.IS_FROM_NOTIFICATION), false)
    } else false

    if (isFromDeepLink || isFromNotification) {
        finishOrNavigateHome()
    } else {
        onResult()
    }
}

fun Activity.finishOrNavigateHome() {
    // When a task is based on HomeActivity, finishing is enough; otherwise a ResetEvent is
    // posted on the default EventBus.
    if (this@finishOrNavigateHome.isHomeActivityInTasks()) {
        finish()
    } else {
        EventBus.getDefault().post(ResetEvent())
    }
}

/**
 * Formats as minutes:seconds.milliseconds, with minutes wrapped at 60 and three millisecond
 * digits. Example: 3,723,456 ms gives 62 % 60 = 2 minutes, 3723 % 60 = 3 seconds and 456 ms, so
 * 02:03.456. No Locale is passed, so digits follow the default locale.
 */
fun Long.convertMilliSecondsToTwoDecimalPoints(): String {
    return String.format(
        "%02d:%02d.%03d",
        TimeUnit.MILLISECONDS.toMinutes(
            this@convertMilliSecondsToTwoDecimalPoints)
                % TimeUnit.HOURS.toMinutes(1),
        TimeUnit.MILLISECONDS.toSeconds(this@convertMilliSecondsToTwoDecimalPoints)
                % TimeUnit.MINUTES.toSeconds(1),
        this@convertMilliSecondsToTwoDecimalPoints % 1000
    )
}

/**
 * Formats the size like formatFileSize, then shrinks the unit text to half size with a
 * RelativeSizeSpan from the unit's start to the end. Zero and negative sizes give 0 B with the
 * span over index 2 to 3, which is the B.
 */
fun formatFileSizeSpan(context: AppCompatTextView, sizeInBytes: Long): SpannableString {
    if (sizeInBytes <= 0) {
        val zeroText = "0 B"
        val spannable = SpannableString(zeroText)

        // Apply special styling to the unit "B"
        val unitStartIndex = 2
        val unitEndIndex = 3
        spannable.setSpan(
            RelativeSizeSpan(0.5f),
            unitStartIndex,
            unitEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    val fileSizeDouble = sizeInBytes.toDouble()

    // Picks the unit by the integer part of the size's log base 1024. Example: 1,536,000 bytes
    // gives log ≈ 2.06, so index 2 (MB), and 1,536,000 / 1,048,576 ≈ 1.46, which the one-decimal
    // pattern prints as 1.5 MB.
    val digitsGroup = (Math.log10(fileSizeDouble) / Math.log10(1024.0)).toInt()

    val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)

    val formattedFileSize = DecimalFormat("#,##0.#", decimalFormatSymbols).format(
        fileSizeDouble / Math.pow(
            1024.0, digitsGroup.toDouble()
        )
    ) + " " + units[digitsGroup]

    return SpannableString(formattedFileSize).apply {
        // indexOf takes the unit's first occurrence. The number part holds only digits, commas and
        // a point, so the first match is the unit itself.
        val unitStartIndex = formattedFileSize.indexOf(units[digitsGroup])
        val unitEndIndex = formattedFileSize.length

        setSpan(
            RelativeSizeSpan(0.5f),
            unitStartIndex,
            unitEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Same calculation as formatFileSizeSpan, without styling. Example: 1,023 bytes stays in group 0
 * and prints 1,023 B, with the grouping comma from the pattern; Locale.US fixes the comma and
 * point symbols.
 */
fun formatFileSize(sizeInBytes: Long): String {
    if (sizeInBytes <= 0) return "0 B"

    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    val fileSizeDouble = sizeInBytes.toDouble()

    val digitsGroup = (Math.log10(fileSizeDouble) / Math.log10(1024.0)).toInt()

    val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)

    return DecimalFormat("#,##0.#", decimalFormatSymbols).format(
        fileSizeDouble / Math.pow(
            1024.0, digitsGroup.toDouble()
        )
    ) + " " + units[digitsGroup]
}

/**
 * Rounds by going through text. The #.### pattern keeps up to three decimals with DecimalFormat's
 * default half-even rounding, so 1.23456 becomes 1.235 and 2.5 stays 2.5. Text that cannot be
 * parsed back yields 0f.
 */
fun Float.roundToThreeDecimals(): Float {
    return try {
        val decimalFormat = DecimalFormat("#.###", DecimalFormatSymbols(Locale.US))
        decimalFormat.format(this).toFloat()
    } catch (e: Exception) {
        0f
    }
}

/** Random color: light, more opaque in dark mode; dark, more transparent otherwise. */
fun Context.getRandomColor(): Int {
    // Alpha is a percentage scaled to 0–255: 20% gives 51 in dark mode and 7% gives 17 otherwise.
    // Each channel is drawn from 128–255 in dark mode and 0–127 otherwise, and isDarkMode is read
    // again for each value.
    val alpha = ((if (isDarkMode()) 20 else 7).coerceIn(0, 100) * 2.55).toInt()
    val red = if (isDarkMode()) Random.nextInt(128, 256) else Random.nextInt(0, 128)
    val green = if (isDarkMode()) Random.nextInt(128, 256) else Random.nextInt(0, 128)
    val blue = if (isDarkMode()) Random.nextInt(128, 256) else Random.nextInt(0, 128)
    return Color.argb(alpha, red, green, blue)
}

/**
 * Reverse-geocodes one result and reports its sub-locality, else its locality, else an empty
 * string. On API 33 and later the result arrives through the Geocoder listener, so onResult may
 * run after this function returns. Earlier versions use the blocking lookup and call onResult
 * before returning. An exception thrown here reports an empty string.
 */
fun getAddressFromLocation(
    context: Context,
    latitude: Float,
    longitude: Float,
    onResult: (String) -> Unit,
) {
    try {
        val geocoder = Geocoder(context, Locale.getDefault())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(latitude.toDouble(), longitude.toDouble(), 1) { addresses ->
                val subLocality = if (addresses.isNotEmpty()) addresses[0].subLocality else ""
                val placeName = if (subLocality.isNullOrEmpty()) {
                    (if (addresses.isNotEmpty()) addresses[0].locality else "") ?: ""
                } else {
                    subLocality
                }
                onResult(placeName)
            }
        } else {
            val addresses: List<Address> =
                geocoder.getFromLocation(latitude.toDouble(), longitude.toDouble(), 1) ?: ArrayList()
            val subLocality = if (addresses.isNotEmpty()) addresses[0].subLocality else ""
            val placeName = if (subLocality.isNullOrEmpty()) {
                (if (addresses.isNotEmpty()) addresses[0].locality else "") ?: ""
            } else {
                subLocality
            }
            onResult(placeName)
        }
    } catch (e: Exception) {
        println(e.message)
        onResult("")
    }
}

/**
 * Returns the stored gallery theme and resolves it once when it is unset. The remote-config value
 * read under the default_theme_mode key picks 0 for day, 1 for night and anything else for system.
 * Example: nothing stored and config 1 gives NIGHT_MODE and stores it, so later calls return it
 * without reading the config.
 */
fun Context.getGalleryThemeMode(): Int {
    val undefinedMode = resources.getInteger(R.integer.UNDEFINE)
    var themeMode =
        ActivityProvider.getPreferenceStore(this).galleryTheme?.read(undefinedMode) ?: undefinedMode
    var defaultThemeMode = 2
    try {
        val configKey = resources.getString(R.string.default_theme_mode)
        defaultThemeMode = MediaFileUtils.getFirebaseString(configKey).toInt()
    } catch (e: Exception) {
        // Keeps the system mode when the config value is missing or invalid
    }
    if (themeMode == undefinedMode) {
        themeMode = when (defaultThemeMode) {
            0 -> resources.getInteger(R.integer.DAY_MODE)
            1 -> resources.getInteger(R.integer.NIGHT_MODE)
            else -> resources.getInteger(R.integer.SYSTEM_MODE)
        }
        ActivityProvider.getPreferenceStore(this).galleryTheme?.write(themeMode)
    }
    return themeMode
}

fun Context.getDeviceId(): String {
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}

/** Returns a path in [path] for [fileName] that does not exist yet, numbering it if needed. */
fun getUniqueFilePath(path: String, fileName: String): String {
    // A leading dot is dropped, so a hidden name like .cover.jpg is checked and returned as
    // cover.jpg.
    var name = fileName
    if (name.startsWith(".")) {
        name = name.substring(1)
    }
    var filePath = "$path/$name"
    var index = 0
    // Each candidate is built from the original name and the current index, not from the previous
    // candidate. Example: with img.jpg taken, the loop tries img(1).jpg, then img(2).jpg. A name
    // without a dot becomes name(1), name(2) and so on.
    while (File(filePath).exists()) {
        index++
        val parts = name.split(".")
        if (parts.isEmpty()) break
        if (parts.size < 2) {
            filePath = "$path/$name($index)"
            continue
        }
        filePath = "$path/" + name.replace("." + parts[1], "(" + index + ")." + parts[1])
    }
    return filePath
}

/**
 * Builds a dialog title and message for an HTTP-style error code. Only 500 gets the retry title;
 * every other code, including null, gets the generic error title. Codes without a specific
 * message, among them 500 and null, fall back to the retry description.
 */
fun Context.getApiErrorMessages(errorCode: Int?): Pair<String, String> {
    val title = resources.getString(
        if (errorCode == 500) R.string.retry_dialog_title else R.string.error_occurred
    )
    val message = resources.getString(
        when (errorCode) {
            400 -> R.string.bad_request
            403 -> R.string.you_dont_have_permission_to_access_this_resource
            404 -> R.string.the_requested_content_was_not_found
            413 -> R.string.file_size_is_too_large
            415 -> R.string.file_type_is_not_supported
            429 -> R.string.limit_reached
            502 -> R.string.our_servers_are_currently_unavailable_please_try_again_later
            503 -> R.string.service_is_currently_unavailable_please_try_again_later
            504 -> R.string.the_request_timed_out_please_try_again_later
            else -> R.string.retry_dialog_desc
        }
    )
    return Pair(title, message)
}

/**
 * Parses the remote-config string read under the control_ai_paywall_ads key as a JSON object and
 * returns the string at jsonKey. A missing config, invalid JSON or absent key leaves the empty
 * string, and both outcomes are logged through Logger2.
 */
fun Context.getFirebaseRemoteConfigStringDataFromPaywall(jsonKey: String): String {
    var value = ""
    try {
        val configKey = resources.getString(R.string.control_ai_paywall_ads)
        val configValue = MediaFileUtils.getFirebaseString(configKey)
        value = JSONObject(configValue).getString(jsonKey)
    } catch (e: Exception) {
        println(e.message)
        Logger2.log("getFirebaseRemoteConfigStringDataFromPaywall error: $jsonKey : ${e.message}")
    }
    Logger2.log("getFirebaseRemoteConfigStringDataFromPaywall $jsonKey : $value")
    return value
}

/**
 * Boolean counterpart of the string lookup, on the same config object. Any failure, including a
 * value that is neither a boolean nor the text true or false, yields false.
 */
fun Context.getFirebaseRemoteConfigBooleanDataFromPaywall(jsonKey: String): Boolean {
    var hasValue: Boolean
    try {
        val configKey = resources.getString(R.string.control_ai_paywall_ads)
        val configValue = MediaFileUtils.getFirebaseString(configKey)
        hasValue = JSONObject(configValue).getBoolean(jsonKey)
    } catch (e: Exception) {
        println(e.message)
        Logger2.log("getFirebaseRemoteConfigBooleanDataFromPaywall error: $jsonKey : ${e.message}")
        hasValue = false
    }
    Logger2.log("getFirebaseRemoteConfigBooleanDataFromPaywall $jsonKey : $hasValue")
    return hasValue
}

/**
 * Maps the single-letter period code to its singular label; any other code, including an empty
 * one, uses the month label.
 */
fun Context.getSubscriptionPeriodName(period: String): String {
    return when (period) {
        "d" -> getString(R.string.sub_day)
        "w" -> getString(R.string.sub_week)
        "m" -> getString(R.string.sub_month)
        "y" -> getString(R.string.sub_year)
        else -> getString(R.string.sub_month)
    }
}

/**
 * Only a count of "1" is singular; a null or other count is plural. A day period with count "7" is
 * shown as one week, and unknown period codes use the month label.
 */
fun Context.getSubscriptionPeriodLabel(period: String, count: String?): String {
    return when (period) {
        "d" -> when (count) {
            "7" -> getString(R.string.sub_week)
            "1" -> getString(R.string.sub_day)
            else -> getString(R.string.sub_days)
        }

        "w" -> if (count == "1") getString(R.string.sub_week) else getString(R.string.sub_weeks)
        "m" -> if (count == "1") getString(R.string.sub_month) else getString(R.string.sub_months)
        "y" -> getString(if (count == "1") R.string.sub_year else R.string.sub_years)
        else -> getString(R.string.sub_month)
    }
}

/**
 * Returns the alternative store-id resource when the installer equals either listed package
 * string, and GOOGLEPLAYAPPSID otherwise, including when the installer is unknown. Both API
 * branches apply the same rule and differ only in how the installer name is read.
 */
fun Context.getStoreIdentifier(): String {
    val installers = listOf(
        resources.getString(R.string.SAMSUNGAPPS),
        resources.getString(R.string.FEEDBACK),
    )

    val targetAppIdRes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Use the newer API for Android 11 (API 30) and later
        val installInfo = packageManager.getInstallSourceInfo(packageName)
        val installerPackage = installInfo.installingPackageName
        if (installerPackage == null || !installers.any { it == installerPackage }) {
            R.string.GOOGLEPLAYAPPSID
        } else {
            R.string.SAMSUNGAPPSID
        }
    } else {
        // Use the older API for Android 10 (API 29) and earlier
        val installer = packageManager.getInstallerPackageName(packageName)
        if (installer == null || !installers.contains(installer)) {
            R.string.GOOGLEPLAYAPPSID
        } else {
            R.string.SAMSUNGAPPSID
        }
    }

    return resources.getString(targetAppIdRes)
}

/**
 * Reads the pinned album paths, stored as a JSON list in the pinAlbum preference; empty stored
 * text gives a new empty list. addPinAlbum, removePinAlbum and removePinAlbums rewrite the same
 * key.
 */
fun getPinAlbums(context: Context): ArrayList<String> {
    val preferenceStore = ActivityProvider.getPreferenceStore(context)
    val pinAlbumStoreObj = preferenceStore.pinAlbum
    val pinAlbumsJson = pinAlbumStoreObj?.getOrDefault("") ?: ""
    return if (pinAlbumsJson.isNotEmpty()) pinAlbumsJson.to<ArrayList<String>>() else ArrayList()
}

fun Context.getStringRes(resId: Int): String {
    return resources.getString(resId)
}

/**
 * Same lookup as the paywall boolean helper, but on the object read under the
 * enable_screen_backpress_interstitial key; any failure yields false.
 */
fun Context.getValueFromJSONForBackPressInterstitialAds(jsonKey: String): Boolean {
    var hasValue: Boolean
    try {
        val configKey = resources.getString(R.string.enable_screen_backpress_interstitial)
        val configValue = MediaFileUtils.getFirebaseString(configKey)
        val configJson = JSONObject(configValue)
        hasValue = configJson.getBoolean(jsonKey)
    } catch (e: Exception) {
        println(e.message)
        Logger2.log("getValueFromJSONForBackPressInterstitialAds error: $jsonKey : ${e.message}")
        hasValue = false
    }
    Logger2.log("getValueFromJSONForBackPressInterstitialAds $jsonKey : $hasValue")
    return hasValue
}

/**
 * Returns the pair (pro_user_limit, non_pro_user_limit) from the JSON read under the
 * ai_avatar_usage_limit key. If the config is absent, cannot be parsed, or lacks either key, the
 * fixed pair (5, 3) is returned.
 */
fun Context.getWelraTroUsageLimits(): Pair<Int, Int> {
    return try {
        val configKey = resources.getString(R.string.ai_avatar_usage_limit)
        val configJson =
            JSONObject(MediaFileUtils.getFirebaseString(configKey))
        Pair(configJson.getInt("pro_user_limit"), configJson.getInt("non_pro_user_limit"))
    } catch (e: Exception) {
        println(e.message)
        Pair(5, 3)
    }
}

/**
 * Walks from the given file up to the filesystem root, checking each level, the starting one
 * included, for a child named by the no_media string resource. A null file returns false.
 */
fun Context.isNoMediaInHierarchy(file: File?): Boolean {
    var current = file
    while (current != null) {
        if (File(current, resources.getString(R.string.no_media)).exists()) {
            return true
        }
        current = current.parentFile
    }
    return false
}

/** Finds the nearest folder that hides [folderPath] from the media scanner, or "" if none. */
fun Context.getNoMediaFolderPath(folderPath: String): String {
    // Checks in this order: first the folder's own marker file. Then, for a folder whose name
    // starts with a dot, its parent if the parent has the marker, else the folder itself.
    try {
        val folder = File(folderPath)
        if (File(folderPath, resources.getString(R.string.no_media)).exists()) {
            return folder.absolutePath
        }
        if (folder.name.startsWith(".")) {
            if (File(folder.parentFile?.absolutePath, resources.getString(R.string.no_media)).exists()) {
                return folder.parentFile?.absolutePath ?: ""
            }
            return folder.absolutePath
        }
        // For an ordinary folder, each ancestor from the nearest upward is returned when it holds
        // the marker, has a dot-prefixed name, or contains any dot-prefixed child. Example: for
        // /a/b/c, with a file /a/b/.x present, the result is /a/b. Reaching the root without a
        // hit, or any exception, gives the empty string.
        var parent = folder.parentFile
        while (parent != null) {
            if (File(parent, resources.getString(R.string.no_media)).exists()) {
                return parent.absolutePath
            }
            if (parent.name.startsWith(".")) {
                return parent.absolutePath
            }
            val children = parent.listFiles()
            if (children != null) {
                for (child in children) {
                    if (child.name.startsWith(".")) {
                        return parent.absolutePath
                    }
                }
            }
            parent = parent.parentFile
        }
        return ""
    } catch (e: Exception) {
        println(e.message)
        return ""
    }
}

/**
 * True whenever the DEVELOPMENT string resource differs from the text production, and false only
 * when it equals it.
 */
fun Context.isNonDevelopmentBuild(): Boolean {
    return "production" != resources.getString(R.string.DEVELOPMENT)
}

fun Context.isDarkMode(): Boolean {
    // Masks the night-mode bits of uiMode (0x30) and compares them with the night-yes value (32),
    // so undefined and not-night configurations both count as light.
    return (resources.configuration.uiMode and 0x30) == 32
}

/**
 * Scans the tasks returned by getRunningTasks and returns true when any task's base activity class
 * name contains HomeActivity as a substring. An exception during the query is printed and treated
 * as false; finishOrNavigateHome chooses its path from this result.
 */
fun Activity.isHomeActivityInTasks(): Boolean {
    try {
        val manager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (task: ActivityManager.RunningTaskInfo in manager.getRunningTasks(Int.MAX_VALUE)) {
            if (task.baseActivity?.className?.contains("HomeActivity") == true) return true
        }
    } catch (e: Exception) {
        println(e.message)
    }
    return false
}

fun Fragment.isFragmentAlive(): Boolean {
    // Order matters here: isAdded and the null check run first, so requireActivity is reached only
    // when an activity is attached.
    return isAdded && activity != null && this.requireActivity().isActivityAlive()
}

/**
 * Reads the stored ad-free flag and defaults to false when the store entry is absent; setAdFree
 * writes the same entry.
 */
fun Context.isAdFree(): Boolean {
    val preferenceStore = ActivityProvider.getPreferenceStore(this)
    val isAdFreeStoreObj = preferenceStore.isAdFree
    return isAdFreeStoreObj?.getBoolean(false) ?: false
}

/** Checks the GIF signature; a GIF with zero bytes at offsets 4 and 5 is not accepted. */
fun readIsGifFileOrNot(filePath: String): Boolean {
    try {
        FileInputStream(filePath).use { fis ->
            val header = ByteArray(6)
            // One read may return fewer than six bytes, or -1 at end of file, and the length check
            // then makes the result false.
            val bytesRead = fis.read(header)

            // Check if we read at least 6 bytes and the GIF signature matches
            return bytesRead >= 6 && header[0] == 'G'.code.toByte() && header[1] == 'I'.code.toByte() && header[2] == 'F'.code.toByte() && (header[4] != 0.toByte() || header[5] != 0.toByte())
        }
    } catch (e: IOException) {
        println(e.message)
        return false
    }
}

/**
 * For GIF (4) and WebP (64) media types returns 1 when the image is animated, 2 when it is not,
 * and 0 when decoding ran out of memory. Other types return 2.
 */
fun getAnimatedImageState(mediaType: Int, filePath: String): Int {
    var state = 0
    // From API 28 the file is fully decoded with ImageDecoder and judged by whether it yields an
    // AnimatedImageDrawable; earlier versions only inspect file headers. An OutOfMemoryError
    // leaves state at 0, while other exceptions, such as a missing or corrupt file, give 2.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        if (mediaType != 4 && mediaType != 64) {
            return 2
        }
        try {
            val source = ImageDecoder.createSource(File(filePath))
            val drawable: Drawable = ImageDecoder.decodeDrawable(source)
            state = if (drawable is AnimatedImageDrawable) 1 else 2
        } catch (e: OutOfMemoryError) {
            println(e.message)
        } catch (e: Exception) {
            println(e.message)
            state = 2
        }
    } else if (mediaType == 4) {
        try {
            state = if (readIsGifFileOrNot(filePath)) 1 else 2
        } catch (e: OutOfMemoryError) {
            println(e.message)
        } catch (e: Exception) {
            println(e.message)
            state = 2
        }
    } else if (mediaType == 64) {
        try {
            state = if (isAnimatedWebp(filePath)) 1 else 2
        } catch (e: OutOfMemoryError) {
            println(e.message)
        } catch (e: Exception) {
            println(e.message)
            state = 2
        }
    } else {
        return 2
    }
    return state
}

/**
 * Compares the class name with each entry from getRunningServices and returns true on the first
 * exact match.
 */
fun Context.isServiceRunning(clazz: Class<*>): Boolean {
    val manager: ActivityManager =
        getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (task: ActivityManager.RunningServiceInfo in manager.getRunningServices(Int.MAX_VALUE)) {
        if (clazz.getName() == task.service.className) {
            return true
        }
    }
    return false
}

/** Returns 1 for a real HEIF image, 0 for another type, -2 on read failure and -1 otherwise. */
fun checkHeifSupport(filePath: String): Int {
    // Only an existing file whose extension is heif, in any letter case, is probed; missing files
    // and other extensions, heic among them, return -1. The retriever is released in finally on
    // every path, the early returns included.
    val file = File(filePath)
    if (file.exists()) {
        val extension: String = file.extension
        if (extension.equals("heif", ignoreCase = true)) {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(filePath)
                val mime =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                return if (mime?.startsWith("image/heif") == true) 1 else 0
            } catch (e: Exception) {
                return -2
            } finally {
                mediaMetadataRetriever.release()
            }
        }
    }
    return -1
}

/**
 * Inspects only the active network. It is true when that network has a cellular, Wi-Fi or Ethernet
 * transport, and false when there is no active network or it has only other transports.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    if (networkCapabilities != null) {
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return true
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return true
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return true
        }
    }
    return false
}

/**
 * Uses the connection state from NetworkInfo. A connected result is delivered by launching on
 * ioScope, so res(true) runs later on an IO thread, while res(false) runs at once on the calling
 * thread. A res that touches views must switch to the main thread itself for the true case.
 */
fun Context.checkNetworkConnection(res: (Boolean) -> Unit) {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val networkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
    if (networkInfo != null && networkInfo.isConnected) {
        ioScope.launch {
            res(true)
        }
    } else {
        res(false)
    }
}

/**
 * Does nothing for a null, blank or literal null name. Otherwise the name gets a .lottie suffix
 * when missing and is loaded from the lottie_animations asset folder, so intro becomes
 * lottie_animations/intro.lottie. Without isLoop the view's existing repeat count is kept; -1
 * repeats without end.
 */
fun setLottieAnimation(
    view: LottieAnimationView?,
    context: Context,
    animationName: String?,
    isLoop: Boolean,
) {
    if (animationName.isNotBlankString()) {
        val fileName = animationName?.takeIf { it.endsWith(".lottie") } ?: "$animationName.lottie"
        view?.setAnimation("lottie_animations/$fileName")
        if (isLoop) {
            view?.repeatCount = -1
        }
        view?.playAnimation()
    }
}

/**
 * Loads the URL into the view with Glide, tied to the view's context, and sets a placeholder only
 * when one is given.
 */
fun loadImage(view: AppCompatImageView, url: String, placeholder: Int?) {
    val requestOptions = RequestOptions()
    if (placeholder != null) {
        requestOptions.placeholder(placeholder)
    }
    Glide.with(view.context).load(url).apply(requestOptions).into(view)
}

/** Checks for a RIFF/WEBP header with an extended (VP8X) chunk whose animation flag is set. */
fun isAnimatedWebp(filePath: String): Boolean {
    val file = File(filePath)
    // Reads the first 30 bytes of a file at least that long. The VP8X tag is searched at offsets
    // 12 to 21, and its flags byte follows the 4-byte tag and 4-byte chunk size, hence i + 8; the
    // largest i, 21, reads index 29, inside the buffer. Shorter files or a missing RIFF/WEBP
    // header return false.
    if (file.length().toInt() >= 30) {
        val stream = FileInputStream(file)
        val header = ByteArray(30)
        stream.read(header, 0, 30)
        stream.close()
        if (header[0] == 'R'.code.toByte() && header[1] == 'I'.code.toByte() &&
            header[2] == 'F'.code.toByte() && header[3] == 'F'.code.toByte() &&
            header[8] == 'W'.code.toByte() && header[9] == 'E'.code.toByte() &&
            header[10] == 'B'.code.toByte() && header[11] == 'P'.code.toByte()
        ) {
            for (i in 12 until 22) {
                if (header[i] == 'V'.code.toByte() && header[i + 1] == 'P'.code.toByte() &&
                    header[i + 2] == '8'.code.toByte() && header[i + 3] == 'X'.code.toByte()
                ) {
                    return (header[i + 8].toInt() and 0x02) != 0
                }
            }
        }
    }
    return false
}

/**
 * Like loadImage, but bypasses both Glide's disk and memory caches, so the URL is fetched again on
 * every call.
 */
fun loadImageWithoutCache(view: AppCompatImageView, url: String, placeholder: Int) {
    Glide.with(view.context)
        .load(url)
        .placeholder(placeholder)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(view)
}

/**
 * Writes the bitmap as JPEG at quality 100 to fileName in the app cache directory, deleting any
 * existing file first, and returns the absolute path. A null bitmap or empty imagePath returns
 * null before touching the disk, and any exception during writing also returns null.
 */
fun saveBitmapToCache(
    activity: Context,
    bitmap: Bitmap?,
    imagePath: String,
    fileName: String,
): String? {
    try {
        if (imagePath.isEmpty() || bitmap == null) {
            return null
        }
        val absolutePath = File(activity.cacheDir, fileName).absolutePath
        val file = File(absolutePath)
        if (file.exists()) {
            file.delete()
        }
        val outputStream = FileOutputStream(absolutePath)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.flush()
        outputStream.close()
        return absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Opens the URI in a Custom Tab with the primary color as toolbar, the page title shown and
 * instant apps allowed. If launching throws, for example when no browser can handle it, a
 * browser_not_available toast is shown instead.
 */
fun Activity.openCustomTab(myUri: Uri) {
    val builder = CustomTabsIntent.Builder()
    val colorInt = ContextCompat.getColor(this, R.color.colorPrimary)
    builder.setDefaultColorSchemeParams(
        CustomTabColorSchemeParams.Builder().setToolbarColor(colorInt).build()
    )
    builder.setShowTitle(true)
    builder.setInstantAppsEnabled(true)
    val customTabs =
        builder.build()

    try {
        customTabs.launchUrl(this, myUri)
    } catch (e: java.lang.Exception) {
        println(e.message)
        showToast(this, resources.getString(R.string.browser_not_available))
    }
}

/**
 * Removes only the first occurrence of path from the myAlbums JSON list and always writes the list
 * back, even when nothing changed.
 */
fun removeMyAlbum(context: Context, path: String) {
    val preferenceStore = ActivityProvider.getPreferenceStore(context)
    val myAlbumsJson = preferenceStore.myAlbums?.getOrDefault("") ?: ""
    val myAlbums: ArrayList<String> =
        if (myAlbumsJson.isNotEmpty()) myAlbumsJson.to<ArrayList<String>>() else ArrayList()
    if (myAlbums.isNotEmpty() && myAlbums.any { it == path }) {
        myAlbums.remove(path)
    }
    preferenceStore.myAlbums?.setValue(gson.toJson(myAlbums))
}

/**
 * Batch form of removeMyAlbum: it reads the list once, removes the first occurrence of each given
 * path, and writes once. An empty stored list skips the removals, and any exception is printed and
 * swallowed.
 */
fun removeMyAlbums(context: Context, albumPaths: ArrayList<String>) {
    try {
        val preferenceStore = ActivityProvider.getPreferenceStore(context)
        val myAlbumsJson = preferenceStore.myAlbums?.getOrDefault("") ?: ""
        val myAlbums: ArrayList<String> =
            if (myAlbumsJson.isNotEmpty()) myAlbumsJson.to<ArrayList<String>>() else ArrayList()
        for (albumPath in albumPaths) {
            if (myAlbums.isEmpty()) {
                continue
            }
            if (myAlbums.any { it == albumPath }) {
                myAlbums.remove(albumPath)
            }
        }
        preferenceStore.myAlbums?.setValue(gson.toJson(myAlbums))
    } catch (e: Exception) {
        println(e.message)
    }
}

/**
 * Same pattern as removeMyAlbum, for the pinAlbum key: a contained path loses its first entry, and
 * the list is always written back.
 */
fun removePinAlbum(context: Context, path: String) {
    val preferenceStore = ActivityProvider.getPreferenceStore(context)
    val pinAlbumsJson = preferenceStore.pinAlbum?.getOrDefault("") ?: ""
    val pinAlbums: ArrayList<String> =
        if (pinAlbumsJson.isNotEmpty()) pinAlbumsJson.to<ArrayList<String>>() else ArrayList()
    if (pinAlbums.contains(path)) {
        pinAlbums.remove(path)
    }
    preferenceStore.pinAlbum?.setValue(gson.toJson(pinAlbums))
}

/**
 * Batch removal from the pinned list with one read and one write; any exception is printed and
 * swallowed.
 */
fun removePinAlbums(context: Context, albumPaths: ArrayList<String>) {
    try {
        val preferenceStore = ActivityProvider.getPreferenceStore(context)
        val pinAlbumsJson = preferenceStore.pinAlbum?.getOrDefault("") ?: ""
        val pinAlbums: ArrayList<String> =
            if (pinAlbumsJson.isNotEmpty()) pinAlbumsJson.to<ArrayList<String>>() else ArrayList()
        for (albumPath in albumPaths) {
            if (pinAlbums.isEmpty()) {
                continue
            }
            if (pinAlbums.any { it == albumPath }) {
                pinAlbums.remove(albumPath)
            }
        }
        preferenceStore.pinAlbum?.setValue(gson.toJson(pinAlbums))
    } catch (e: Exception) {
        println(e.message)
    }
}

fun Context.setAdFree(flag: Boolean) {
    val preferenceStore = ActivityProvider.getPreferenceStore(this)
    val isAdFreeStoreObj = preferenceStore.isAdFree
    isAdFreeStoreObj?.setBoolean(flag)
}

fun setBackgroundColorRes(resId: Int, viewGroup: ViewGroup) {
    viewGroup.setBackgroundColor(ContextCompat.getColor(viewGroup.context, resId))
}

fun setBackgroundDrawableRes(resId: Int, view: View) {
    view.background = ContextCompat.getDrawable(view.context, resId)
}

/**
 * Applies start, end and bottom margins and forces the top margin to 0. Views whose layout params
 * are not MarginLayoutParams are left unchanged. setMargins takes left and right, so start and end
 * act here as physical sides.
 */
fun setViewMargins(view: View, start: Int, end: Int, bottom: Int) {
    if (view.getLayoutParams() is ViewGroup.MarginLayoutParams) {
        val params = view.getLayoutParams() as ViewGroup.MarginLayoutParams
        params.setMargins(start, 0, end, bottom)
        view.requestLayout()
    }
}

/**
 * Wraps the callback in a DebouncedClickListener built with 0 and passes it the clicked view.
 */
fun setOnClickAction(view: View, onClick: (view: View) -> Unit) {
    view.setOnClickListener(DebouncedClickListener(0) {
        onClick(it)
    })
}

/**
 * Requests unspecified orientation on API 26 exactly and portrait on every other version. A
 * failure while setting it is printed and logged rather than thrown.
 */
fun Activity.setupOrientation() {
    try {
        requestedOrientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } catch (e: java.lang.Exception) {
        println(e.message)
        Logger2.log("setupOrientationOfApp: ${e.message}")
    }
}

fun setImageTint(imageView: AppCompatImageView, tintColor: Int) {
    imageView.imageTintList = ColorStateList.valueOf(tintColor)
}

/**
 * Returns a new sorted list and leaves the input unchanged. Two AlbumModel elements compare by
 * title ignoring case; any other pair is compared through Comparable, so elements that are not
 * Comparable throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <E> sortedCopy(list: ArrayList<E>): ArrayList<E> {
    val sorted = list.sortedWith(Comparator { a, b ->
        // Albums are not Comparable: they sort by title, ignoring case.
        if (a is AlbumModel && b is AlbumModel) return@Comparator a.title.compareTo(b.title, true)
        val aComp = (a as Comparable<Any?>)
        aComp.compareTo(b)
    })
    return ArrayList(sorted)
}

/** Sorts by the stored order (0 ascending, 1 descending) and field (0 modified, 1 name, 2 size, 3 date). */
fun sortListByStore(context: Context, list: ArrayList<GalleryModel>): ArrayList<GalleryModel> {
    val preferenceStore = ActivityProvider.getPreferenceStore(context)

    // mediaSort picks the direction and mediaSortType the field, read with defaults 1 and 0, so
    // with nothing stored the list is sorted by lastDate, largest first. Each branch first drops
    // items whose key is null, or whose file name is empty, so the result can be shorter than the
    // input. Any other direction or field returns the input instance unsorted.
    val mSortType = preferenceStore.mediaSort?.read(1) ?: 1

    var foldersList: ArrayList<GalleryModel> = list

    if (mSortType == 0) {
        val mSortTypeOrder = preferenceStore.mediaSortType?.read(0) ?: 0
        when (mSortTypeOrder) {
            0 -> {
                foldersList = ArrayList(foldersList.filter { it.lastDate != null }
                    .sortedBy { it.lastDate })
            }

            1 -> {
                foldersList = ArrayList(foldersList.filter { !it?.fileName.isNullOrEmpty() }
                    .sortedBy { it.fileName })
            }

            2 -> {
                foldersList = ArrayList(foldersList.filter { it.fileSize != null }
                    .sortedBy { it.fileSize })
            }

            3 -> {
                foldersList = ArrayList(foldersList.filter { it.date != null }
                    .sortedBy { it.date })
            }
        }
    } else if (mSortType == 1) {
        val mSortTypeOrder = preferenceStore.mediaSortType?.read(0) ?: 0
        when (mSortTypeOrder) {
            0 -> {
                foldersList = ArrayList(foldersList.filter { it.lastDate != null }
                    .sortedByDescending { it.lastDate })
            }

            1 -> {
                foldersList = ArrayList(foldersList.filter { !it.fileName.isNullOrEmpty() }
                    .sortedByDescending { it.fileName })
            }

            2 -> {
                foldersList = ArrayList(foldersList.filter { it.fileSize != null }
                    .sortedByDescending { it.fileSize })
            }

            3 -> {
                foldersList = ArrayList(foldersList.filter { it.date != null }
                    .sortedByDescending { it.date })
            }
        }
    }
    return foldersList
}

/**
 * Trims characters up to and including space, then rejects empty text and the literal null.
 * Examples: null, "  " and " null " give false; "a" gives true.
 */
fun String?.isNotBlankString(): Boolean {
    return this != null && this.trim { it <= ' ' } != "null" && this.trim { it <= ' ' }.isNotEmpty()
}

/**
 * True while the activity is neither finishing nor destroyed; isFragmentAlive builds on this
 * check.
 */
fun Activity.isActivityAlive(): Boolean {
    return !this.isFinishing && !this.isDestroyed
}

/**
 * Reads the introShowAgainList preference as a list of strings; empty stored text gives an empty
 * list.
 */
fun checkIntroShowList(context: Context): ArrayList<String> {
    val preferenceStore = ActivityProvider.getPreferenceStore(context)
    val introShowAgainJson = preferenceStore.introShowAgainList?.getOrDefault("") ?: ""
    return if (introShowAgainJson.isNotEmpty()) introShowAgainJson.to<ArrayList<String>>() else ArrayList()
}

/**
 * Moves path to the front of the myAlbums list: an existing first occurrence is removed and the
 * path inserted at index 0. So re-adding an album reorders it instead of duplicating it; [b, a]
 * after addMyAlbum(a) becomes [a, b].
 */
fun addMyAlbum(context: Context, path: String) {
    val preferenceStore = ActivityProvider.getPreferenceStore(context)
    val myAlbumsJson = preferenceStore.myAlbums?.getOrDefault("") ?: ""
    val myAlbums: ArrayList<String> =
        if (myAlbumsJson.isNotEmpty()) myAlbumsJson.to<ArrayList<String>>() else ArrayList()
    if (myAlbums.isNotEmpty() && myAlbums.any { path == it }) {
        myAlbums.remove(path)
    }
    myAlbums.add(0, path)
    preferenceStore.myAlbums?.setValue(gson.toJson(myAlbums))
}

/** Stores the current version code and tells whether a lower one was stored before. */
fun isVersionUpgraded(
    context: Context,
    preferenceStore: PreferenceStore,
): Boolean {
    // Compares the stored version code with 39. With empty stored text it stores 39 and reports
    // false. A stored number below 39 is replaced by 39 and reports true. A number at or above 39,
    // non-numeric text, or a missing versionCode entry leaves the store unchanged and reports
    // false.
    var versionUpgraded = false
    val oldV = preferenceStore.versionCode?.getOrDefault("")
    if (oldV == "") {
        preferenceStore.versionCode?.setValue("39")
    } else if (!oldV.isNullOrEmpty() && oldV.toIntOrNull()?.let { it < 39 } == true) {
        preferenceStore.versionCode?.setValue("39")
        versionUpgraded = true
    }
    return versionUpgraded
}

/**
 * Inserts path at the front of the pinned list only when it is absent, so an already pinned path
 * keeps its position, unlike in addMyAlbum. The list is written back on every call.
 */
fun addPinAlbum(context: Context, path: String) {
    val preferenceStore = ActivityProvider.getPreferenceStore(context)
    val pinAlbumsJson = preferenceStore.pinAlbum?.getOrDefault("") ?: ""
    val pinAlbums: ArrayList<String> =
        if (pinAlbumsJson.isNotEmpty()) pinAlbumsJson.to<ArrayList<String>>() else ArrayList()
    if (!pinAlbums.contains(path)) {
        pinAlbums.add(0, path)
    }
    preferenceStore.pinAlbum?.setValue(gson.toJson(pinAlbums))
}

/**
 * When the browser package named here is installed, the Custom Tab intent is pinned to it and the
 * uri must not be null. Otherwise a plain ACTION_VIEW intent lets the system pick a handler.
 */
fun FragmentActivity.openUrlInChrome(uri: Uri?, toolbarColor: Int) {
    val builder = CustomTabsIntent.Builder()
    builder.setToolbarColor(toolbarColor)

    val customTabsIntent = builder.build()

    if (isPackageInstalled("com.android.chrome")) {
        customTabsIntent.intent.setPackage("com.android.chrome")
        customTabsIntent.launchUrl(this, uri!!)
    } else {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}

/**
 * Renames a cover entry: every occurrence of oldPath in the cover path becomes newPath, the result
 * is stored under newPath, and the oldPath key is removed. Example: /a/old mapped to /a/old/x.jpg
 * becomes /a/new mapped to /a/new/x.jpg. Without an oldPath key nothing is written.
 */
fun updatePathInCoverAlbum(context: Context, oldPath: String, newPath: String) {
    val preferenceStore = ActivityProvider.getPreferenceStore(context)
    val albumCoverJson = preferenceStore.albumCover?.getOrDefault("") ?: ""
    val coverMap: HashMap<String, String> =
        if (albumCoverJson.isNotEmpty()) albumCoverJson.to<HashMap<String, String>>() else HashMap()
    if (coverMap.containsKey(oldPath)) {
        val updatedCover = coverMap[oldPath]?.replace(oldPath, newPath)
        coverMap[newPath] = updatedCover ?: ""
        coverMap.remove(oldPath)
        preferenceStore.albumCover?.setValue(gson.toJson(coverMap))
    }
}

/**
 * Maps the theme values held in resources to AppCompat night modes and sets the result as the
 * process-wide default. Any other value, including the undefined one, falls back to MODE_NIGHT_NO.
 */
fun Context.applyThemeMode(themeMode: Int) {
    val nightMode = when (themeMode) {
        resources.getInteger(R.integer.DAY_MODE) -> AppCompatDelegate.MODE_NIGHT_NO
        resources.getInteger(R.integer.NIGHT_MODE) -> AppCompatDelegate.MODE_NIGHT_YES
        resources.getInteger(R.integer.SYSTEM_MODE) -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        else -> AppCompatDelegate.MODE_NIGHT_NO
    }
    AppCompatDelegate.setDefaultNightMode(nightMode)
}

fun Context.showToastRes(resId: Int) {
    showToast(this, getStringRes(resId))
}

/**
 * A null context shows nothing. Otherwise a short toast is shown, and an exception from creating
 * or showing it is printed rather than thrown.
 */
fun showToast(context: Context?, message: CharSequence) {
    if (context != null) {
        try {
            val contextRef = WeakReference(context)
            val toastContext = contextRef.get() ?: context
            Toast.makeText(toastContext, message, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            println(e.message)
        }
    }
}
