/*
 * Shows the saved AI result inside the activity's result view once a save has finished. It hides
 * the overlay root of the activity's binding and decodes the image at the activity's filePath. It
 * then sizes the ComposeView to the dimensions the activity computes from that bitmap and the
 * screen metrics, and installs Compose content built around an AiToolsResultLambda. All state
 * comes from the activity passed in, and the body never suspends, so the work finishes in one
 * call. It changes views, so the scope that launches it has to run on the main thread.
 */
package app.ai.result;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.encoder.compose.ComposableContent;
import app.reminder.PermissionDialogBinding;

/**
 * Coroutine body of arity two (scope and continuation) that holds only the activity whose binding
 * and file path it reads when it runs.
 */
public final class ComposeBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiToolsResultSaveActivity activity;

    public ComposeBitmapCoroutine(AiToolsResultSaveActivity aiToolsResultSaveActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = aiToolsResultSaveActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ComposeBitmapCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and runs it at once with Unit as the resumed
        // value; it returns Unit rather than the body's result.
        ComposeBitmapCoroutine coroutine = (ComposeBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FrameLayout frameLayout;
        ComposeView composeView;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        AiToolsResultSaveActivity aiToolsResultSaveActivity = this.activity;
        PermissionDialogBinding permissionDialogBinding = aiToolsResultSaveActivity.permissionBinding;
        // A missing binding and a missing root both end as null, so the hide step is skipped
        // instead of throwing.
        if (permissionDialogBinding == null || (frameLayout = (FrameLayout) permissionDialogBinding.root) == null) {
            frameLayout = null;
        }
        if (frameLayout != null) {
            // 8 is View.GONE, which hides the overlay so the result underneath can be seen.
            frameLayout.setVisibility(8);
        }
        PermissionDialogBinding permissionDialogBinding2 = aiToolsResultSaveActivity.permissionBinding;
        // Sizing and content are set only when the binding exposes a ComposeView; otherwise the
        // method ends after hiding the overlay.
        if (permissionDialogBinding2 != null && (composeView = (ComposeView) permissionDialogBinding2.composeView) != null) {
            // decodeFile returns null when the path cannot be read or decoded, and that null is
            // handed to computeSize as it is.
            Bitmap decodeFile = BitmapFactory.decodeFile(aiToolsResultSaveActivity.filePath);
            DisplayMetrics displayMetrics = composeView.getResources().getDisplayMetrics();
            Intrinsics.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
            // first is the width, second the height
            Pair computeSize = aiToolsResultSaveActivity.computeSize(decodeFile, displayMetrics);
            // The existing layout params object is changed in place and then set again, so the
            // view requests a new layout with the new size.
            ViewGroup.LayoutParams layoutParams = composeView.getLayoutParams();
            layoutParams.height = ((Number) computeSize.getSecond()).intValue();
            layoutParams.width = ((Number) computeSize.getFirst()).intValue();
            composeView.setLayoutParams(layoutParams);
            AiToolsResultLambda aiToolsResultLambda = new AiToolsResultLambda(aiToolsResultSaveActivity, 1);
            composeView.setContent(new ComposableContent(1897646450, aiToolsResultLambda, true));
        }
        return Unit.INSTANCE;
    }
}
