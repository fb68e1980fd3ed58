/*
 * Handles a tap on an item in the fragment's list, acting on two model kinds and ignoring any
 * other. An avatar pack is written to preferences as JSON, then an interstitial ad is requested,
 * shown or not according to a remote-config flag, with a DeferredAction built on the fragment
 * passed along. A position banner becomes an Intent of string extras, wrapped in an
 * EventDispatcher and posted on the default event bus. The fragment-alive check guards each block
 * that calls requireActivity, so a tap after the fragment is gone does nothing for packs.
 */
package ai.avatar.sub;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ad.display.AdDisplayHelper;
import app.gallery.task.GalleryUtils;
import app.prefs2.StringPref;
import app.gallery.result.AppUtils;
import app.gallery.result.DeferredAction;
import app.remoteconfig2.RemoteConfigProvider;
import miretix.util.NotificationUtils;
import com.belvinix.commons.utils.EventDispatcher;
import com.selvenor.model.WelraTroCategoryResponse;
import com.selvenor.model.AvatarPackResponse;
import com.selvenor.model.Model;
import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument Kotlin lambda bound to a single fragment; when invoke returns normally it returns
 * Unit.
 */
public final class WelraTroClickHandler extends Lambda implements Function1 {

    /**
     * Source of the activity, resources and preference store used by both branches.
     */
    public final WelraTroSubFragment fragment;

    @Override
    public final Object invoke(Object item) {
        Model model = (Model) item;
        // A null item throws here, before either branch is chosen.
        Intrinsics.checkNotNullParameter(model, "mData");
        boolean isAvatarPack = model instanceof AvatarPackResponse.AvatarPack;
        Unit unit = Unit.INSTANCE;
        Fragment fragment = this.fragment;
        if (isAvatarPack) {
            if (GalleryUtils.isFragmentAlive(fragment)) {
                FragmentActivity preferenceActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(preferenceActivity, "requireActivity(...)");
                AvatarPackResponse.AvatarPack data = (AvatarPackResponse.AvatarPack) model;
                StringPref pref_key_current_selected_ai_avatar = AppUtils.getPreferenceStore(preferenceActivity).getPref_key_current_selected_ai_avatar();
                // The selected pack is stored as JSON; a missing preference fails the check below
                Unit saved;
                if (pref_key_current_selected_ai_avatar != null) {
                    pref_key_current_selected_ai_avatar.setValue(new Gson().toJson(data));
                    saved = unit;
                } else {
                    saved = null;
                }
                // Reaching the ad request below therefore means the pack JSON was written.
                Intrinsics.checkNotNull(saved);
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // This resource string is handed to the ad helper as the event name of the click.
                String string = fragment.getResources().getString(R.string.AI_AVATAR_PACK_CLICK_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String configKey = fragment.getResources().getString(R.string.enable_ai_avatar_click_interstitial);
                Intrinsics.checkNotNullExpressionValue(configKey, "getString(...)");
                // The remote-config boolean is passed straight through as the ad helper's show
                // flag; false skips the interstitial there.
                boolean showInterstitial = RemoteConfigProvider.getRemoteConfig().getBoolean(configKey);
                Intrinsics.checkNotNullParameter("getFirebaseConfigBoolean: " + configKey + " : " + showInterstitial, "message");
                // The DeferredAction wraps the fragment with the value 1, and the remaining
                // arguments are passed as written.
                AdDisplayHelper.showInterstitialAd2(requireActivity, string, null, false, showInterstitial, new DeferredAction(fragment, 1), 92);
            }
        } else if (model instanceof WelraTroCategoryResponse.PositionBanner) {
            WelraTroCategoryResponse.PositionBanner data2 = (WelraTroCategoryResponse.PositionBanner) model;
            Intent intent = new Intent();
            // Every extra is a String, including booleans and ids, so receivers must parse them
            // back.
            intent.putExtra(fragment.getString(R.string.key_from_application), "true");
            // Only an exact Boolean.TRUE gives "true"; a null or false internal-redirection flag
            // gives "false".
            intent.putExtra(fragment.getString(R.string.key_is_internal_redirect), String.valueOf(Intrinsics.areEqual(data2.getInternalRedirection(), Boolean.TRUE)));
            // String.valueOf turns a null value or id into the text "null" rather than failing.
            intent.putExtra(fragment.getString(R.string.key_internal_external_value), String.valueOf(data2.getInternalRedirectionValue()));
            intent.putExtra(fragment.getString(R.string.key_id), String.valueOf(data2.get_id()));
            if (GalleryUtils.isFragmentAlive(fragment)) {
                FragmentActivity requireActivity2 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                FragmentActivity requireActivity3 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                // The dispatcher carries this fragment's class, the banner type string, an empty
                // string and the intent built above.
                EventDispatcher eventDispatcher = new EventDispatcher(WelraTroSubFragment.class, null, NotificationUtils.getStringResource(requireActivity3, R.string.const_type_ai_avatar_middle_banner), "", intent);
                app.concurrent.EventBus eventBus = app.concurrent.EventBus.getDefault();
                // setFrom records the hosting activity's class, which can differ from the
                // WelraTroSubFragment class given to the dispatcher.
                eventDispatcher.setFrom(requireActivity2.getClass());
                eventBus.post(eventDispatcher);
            }
        }
        return unit;
    }

    public WelraTroClickHandler(WelraTroSubFragment welraTroSubFragment) {
        super(1);
        this.fragment = welraTroSubFragment;
    }
}
