/*
 * Forwards a compound button's checked state to a two-state preference, casting that preference to
 * one of three concrete classes chosen by a fixed index.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

public final class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final TwoStatePreference preference;

    /**
     * The index must match the preference's runtime class, otherwise the cast in onCheckedChanged
     * throws ClassCastException on the first toggle.
     */
    public PreferenceCheckListener(TwoStatePreference preference, int index) {
        this.index = index;
        this.preference = preference;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int nativeIdx = index;
        Object pref = preference;
        // index selects the concrete preference type this listener is attached to
        switch (nativeIdx) {
            case 0 -> {
                CheckBoxPreference cb = (CheckBoxPreference) pref;
                // Passes the new checked flag to SJowARcXwM on the preference.
                cb.SJowARcXwM(isChecked);
            }
            case 1 -> {
                SwitchPreference sw = (SwitchPreference) pref;
                sw.SJowARcXwM(isChecked);
            }
            // Every index other than 0 or 1, including negative values, lands here.
            default -> {
                SwitchPreferenceCompat sc = (SwitchPreferenceCompat) pref;
                sc.SJowARcXwM(isChecked);
            }
        }
    }
}
