/*
 * Computes the total size of the album shown in a PropertyDialog and hands the text to
 * UpdateSizeTextCoroutine. The body sums getFileSize over the album's items, formats the sum with
 * GalleryUtils.formatFileSize, and launches the text update in GalleryUtils.mediaScope.
 */
package app.dialog;

import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;

import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoadSizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final PropertyDialog viewModel;

    public LoadSizeCoroutine(PropertyDialog viewModel, Continuation continuation)
    {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation)
    {
        return new LoadSizeCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value1)
    {
        LoadSizeCoroutine coroutine = (LoadSizeCoroutine) create((CoroutineScope) value, (Continuation) value1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        PropertyDialog dialog = viewModel;
        // The dialog's model field is cast to AlbumModel; a null model, a null item list or a null
        // formatted text all end in the placeholder "-".
        AlbumModel albumModel = (AlbumModel) dialog.model;
        String text;
        if (albumModel != null)
        {
            Iterable data = albumModel.getData();
            if (data != null)
            {
                // Sizes accumulate in a long, for example items of 1,500 and 2,500 bytes give
                // 4,000 before formatting; an empty album sums to 0 and is still formatted.
                long total = 0L;
                for (GalleryModel model : (Iterable<GalleryModel>) data)
                {
                    total = total + model.getFileSize();
                }
                text = GalleryUtils.formatFileSize(total);
                if (text == null)
                {
                    text = "-";
                }
            }
            else
            {
                text = "-";
            }
        }
        else
        {
            text = "-";
        }
        // The update is launched with no extra context elements and the default start, and this
        // coroutine returns without waiting for it.
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateSizeTextCoroutine(dialog, text, null));
        return Unit.INSTANCE;
    }
}
