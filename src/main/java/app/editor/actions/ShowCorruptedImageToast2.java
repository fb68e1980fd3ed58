/*
 * Coroutine body that tells the user the image is corrupted and then leaves the screen: it loads
 * the toast_corrupted_image string from the activity's resources, shows it through
 * GalleryUtils.showToast, and then calls AdBaseActivity.finishActivity on the same activity.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowCorruptedImageToast2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity used both as the context for the string and the toast and as the one that gets
     * finished.
     */
    public final ColorizeActivity $this_applyResizeToLayout;

    public ShowCorruptedImageToast2(ColorizeActivity colorizeActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_applyResizeToLayout = colorizeActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowCorruptedImageToast2(this.$this_applyResizeToLayout, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowCorruptedImageToast2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ColorizeActivity colorizeActivity = this.$this_applyResizeToLayout;
        // The string is read through this activity's resources, so it follows the activity's
        // current locale and configuration.
        String string = colorizeActivity.getResources().getString(R.string.toast_corrupted_image);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(colorizeActivity, string);
        // Finishing comes after the toast call, so the message is requested before the activity
        // goes away.
        AdBaseActivity.finishActivity(this.$this_applyResizeToLayout);
        return Unit.INSTANCE;
    }
}
