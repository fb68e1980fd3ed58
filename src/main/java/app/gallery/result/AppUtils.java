/*
 * Static helpers for the gallery's result screens: Glide image loading, reading the selected
 * avatar pack and the preference store, building a multipart image upload part, a show-or-hide
 * scale animation, a map of device and app details, and a bitmap snapshot of a zoom view trimmed
 * at its edges. getPreferenceStore is the shared entry point. getSelectedAvatarPack and
 * collectDeviceInfo both read their values through the store it returns, which comes from
 * ContextValueProvider mode 0.
 */
package app.gallery.result;

import com.belvinix.commons.utils.ZoomageView;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import app.PathUtils.EventNameBuilder;
import app.prefs2.StringPref;
import kotlin.text.StringsKt;
import com.selvenor.model.AvatarPackResponse;
import com.selvenor.utility.PreferenceStore;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.util.HashMap;

public abstract class AppUtils {

    /**
     * A null view makes this a no-op. The same drawable resource i is shown while loading and also
     * when loading fails.
     */
    public static final void loadImage(final AppCompatImageView appCompatImageView, String str, final int i) {
        if (appCompatImageView != null) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(appCompatImageView.getContext())
                    .load(str).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).placeholder(i)).error(i)).into(appCompatImageView);
        }
    }

    /** The app's main-thread scope (GalleryUtils.appScope), as the avatar screens name it. */
    public static final kotlinx.coroutines.CoroutineScope appScope = app.gallery.task.GalleryUtils.appScope;

    /**
     * Reads the selected-pack JSON string from the preference store and parses it with Gson. When
     * the preference or its value is null, Gson returns null rather than a pack.
     */
    public static final AvatarPackResponse.AvatarPack getSelectedAvatarPack(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        Gson gson = new Gson();
        StringPref selectedAvatar = getPreferenceStore(context).getPref_key_current_selected_ai_avatar();
        String json = selectedAvatar != null ? selectedAvatar.getValue() : null;
        return (AvatarPackResponse.AvatarPack) gson.fromJson(json, AvatarPackResponse.AvatarPack.class);
    }

    /**
     * Uppercases only the first character, e.g. "photo" becomes "Photo", "Photo" comes back as is
     * and "" gives "". A null text throws.
     */
    public static final String capitalize(String text) {
        return text.length() == 0 ? "" : !Character.isUpperCase(text.charAt(0)) ? Character.toUpperCase(text.charAt(0)) + text.substring(1) : text;
    }

    public static final MultipartBody.Part createFilePart(File file, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
        MediaType mediaTypeParse = null;
        try {
            mediaTypeParse = MediaType.get("image/*");
        } catch (IllegalArgumentException e) {
            // an unparsable type leaves the media type unset
        }
        RequestBody multipartBody = RequestBody.create(file, mediaTypeParse);
        return MultipartBody.Part.createFormData(name, file.getName(), multipartBody);
    }

    /**
     * A visibility of 0 shows the view and any other value hides it as gone. Either way the scale
     * is then animated to 1.0 on both axes over 300 ms, so a view that was shrunk grows back to
     * full size.
     */
    public static void animateVisibility(AppCompatImageView iv, int visibility) {
        if (visibility == 0) {
            iv.setVisibility(0);
        } else {
            iv.setVisibility(8);
        }

        ViewPropertyAnimator animate = iv.animate();
        if (animate != null) {
            ViewPropertyAnimator viewPropertyAnimatorScaleX = animate.scaleX(1.0f);
            if (viewPropertyAnimatorScaleX != null) {
                ViewPropertyAnimator viewPropertyAnimatorScaleY = viewPropertyAnimatorScaleX.scaleY(1.0f);
                if (viewPropertyAnimatorScaleY != null) {
                    ViewPropertyAnimator duration = viewPropertyAnimatorScaleY.setDuration(300L);
                    if (duration != null) {
                        duration.start();
                    }
                }
            }
        }
    }

    public static final PreferenceStore getPreferenceStore(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        // A new Lazy is built on each call and read at once, so each call runs
        // ContextValueProvider mode 0, which gets the store from ActivityProvider.
        return (PreferenceStore) kotlin.LazyKt.lazy(new ContextValueProvider(context, 0)).getValue();
    }

    public static final HashMap collectDeviceInfo(FragmentActivity context) {
        Context context2 = (Context) context;
        PreferenceStore preferenceStore = getPreferenceStore(context2);
        StringPref currentVersionName = preferenceStore.getCurrentVersionName();
        // String.valueOf turns a missing version into the text "null" rather than null. The token
        // below is handled the same way.
        String string = String.valueOf(currentVersionName != null ? currentVersionName.getValue() : null);
        StringPref countryCode = preferenceStore.getCountryCode();
        // A null or blank country code falls back to "in".
        String string2 = ((countryCode != null ? countryCode.getValue() : null) == null || StringsKt.isBlank(countryCode != null ? countryCode.getValue() : null) ? "in" : (countryCode != null ? countryCode.getValue() : null));
        StringPref fcmFinalToken = preferenceStore.getFcmFinalToken();
        String string3 = String.valueOf(fcmFinalToken != null ? fcmFinalToken.getValue() : null);
        String string4 = String.valueOf(Build.VERSION.SDK_INT);
        String str = Build.VERSION.RELEASE;
        String manufacturer = Build.MANUFACTURER;
        // The prefix test below is case-sensitive. A model "Nokia 5.4" from manufacturer "Nokia"
        // stays "Nokia 5.4", while manufacturer "nokia" against the same model goes to joinParts.
        String model = Build.MODEL;
        // the model alone is used when it already starts with the manufacturer
        String deviceName = StringsKt.startsWith(model, manufacturer, false) ? capitalize(model)
                : EventNameBuilder.joinParts(capitalize(manufacturer), " ", model);
        // Six string entries keyed appVersion, country, fcmToken, sdkVersion, deviceVersion and
        // deviceName. As a HashMap it keeps no entry order.
        return MapsKt.hashMapOf(new Pair[]{
                new Pair("appVersion", string),
                new Pair("country", string2),
                new Pair("fcmToken", string3),
                new Pair("sdkVersion", string4),
                new Pair("deviceVersion", str),
                new Pair("deviceName", deviceName)
        });
    }



    /**
     * Draws the view into a fresh ARGB_8888 bitmap of its measured size, then trims 5% of each
     * dimension from every side. For 1000 by 800 that gives cropX 50 and cropY 40, leaving a 900
     * by 720 image. Any exception, such as a zero measured size before layout, makes it return
     * null.
     */
    public static final Bitmap captureCroppedBitmap(ZoomageView view) {
        int measuredWidth;
        int measuredHeight;
        Bitmap result = null;
        try {
            measuredWidth = view.getMeasuredWidth();
            measuredHeight = view.getMeasuredHeight();
            Bitmap fullBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
            Bitmap.Config config = fullBitmap.getConfig();
            Bitmap copiedBitmap = fullBitmap.copy(config != null ? config : Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(copiedBitmap);
            view.draw(canvas);

            // Calculate cropping coordinates and dimensions based on a factor
            double cropFactor = 0.05; // Adjust this factor to control the cropping area
            int cropX = (int) (measuredWidth * cropFactor);
            int cropY = (int) (measuredHeight * cropFactor);
            int cropWidth = measuredWidth - 2 * cropX;
            int cropHeight = measuredHeight - 2 * cropY;

            // Create a new cropped bitmap
            result =
                    Bitmap.createBitmap(copiedBitmap, cropX, cropY, cropWidth, cropHeight);
        } catch (Exception e) {
        }
        return result;
    }
}
