/*
 * Suspend lambda that compresses an image file through a configurable list of constraints. The
 * configuring function first fills a new Compression. The source file is then copied into the
 * cache directory, and each constraint rewrites that copy until it is satisfied. The coroutine
 * returns the final copy's File. create builds a fresh instance with the same inputs for each run,
 * and invoke runs it immediately, since the body never suspends.
 */
package app.image.compress;

import android.content.Context;

import com.selrabex.common.utilities.feedback.custom.compress.constraint.Compression;
import com.selrabex.common.utilities.feedback.custom.compress.constraint.Constraint;

import java.io.File;
import java.util.Iterator;

import app.PathUtils.EventNameBuilder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.io.FilesKt;

public final class ImageCompressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 sourceFunction;
    public final Context context;
    public final File imageFile;

    public ImageCompressCoroutine(Function1 function1, Context context, File file, Continuation continuation) {
        super(2, continuation);
        this.sourceFunction = function1;
        this.context = context;
        this.imageFile = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        File file = this.imageFile;
        return new ImageCompressCoroutine(this.sourceFunction, context, file, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ImageCompressCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any file work starts.
        ResultKt.throwOnFailure(obj);
        Compression compression = new Compression();
        this.sourceFunction.invoke(compression);
        String separator = ImageFileUtils.FILE_SEPARATOR;
        // Work on a copy in <cache>/compressor/ so the original file stays untouched
        File cachePath = new File(this.context.getCacheDir().getPath() + separator + "compressor" + separator + this.imageFile.getName());
        // The true flag overwrites any copy with the same file name left by an earlier run.
        FilesKt.copyTo(this.imageFile, cachePath, true, 8192);
        Iterator<Constraint> it = compression.getConstraints$FeedbackModule_productionRelease().iterator();
        while (it.hasNext()) {
            Constraint next = it.next();
            // Constraints run in list order, and satisfy may return a different file, for example
            // one with another extension. cachePath is therefore reassigned, and each later
            // constraint works on the output of the ones before it.
            while (!next.isSatisfied(cachePath)) {
                cachePath = next.satisfy(cachePath);
            }
        }
        return cachePath;
    }
}
