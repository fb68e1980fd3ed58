package app.photoedit;

import android.content.Intent;
import android.view.View;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.lanrofen.presentation.sticker.view.activity.StickerActivity;
import com.selvenor.custom.crop.CropImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.gallery.task.GalleryUtils;
import app.photo.save.ShapeEditor;
import app.photoedit.task.ApplyAdjustmentsTask;
import app.photoedit.task.MarkEditedTask;
import app.photoedit.task.NotifyEditorReadyTask;
import app.photoedit.task.SaveCroppedBitmapTask;
import app.photoedit.task.SaveEditedImageTask;
import app.photoedit.task.ShowPanelCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The photo editor's clicks, one index per view (setupViewListeners): the toolbar's back, each
 * tool panel's close and save, the brush's undo/redo and colours, the crop's turn and mirrors, the
 * text panel's tabs and colours, the sticker panel's add and save.
 */
public final class ClickHandler implements View.OnClickListener {
    public final PhotoEditActivity activity;
    public final int index;

    public ClickHandler(PhotoEditActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    private void launch(kotlin.jvm.functions.Function2 task) {
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }

    @Override
    public void onClick(View view) {
        PhotoEditActivity activity = this.activity;
        CropImageView cropView = activity.viewHolder != null ? activity.viewHolder.cropImageView : null;
        ShapeEditor shapeEditor = activity.imageSource;
        switch (index) {
            case 0: // toolbar back
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1: // adjust: keep the adjustments
                launch(new ApplyAdjustmentsTask(activity, null));
                return;
            case 2: // brush: keep the strokes
                launch(new NotifyEditorReadyTask(activity, null));
                return;
            case 3: // text: keep the texts
                activity.hideStickerControls();
                launch(new ShowPanelCoroutine(activity, null));
                return;
            case 4: // sticker: pick a sticker
                activity.isPicking = true;
                if (activity.pickImageLauncher != null) {
                    activity.pickImageLauncher.launch(new Intent(activity, StickerActivity.class));
                }
                return;
            case 5: // brush redo
                if (shapeEditor != null) {
                    shapeEditor.getDrawingView().redo();
                }
                return;
            case 6: // brush undo
                if (shapeEditor != null) {
                    shapeEditor.getDrawingView().undo();
                }
                return;
            case 7: // text: fonts
                activity.showTextTool(activity.viewHolder.editorLayoutBinding.photoList);
                return;
            case 8: // text: pick the colour from the picture
            case 15: // brush: pick the colour from the picture
                activity.startColorPick();
                return;
            case 9: // text: colours
                activity.showTextTool(activity.viewHolder.editorLayoutBinding.textPanel);
                return;
            case 10: // crop: quarter turn
                if (cropView != null) {
                    cropView.rotate(90);
                }
                return;
            case 11: // crop: mirror left-right
                if (cropView != null) {
                    cropView.flipHorizontal = !cropView.flipHorizontal;
                    cropView.layoutImage(cropView.getWidth(), cropView.getHeight(), true, false);
                }
                return;
            case 12: // crop: mirror top-bottom
                if (cropView != null) {
                    cropView.flipVertical = !cropView.flipVertical;
                    cropView.layoutImage(cropView.getWidth(), cropView.getHeight(), true, false);
                }
                return;
            case 13: // brush: any colour
                activity.showColorDialog(activity.primaryColor, activity.getResources().getString(R.string.COLOR));
                return;
            case 14: // text: any colour
                activity.showColorDialog(activity.secondaryColor, activity.getResources().getString(R.string.TEXT_COLOR));
                return;
            case 16: // text: a new text
                activity.addText();
                return;
            case 17: // a tap beside the stickers hides their handles
                activity.hideStickerControls();
                return;
            case 18: // adjust: close without keeping
                activity.closeAdjustPanel(true);
                return;
            case 19: // text: opacity
                activity.showTextTool(activity.viewHolder.editorLayoutBinding.sideToolbar);
                return;
            case 20: // text: shadow
                activity.showTextTool(activity.viewHolder.editorLayoutBinding.filterPanel);
                return;
            case 21: // text: gradient start colour
            case 22: // text: gradient end colour
                activity.showColorDialog(activity.tertiaryColor, activity.getResources().getString(R.string.GRADIENT));
                return;
            case 23: // crop: close without keeping
                activity.closeCropPanel(true);
                return;
            case 24: // filter: close without keeping
                activity.closeFilterPanel(true);
                return;
            case 25: // brush: close without keeping
                activity.closeColorPickPanel(true);
                return;
            case 26: // text: close without keeping
                activity.showTextPanel(false);
                return;
            case 27: // filter: keep the filter
                launch(new SaveEditedImageTask(activity, null));
                return;
            case 28: // sticker: keep the stickers
                activity.hideStickerControls();
                launch(new MarkEditedTask(activity, null));
                return;
            case 29: // crop: keep the frame
                launch(new SaveCroppedBitmapTask(activity, null));
                return;
            default:
        }
    }
}
