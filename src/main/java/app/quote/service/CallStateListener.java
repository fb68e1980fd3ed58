/*
 * Stores the phone number of a ringing or off-hook call in the shared MediaUtilsKt.callerNumber.
 */
package app.quote.service;

import android.telephony.PhoneStateListener;

import app.gallery.util.MediaUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CallStateListener extends PhoneStateListener {
    @Override // android.telephony.PhoneStateListener
    public void onCallStateChanged(int i, String str) {
        super.onCallStateChanged(i, str);
        // State 1 is ringing and 2 is off-hook; idle changes are ignored.
        if (i != 1 && i != 2) {
            return;
        }
        // A null or empty number keeps the previously stored value.
        if (str != null && !Intrinsics.areEqual(str, "")) {
            MediaUtilsKt.callerNumber = str;
        }
    }
}
