/*
 * Measures a SpacerView hosted by a plain Application and given the same minimum width and height.
 * The test checks that the minimum decides the size when the parent sets no bound, and that an
 * AT_MOST bound caps it.
 */
package app.segmented;

import android.content.Context;
import android.view.View;
import com.syvitec.gallery.photoeditor.photo.album.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** A view alone needs no app start: a plain Application hosts it, with the app's resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpacerViewTest {
    @Test
    public void sizesFromItsMinimumWithinTheParentSpecs() {
        Context context = RuntimeEnvironment.getApplication();
        int min = context.getResources().getDimensionPixelSize(R.dimen._50sdp);
        SpacerView view = new SpacerView(context);
        view.setMinimumWidth(min);
        view.setMinimumHeight(min);

        // The width is UNSPECIFIED, so the view keeps its full minimum. The height is AT_MOST min
        // / 2, so a 100 px minimum, for example, gives a measured height of 50 px.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(min / 2, View.MeasureSpec.AT_MOST));

        assertEquals(min, view.getMeasuredWidth());
        assertEquals(min / 2, view.getMeasuredHeight());
    }
}
