package app.json;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.applovin.impl.mediation.g;
import com.applovin.impl.oc;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sj;
import com.applovin.mediation.MaxAdListener;
import com.bytedance.sdk.component.adexpress.dynamic.AlY.qsH;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzdt;
import com.google.android.gms.internal.ads.zzgyc;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import app.loader.MediaFileUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers only; the class is abstract, so it is never instantiated directly.
 */
public abstract class AppUtils2 {
    public static FieldDescriptor createFieldDescriptor(int i, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(i).build()).build();
    }

    /**
     * The binder is read before the parcel is recycled, so the caller must not use the parcel
     * afterwards.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.recycle();
        return IObjectWrapper.Stub.asInterface(readStrongBinder);
    }

    public static boolean isNestingToken(int i) {
        if (i != 1 && i != 2 && i != 3) {
            if (i != 4) {
                if (i != 5) {
                    // Only 1 to 5 are accepted: 1 to 3 give false, and 4 and 5 give true. Any
                    // other value reaches throw null, which raises a NullPointerException.
                    throw null;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * The third argument goes first to oc.d. The message is str followed by str2, so "id=" and "7"
     * give "id=7".
     */
    public static void logConcat(String str, String str2, String str3) {
        oc.d(str3, new StringBuilder(str).append(str2).toString());
    }

    /**
     * Returns a mutable HashMap that holds one entry.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static JSONArray getJsonArrayOrEmpty(JSONObject jSONObject, String s) {
        return JsonUtils.getJSONArray(jSONObject, s, new JSONArray());
    }

    /**
     * Zero is treated as the missing case and throws a NullPointerException whose message is built
     * from str.
     */
    public static void requireNonZero(int i, String str) {
        if (i != 0) {
        } else {
            Intrinsics.checkNotNullParameter(null, str);
        }
    }

    /**
     * The value comes first and is stored under str, while i2 goes under str2. If both keys are
     * equal, i2 wins.
     */
    public static void putIntPair(int i, HashMap hashMap, String str, int i2, String str2) {
        hashMap.put(str, Integer.valueOf(i));
        hashMap.put(str2, Integer.valueOf(i2));
    }

    public static void setTextFromResource(PhotoEditActivity activity, int i, AppCompatTextView layoutPhotoEditTitleCount) {
        layoutPhotoEditTitleCount.setText(activity.getResources().getString(i));
    }

    /** The same for a text kept under a general view type; any other view is left as it is. */
    public static void setTextFromResource(PhotoEditActivity activity, int i, android.view.View view) {
        if (view instanceof android.widget.TextView) {
            ((android.widget.TextView) view).setText(activity.getResources().getString(i));
        }
    }

    public static void putCurrentTime(Bundle bundle, String s) {
        bundle.putLong(s, zzv.zzC().currentTimeMillis());
    }

    /**
     * ("count ", 3, tag) sends "count 3".
     */
    public static void logDebugInt(String s, int i, String s2) {
        oc.d(s2, new StringBuilder(s).append(i).toString());
    }

    public static void reportConcat(String prefix, String value, n sdkInstance, String source) {
        sdkInstance.a(source, new StringBuilder(prefix).append(value).toString());
    }

    /**
     * This appends to the caller's builder, so its contents grow with each call.
     */
    public static void reportListener(StringBuilder stringBuilder, MaxAdListener maxAdListener, n sdkInstance, String source) {
        stringBuilder.append(maxAdListener);
        sdkInstance.a(source, stringBuilder.toString());
    }

    /**
     * The keys and values are interleaved as in putIntPair. v may be null, and i is boxed on
     * insert.
     */
    public static void putIntegerAndInt(HashMap map, String s, Integer v, int i, String s2) {
        map.put(s, v);
        map.put(s2, i);
    }

    public static boolean resourceEquals(Activity activity, int i, String value) {
        return Intrinsics.areEqual(value, activity.getResources().getString(i));
    }

    public static boolean resourceEqualsNormalized(Context context, int i, String s, String s2) {
        String value = context.getResources().getString(i);
        Intrinsics.checkNotNullExpressionValue(value, s);
        // The resource string is checked non-null under name s before it goes to
        // MediaFileUtils.getFirebaseString.
        return Intrinsics.areEqual(MediaFileUtils.getFirebaseString(value), s2);
    }

    public static boolean contextResourceEquals(Context context, int i, String value) {
        return Intrinsics.areEqual(value, context.getResources().getString(i));
    }

    public static boolean textEquals(qsH sources, String value) {
        String title = sources.nc().Sg();
        // TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(title, value);
    }

    public static void logInfoInt(String s, int i, String s2) {
        zzdt.zzf(s2, new StringBuilder(s).append(i).toString());
    }

    public static String jsonTokenName(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                // Unmatched codes return the four-letter string "null", not a null reference.
                // navigationModeName and errorCodeName do the same.
                return "null";
        }
    }

    public static void logConcatString(String s, String s2, String s3) {
        // s2 is the prefix and s the suffix. A null s appends "null", and a null s2 throws
        // NullPointerException.
        zzdt.zzf(s3, s2.concat(String.valueOf(s)));
    }

    public static String navigationModeName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        // Code 5 maps to "UNKNOWN", and only codes outside 1 to 5 fall through to
                        // "null".
                        return i != 5 ? "null" : "UNKNOWN";
                    }
                    return "DOUBLE";
                }
                return "GESTURES_THREE_STAGE";
            }
            return "GESTURES";
        }
        return "CLASSIC";
    }

    public static String errorCodeName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return "null";
                    }
                    return "INVALID_PAYLOAD";
                }
                return "FATAL_ERROR";
            }
            return "TRANSIENT_ERROR";
        }
        return "OK";
    }

    public static String joinWithComma(List list) {
        StringBuilder sb = new StringBuilder();
        Iterator it = list.iterator();
        if (it.hasNext()) {
            while (true) {
                // Elements are cast to CharSequence, so other types throw ClassCastException. An
                // empty list gives "", and ["a","b"] gives "a,b" with no trailing comma.
                sb.append((CharSequence) it.next());
                if (it.hasNext()) {
                    sb.append((CharSequence) ",");
                } else {
                    break;
                }
            }
        }
        return sb.toString();
    }

    public static String getNormalizedResource(Context context, int value, String s) {
        String text = context.getResources().getString(value);
        Intrinsics.checkNotNullExpressionValue(text, s);
        return MediaFileUtils.getFirebaseString(text);
    }

    public static String getCheckedResource(PhotoEditActivity activity, int i, String s) {
        String valueValue = activity.getResources().getString(i);
        Intrinsics.checkNotNullExpressionValue(valueValue, s);
        return valueValue;
    }

    public static int sumWithBase(int base, int i, int i2) {
        // int addition wraps silently on overflow.
        return zzgyc.zzD(base) + i + i2;
    }

    public static String appendBundleInfo(g mediation, StringBuilder sb, String s, Bundle bundle) {
        sb.append(g.c(mediation));
        sb.append(s);
        sb.append(bundle);
        return sb.toString();
    }

    public static sj createTimedEvent(TimeUnit timeUnit, long j, String s) {
        // TimeUnit.toMillis saturates at Long.MAX_VALUE instead of overflowing. SECONDS with 3
        // gives 3000.
        return sj.a(s, Long.valueOf(timeUnit.toMillis(j)));
    }

}
