package core.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.gallery.task.getFirebaseRemoteConfigBooleanDataFromPaywall
import app.gallery.task.getFirebaseRemoteConfigStringDataFromPaywall
import app.gallery.task.isNetworkAvailable
import app.gallery.task.showToast
import com.selrabex.common.utilities.ads.AdModuleController
import app.gallery.task.loadImage as loadImageInto
import app.gallery.task.setOnClickAction as setDebouncedClick
import app.gallery.task.setViewMargins as setMarginsOf

// The paywall's receiver forms of the app helpers in app/gallery/task/AlbumsHelper.kt.

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

/** A click listener that ignores repeated taps (the app's debounced click). */
fun View.setOnSingleClickListener(onClick: (View) -> Unit) = setDebouncedClick(this, onClick)

/** Start, end and bottom margins; the top margin becomes 0. */
fun View.setViewMargins(start: Int, end: Int, bottom: Int) = setMarginsOf(this, start, end, bottom)

fun AppCompatImageView.loadImage(url: String, placeholder: Int) = loadImageInto(this, url, placeholder)

fun Context.toast(message: CharSequence) = showToast(this, message)

fun isOnline(context: Context): Boolean = context.isNetworkAvailable()

/** True while an app-open ad is on screen over [activity]. */
fun isAdmobOpenAdOnline(activity: Activity): Boolean = AdModuleController.with().isOpenAdVisible(activity)

/** A boolean of the paywall's remote-config JSON, read by its key. */
fun getConfigBoolean(context: Context, key: String): Boolean =
    context.getFirebaseRemoteConfigBooleanDataFromPaywall(key)

/** A string of the paywall's remote-config JSON, read by its key ("" when absent). */
fun getConfigString(context: Context, key: String): String =
    context.getFirebaseRemoteConfigStringDataFromPaywall(key)
