/*
 * Supplies PackageInfoFlags with no flags set, for PackageManager queries.
 */
package app.home;

import android.content.pm.PackageManager;

public abstract class PackageInfoFlagsUtil {
    public static PackageManager.PackageInfoFlags getDefaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }
}
