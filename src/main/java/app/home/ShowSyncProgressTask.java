/*
 * Shows the home screen's data-sync progress bar from a coroutine, as the counterpart of the task
 * that hides it. Running it goes invoke, then create, then invokeSuspend. The bar is switched to
 * indeterminate mode so that it animates without needing a progress value.
 */
package app.home;

import android.widget.ProgressBar;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowSyncProgressTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public ShowSyncProgressTask(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowSyncProgressTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowSyncProgressTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        HomeActivity homeActivity = this.activity;
        ProgressBar progressBar = (ProgressBar) homeActivity.getBinding().dataSync;
        // Visibility 0 is View.VISIBLE. Mode and visibility are both set on each run, so the bar
        // animates even if an earlier state left it determinate.
        progressBar.setVisibility(0);
        ((ProgressBar) homeActivity.getBinding().dataSync).setIndeterminate(true);
        return Unit.INSTANCE;
    }
}
