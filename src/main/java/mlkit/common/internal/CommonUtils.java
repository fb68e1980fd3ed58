package mlkit.common.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.util.PlatformVersion;

import java.util.Locale;

/** Helper methods used in common. */
public abstract class CommonUtils {

  public static final GmsLogger logger = new GmsLogger("CommonUtils", "");

  /** Gets the app version code from the package manager, or an empty string if that fails. */
  public static String getAppVersion(Context context) {
    String appVersion;
    try {
      appVersion =
          String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      String str = "Exception thrown when trying to get app version ".concat(e.toString());
      logger.e("CommonUtils", str);
      // Empty string rather than null, so callers can use the result without a null check.
      appVersion = "";
    }
    return appVersion;
  }

  /** Returns a language tag for the locale, built by hand before Lollipop. */
  public static String getLocaleTag(Locale locale) {
    // toLanguageTag() is only used from Lollipop on; older platforms join the parts with hyphens
    // by hand.
    if (PlatformVersion.isAtLeastLollipop()) {
      return locale.toLanguageTag();
    }
    // For language en and country US this gives en-US; empty country or variant parts are skipped.
    StringBuilder uri = new StringBuilder(locale.getLanguage());
    if (!TextUtils.isEmpty(locale.getCountry())) {
      uri.append("-").append(locale.getCountry());
    }
    if (!TextUtils.isEmpty(locale.getVariant())) {
      uri.append("-").append(locale.getVariant());
    }
    return uri.toString();
  }
}
