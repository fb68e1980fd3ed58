package app.locale;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * The device's country for the news requests, as an ISO code in lower case ("in", "us"): the
 * SIM's country, else the mobile network's, else the locale's. The mode is the caller's
 * R.integer.DEVICE_COUNTRY (the device's own country; no other mode is asked for).
 */
public final class CountryUtils {
    private CountryUtils() {
    }

    public static String getDeviceCountry(Context context, int mode) {
        String country = null;
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                country = telephony.getSimCountryIso();
                if (country == null || country.isEmpty()) {
                    country = telephony.getNetworkCountryIso();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return country == null ? "" : country.toLowerCase(Locale.ROOT);
    }
}
