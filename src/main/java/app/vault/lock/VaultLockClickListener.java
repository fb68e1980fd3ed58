/*
 * Handles every button on the vault lock screen with one listener class, where an integer code
 * fixed at construction picks the behaviour at click time. Keypad codes append one digit to the
 * binding's pass field, up to four characters, and the backspace code removes the last one. The
 * confirm code reads those four digits and either runs a two-step set-PIN flow, keeping inputText
 * and pinCounter on the activity between clicks, or checks them against the stored password and
 * counts failures in attemptCount. Other codes swap the pattern and PIN layouts, dispatch a back
 * press, or open the forgot-password screen through the activity's launcher.
 */
package app.vault.lock;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.presentation.vaultforgot.view.activity.VaultForgotPasswordActivity;
import com.belrito.presentation.vaultlock.view.VaultLockActivity;

import java.util.Objects;

import app.analytics.AnalyticsLogger;
import app.gallery.task.GalleryUtils;
import app.media.tasks.PlaceholderUtil;
import app.prefs2.BooleanPreference;
import app.prefs2.IntPref;
import app.prefs2.StringPref;
import kotlin.text.StringsKt;

/**
 * Click handlers of the vault lock screen, selected by {@link #action}: switching between pattern and PIN
 * entry (0), the PIN keypad digits (1-3, 8-13 and default), backspace (4), confirming the PIN (5),
 * resetting the presenter (6) and opening the forgot-password screen (7).
 */
public final class VaultLockClickListener implements View.OnClickListener {

    /**
     * Never changes after construction, so one instance serves one button. Any code not matched by
     * a case, such as 14 or -1, falls to the default branch and types the digit 6.
     */
    public final int action;
    /**
     * Every branch reads and writes this screen's binding, counters and preferences; binding may
     * be null, and most branches check it before use.
     */
    public final VaultLockActivity activity;

    /** Creates the handler for the given {@link #action} on the given activity. */
    public VaultLockClickListener(VaultLockActivity activity, int digitSeed) {
        // The second argument is the button code, not the digit it types: code 9 types "1" and
        // code 1 types "7".
        this.action = digitSeed;
        this.activity = activity;
    }

    /**
     * Each branch reads the activity's state when the click happens, so it sees any change made
     * since this listener was created.
     */
    @Override
    public final void onClick(View v) {
        // Keypad digits by code: 1 types 7, 2 types 8, 3 types 9, 8 types 0, 9 types 1, 10 types
        // 2, 11 types 3, 12 types 4, 13 types 5, and any other unmatched code types 6.
        switch (action) {
            // Chooses the direction by whether the pattern layout is visible right now. Both
            // directions reset pinCounter, so a half-finished set-PIN flow restarts at its first
            // entry.
            case 0: {
                if (activity.binding != null) {
                    View liner = activity.binding.patternLay;
                    // Pattern visible: hide it, show the PIN pad, clear the typed digits and
                    // relabel the title and switch button so the user can go back to the pattern.
                    if (liner.getVisibility() == View.VISIBLE) {
                        View patternLayout = activity.binding != null ? activity.binding.patternLay : null;
                        if (patternLayout != null) {
                            patternLayout.setVisibility(View.GONE);
                        }
                        View groupF = activity.binding != null ? activity.binding.pinLay : null;
                        if (groupF != null) {
                            groupF.setVisibility(View.VISIBLE);
                        }
                        if (activity.binding != null) {
                            TextView editText = activity.binding.pass;
                            if (editText != null) {
                                editText.setText("");
                            }
                        }
                        // With the counter at zero, the next four-digit confirm is taken as the
                        // first entry rather than the repeat.
                        activity.pinCounter = 0;
                        TextView textSix = activity.binding != null ? activity.binding.textSix : null;
                        if (textSix != null) {
                            textSix.setText(activity.getResources().getString(R.string.set_pin));
                        }
                        TextView textEight = activity.binding != null ? activity.binding.textEight : null;
                        if (textEight != null) {
                            textEight.setText(activity.getResources().getString(R.string.switch_to_pattern));
                        }
                        if (activity.binding != null) {
                            AppCompatImageView iconNine = activity.binding.iconNine;
                            if (iconNine != null) {
                                iconNine.setImageResource(R.drawable.ic_switch_pattern);
                            }
                        }
                        // The event name comes from string resources, and logEvent is given null
                        // as its first argument.
                        String value = activity.getResources().getString(R.string.PR_VAULT_SET_CHANGE_PASS_SWITCH_TO_PIN_EVENT);
                        AnalyticsLogger.logEvent(null, value);
                        // Returning here has the same effect as break, because nothing runs after
                        // the switch.
                        return;
                    } else {
                        // Pattern hidden: show it, hide the PIN pad and relabel for switching to
                        // PIN; unlike the other direction, the digits in the pass field are left
                        // as they are.
                        View patternLayoutUpdated = activity.binding != null ? activity.binding.patternLay : null;
                        if (patternLayoutUpdated != null) {
                            patternLayoutUpdated.setVisibility(View.VISIBLE);
                        }
                        View groupFNotVisible = activity.binding != null ? activity.binding.pinLay : null;
                        if (groupFNotVisible != null) {
                            groupFNotVisible.setVisibility(View.GONE);
                        }
                        activity.pinCounter = 0;
                        TextView patternTitle = activity.binding != null ? activity.binding.patternTitle : null;
                        if (patternTitle != null) {
                            patternTitle.setText(activity.getResources().getString(R.string.draw_your_pattern));
                        }
                        TextView textEight = activity.binding != null ? activity.binding.textEight : null;
                        if (textEight != null) {
                            textEight.setText(activity.getResources().getString(R.string.switch_to_pin));
                        }
                        if (activity.binding != null) {
                            AppCompatImageView iconNine = activity.binding.iconNine;
                            if (iconNine != null) {
                                iconNine.setImageResource(R.drawable.ic_switch_pin);
                            }

                        }
                        String value = activity.getResources().getString(R.string.PR_VAULT_SET_CHANGE_PASS_SWITCH_TO_PTRN_EVENT);
                        AnalyticsLogger.logEvent(null, value);
                    }
                }
                break;
            }
            // A tap does nothing once the field holds four characters. The length test uses the
            // raw text, but the append trims whitespace first, so " 12" (length 3) becomes "127".
            case 1: {
                if (activity.binding != null) {
                    CharSequence text = activity.binding.pass.getText();
                    if (text.length() < 4) {
                        if (activity.binding != null) {
                            AppCompatEditText editText = activity.binding.pass;
                            if (editText != null)
                                editText.setText(StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString() + "7");
                        }
                    }
                }
                break;
            }
            // Same rule as code 1, appending 8.
            case 2: {
                if (activity.binding != null) {
                    CharSequence text = activity.binding.pass.getText();
                    if (text.length() < 4) {
                        if (activity.binding != null) {
                            AppCompatEditText editText = activity.binding.pass;
                            if (editText != null)
                                editText.setText(StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString() + "8");
                        }
                    }
                }
                break;
            }
            // Same rule as code 1, appending 9.
            case 3: {
                if (activity.binding != null) {
                    CharSequence text = activity.binding.pass.getText();
                    if (text.length() < 4) {
                        if (activity.binding != null) {
                            AppCompatEditText editText = activity.binding.pass;
                            if (editText != null)
                                editText.setText(StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString() + "9");
                        }
                    }
                }
                break;
            }
            // Backspace: removes the last character only when the field is non-empty, then puts
            // the cursor at the end so further typing follows the remaining digits.
            case 4: {
                if (activity.binding != null) {
                    AppCompatEditText editText = activity.binding.pass;
                    if (editText != null) {
                        CharSequence text = editText.getText();
                        if (text != null && text.length() > 0 && activity.binding != null) {
                            AppCompatEditText editText1 = activity.binding.pass;
                            if (editText1 != null) {
                                // The end index comes from the view's length(), which is the text
                                // length, so "1234" becomes "123" and "1" becomes "".
                                String substring = String.valueOf(editText1.getText()).substring(0, activity.binding.pass.length() - 1);
                                editText1.setText(substring);
                            }
                            if (activity.binding != null) {
                                AppCompatEditText editText2 = activity.binding.pass;
                                if (editText2 != null) {
                                    CharSequence length = editText2.getText();
                                    // A null text is treated as length 0 when placing the cursor.
                                    editText2.setSelection(length != null ? length.length() : 0);
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Confirm acts only when exactly four characters are entered; shorter input shows the
            // please-enter-PIN toast. hasPassword decides between setting a new PIN and unlocking
            // with the stored one.
            case 5: {
                if (activity.binding != null) {
                    CharSequence text = activity.binding.pass.getText();
                    if (text.length() == 4) {
                        if (!activity.hasPassword) {
                            // First entry of the set flow: remember the digits in inputText,
                            // advance pinCounter to 1, then after 30 ms run VaultLockUiRunnable
                            // with code 6.
                            if (activity.pinCounter == 0) {
                                activity.inputText = String.valueOf(activity.binding.pass.getText());
                                activity.pinCounter = 1;
                                Looper myLooper = Looper.myLooper();
                                // Click callbacks run on the main thread, so Looper.myLooper()
                                // gives the main looper and the delayed runnable also runs on the
                                // UI thread.
                                new Handler(myLooper).postDelayed(new VaultLockUiRunnable(activity, 6), 30);
                            } else {
                                // Second entry: compared with the remembered first entry by exact
                                // string equality, so "1234" then "1234" saves, while "1234" then
                                // "1243" goes to the mismatch branch.
                                String inputText = activity.inputText;
                                if (Objects.equals(inputText, String.valueOf(activity.binding.pass.getText()))) {
                                    // Each preference is null-checked separately, so a missing one
                                    // is skipped while the others are still written: the PIN text,
                                    // the has-password flag set to true, and 0 written as the
                                    // password type.
                                    StringPref password = activity.getPreferenceStore().getPassword();
                                    if (password != null) {
                                        password.setValue(activity.inputText);
                                    }
                                    BooleanPreference isPassword = activity.getPreferenceStore().isPassword();
                                    if (isPassword != null) {
                                        isPassword.setBoolean(true);
                                    }
                                    IntPref passwordType = activity.getPreferenceStore().getPasswordType();
                                    if (passwordType != null) {
                                        passwordType.write(0);
                                    }
                                    String value = activity.getResources().getString(R.string.PR_VAULT_SET_PIN_EVENT);
                                    AnalyticsLogger.logEvent(null, value);
                                    activity.launchBackgroundTask();
                                    // Once a PIN is saved, a private-lock flag that is set gets
                                    // cleared; reading with default false means an unset flag is
                                    // left alone.
                                    BooleanPreference isPrivate = activity.getPreferenceStore().isPrivateLock();
                                    if (isPrivate != null && isPrivate.getBoolean(false)) {
                                        BooleanPreference isPrivateLastValue = activity.getPreferenceStore().isPrivateLock();
                                        if (isPrivateLastValue != null) {
                                            isPrivateLastValue.setBoolean(false);
                                        }
                                    }

                                    // Runs after all preference writes above, so refreshVaultState
                                    // sees the new values.
                                    PlaceholderUtil.refreshVaultState(activity);
                                } else {
                                    // Mismatch: after 30 ms run the runnable with code 7 and show
                                    // the confirm-password toast; this branch changes neither
                                    // inputText nor pinCounter.
                                    Looper myLooper2 = Looper.myLooper();
                                    new Handler(myLooper2).postDelayed(new VaultLockUiRunnable(activity, 7), 30);
                                    String string = activity.getResources().getString(R.string.password_confirm);
                                    GalleryUtils.showToast(activity, string);
                                }
                            }
                        } else {
                            // Unlock: the stored password is read with "" as default. If the
                            // preference object is null, passStr is null and the comparison below
                            // matches no typed text.
                            StringPref password = activity.getPreferenceStore().getPassword();
                            String passStr = password != null ? password.getOrDefault("") : null;
                            // ignoreCase is false, so the match is case-sensitive and exact, e.g.
                            // stored "0420" matches only "0420".
                            if (StringsKt.equals(passStr, String.valueOf(activity.binding.pass.getText()), false)) {
                                String value2 = activity.getResources().getString(R.string.PR_VAULT_UNLOCK_PIN_EVENT);
                                AnalyticsLogger.logEvent(null, value2);
                                activity.launchBackgroundTask();
                            } else {
                                // Wrong PIN: after 30 ms run the runnable with code 8, add one to
                                // attemptCount and show the wrong-password toast.
                                Looper myLooper3 = Looper.myLooper();
                                new Handler(myLooper3).postDelayed(new VaultLockUiRunnable(activity, 8), 30);
                                activity.attemptCount++;
                                String string2 = activity.getResources().getString(R.string.wrong_password);
                                GalleryUtils.showToast(activity, string2);
                                // Fires only when the count equals 5 exactly, i.e. on the fifth
                                // failure counted in attemptCount. It then sets the private-lock
                                // flag, refreshes vault state and opens the forgot-password
                                // screen, in that order.
                                if (activity.attemptCount == 5) {
                                    BooleanPreference isPrivate = activity.getPreferenceStore().isPrivateLock();
                                    if (isPrivate != null) {
                                        isPrivate.setBoolean(true);
                                    }
                                    PlaceholderUtil.refreshVaultState(activity);
                                    activity.forgotPasswordLauncher.launch(new Intent(activity, VaultForgotPasswordActivity.class), null);
                                }
                            }
                        }
                    } else {
                        String string = activity.getResources().getString(R.string.please_enter_pin);
                        GalleryUtils.showToast(activity, string);
                    }
                }
                break;
            }
            // Sends a back press through the activity's OnBackPressedDispatcher, so registered
            // back callbacks get it before the default back handling.
            case 6: {
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            // Logs the forgot-password event, then starts VaultForgotPasswordActivity through
            // forgotPasswordLauncher with null options; any result goes to that launcher's
            // callback.
            case 7: {
                String value = activity.getResources().getString(R.string.PR_VAULT_FORGOT_PASSWORD_EVENT);
                AnalyticsLogger.logEvent(null, value);
                activity.forgotPasswordLauncher.launch(new Intent(activity, VaultForgotPasswordActivity.class), null);
                break;
            }
            // Same four-character rule as the other keypad codes, appending 0.
            case 8:
                if (activity.binding != null) {
                    CharSequence text = activity.binding.pass.getText();
                    if (text.length() < 4) {
                        if (activity.binding != null) {
                            AppCompatEditText editText = activity.binding.pass;
                            if (editText != null)
                                editText.setText(StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString() + "0");
                        }
                    }
                }
                break;
            // Appends 1 under the same four-character rule.
            case 9:
                if (activity.binding != null) {
                    CharSequence text = activity.binding.pass.getText();
                    if (text.length() < 4) {
                        if (activity.binding != null) {
                            AppCompatEditText editText = activity.binding.pass;
                            if (editText != null)
                                editText.setText(StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString() + "1");
                        }
                    }
                }
                break;
            // Appends 2 under the same four-character rule.
            case 10:
                if (activity.binding != null) {
                    CharSequence text = activity.binding.pass.getText();
                    if (text.length() < 4) {
                        if (activity.binding != null) {
                            AppCompatEditText editText = activity.binding.pass;
                            if (editText != null)
                                editText.setText(StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString() + "2");
                        }
                    }
                }
                break;
            // Appends 3 under the same four-character rule.
            case 11:
                if (activity.binding != null) {
                    CharSequence text = activity.binding.pass.getText();
                    if (text.length() < 4) {
                        if (activity.binding != null) {
                            AppCompatEditText editText = activity.binding.pass;
                            if (editText != null)
                                editText.setText(StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString() + "3");
                        }
                    }
                }
                break;
            // Appends 4 under the same four-character rule.
            case 12:
                if (activity.binding != null) {
                    CharSequence text = activity.binding.pass.getText();
                    if (text.length() < 4) {
                        if (activity.binding != null) {
                            AppCompatEditText editText = activity.binding.pass;
                            if (editText != null)
                                editText.setText(StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString() + "4");
                        }
                    }
                }
                break;
            // Appends 5 under the same four-character rule.
            case 13:
                if (activity.binding != null) {
                    CharSequence text = activity.binding.pass.getText();
                    if (text.length() < 4) {
                        if (activity.binding != null) {
                            AppCompatEditText editText = activity.binding.pass;
                            if (editText != null)
                                editText.setText(StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString() + "5");
                        }
                    }
                }
                break;
            // Catches every code without its own case and appends 6, so an unexpected code still
            // acts as a digit key.
            default:
                if (activity.binding != null) {
                    CharSequence text = activity.binding.pass.getText();
                    if (text.length() < 4) {
                        if (activity.binding != null) {
                            AppCompatEditText editText = activity.binding.pass;
                            if (editText != null)
                                editText.setText(StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString() + "6");
                        }
                    }
                }
                break;
        }
        return;
    }
}
