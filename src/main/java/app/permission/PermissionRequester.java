/*
 * Holds an activity, a list of permission names and a request code, and runs a runtime-permission
 * flow over them. sumPermissionResults and firstDeniedPermission read the current grant state.
 * showDialogIfDenied shows an explanation dialog when something is missing, and
 * requestOrOpenSettings requests the permissions and opens the app's system settings page. The
 * kind only changes showPermissionDialog: kind 0 builds a styled AlertDialog from the caller
 * strings, and every other kind shows an AppDialog with the general permission strings. The two
 * static helpers work without an instance.
 */
package app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.Collection;
import java.util.List;

import app.dialog.AppDialog;
import app.gallery.result.ActionCallback;
import app.gallery.result.CallbackClickListener;
import app.gallery.result.ContextValueProvider;
import app.billing.TaggedWrapper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class PermissionRequester {
    /**
     * Names are checked and requested in list order. The loops treat it as List<String>, so a
     * non-String element throws ClassCastException during iteration.
     */
    public final List permissions;
    /**
     * Handed to ActivityCompat.requestPermissions so that the activity's result callback can match
     * the answer to this request.
     */
    public final int requestCode;
    public final Activity activity;
    public final int kind;

    public PermissionRequester(Activity activity, List list, int i, int i2) {
        this.kind = i2;
        // Whatever the kind, a null activity fails the Kotlin null check before any field is
        // stored. The list is not checked.
        if (i2 != 1) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            this.permissions = list;
            this.requestCode = i;
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.permissions = list;
        this.requestCode = i;
    }

    /**
     * An empty str is replaced by a description resource chosen by kind. A null str throws
     * NullPointerException at the length check.
     */
    public final void showPermissionDialog(String str) {
        int i2 = this.kind;
        Activity activity = this.activity;
        switch (i2) {
            case 0:
                if (str.length() == 0) {
                    str = activity.getResources().getString(R.string.caller_permission_dialog_description);
                    Intrinsics.checkNotNull(str);
                }
                Intrinsics.checkNotNullParameter(activity, "context");
                String string = activity.getResources().getString(R.string.caller_permission_dialog_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // An empty label makes the matching button be skipped both when it is added and
                // when it is styled.
                String okText = activity.getString(R.string.caller_ok);
                String cancelText = activity.getString(R.string.caller_button_cancel);
                // The confirm action is built around this requester. The first UnitCallback goes
                // to the cancel button and the second to the cancel listener.
                ActionCallback onConfirm = new ActionCallback(this, 12);
                UnitCallback unitCallback = UnitCallback.INSTANCE;
                UnitCallback unitCallback2 = UnitCallback.ALT_INSTANCE;
                // Used only later, to load the button font through UiUtils.
                TaggedWrapper taggedWrapper = new TaggedWrapper(activity);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.FontMyOptionDialogTheme);
                builder.create();
                // The dialog content is the inflated common_dialog layout, and the title and
                // message views are found in it by id.
                View inflate = activity.getLayoutInflater().inflate(R.layout.common_dialog, null);
                builder.setView(inflate);
                TextView textView = (TextView) inflate.findViewById(R.id.title);
                TextView textView2 = (TextView) inflate.findViewById(R.id.message);
                // An empty title leaves the title view with the text and font the layout gives it.
                if (string.length() > 0) {
                    textView.setText(string);
                    // The preferences are obtained lazily and read only inside the try, so a
                    // failure while reading them is caught and printed.
                    Lazy createLazy = LazyKt.lazy(new ContextValueProvider(activity, 5));
                    Typeface typeface;
                    // A null typeface means the user chose the system font
                    titleFont: {
                        try {
                            Object value = createLazy.getValue();
                            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                            if (((SharedPreferences) value).getBoolean("systemFont", false)) {
                                typeface = null;
                                break titleFont;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        typeface = ResourcesCompat.getFont(activity, R.font.font_inter_regular);
                        // A null result from getFont fails this check instead of reaching
                        // setTypeface.
                        Intrinsics.checkNotNull(typeface);
                    }
                    // Converts the system-font choice into Typeface.DEFAULT, so setTypeface always
                    // gets a real face.
                    if (typeface == null) {
                        typeface = Typeface.DEFAULT;
                        Intrinsics.checkNotNullExpressionValue(typeface, "DEFAULT");
                    }
                    // Passing the view's current style keeps any bold or italic from the layout
                    // while the font family changes.
                    textView.setTypeface(typeface, textView.getTypeface().getStyle());
                }
                // The message is always set and styled, whether str was passed in or came from the
                // resource.
                textView2.setText(str);
                Lazy createLazy2 = LazyKt.lazy(new ContextValueProvider(activity, 5));
                Typeface typeface2;
                messageFont: {
                    try {
                        Object value2 = createLazy2.getValue();
                        Intrinsics.checkNotNullExpressionValue(value2, "getValue(...)");
                        if (((SharedPreferences) value2).getBoolean("systemFont", false)) {
                            typeface2 = null;
                            break messageFont;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    typeface2 = ResourcesCompat.getFont(activity, R.font.font_inter_regular);
                    Intrinsics.checkNotNull(typeface2);
                }
                if (typeface2 == null) {
                    typeface2 = Typeface.DEFAULT;
                    Intrinsics.checkNotNullExpressionValue(typeface2, "DEFAULT");
                }
                textView2.setTypeface(typeface2, textView2.getTypeface().getStyle());
                if (okText.length() > 0) {
                    builder.setPositiveButton(okText, new CallbackClickListener(1, onConfirm));
                }
                if (cancelText.length() > 0) {
                    builder.setNegativeButton(cancelText, new CallbackClickListener(2, unitCallback));
                }
                builder.setOnCancelListener(new DialogCancelListener(0, unitCallback2));
                // The cancel listener is still registered, but with cancelable false the back key
                // does not dismiss the dialog.
                builder.setCancelable(false);
                // Buttons can only be fetched once the dialog is shown, so all button styling has
                // to come after this call.
                AlertDialog show = builder.show();
                if (cancelText.length() > 0) {
                    // Button -2 is the negative button, added above under the same cancelText
                    // check. Each lookup is checked for null again.
                    TextView button = show.getButton(-2);
                    if (button != null) {
                        button.setTextColor(ContextCompat.getColor(activity, R.color.color_app_theme));
                    }
                    TextView button2 = show.getButton(-2);
                    if (button2 != null) {
                        button2.setTextSize(2, 15.5f);
                    }
                    TextView button3 = show.getButton(-2);
                    if (button3 != null) {
                        Context context = show.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        // The font comes from UiUtils using the wrapper and the dialog's own
                        // context. The button's current style is kept, or 0 when it has no
                        // typeface.
                        Typeface loadFont = UiUtils.loadFont(taggedWrapper, context);
                        TextView button4 = show.getButton(-2);
                        Typeface boundFace2;
                        int negativeStyle;
                        if (button4 != null && (boundFace2 = button4.getTypeface()) != null) {
                            negativeStyle = boundFace2.getStyle();
                        } else {
                            negativeStyle = 0;
                        }
                        button3.setTypeface(loadFont, negativeStyle);
                    }
                }
                if (okText.length() > 0) {
                    // Button -1 is the positive button, styled the same way as the negative one.
                    TextView button5 = show.getButton(-1);
                    if (button5 != null) {
                        button5.setTextColor(ContextCompat.getColor(activity, R.color.color_app_theme));
                    }
                    TextView button6 = show.getButton(-1);
                    if (button6 != null) {
                        button6.setTextSize(2, 15.5f);
                    }
                    TextView button7 = show.getButton(-1);
                    if (button7 != null) {
                        Context context2 = show.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        Typeface loadFont2 = UiUtils.loadFont(taggedWrapper, context2);
                        TextView button8 = show.getButton(-1);
                        Typeface boundFace;
                        int positiveStyle;
                        if (button8 != null && (boundFace = button8.getTypeface()) != null) {
                            positiveStyle = boundFace.getStyle();
                        } else {
                            positiveStyle = 0;
                        }
                        button7.setTypeface(loadFont2, positiveStyle);
                    }
                }
                return;
            default:
                // Any kind other than 0 uses the general permission strings and the shared
                // AppDialog instead of building the view here.
                if (str.length() == 0) {
                    str = activity.getResources().getString(R.string.permission_dialog_description);
                    Intrinsics.checkNotNull(str);
                }
                new AppDialog(activity, activity.getString(R.string.permission_dialog_title), str, new ActionCallback(this, 18)).show();
                return;
        }
    }

    /**
     * The dialog appears only when sumPermissionResults is non-zero. For example, with three
     * permissions and one denied, the sum is 0 + -1 + 0 = -1, so the dialog shows; all granted, or
     * an empty list, gives 0 and nothing happens. An empty str selects the default description.
     */
    public final void showDialogIfDenied(String str) {
        boolean denied;
        int i = this.kind;
        boolean denied2 = true;
        if (i != 0) {
            if (sumPermissionResults() != 0) {
                denied = true;
            } else {
                denied = false;
            }
            if (denied) {
                showPermissionDialog(str);
                return;
            }
            return;
        }
        if (sumPermissionResults() == 0) {
            denied2 = false;
        }
        if (denied2) {
            showPermissionDialog(str);
        }
    }

    /**
     * If the first denied permission calls for a rationale, only the settings page opens.
     * Otherwise every listed permission is requested with requestCode, and the settings page is
     * opened right after the request call.
     */
    public final void requestOrOpenSettings() {
        int i = this.kind;
        Activity activity = this.activity;
        int i2 = this.requestCode;
        List list = this.permissions;
        switch (i) {
            case 0:
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, firstDeniedPermission())) {
                    openAppSettings();
                    return;
                }
                // The list is copied into a String array in list order, so an empty list gives an
                // empty array.
                ActivityCompat.requestPermissions(activity, (String[]) ((Collection) list).toArray(new String[0]), i2);
                openAppSettings();
                return;
            default:
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, firstDeniedPermission())) {
                    openAppSettings();
                    return;
                }
                ActivityCompat.requestPermissions(activity, (String[]) ((Collection) list).toArray(new String[0]), i2);
                openAppSettings();
                return;
        }
    }

    /**
     * Walks the list in order and stops at the first name whose check returns -1. When every
     * permission is granted, or the list is empty, the result is the empty string and never null.
     */
    public final String firstDeniedPermission() {
        int i2 = this.kind;
        Activity activity = this.activity;
        List list = this.permissions;
        String str = "";
        switch (i2) {
            case 0:
                for (String permission : (List<String>) list) {
                    if (ContextCompat.checkSelfPermission(activity, permission) == -1) {
                        str = permission;
                        break;
                    }
                }
                return str;
            default:
                for (String permission : (List<String>) list) {
                    if (ContextCompat.checkSelfPermission(activity, permission) == -1) {
                        str = permission;
                        break;
                    }
                }
                return str;
        }
    }

    public final void openAppSettings() {
        int i = this.kind;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                // The data URI is the package: scheme followed by this app's getPackageName(), so
                // the screen opens for this app only.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(268435456);
                intent.addFlags(1073741824);
                intent.addFlags(8388608);
                // Nothing here catches the ActivityNotFoundException that startActivity throws
                // when no activity handles the intent.
                activity.startActivity(intent);
                return;
            default:
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.addCategory("android.intent.category.DEFAULT");
                intent2.setData(Uri.parse("package:" + activity.getPackageName()));
                intent2.addFlags(268435456);
                intent2.addFlags(1073741824);
                intent2.addFlags(8388608);
                activity.startActivity(intent2);
                return;
        }
    }

    // Non-zero when at least one permission is not granted
    public final int sumPermissionResults() {
        int i = this.kind;
        Activity activity = this.activity;
        int sum = 0;
        List list = this.permissions;
        switch (i) {
            case 0:
                for (String permission : (List<String>) list) {
                    // Each check adds 0 when granted and -1 when denied, so the total is minus the
                    // number of denied permissions. For example, two of four denied gives -2.
                    sum += ContextCompat.checkSelfPermission(activity, permission);
                }
                return sum;
            default:
                for (String permission : (List<String>) list) {
                    sum += ContextCompat.checkSelfPermission(activity, permission);
                }
                return sum;
        }
    }

    /** Whether the permission is granted (the places map's location check). */
    public static boolean hasPermission(Activity activity, String permission) {
        // Compares against PERMISSION_GRANTED rather than testing for -1 as the instance methods
        // do, so any result other than granted counts as false.
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Static, so it ignores kind and any stored list or request code. The caller supplies all
        // three values.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
