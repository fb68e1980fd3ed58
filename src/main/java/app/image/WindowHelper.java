/*
 * Static wrappers around single platform calls. They read the SDK extension level for the R and S
 * releases, create and open a CloseGuard, let window content draw behind the system bars, and
 * switch status bar icons to the light-bar appearance.
 */
package app.image;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.util.CloseGuard;
import android.view.Window;
import android.view.WindowInsetsController;

public abstract class WindowHelper {

    public static int getExtensionVersionR(){
        return  SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static CloseGuard createCloseGuard(){
        return new CloseGuard();
    }

    public static void openCloseGuard(CloseGuard guard){
        guard.open("response.body().close()");
    }

    public static void disableFitsSystemWindows(Window window){
        window.setDecorFitsSystemWindows(false);
    }

    public static void setLightSystemBars(WindowInsetsController controller){
        // The mask equals the value, so only the light status bar flag is set and other appearance
        // bits stay unchanged.
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }

    public static int getExtensionVersionS(){
        return  SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

}
