/*
 * Callback that stores a loaded GalleryModel in a shared holder and then completes a result signal
 * with true, so a waiting caller can read the model from the holder. The mode picks a switch
 * branch, but every branch does the same two steps, so the behaviour does not depend on it.
 */
package app.gallery.task;

import com.selvenor.model.GalleryModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.lambdas.BitmapHolder;
import app.async.ResultReceiver2;
import app.async.ResultSetter;

public final class GalleryModelAction extends Lambda implements Function1 {
    /**
     * Cast to ResultSetter when used. A receiver of any other type throws ClassCastException.
     */
    public final ResultReceiver2     scanCompleteSignal;
    public final BitmapHolder galleryModelHolder;
    public final int mode;

    public GalleryModelAction(BitmapHolder parcelableHolderData, ResultReceiver2 resultReceiver2, int mode) {
        super(1);
        this.mode                                              = mode;
        this.galleryModelHolder                                = parcelableHolderData;
        this.scanCompleteSignal                                = resultReceiver2;
    }

    public final void accept(GalleryModel galleryModel) {
        switch (this.mode) {
            case 0:
                // The holder is written before the signal completes, so whoever the signal resumes
                // finds the model already set.
                this.galleryModelHolder.element = galleryModel;
                ((ResultSetter) this.scanCompleteSignal).complete(Boolean.TRUE);
                return;
            case 1:
                this.galleryModelHolder.element = galleryModel;
                ((ResultSetter) this.scanCompleteSignal).complete(Boolean.TRUE);
                return;
            default:
                this.galleryModelHolder.element = galleryModel;
                ((ResultSetter) this.scanCompleteSignal).complete(Boolean.TRUE);
                return;
        }
    }

    @Override // Function1
    public final Object invoke(Object i) {
        switch (this.mode) {
            case 0:
                accept((GalleryModel) i);
                return Unit.INSTANCE;
            case 1:
                accept((GalleryModel) i);
                return Unit.INSTANCE;
            default:
                accept((GalleryModel) i);
                return Unit.INSTANCE;
        }
    }
}
