package fullview.viewer;

import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selvenor.model.GalleryModel;
import com.zenranix.custom.gestures.views.GestureImageView;

import app.transform.GravityUtils;
import fullview.databinding.ImagePageBinding;
import fullview.gesture.GestureTouchBase;
import fullview.gesture.TransformState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A pager adapter of image and video pages whose gestures can drag a page down or up, and whose
 * image pages snap a rotation to a quarter turn.
 */
public abstract class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ViewPager2 viewPager;
    public final Function0<Unit> onDragDownStart;
    public final Function0<Unit> onDragUpStart;

    protected PreviewAdapter(ViewPager2 viewPager, Function0<Unit> onDragDownStart, Function0<Unit> onDragUpStart) {
        this.viewPager = viewPager;
        this.onDragDownStart = onDragDownStart;
        this.onDragUpStart = onDragUpStart;
    }

    /** Turns the page's image to the angle, about its gravity point, and keeps the angle on the item. */
    public void rotatePage(float angle, GalleryModel model, ImagePageBinding binding) {
        GestureTouchBase controller = ((GestureImageView) binding.imageView).getController();
        TransformState target = new TransformState();
        target.set(controller.state);
        Point pivot = new Point();
        GravityUtils.computeGravityPoint(controller.settings, pivot);
        target.rotateTo(angle, pivot.x, pivot.y);
        controller.applyState(target, true);
        model.setRotateAngle(angle);
    }
}
