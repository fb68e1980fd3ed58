/*
 * Builds ColorPickerAdapter over a five-entry colour array with two counting callbacks. It lays
 * the adapter out in a measured RecyclerView so the rows are bound and their holders can be found,
 * then taps rows. The first callback counts taps on row 0 (the gallery) and the second counts taps
 * on row 2 (the custom colour). selectedIndex follows the tapped row.
 */
package colorpicker.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/**
 * The background colour list: row 0 opens the gallery, row 2 the custom colour (its icon, no
 * frame), and the custom colour opens again on a repeated tap, while plain colours show a frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColorPickerAdapterTest {

    @Test
    public void galleryAndCustomColourRowsAnswerTheirTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the list is built, so the rows inflated later use the app's
        // theme.
        activity.setTheme(R.style.Theme_NewGallery);
        int[] opened = {0, 0};
        // Positions 0, 2 and 4 hold 0 rather than a colour. Row 0 stands for the gallery and row 2
        // for the custom colour. The last argument is left null.
        ColorPickerAdapter adapter = new ColorPickerAdapter(activity,
                new int[] {0, Color.RED, 0, Color.GREEN, 0},
                () -> { opened[0]++; return Unit.INSTANCE; },
                () -> { opened[1]++; return Unit.INSTANCE; },
                null);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // An exact 200 x 2000 measure and layout bind rows 0 to 2, so
        // findViewHolderForAdapterPosition returns a holder for each of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 2000);

        RecyclerView.ViewHolder custom = list.findViewHolderForAdapterPosition(2);
        assertEquals(View.GONE, ((ColorViewHolder) custom).binding.getLayout().findViewById(R.id.imgBorder).getVisibility());
        RecyclerView.ViewHolder red = list.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, ((ColorViewHolder) red).binding.getLayout().findViewById(R.id.imgBorder).getVisibility());

        // Tapping row 0 calls the gallery callback once and makes 0 the selectedIndex.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, opened[0]);
        assertEquals(0, adapter.selectedIndex);

        custom.itemView.performClick();
        // A second tap on the custom row, which is already selected, opens the custom colour
        // again. Its count reaches 2 while the gallery count stays at 1.
        custom.itemView.performClick();
        assertEquals(2, opened[1]);
        assertEquals(2, adapter.selectedIndex);
        assertEquals(1, opened[0]);
    }
}
