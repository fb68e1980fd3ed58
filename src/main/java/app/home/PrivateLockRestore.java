/*
 * Restores private-lock settings from private.json under AppConstants.rootDir into the activity's
 * preference store, run as a coroutine body. It reads the whole file, decodes it as UTF-8, passes
 * the text to decryptText and parses the result as a JSON object. When all eight keys named by
 * string resources are present, it copies each value into the matching preference and sets isFirst
 * to true. Exceptions inside the try are caught and the body still returns Unit.
 */
package app.home;

import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

import media.track.BaseActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import app.ads.launch.ActivityProvider;
import app.launch.AppConstants;
import app.media.tasks.BitmapUtilsKt;
import app.prefs2.BooleanPreference;
import app.prefs2.IntPref;
import app.prefs2.StringPref;

public final class PrivateLockRestore extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public PrivateLockRestore(HomeActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PrivateLockRestore(this.activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PrivateLockRestore) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Sits outside the try, so a failed resumed result is not caught by the handler below.
        ResultKt.throwOnFailure(result);
        BaseActivity baseActivity = this.activity;
        try {
            // Fetched before the file check, so a failure here is caught like any later one.
            PreferenceStore preferenceStore = ActivityProvider.getPreferenceStore(baseActivity);
            File file = new File(AppConstants.rootDir + "/private.json");
            // A missing file leaves every preference unchanged and raises nothing.
            if (file.exists()) {
                // The buffer is sized from the file length, cast to int.
                byte[] buffer = new byte[(int) file.length()];
                FileInputStream inputStream = new FileInputStream(file);
                try {
                    inputStream.read(buffer);
                } finally {
                    inputStream.close();
                }
                // Bytes are decoded as UTF-8 before decryptText gets the text.
                String jsonString = BitmapUtilsKt.decryptText(new String(buffer, Charsets.UTF_8));
                // An empty decrypted string skips parsing and leaves the preferences untouched.
                if (jsonString.length() != 0) {
                    // Holds a JSONObject despite its name; text that does not parse throws, and
                    // the catch handles it.
                    JSONObject jsonArray = new JSONObject(jsonString);
                    // the settings are only restored when every key is present
                    String string = baseActivity.getResources().getString(R.string.ISPRIVATELOCK);
                    // Each key name comes from a string resource and is checked with hasKey before
                    // the next; the first missing key ends the restore with nothing written.
                    if (BitmapUtilsKt.hasKey(string, jsonArray)) {
                        String string2 = baseActivity.getResources().getString(R.string.PASSWORDTYPE);
                        if (BitmapUtilsKt.hasKey(string2, jsonArray)) {
                            String string3 = baseActivity.getResources().getString(R.string.PASSWORD);
                            if (BitmapUtilsKt.hasKey(string3, jsonArray)) {
                                String string4 = baseActivity.getResources().getString(R.string.ISPASSWORD);
                                if (BitmapUtilsKt.hasKey(string4, jsonArray)) {
                                    String string5 = baseActivity.getResources().getString(R.string.ISSHOWPATTERN);
                                    if (BitmapUtilsKt.hasKey(string5, jsonArray)) {
                                        String string6 = baseActivity.getResources().getString(R.string.ISFINGER);
                                        if (BitmapUtilsKt.hasKey(string6, jsonArray)) {
                                            String string7 = baseActivity.getResources().getString(R.string.ISQUESTION);
                                            if (BitmapUtilsKt.hasKey(string7, jsonArray)) {
                                                String string8 = baseActivity.getResources().getString(R.string.RECOVERYQUESTION);
                                                if (BitmapUtilsKt.hasKey(string8, jsonArray)) {
                                                    // Writes start only after all eight checks pass. A
                                                    // getter that returns null skips only that value,
                                                    // and the others are still written.
                                                    BooleanPreference isPrivateLock = preferenceStore.isPrivateLock();
                                                    if (isPrivateLock != null) {
                                                        // getBoolean throws if the value is neither a
                                                        // boolean nor the text "true" or "false"; a throw
                                                        // partway through leaves the earlier writes in
                                                        // place.
                                                        isPrivateLock.setBoolean(jsonArray.getBoolean(baseActivity.getResources().getString(R.string.ISPRIVATELOCK)));
                                                    }
                                                    IntPref passwordType = preferenceStore.getPasswordType();
                                                    if (passwordType != null) {
                                                        // getInt accepts a number or numeric text, so "2" is
                                                        // written as 2.
                                                        passwordType.write(jsonArray.getInt(baseActivity.getResources().getString(R.string.PASSWORDTYPE)));
                                                    }
                                                    StringPref password = preferenceStore.getPassword();
                                                    if (password != null) {
                                                        // The password text is written as stored in the
                                                        // file, with no further decoding here.
                                                        password.setValue(jsonArray.getString(baseActivity.getResources().getString(R.string.PASSWORD)));
                                                    }
                                                    BooleanPreference isPassword = preferenceStore.isPassword();
                                                    if (isPassword != null) {
                                                        isPassword.setBoolean(jsonArray.getBoolean(baseActivity.getResources().getString(R.string.ISPASSWORD)));
                                                    }
                                                    BooleanPreference isShowPattern = preferenceStore.isShowPattern();
                                                    if (isShowPattern != null) {
                                                        isShowPattern.setBoolean(jsonArray.getBoolean(baseActivity.getResources().getString(R.string.ISSHOWPATTERN)));
                                                    }
                                                    BooleanPreference isFinger = preferenceStore.isFinger();
                                                    if (isFinger != null) {
                                                        isFinger.setBoolean(jsonArray.getBoolean(baseActivity.getResources().getString(R.string.ISFINGER)));
                                                    }
                                                    BooleanPreference isQuestion = preferenceStore.isQuestion();
                                                    if (isQuestion != null) {
                                                        isQuestion.setBoolean(jsonArray.getBoolean(baseActivity.getResources().getString(R.string.ISQUESTION)));
                                                    }
                                                    StringPref recoveryQuestion = preferenceStore.getRecoveryQuestion();
                                                    if (recoveryQuestion != null) {
                                                        recoveryQuestion.setValue(jsonArray.getString(baseActivity.getResources().getString(R.string.RECOVERYQUESTION)));
                                                    }
                                                    BooleanPreference isFirst = preferenceStore.isFirst();
                                                    if (isFirst != null) {
                                                        // isFirst is always set to true after the other
                                                        // values, not read from the file.
                                                        isFirst.setBoolean(true);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // the message may quote the decrypted lock data, so only the exception type is printed
            System.out.print((Object) e.getClass().getName());
        }
        // Reached both after a restore and after a caught exception, so the caller cannot tell
        // them apart from the result.
        return Unit.INSTANCE;
    }
}
