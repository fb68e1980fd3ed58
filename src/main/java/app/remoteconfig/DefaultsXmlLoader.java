/*
 * Coroutine body that reads Firebase Remote Config defaults from an XML resource and stores them
 * in a static field. create copies the context and resource id into a fresh instance bound to a
 * new continuation. invoke builds that instance and runs it at once with Unit. invokeSuspend has
 * no suspension point, so one call parses the XML and publishes the resulting map.
 */
package app.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;

import java.util.Map;

import app.analytics.AnalyticsTracker;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.loader.MediaFileUtils;

public final class DefaultsXmlLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final int xmlResId;

    public DefaultsXmlLoader(Context context2, int i, Continuation continuation) {
        super(2, continuation);
        this.context = context2;
        this.xmlResId = i;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The received scope object is ignored; only the stored context and resource id carry
        // over.
        return (Continuation) new DefaultsXmlLoader(this.context, this.xmlResId, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((DefaultsXmlLoader) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // If the coroutine is resumed with a failure result, the exception is rethrown here before
        // any parsing.
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
        Context context2 = this.context;
        Intrinsics.checkNotNullParameter(context2, "context");
        // The parser returns the key/value pairs defined in the resource as a map of strings.
        Map<String, String> defaultsFromXml = DefaultsXmlParser.getDefaultsFromXml(context2, this.xmlResId);
        Intrinsics.checkNotNullExpressionValue(defaultsFromXml, "getDefaultsFromXml(...)");
        // Other code reads the defaults from this static field, and a later run replaces the map.
        MediaFileUtils.remoteConfigDefaults = defaultsFromXml;
        return Unit.INSTANCE;
    }
}
