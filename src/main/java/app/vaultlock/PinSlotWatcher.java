/*
 * Mirrors a PIN field of up to four characters into four slot views on a VaultLockActivity's
 * binding, and schedules one delayed runnable per slot. onTextChanged does all the work by
 * branching on the new length. In each branch it cancels and reposts the runnable of the slot that
 * just got a character, refills the earlier slots from the binding's editText, clears the slots
 * past the length, and cancels the runnable of the slot right after it. The binding, the four
 * handlers and the four stateHolder runnables all belong to the activity, so the watcher keeps no
 * state of its own and reads each of them afresh on every call.
 */
package app.vaultlock;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.belrito.presentation.vaultlock.view.VaultLockActivity;

import app.binding2.VaultLockBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * The lock screen's PIN field watcher: mirrors each typed character into its slot and starts the
 * slot's masking runnable (the vault branch of DispatchingTextWatcher, which hands it on here).
 */
public final class PinSlotWatcher implements TextWatcher {
    /**
     * Every branch reads the activity's binding, handlers and runnables at call time. A binding or
     * handler assigned after construction is therefore seen on the next text change, and a null
     * one turns its steps into no-ops.
     */
    public final VaultLockActivity activity;

    /**
     * Stores the activity only. Registering the watcher on a field is left to the caller.
     */
    public PinSlotWatcher(VaultLockActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty because onTextChanged already sees the complete new text, and that is all the
     * slot logic needs.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Also empty: the watched Editable is never modified by this watcher.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    /**
     * The start, before and count arguments are ignored, and only the new length picks a branch.
     * Pasting "12" into an empty field therefore runs the length 2 branch once: textThree shows
     * "2", textTwo shows "1", stateHolder2 is posted, and stateHolder1 is never posted for that
     * edit.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Held as Object, so every field access below casts it back to VaultLockActivity.
        Object obj = this.activity;
        // Vault lock screen: each of up to four characters is mirrored into its own slot,
        // in the order textTwo, textThree, textFour, textFive. Each slot has its own
        // handler and runnable: lockHandler with stateHolder1, timerHandler with
        // stateHolder2, delayHandler with stateHolder3, authHandler with stateHolder4.
        // Lengths above four change nothing.
        Intrinsics.checkNotNull(charSequence);
        // Emptying the field resets every slot. Its text is cleared, its transformation
        // method removed and its pending runnable cancelled, so no delayed run lands on a
        // slot that is now blank.
        if (charSequence.length() == 0) {
            // The binding is null-checked on each read instead of once. With no binding, the slot
            // views are skipped while the handler cancellations below still run.
            VaultLockBinding vaultLockBinding = ((VaultLockActivity) obj).binding;
            TextView textView = vaultLockBinding != null ? vaultLockBinding.textTwo : null;
            if (textView != null) {
                // Text and transformation method are reset together, so a slot becomes a plain,
                // empty view before the next character is shown in it.
                textView.setText("");
            }
            VaultLockBinding vaultLockBinding2 = ((VaultLockActivity) obj).binding;
            TextView textView2 = vaultLockBinding2 != null ? vaultLockBinding2.textTwo : null;
            if (textView2 != null) {
                textView2.setTransformationMethod(null);
            }
            Handler handler = ((VaultLockActivity) obj).lockHandler;
            if (handler != null) {
                handler.removeCallbacks(((VaultLockActivity) obj).stateHolder1);
            }
            VaultLockBinding vaultLockBinding3 = ((VaultLockActivity) obj).binding;
            TextView textView3 = vaultLockBinding3 != null ? vaultLockBinding3.textThree : null;
            if (textView3 != null) {
                textView3.setText("");
            }
            VaultLockBinding vaultLockBinding4 = ((VaultLockActivity) obj).binding;
            TextView textView4 = vaultLockBinding4 != null ? vaultLockBinding4.textThree : null;
            if (textView4 != null) {
                textView4.setTransformationMethod(null);
            }
            Handler handler2 = ((VaultLockActivity) obj).timerHandler;
            if (handler2 != null) {
                handler2.removeCallbacks(((VaultLockActivity) obj).stateHolder2);
            }
            VaultLockBinding vaultLockBinding5 = ((VaultLockActivity) obj).binding;
            TextView textView5 = vaultLockBinding5 != null ? vaultLockBinding5.textFour : null;
            if (textView5 != null) {
                textView5.setText("");
            }
            VaultLockBinding vaultLockBinding6 = ((VaultLockActivity) obj).binding;
            TextView textView6 = vaultLockBinding6 != null ? vaultLockBinding6.textFour : null;
            if (textView6 != null) {
                textView6.setTransformationMethod(null);
            }
            Handler handler3 = ((VaultLockActivity) obj).delayHandler;
            if (handler3 != null) {
                handler3.removeCallbacks(((VaultLockActivity) obj).stateHolder3);
            }
            VaultLockBinding vaultLockBinding7 = ((VaultLockActivity) obj).binding;
            TextView textView7 = vaultLockBinding7 != null ? vaultLockBinding7.textFive : null;
            if (textView7 != null) {
                textView7.setText("");
            }
            VaultLockBinding vaultLockBinding8 = ((VaultLockActivity) obj).binding;
            TextView textView8 = vaultLockBinding8 != null ? vaultLockBinding8.textFive : null;
            if (textView8 != null) {
                textView8.setTransformationMethod(null);
            }
            Handler handler4 = ((VaultLockActivity) obj).authHandler;
            if (handler4 != null) {
                handler4.removeCallbacks(((VaultLockActivity) obj).stateHolder4);
                // Both returns end the empty-field path. No runnable is posted for length zero, so
                // all four slots stay blank and idle until a character is typed.
                return;
            }
            return;
        } else if (charSequence.length() == 1) {
            // Cancelling before reposting keeps at most one pending stateHolder1. Typing,
            // deleting and retyping the first character therefore restarts the 500 ms
            // delay instead of queuing a second run.
            Handler handler5 = ((VaultLockActivity) obj).lockHandler;
            if (handler5 != null) {
                handler5.removeCallbacks(((VaultLockActivity) obj).stateHolder1);
            }
            // The slot view is looked up before the digit, so a missing textTwo skips the editText
            // read entirely.
            VaultLockBinding vaultLockBinding9 = ((VaultLockActivity) obj).binding;
            // Slot views are named one ahead of the index they show: textTwo holds index 0,
            // textThree index 1, textFour index 2 and textFive index 3.
            TextView textView9 = vaultLockBinding9 != null ? vaultLockBinding9.textTwo : null;
            if (textView9 != null) {
                AppCompatEditText editText;
                Editable text;
                String digit = "";
                // The digit is read from the binding's editText, not from charSequence, so
                // this watcher must be attached to that same field. If the binding, field
                // or text is missing, the slot is set to "".
                if (!(vaultLockBinding9 == null || (editText = (AppCompatEditText) vaultLockBinding9.editText) == null || (text = editText.getText()) == null)) {
                    // This indexes into the editText's text, not charSequence. The range 0 to 1
                    // holds only while that text has the length that chose this branch; a shorter
                    // text would make subSequence throw IndexOutOfBoundsException.
                    digit = text.subSequence(0, 1).toString();
                }
                // Only the text is set here, and the slot's transformation method is kept.
                // Deleting from "12" to "1" leaves textTwo with whatever transformation it already
                // had.
                textView9.setText(digit);
            }
            Handler handler6 = ((VaultLockActivity) obj).lockHandler;
            // If lockHandler is null, the slot shows its digit but stateHolder1 is never
            // scheduled.
            if (handler6 != null) {
                // The slot's runnable runs 500 ms after its character appears.
                handler6.postDelayed(((VaultLockActivity) obj).stateHolder1, 500);
            }
            // Slots past the current length are cleared and their transformation method
            // removed, which covers deletion. Going from "123" back to "1" blanks
            // textThree and textFour.
            Handler handler14 = ((VaultLockActivity) obj).timerHandler;
            if (handler14 != null) {
                // This cancellation stops a pending slot-two run when the field shrinks to one
                // character. Typing "12" and deleting the "2" within 500 ms removes stateHolder2
                // before it fires on a textThree that is now blank. Only stateHolder2 is cancelled
                // at this length; stateHolder3 and stateHolder4 are left untouched.
                handler14.removeCallbacks(((VaultLockActivity) obj).stateHolder2);
            }
            VaultLockBinding vaultLockBinding10 = ((VaultLockActivity) obj).binding;
            TextView textView10 = vaultLockBinding10 != null ? vaultLockBinding10.textThree : null;
            if (textView10 != null) {
                textView10.setText("");
            }
            VaultLockBinding vaultLockBinding11 = ((VaultLockActivity) obj).binding;
            TextView textView11 = vaultLockBinding11 != null ? vaultLockBinding11.textThree : null;
            if (textView11 != null) {
                textView11.setTransformationMethod(null);
            }
            VaultLockBinding vaultLockBinding12 = ((VaultLockActivity) obj).binding;
            TextView textView12 = vaultLockBinding12 != null ? vaultLockBinding12.textFour : null;
            if (textView12 != null) {
                textView12.setText("");
            }
            VaultLockBinding vaultLockBinding13 = ((VaultLockActivity) obj).binding;
            TextView textView13 = vaultLockBinding13 != null ? vaultLockBinding13.textFour : null;
            if (textView13 != null) {
                textView13.setTransformationMethod(null);
            }
            VaultLockBinding vaultLockBinding14 = ((VaultLockActivity) obj).binding;
            TextView textView14 = vaultLockBinding14 != null ? vaultLockBinding14.textFive : null;
            if (textView14 != null) {
                textView14.setText("");
            }
            VaultLockBinding vaultLockBinding15 = ((VaultLockActivity) obj).binding;
            TextView textView15 = vaultLockBinding15 != null ? vaultLockBinding15.textFive : null;
            if (textView15 != null) {
                textView15.setTransformationMethod(null);
                return;
            }
            return;
        } else if (charSequence.length() == 2) {
            // The same cancel, show, repost sequence as length 1, applied to the second
            // slot with timerHandler and stateHolder2.
            Handler handler7 = ((VaultLockActivity) obj).timerHandler;
            if (handler7 != null) {
                handler7.removeCallbacks(((VaultLockActivity) obj).stateHolder2);
            }
            VaultLockBinding vaultLockBinding16 = ((VaultLockActivity) obj).binding;
            TextView textView16 = vaultLockBinding16 != null ? vaultLockBinding16.textThree : null;
            if (textView16 != null) {
                AppCompatEditText editText;
                Editable text;
                String digit = "";
                if (!(vaultLockBinding16 == null || (editText = (AppCompatEditText) vaultLockBinding16.editText) == null || (text = editText.getText()) == null)) {
                    // Second character: for the text "47", textThree gets "7".
                    digit = text.subSequence(1, 2).toString();
                }
                textView16.setText(digit);
            }
            Handler handler8 = ((VaultLockActivity) obj).timerHandler;
            if (handler8 != null) {
                handler8.postDelayed(((VaultLockActivity) obj).stateHolder2, 500);
            }
            VaultLockBinding vaultLockBinding17 = ((VaultLockActivity) obj).binding;
            // Earlier slots are refilled with their characters, but their transformation
            // methods are left as they are. Only later slots are reset.
            TextView textView17 = vaultLockBinding17 != null ? vaultLockBinding17.textTwo : null;
            if (textView17 != null) {
                AppCompatEditText editText;
                Editable text;
                String digit = "";
                if (!(vaultLockBinding17 == null || (editText = (AppCompatEditText) vaultLockBinding17.editText) == null || (text = editText.getText()) == null)) {
                    // textTwo is refilled because a paste or a multi-character deletion can reach
                    // length two without any length-one call. For example, selecting "34" in
                    // "1234" and deleting it lands here directly.
                    digit = text.subSequence(0, 1).toString();
                }
                textView17.setText(digit);
            }
            Handler handler15 = ((VaultLockActivity) obj).delayHandler;
            if (handler15 != null) {
                // Going from "123" to "12" cancels slot three's pending run here, before it can
                // fire on the textFour that is blanked just below.
                handler15.removeCallbacks(((VaultLockActivity) obj).stateHolder3);
            }
            VaultLockBinding vaultLockBinding18 = ((VaultLockActivity) obj).binding;
            TextView textView18 = vaultLockBinding18 != null ? vaultLockBinding18.textFour : null;
            if (textView18 != null) {
                textView18.setText("");
            }
            VaultLockBinding vaultLockBinding19 = ((VaultLockActivity) obj).binding;
            TextView textView19 = vaultLockBinding19 != null ? vaultLockBinding19.textFour : null;
            if (textView19 != null) {
                textView19.setTransformationMethod(null);
            }
            VaultLockBinding vaultLockBinding20 = ((VaultLockActivity) obj).binding;
            TextView textView20 = vaultLockBinding20 != null ? vaultLockBinding20.textFive : null;
            if (textView20 != null) {
                textView20.setText("");
            }
            VaultLockBinding vaultLockBinding21 = ((VaultLockActivity) obj).binding;
            TextView textView21 = vaultLockBinding21 != null ? vaultLockBinding21.textFive : null;
            if (textView21 != null) {
                textView21.setTransformationMethod(null);
                return;
            }
            return;
        } else if (charSequence.length() == 3) {
            // Third slot: character at index 2, with delayHandler and stateHolder3. Slots
            // one and two are refilled and only textFive is cleared.
            Handler handler9 = ((VaultLockActivity) obj).delayHandler;
            if (handler9 != null) {
                handler9.removeCallbacks(((VaultLockActivity) obj).stateHolder3);
            }
            VaultLockBinding vaultLockBinding22 = ((VaultLockActivity) obj).binding;
            TextView textView22 = vaultLockBinding22 != null ? vaultLockBinding22.textFour : null;
            if (textView22 != null) {
                AppCompatEditText editText;
                Editable text;
                String digit = "";
                if (!(vaultLockBinding22 == null || (editText = (AppCompatEditText) vaultLockBinding22.editText) == null || (text = editText.getText()) == null)) {
                    // Third character: for "258", textFour shows "8", and textTwo and textThree
                    // below are refilled with "2" and "5".
                    digit = text.subSequence(2, 3).toString();
                }
                textView22.setText(digit);
            }
            Handler handler10 = ((VaultLockActivity) obj).delayHandler;
            if (handler10 != null) {
                handler10.postDelayed(((VaultLockActivity) obj).stateHolder3, 500);
            }
            VaultLockBinding vaultLockBinding23 = ((VaultLockActivity) obj).binding;
            TextView textView23 = vaultLockBinding23 != null ? vaultLockBinding23.textTwo : null;
            if (textView23 != null) {
                AppCompatEditText editText;
                Editable text;
                String digit = "";
                if (!(vaultLockBinding23 == null || (editText = (AppCompatEditText) vaultLockBinding23.editText) == null || (text = editText.getText()) == null)) {
                    digit = text.subSequence(0, 1).toString();
                }
                textView23.setText(digit);
            }
            VaultLockBinding vaultLockBinding24 = ((VaultLockActivity) obj).binding;
            TextView textView24 = vaultLockBinding24 != null ? vaultLockBinding24.textThree : null;
            if (textView24 != null) {
                AppCompatEditText editText;
                Editable text;
                String digit = "";
                if (!(vaultLockBinding24 == null || (editText = (AppCompatEditText) vaultLockBinding24.editText) == null || (text = editText.getText()) == null)) {
                    digit = text.subSequence(1, 2).toString();
                }
                textView24.setText(digit);
            }
            Handler handler13 = ((VaultLockActivity) obj).authHandler;
            if (handler13 != null) {
                // Cancels slot four's run when the field drops from four characters to three, such
                // as deleting the last digit of "2580" within 500 ms.
                handler13.removeCallbacks(((VaultLockActivity) obj).stateHolder4);
            }
            VaultLockBinding vaultLockBinding25 = ((VaultLockActivity) obj).binding;
            // textFive is both blanked and stripped of its transformation. After deleting from
            // "2580" to "258", nothing of the "0" remains in that slot.
            TextView textView25 = vaultLockBinding25 != null ? vaultLockBinding25.textFive : null;
            if (textView25 != null) {
                textView25.setText("");
            }
            VaultLockBinding vaultLockBinding26 = ((VaultLockActivity) obj).binding;
            TextView textView26 = vaultLockBinding26 != null ? vaultLockBinding26.textFive : null;
            if (textView26 != null) {
                textView26.setTransformationMethod(null);
                return;
            }
            return;
        } else if (charSequence.length() == 4) {
            // At length four every slot is filled and none is cleared. Only the last
            // slot's runnable is restarted, and the first three slots are refilled from
            // editText.
            Handler handler11 = ((VaultLockActivity) obj).authHandler;
            if (handler11 != null) {
                handler11.removeCallbacks(((VaultLockActivity) obj).stateHolder4);
            }
            VaultLockBinding vaultLockBinding27 = ((VaultLockActivity) obj).binding;
            TextView textView27 = vaultLockBinding27 != null ? vaultLockBinding27.textFive : null;
            if (textView27 != null) {
                AppCompatEditText editText;
                Editable text;
                String digit = "";
                if (!(vaultLockBinding27 == null || (editText = (AppCompatEditText) vaultLockBinding27.editText) == null || (text = editText.getText()) == null)) {
                    // Fourth character: for "2580", textFive shows "0".
                    digit = text.subSequence(3, 4).toString();
                }
                textView27.setText(digit);
            }
            Handler handler12 = ((VaultLockActivity) obj).authHandler;
            if (handler12 != null) {
                // This is the only runnable posted at length four. Earlier slots' runnables are
                // neither cancelled nor reposted here, so a stateHolder3 posted less than 500 ms
                // earlier still runs on schedule.
                handler12.postDelayed(((VaultLockActivity) obj).stateHolder4, 500);
            }
            VaultLockBinding vaultLockBinding28 = ((VaultLockActivity) obj).binding;
            TextView textView28 = vaultLockBinding28 != null ? vaultLockBinding28.textTwo : null;
            if (textView28 != null) {
                AppCompatEditText editText;
                Editable text;
                String digit = "";
                if (!(vaultLockBinding28 == null || (editText = (AppCompatEditText) vaultLockBinding28.editText) == null || (text = editText.getText()) == null)) {
                    digit = text.subSequence(0, 1).toString();
                }
                textView28.setText(digit);
            }
            VaultLockBinding vaultLockBinding29 = ((VaultLockActivity) obj).binding;
            TextView textView29 = vaultLockBinding29 != null ? vaultLockBinding29.textThree : null;
            if (textView29 != null) {
                AppCompatEditText editText;
                Editable text;
                String digit = "";
                if (!(vaultLockBinding29 == null || (editText = (AppCompatEditText) vaultLockBinding29.editText) == null || (text = editText.getText()) == null)) {
                    digit = text.subSequence(1, 2).toString();
                }
                textView29.setText(digit);
            }
            VaultLockBinding vaultLockBinding30 = ((VaultLockActivity) obj).binding;
            TextView textView30 = vaultLockBinding30 != null ? vaultLockBinding30.textFour : null;
            // Unlike the earlier slots, a missing textFour ends the method here. Nothing
            // follows it.
            if (textView30 == null) {
                return;
            }
            AppCompatEditText editText;
            Editable text;
            String digit = "";
            if (!(vaultLockBinding30 == null || (editText = (AppCompatEditText) vaultLockBinding30.editText) == null || (text = editText.getText()) == null)) {
                // Completes the refill of the first three slots. After a paste of "2580", every
                // slot shows its digit even though only stateHolder4 was posted.
                digit = text.subSequence(2, 3).toString();
            }
            textView30.setText(digit);
            return;
        } else {
            // No handler is touched in this branch. A stateHolder4 posted by the length-four call
            // is therefore still pending when a fifth character arrives, and the slots keep the
            // first four characters.
            return;
        }
    }
}
