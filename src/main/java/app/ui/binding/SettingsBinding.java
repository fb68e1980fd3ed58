/*
 * Holds direct references to the views of the settings screen: option rows with their labels and
 * values, cards, and eight on/off switches. The constructor takes one argument per field and
 * stores each unchanged, with no null checks. Every reference is fixed once the object is built.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding {

    /**
     * optionsLayout and rowExtra are both LinearLayouts, first and fifth in the constructor, so
     * passing them the other way round compiles.
     */
    public final LinearLayout optionsLayout;

    public final CardView cardFirst;

    public final CardView cardSecond;

    public final RelativeLayout rowAbout;

    public final RelativeLayout rowLanguage;

    public final RelativeLayout rowNotifications;

    public final RelativeLayout rowPrivacy;

    public final RelativeLayout rowTheme;

    public final TextView labelAbout;

    public final TextView labelLanguage;

    public final TextView labelNotifications;

    public final TextView labelPrivacy;

    public final TextView labelTheme;

    public final TextView valueLanguage;

    public final TextView valueTheme;

    public final TextView valueVersion;

    public final LinearLayout rowExtra;

    /**
     * cardAccount is the third CardView but comes eleventh in the constructor, well apart from
     * cardFirst and cardSecond.
     */
    public final CardView cardAccount;

    public final TextView labelAccount;

    public final TextView valueAccount;

    public final ImageView iconArrow;

    /**
     * The eight switch parameters are consecutive and all SwitchMaterial, so the caller must pass
     * them exactly in constructor order, switchPush through switchSync. A swap compiles and binds
     * a toggle to the wrong setting.
     */
    public final SwitchMaterial switchPush;

    public final SwitchMaterial switchSound;

    public final SwitchMaterial switchVibrate;

    public final SwitchMaterial switchDarkMode;

    public final SwitchMaterial switchAutoPlay;

    public final SwitchMaterial switchWifi;

    public final SwitchMaterial switchLocation;

    public final SwitchMaterial switchSync;

    /**
     * Nine TextView parameters run in a row from labelAbout to valueAccount, and the five
     * RelativeLayout rows are also adjacent. Argument order alone keeps labels, values and rows
     * matched.
     */
    public SettingsBinding(
            LinearLayout optionsLayout,
            CardView cardFirst,
            CardView cardSecond,
            ImageView iconArrow,
            LinearLayout rowExtra,
            RelativeLayout rowAbout,
            RelativeLayout rowLanguage,
            RelativeLayout rowNotifications,
            RelativeLayout rowPrivacy,
            RelativeLayout rowTheme,
            CardView cardAccount,
            SwitchMaterial switchPush,
            SwitchMaterial switchSound,
            SwitchMaterial switchVibrate,
            SwitchMaterial switchDarkMode,
            SwitchMaterial switchAutoPlay,
            SwitchMaterial switchWifi,
            SwitchMaterial switchLocation,
            SwitchMaterial switchSync,
            TextView labelAbout,
            TextView labelLanguage,
            TextView labelNotifications,
            TextView labelPrivacy,
            TextView labelTheme,
            TextView valueLanguage,
            TextView valueTheme,
            TextView valueVersion,
            TextView labelAccount,
            TextView valueAccount
    ) {
        this.optionsLayout = optionsLayout;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.rowAbout = rowAbout;
        this.rowLanguage = rowLanguage;
        this.rowNotifications = rowNotifications;
        this.rowPrivacy = rowPrivacy;
        this.rowTheme = rowTheme;
        this.labelAbout = labelAbout;
        this.labelLanguage = labelLanguage;
        this.labelNotifications = labelNotifications;
        this.labelPrivacy = labelPrivacy;
        this.labelTheme = labelTheme;
        this.valueLanguage = valueLanguage;
        this.valueTheme = valueTheme;
        this.valueVersion = valueVersion;

        // Every final field must be assigned exactly once in this constructor, or the class does
        // not compile.
        this.rowExtra = rowExtra;
        this.cardAccount = cardAccount;
        this.labelAccount = labelAccount;
        this.valueAccount = valueAccount;
        this.iconArrow = iconArrow;
        this.switchPush = switchPush;
        this.switchSound = switchSound;
        this.switchVibrate = switchVibrate;
        this.switchDarkMode = switchDarkMode;
        this.switchAutoPlay = switchAutoPlay;
        this.switchWifi = switchWifi;
        this.switchLocation = switchLocation;
        this.switchSync = switchSync;
    }

}
