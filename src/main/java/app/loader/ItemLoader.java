package app.loader;

import android.app.Activity;

import app.flow2.AvatarApi;
import app.result.ResultObserver;
import kotlin.jvm.functions.Function1;

/**
 * The AI tools screen's token source: hands the app's API token to the list request, or tells the
 * error callback that there is none (as the sticker screen's ResultObserver does).
 */
public final class ItemLoader {
    public final Activity activity;
    public final AvatarApi repository;

    public ItemLoader(Activity activity, AvatarApi repository) {
        this.activity = activity;
        this.repository = repository;
    }

    public final void load(Function1 onToken, Function1 onError) {
        new ResultObserver(activity, repository).load(onToken, onError);
    }
}
