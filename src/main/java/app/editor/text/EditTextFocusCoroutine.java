/*
 * Coroutine body that gives input focus to the text dialog's edit field and then opens the soft
 * keyboard for it. create builds a fresh instance bound to the same dialog for each start. invoke
 * runs that instance at once, and invokeSuspend does all the work in one pass without suspending.
 */
package app.editor.text;

import androidx.appcompat.widget.AppCompatEditText;

import app.gallery.GalleryBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.ui.AnalyticsLogger;

public final class EditTextFocusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextEditFragment dialog;

    public EditTextFocusCoroutine(TextEditFragment textEditFragment, Continuation continuation) {
        super(2, continuation);
        this.dialog = textEditFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EditTextFocusCoroutine(this.dialog, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        EditTextFocusCoroutine coroutine = (EditTextFocusCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body completes in a single call, so its return value is ignored and Unit is returned
        // directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The binding and its edit field are read and null-checked separately for each step, so a
        // missing binding skips focus and keyboard quietly instead of throwing.
        GalleryBinding galleryBinding = this.dialog.binding;
        if (galleryBinding != null) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) galleryBinding.webView;
            if (appCompatEditText != null) {
                appCompatEditText.requestFocus();
            }
        }
        GalleryBinding galleryBinding2 = this.dialog.binding;
        if (galleryBinding2 != null) {
            AppCompatEditText appCompatEditText2 = (AppCompatEditText) galleryBinding2.webView;
            if (appCompatEditText2 != null) {
                AnalyticsLogger.showKeyboard(appCompatEditText2);
            }
        }
        return Unit.INSTANCE;
    }
}
