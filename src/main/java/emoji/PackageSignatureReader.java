/*
 * Returns an installed package's signatures looked up by name; an unknown name propagates
 * NameNotFoundException from the package manager.
 */
package emoji;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureReader extends PackageBase {
    @Override
    public final Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }
}
