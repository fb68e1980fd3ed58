package app.sql

import android.content.Context
import app.locale.CountryUtils

/** The device's country for the news requests. */
object CursorUtil {
    @JvmStatic
    fun getCountryCode(context: Context, requestCode: Int): String = CountryUtils.getDeviceCountry(context, requestCode)

    /** The same country, under the name the topics screen's news page calls. */
    @JvmStatic
    fun getDeviceCountry(context: Context, requestCode: Int): String = CountryUtils.getDeviceCountry(context, requestCode)
}
