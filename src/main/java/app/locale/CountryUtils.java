package app.locale;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * The device's country for the news requests: the mobile network's country, else the SIM's, else
 * the locale's, as an upper-case ISO 3166 code ("" when none is known).
 */
public final class CountryUtils {
    private CountryUtils() {
    }

    /** requestCode is the caller's DEVICE_COUNTRY constant; it names the request, not a source. */
    public static String getDeviceCountry(Context context, int requestCode) {
        String country = "";
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                country = telephony.getNetworkCountryIso();
                if (country == null || country.isEmpty()) {
                    country = telephony.getSimCountryIso();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return country == null ? "" : country.toUpperCase(Locale.ROOT);
    }
}
