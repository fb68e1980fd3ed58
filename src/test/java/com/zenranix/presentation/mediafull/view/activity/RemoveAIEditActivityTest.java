package com.zenranix.presentation.mediafull.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelor.presentation.removebackground.sticker.StickerView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.ai.OnDeviceAiScreenFixture;

/**
 * Change background from the viewer's AI sheet (its "ChangeBG" tool opens the screen with the
 * photo's image_path): the subject is cut out over a background colour picked from the list, and
 * save writes the picture as a new image, after which the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveAIEditActivityTest extends OnDeviceAiScreenFixture {

    private static final int GROUND = Color.rgb(200, 120, 40);

    /** The photo opened from the sheet, once its subject is cut out and the screen is ready. */
    private static RemoveAIEditActivity cutOut() throws Exception {
        // A red square (the subject) on an orange ground; the home has stored the screen's size.
        Intent intent = fromTheAiSheet(photo(GROUND, 10, 30), "ChangeBG", RemoveAIEditActivity.class, true);
        RemoveAIEditActivity activity = Robolectric.buildActivity(RemoveAIEditActivity.class, intent).setup().get();

        StickerView subject = activity.findViewById(R.id.svImages);
        View compare = activity.findViewById(R.id.beforeImageShowIcon);
        View overlay = activity.findViewById(R.id.fullScreenOverlay);
        waitFor("the subject was not cut out", () -> subject.stickers.size() == 1
                && compare.getVisibility() == View.VISIBLE && overlay.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.ivSelectedImage).getVisibility());
        return activity;
    }

    @Test
    public void putsTheSubjectOnAPickedColourAndSavesANewImage() throws Exception {
        RemoveAIEditActivity activity = cutOut();
        View overlay = activity.findViewById(R.id.fullScreenOverlay);
        // The list's fourth swatch (the first plain colour after the pickers' rows).
        int colour = activity.getResources().getIntArray(R.array.remove_bg_color)[3];
        RecyclerView swatches = activity.findViewById(R.id.addBgColorRv);
        swatches.scrollToPosition(3);
        swatches.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        swatches.layout(0, 0, 1080, 240);
        swatches.findViewHolderForAdapterPosition(3).itemView.performClick();
        View background = activity.findViewById(R.id.ivBackgroundColor);
        waitFor("the colour was not put behind the subject", () -> background.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) background.getBackground()).getColor() == colour && overlay.getVisibility() == View.GONE);

        File saved = savedInTheGallery(activity);
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        assertEquals(colour, result.getPixel(1, 1));
        scannedAndClosed(10, activity, saved);
    }

    /** The list's first row picks a photo from the gallery instead: it becomes the background. */
    @Test
    public void putsTheSubjectOnAPickedImage() throws Exception {
        Bitmap blue = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        File ground = picture("ground.png", blue);
        RemoveAIEditActivity activity = cutOut();
        RecyclerView rows = activity.findViewById(R.id.addBgColorRv);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(activity);
        Intent picker = screen.getNextStartedActivityForResult().intent;
        assertEquals(com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity.class.getName(),
                picker.getComponent().getClassName());
        screen.receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putExtra(activity.getString(R.string.PATH), ground.getPath()));
        android.widget.ImageView background = activity.findViewById(R.id.ivBackgroundImg);
        waitFor("the picked photo is not behind the subject", () -> background.getVisibility() == View.VISIBLE
                && shown(background) != null
                && activity.findViewById(R.id.fullScreenOverlay).getVisibility() == View.GONE);
        assertEquals(Color.BLUE, shown(background).getPixel(1, 1));
        assertEquals(1, ((StickerView) activity.findViewById(R.id.svImages)).stickers.size());
    }

    /** A file that is no picture: the screen says the image is corrupted and closes. */
    @Test
    public void aFileThatIsNoPictureClosesTheScreen() throws Exception {
        RemoveAIEditActivity activity = start(RemoveAIEditActivity.class, picture("broken.png", null));
        assertClosedAsCorrupted(activity);
    }
}
