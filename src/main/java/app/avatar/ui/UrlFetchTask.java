/*
 * Coroutine job that downloads the resource at a URL for the avatar processing screen. It streams
 * the response into a temp file through the activity's helper and reports the resulting path to a
 * one-argument callback. invoke runs the body at once on a fresh instance, so the callback is
 * reached within that call. On any exception it logs and passes an empty string, so callers get a
 * path or an empty string and never an exception.
 */
package app.avatar.ui;

import android.net.TrafficStats;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UrlFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $url;
    public final Function1 callback;
    public final AvatarProcessingActivity activity;

    public UrlFetchTask(String str, Function1 function1, AvatarProcessingActivity avatarProcessingActivity, Continuation continuation) {
        super(2, continuation);
        this.$url = str;
        this.callback = function1;
        this.activity = avatarProcessingActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UrlFetchTask(this.$url, this.callback, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((UrlFetchTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // The socket traffic is tagged for network statistics before the connection is opened;
            // the tag value is passed as is.
            TrafficStats.setThreadStatsTag(61453);
            // The connection is wrapped by Firebase Performance Monitoring before connecting, so
            // the request is recorded by that library's network tracing.
            URLConnection openConnection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(this.$url).openConnection());
            openConnection.connect();
            InputStream openStream1 = openConnection.getInputStream();
            String tempPath = AvatarProcessingActivity.copyToTempFile(this.activity, openStream1);
            // A null result from the temp-file copy is reported as an empty string, the same value
            // the failure branch sends, so the callback cannot tell the two apart.
            this.callback.invoke(tempPath == null ? "" : tempPath);
        } catch (Exception e) {
            // The exception type only changes the printed prefix; unknown host, bad URL and every
            // other exception all end in the same stack trace and empty-string callback.
            if (e instanceof UnknownHostException) {
                String str = "UnknownHostException : " + e.getMessage();
                System.out.println((Object) str);
            } else if (e instanceof MalformedURLException) {
                String str2 = "MalformedURLException : " + e.getMessage();
                System.out.println((Object) str2);
            } else {
                String str3 = "Exception : " + e.getMessage();
                System.out.println((Object) str3);
            }
            e.printStackTrace();
            this.callback.invoke("");
        }
        return Unit.INSTANCE;
    }
}
