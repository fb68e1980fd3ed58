package app.result;

import android.app.Activity;

import com.selvenor.utility.PreferenceStore;
import app.prefs2.StringPref;

import app.ads.splash.AdBaseActivity;
import app.flow2.AvatarApi;
import kotlin.jvm.functions.Function1;

/**
 * The sticker screen's token source (AdManager.loadAd calls it its loader): hands the API token
 * that the app keeps in its preference store to the request callback, or tells the error callback
 * that there is none. The token request itself (app/gallery/task/TokenFetcher) is not in the build
 * yet.
 */
public final class ResultObserver {
    public final Activity activity;
    public final AvatarApi repository;

    public ResultObserver(Activity activity, AvatarApi repository) {
        this.activity = activity;
        this.repository = repository;
    }

    public final void load(Function1 onToken, Function1 onError) {
        PreferenceStore store = ((AdBaseActivity) activity).getPreferenceStore();
        StringPref pref = store.getToken();
        String token = pref != null ? pref.getOrDefault("") : "";
        if (token == null || token.isEmpty()) {
            onError.invoke("no token");
        } else {
            onToken.invoke(token);
        }
    }
}
