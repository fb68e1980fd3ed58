/*
 * Renders a preview of every filter in the editor view model's list from one source bitmap, then
 * hands the resulting preview-and-filter pairs to a callback. As a coroutine lambda, create copies
 * the four captured values into a new instance tied to a completion. invoke builds one and runs
 * invokeSuspend directly, and invokeSuspend does all filtering synchronously before launching the
 * delivery step on GalleryUtils.mediaScope.
 */
package app.fenrotec;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.filters.FilterItem;
import app.gallery.task.GalleryUtils;
import app.model5.FiltersNavItemData;
import app.processing.FilterProcessor;

public final class BatchFilterJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap sourceBitmap;
    public final Activity activity;
    public final FilterEditorViewModel viewModel;
    public final Function1<List<FiltersNavItemData>, Unit> resultCollector;

    public BatchFilterJob(Bitmap sourceBitmap, Activity activity, FilterEditorViewModel viewModel, Function1<List<FiltersNavItemData>, Unit> resultCollector, Continuation completion) {
        super(2, completion);
        this.sourceBitmap = sourceBitmap;
        this.activity = activity;
        this.viewModel = viewModel;
        this.resultCollector = resultCollector;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FilterEditorViewModel viewModel = this.viewModel;
        Function1 collector = this.resultCollector;
        return new BatchFilterJob(this.sourceBitmap, this.activity, viewModel, collector, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        BatchFilterJob job = (BatchFilterJob) this.create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so invoke returns only after every filter has been tried;
        // its return value is discarded in favour of Unit.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows at once if the coroutine was resumed with a failure, before any bitmap work
        // starts.
        ResultKt.throwOnFailure(result);
        ArrayList results = new ArrayList();

        Bitmap source = this.sourceBitmap;
        // getConfig can return null for some bitmaps, so the copy below falls back to ARGB_8888
        // rather than passing null.
        Bitmap.Config config = source.getConfig();

        // Work on a mutable copy of the source image
        Bitmap bitmap = source.copy(config != null ? config : Bitmap.Config.ARGB_8888, true);
        FilterProcessor processor = new FilterProcessor(this.activity);
        Iterator<FilterItem> iterator = this.viewModel.filters.iterator();

        while(true) {
            while(iterator.hasNext()) {
                FilterItem filter = iterator.next();
                // One processor is reused for all filters, and each filter is set just before its
                // process call on the same working copy.
                processor.setFilter(filter);

                try {
                    Bitmap filteredBitmap = processor.process(bitmap);
                    results.add(new FiltersNavItemData(filteredBitmap, filter));
                } catch (OutOfMemoryError e) {
                    String errorMessage = e.getMessage();
                    System.out.println(errorMessage);
                } catch (Exception e) {
                    String errorMessage = e.getMessage();
                    System.out.println(errorMessage);
                }
            }

            // Delivery runs as a separate coroutine on mediaScope and this job returns without
            // waiting for it, so the outer loop body runs once.
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyActionSuspend(this.resultCollector, results, null));
            return Unit.INSTANCE;
        }
    }

}
