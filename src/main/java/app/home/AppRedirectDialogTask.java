/*
 * Builds and optionally shows an AppDialog for the home screen as a coroutine body. create copies
 * the captured arguments into a new instance tied to a completion, invoke runs that copy's
 * invokeSuspend at once, and invokeSuspend resolves the language, checks the activity and package
 * for null, then constructs the dialog. Nothing in the body suspends, so the whole setup happens
 * in one call on the caller's thread.
 */
package app.home;

import android.app.Dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.AppDialog;
import app.dispatch2.DispatchingLambda;
import kotlin.jvm.functions.Function2;
import app.resume.Completion;
import app.scope.TaskScope;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

public final class AppRedirectDialogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    public final boolean hideDialog;
    public final boolean cancelable;
    public final String appRedirectPackage;
    public final String language;

    public AppRedirectDialogTask(HomeActivity activity, boolean hideDialog, boolean cancelable, String appRedirectPackage, String language, Completion completion) {
        super(2, completion);
        this.activity = activity;
        this.hideDialog = hideDialog;
        this.cancelable = cancelable;
        this.appRedirectPackage = appRedirectPackage;
        this.language = language;
    }

    @Override
    public final Completion create(Object o, Completion completion) {
        String appRedirectPackage = this.appRedirectPackage;
        String language = this.language;
        return new AppRedirectDialogTask(activity, hideDialog, cancelable, appRedirectPackage, language, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The casts mean any argument that is not a TaskScope and a Completion fails here with
        // ClassCastException.
        AppRedirectDialogTask task = (AppRedirectDialogTask) create((TaskScope) o, (Completion) o1);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any UI work.
        ResultKt.throwOnFailure(o);
        String language = this.language;
        // Null or empty falls back to English: null or "" gives "en", while "fr" passes through
        // unchanged.
        boolean b = language == null || language.length() == 0;
        String lang = b ? "en" : language;

        AdDisplayConstants adDisplayConstants = AdDisplayConstants.DEFAULT;
        HomeActivity activity = this.activity;
        // Throws NullPointerException naming the parameter when the activity or package is null,
        // so no dialog is built from missing data.
        Intrinsics.checkNotNullParameter(activity, "activity");
        String appRedirectPackage = this.appRedirectPackage;
        Intrinsics.checkNotNullParameter(appRedirectPackage, "appRedirectPackage");

        DispatchingLambda dispatchingLambda = new DispatchingLambda(13, adDisplayConstants);

        boolean cancelable = this.cancelable;
        Dialog dialog = new AppDialog(activity, cancelable, appRedirectPackage, lang, dispatchingLambda);

        // With hideDialog true the dialog is still constructed but never shown.
        if (!this.hideDialog) {
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
