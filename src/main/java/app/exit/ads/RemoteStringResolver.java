/*
 * Provides a coroutine body that resolves one configuration string. The remote config key is read
 * from the app's big_native_ad_type string resource. Its remote value is returned when non-empty.
 * Otherwise the value stored for that key in MediaFileUtils.remoteConfigDefaults is returned, or
 * an empty string when there is none. invoke passes this String back directly.
 */
package app.exit.ads;

import android.app.Activity;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.Map;

import app.callbacks.ResourceStrings;
import app.loader.MediaFileUtils;
import app.remoteconfig2.RemoteConfigProvider;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class RemoteStringResolver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;

    public RemoteStringResolver(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoteStringResolver(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the layout jobs, the body's String result is returned to the caller.
        return ((RemoteStringResolver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Activity activity = this.activity;
        String stringKey = ResourceStrings.getString(activity, R.string.big_native_ad_type, "getString(...)");
        String result = RemoteConfigProvider.getRemoteConfig().getString(
                stringKey);
        // A null remote value throws NullPointerException here rather than reaching the length
        // check.
        Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
        // The log message is built and null-checked only; nothing is written out.
        Intrinsics.checkNotNullParameter("getFirebaseConfigString: " + stringKey + " : " + result, "message");
        // An empty remote value falls back to the locally stored strings.
        if (result.length() == 0) {
            Map hashMap = MediaFileUtils.remoteConfigDefaults;
            // For example, an empty remote value with no defaults map, or with a map lacking the
            // key, yields "".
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
