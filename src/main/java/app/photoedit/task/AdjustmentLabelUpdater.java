/*
 * Serves as a zero-argument Kotlin callback that, depending on mode, either refreshes the
 * adjustment preview and its numeric label or packages an edit result. In mode 0 it re-renders the
 * GPU image view and writes a scaled form of value into the binding's text view, with an offset
 * for the contrast and saturation cases. Any other mode clears the activity's selection flag and
 * passes an Intent carrying the edit type and value to a FinishWithResultIntent coroutine launched
 * in GalleryUtils.mediaScope.
 */
package app.photoedit.task;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import app.panel.ActivityPanelHolder;
import app.gallery.GalleryBinding;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AdjustmentLabelUpdater extends Lambda<Unit> implements Function0<Unit> {

    public AdjustmentLabelUpdater(PhotoEditActivity photoEditActivity, String str, int i) {
        // Arity 0 matches Function0; invoke simply runs updateLabel and returns Unit.
        super(0);
        mode = i;
        activity = photoEditActivity;
        value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        updateLabel();
        return Unit.INSTANCE;
    }

    public final PhotoEditActivity activity;
    public final String value;
    public final int mode;

    public final void updateLabel() {
        GPUImageView gpuImageView;
        GalleryBinding galleryBinding;
        GalleryBinding galleryBinding2;
        int i = 0;
        AppCompatTextView textView = null;
        switch (mode) {
            case 0:
                ActivityPanelHolder activityPanelHolder = activity.viewHolder;
                if (activityPanelHolder != null && (gpuImageView = (GPUImageView) activityPanelHolder.gpuImageView) != null) {
                    gpuImageView.requestRender();
                }
                // When pendingLoad holds the CONTRAST or SATURATION resource integer, control goes
                // to the offset branch below; any other value, or null, uses the plain scaling.
                Integer num = (Integer) activity.getStickerHelper().pendingLoad.getValue();
                int integer = activity.getResources().getInteger(R.integer.CONTRAST);
                if (num == null || num.intValue() != integer) {
                    Integer num2 = (Integer) activity.getStickerHelper().pendingLoad.getValue();
                    int integer2 = activity.getResources().getInteger(R.integer.SATURATION);
                    if (num2 == null || num2.intValue() != integer2) {
                        ActivityPanelHolder activityPanelHolder2 = activity.viewHolder;
                        if (activityPanelHolder2 != null && (galleryBinding = (GalleryBinding) activityPanelHolder2.galleryBinding) != null) {
                            textView = (AppCompatTextView) galleryBinding.resource;
                        }
                        if (textView != null) {
                            // Plain scaling: value "10" shows "40". A value that is not a decimal
                            // integer makes parseInt throw NumberFormatException.
                            textView.setText(String.valueOf(Integer.parseInt(value) * 4));
                            return;
                        }
                        return;
                    }
                }
                ActivityPanelHolder activityPanelHolder3 = activity.viewHolder;
                if (activityPanelHolder3 != null && (galleryBinding2 = (GalleryBinding) activityPanelHolder3.galleryBinding) != null) {
                    textView = (AppCompatTextView) galleryBinding2.resource;
                }
                if (textView != null) {
                    // Centred at 25: value "30" gives (30 - 25) * 4 = 20 and "5" gives -80, while
                    // "0" is special-cased to show 0 rather than -100.
                    if (Integer.parseInt(value) != 0) {
                        i = Integer.parseInt(value) - 25;
                    }
                    textView.setText(String.valueOf(i * 4));
                    return;
                }
                return;
            default:
                activity.hasSelection = false;
                Intent intent = new Intent();
                // Extras are keyed by the TYPE and NEWIMG string resources, and value goes out
                // unparsed, so this branch accepts any string.
                intent.putExtra(activity.getResources().getString(R.string.TYPE), activity.editType);
                intent.putExtra(activity.getResources().getString(R.string.NEWIMG), value);
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FinishWithResultIntent(activity, intent, null));
                return;
        }
    }
}
