/*
 * Gathers unrelated static helpers that share no state. They tag Firebase protobuf fields, unwrap
 * a binder from a Parcel and build small HashMaps. Others look up, check, normalize through
 * MediaFileUtils or compare string resources for an activity or context. Several build messages
 * and hand them to an AppLovin SDK object. The rest turn int codes for JSON tokens, navigation
 * modes and error states into names, returning the text "null" for unknown codes.
 */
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
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdListener;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.google.android.gms.dynamic.IObjectWrapper;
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
 * Static helpers only; the class is abstract, so it is never instantiated directly. Its copied SDK
 * log and event helpers, which nothing calls, wait in pending/ as AppUtils2.
 */
public abstract class AppUtils {
    /**
     * Attaches a protobuf tag property numbered i to the builder before building it, so i = 3
     * yields a field descriptor carrying tag 3.
     */
    public static FieldDescriptor createFieldDescriptor(int i, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(i).build()).build();
    }

    /**
     * The binder is read before the parcel is recycled, and the parcel must not be used by the
     * caller after this returns.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.recycle();
        return IObjectWrapper.Stub.asInterface(readStrongBinder);
    }

    /**
     * Values 1–3 give false and 4–5 give true. Any other value reaches throw null and so raises a
     * NullPointerException.
     */
    public static boolean isNestingToken(int i) {
        if (i != 1 && i != 2 && i != 3) {
            if (i != 4) {
                if (i != 5) {
                    throw null;
                }
                return true;
            }
            return true;
        }
        return false;
    }


    /**
     * Unlike Collections.singletonMap, the result is a mutable HashMap that callers can add to.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * A fresh empty JSONArray is passed as the fallback on each call, so no two callers share the
     * same fallback instance.
     */
    public static JSONArray getJsonArrayOrEmpty(JSONObject jSONObject, String s) {
        return JsonUtils.getJSONArray(jSONObject, s, new JSONArray());
    }

    /**
     * Zero sends null through Kotlin's parameter null check with str as the parameter name, so
     * that check fails there. Any non-zero value returns without effect.
     */
    public static void requireNonZero(int i, String str) {
        if (i != 0) {
        } else {
            Intrinsics.checkNotNullParameter(null, str);
        }
    }

    /**
     * i is stored under str and i2 under str2, both boxed. If the two keys are equal, the second
     * put wins and only i2 remains.
     */
    public static void putIntPair(int i, HashMap hashMap, String str, int i2, String str2) {
        hashMap.put(str, Integer.valueOf(i));
        hashMap.put(str2, Integer.valueOf(i2));
    }

    /**
     * Looks up string resource i through the activity's resources and shows it in the given text
     * view.
     */
    public static void setTextFromResource(PhotoEditActivity activity, int i, AppCompatTextView layoutPhotoEditTitleCount) {
        layoutPhotoEditTitleCount.setText(activity.getResources().getString(i));
    }

    /** The same for a text kept under a general view type; any other view is left as it is. */
    public static void setTextFromResource(PhotoEditActivity activity, int i, android.view.View view) {
        if (view instanceof android.widget.TextView) {
            ((android.widget.TextView) view).setText(activity.getResources().getString(i));
        }
    }



    /**
     * StringBuilder appends a null value as the text null, so the joined string handed to
     * sdkInstance.a is never null.
     */
    public static void reportConcat(String prefix, String value, n sdkInstance, String source) {
        sdkInstance.a(source, new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The listener is appended through String.valueOf, so a null listener adds the text null. The
     * caller's builder is changed in place.
     */
    public static void reportListener(StringBuilder stringBuilder, MaxAdListener maxAdListener, n sdkInstance, String source) {
        stringBuilder.append(maxAdListener);
        sdkInstance.a(source, stringBuilder.toString());
    }

    /**
     * v may be null and is stored as-is, while i is autoboxed. Equal keys leave only the second
     * value.
     */
    public static void putIntegerAndInt(HashMap map, String s, Integer v, int i, String s2) {
        map.put(s, v);
        map.put(s2, i);
    }

    /**
     * areEqual tolerates null, so a null value simply compares false against the looked-up
     * resource string.
     */
    public static boolean resourceEquals(Activity activity, int i, String value) {
        return Intrinsics.areEqual(value, activity.getResources().getString(i));
    }

    /**
     * The resource string is null-checked with s as the message and passed through
     * MediaFileUtils.getFirebaseString before it is compared with s2.
     */
    public static boolean resourceEqualsNormalized(Context context, int i, String s, String s2) {
        String value = context.getResources().getString(i);
        Intrinsics.checkNotNullExpressionValue(value, s);
        return Intrinsics.areEqual(MediaFileUtils.getFirebaseString(value), s2);
    }

    /**
     * Same comparison as resourceEquals, taking any Context instead of an activity.
     */
    public static boolean contextResourceEquals(Context context, int i, String value) {
        return Intrinsics.areEqual(value, context.getResources().getString(i));
    }



    /**
     * Codes 1–10 map to token names. Any other code returns the four-letter string "null", not a
     * null reference.
     */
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
                return "null";
        }
    }


    /**
     * Codes 1–5 map to mode names, with 5 giving UNKNOWN. Zero and out-of-range codes give the
     * string "null".
     */
    public static String navigationModeName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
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

    /**
     * Only codes 1–4 have names; every other code gives the string "null".
     */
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

    /**
     * Each element is cast to CharSequence, so any other type throws ClassCastException. An empty
     * list gives "", and ["a","b","c"] gives "a,b,c" with no trailing comma.
     */
    public static String joinWithComma(List list) {
        StringBuilder sb = new StringBuilder();
        Iterator it = list.iterator();
        if (it.hasNext()) {
            while (true) {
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

    /**
     * Same lookup and normalization as resourceEqualsNormalized, returning the normalized text
     * instead of comparing it.
     */
    public static String getNormalizedResource(Context context, int value, String s) {
        String text = context.getResources().getString(value);
        Intrinsics.checkNotNullExpressionValue(text, s);
        return MediaFileUtils.getFirebaseString(text);
    }

    /**
     * Returns the raw resource text after a null check that uses s as its message.
     */
    public static String getCheckedResource(PhotoEditActivity activity, int i, String s) {
        String valueValue = activity.getResources().getString(i);
        Intrinsics.checkNotNullExpressionValue(valueValue, s);
        return valueValue;
    }




}
