package app.result;

import android.app.Activity;
import android.provider.Settings;

import com.selvenor.utility.PreferenceStore;
import app.prefs2.StringPref;

import java.util.HashMap;

import app.ads.splash.AdBaseActivity;
import app.flow2.AvatarApi;
import app.gallery.task.GalleryUtils;
import app.gallery.task.TokenFetcher;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The token source of the app's server requests (AdManager.loadAd calls it its loader, the feedback
 * screen its db): hands the API token that the app keeps in its preference store to the request
 * callback; with none stored it asks the server for one (app/gallery/task/TokenFetcher, which stores
 * it) and hands that on, or tells the error callback why there is none.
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
            fetchToken(store, onToken, onError);
        } else {
            onToken.invoke(token);
        }
    }

    /** load under the names the avatar processing screen calls (the face swap, the daily limit). */
    public final void process(Function1 onToken, Function1 onError) {
        load(onToken, onError);
    }

    public final void startProcessing(Function1 onToken, Function1 onError) {
        load(onToken, onError);
    }

    /** load under the name the feedback screen's submit calls. */
    public final void execute(Function1 onToken, Function1 onError) {
        load(onToken, onError);
    }

    /** Asks the server for a token (the request names the device and the app); the fetcher stores it. */
    private void fetchToken(PreferenceStore store, Function1 onToken, Function1 onError) {
        HashMap<String, String> body = new HashMap<>();
        body.put("deviceId", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        body.put("packageName", activity.getPackageName());
        TokenFetcher fetcher = new TokenFetcher(repository, body, activity, store, encrypted -> {
            onToken.invoke(store.getToken().getOrDefault(""));
            return Unit.INSTANCE;
        }, System.currentTimeMillis(), message -> {
            onError.invoke(message);
            return Unit.INSTANCE;
        });
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fetcher.fetch(continuation));
    }
}
