package app.exit.ads;

import android.app.Activity;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.Map;

import app.callbacks.ResourceStrings;
import app.loader.MediaFileUtils;
import app.remoteconfig2.RemoteConfigProvider;
import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00OOOo.OyIbF7L6XB;
import oOOO0O0O.oO00Ooo0.OooOOOo;

/**
 * Resolves one remote config string for the key named by a local resource, falling back to a local
 * map when the remote value is empty.
 */
public final class RemoteStringResolver extends OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final Activity activity;

    public RemoteStringResolver(Activity activity, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        this.activity = activity;
        super(2, continuation);
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object obj, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        return new RemoteStringResolver(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke returns the resolved string from the body rather than unit.
        return ((RemoteStringResolver) create((OooOOOo) obj, (oOOO0O0O.oO00OO.BsUTWEAMAI) obj2)).invokeSuspend(OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oOOO0O0O.oO00OOO.HISPj7KHQ7 coroutineSingletons = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
        OooO0o.o00000oo(obj);
        Activity activity = this.activity;
        // The config key itself is read from the big_native_ad_type string resource.
        String stringKey = ResourceStrings.getString(activity, R.string.big_native_ad_type, "getString(...)");
        String result = RemoteConfigProvider.getRemoteConfig().getString(
                stringKey);
        oOOO0O0O.o0OOOooO.eyd3OXAZgV.Ooooooo(result, "getString(...)");
        oOOO0O0O.o0OOOooO.eyd3OXAZgV.o0OoOo0(
                "getFirebaseConfigString: " + stringKey + " : " + result, "message");
        // An empty remote value falls back to the locally stored strings.
        if (result.length() == 0) {
            Map hashMap = MediaFileUtils.remoteConfigDefaults;
            // Reset to empty so a missing map or a missing key yields an empty string, not null.
            result = "";
            if (hashMap != null) {
                String str = (String) hashMap.get(
                        stringKey);
                if (str != null) {
                    result = str;
                }
            }
        }
        return result;
    }
}
