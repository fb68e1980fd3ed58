/*
 * Backs a RecyclerView of color swatches drawn from an int array of colors, each row an item_color
 * layout with an image and a surrounding ring. onCreateViewHolder inflates a row and wraps its
 * views in a TypedHolder inside a BindingViewHolder. onBindViewHolder tints the image with the
 * row's color and shows a ring, tinted the same color, only on the row whose position equals
 * selectedIndex. Each row's layout gets an ItemClickListener carrying the adapter and that row's
 * position.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.graphics.DrawableTint;
import app.views.ViewFinder;
import app.ui.dispatch.DebugLog;
import app.picker.ItemClickListener;
import app.imaging.TypedHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.ui.AnalyticsLogger;
import app.photoedit.task.ColorPickCallback;

public final class ColorAdapter extends RecyclerView.Adapter {

    public final Activity activity;

    public final Function1 listener;

    /**
     * May be null, in which case getItemCount reports zero rows and no row is bound.
     */
    public int[] colors;

    /**
     * Position of the ringed row; the constructor sets -1, which matches no position, so no row is
     * ringed at first.
     */
    public int selectedIndex;

    public ColorAdapter(Activity activity, int[] colors, ColorPickCallback colorPickCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.colors = colors;
        this.listener = colorPickCallback;
        this.selectedIndex = -1;
    }

    @Override
    public final int getItemCount() {
        int[] colors = this.colors;
        return colors != null ? colors.length : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        int[] colors = this.colors;
        Intrinsics.checkNotNull(colors);
        int color = colors[position];
        ColorAdapter colorAdapter = bindingViewHolder.adapter;
        TypedHolder typedHolder = bindingViewHolder.binding;

        ((AppCompatImageView) typedHolder.extra).setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Non-selected rows clear their background, so a recycled row never keeps a ring from the
        // position it showed before.
        if (colorAdapter.selectedIndex == position) {
            Drawable drawable = AnalyticsLogger.getDrawable(colorAdapter.activity, R.drawable.ic_color_ring);
            Intrinsics.checkNotNull(drawable);
            DrawableTint.setTint(drawable, color);
            ((RelativeLayout) typedHolder.payload).setBackground(drawable);
        } else {
            ((RelativeLayout) typedHolder.payload).setBackground(null);
        }

        // The position is captured at bind time, so a row must be rebound before its listener sees
        // a new position.
        typedHolder.getLinearLayout().setOnClickListener(new ItemClickListener(colorAdapter, position, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = DebugLog.inflate(viewGroup, R.layout.item_color, viewGroup, false);
        // missingId names the lookup in progress, so the exception below reports imgColor if the
        // image is absent and ringColor if only the ring is absent.
        int missingId = R.id.imgColor;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imgColor, inflate);
        if (appCompatImageView != null) {
            missingId = R.id.ringColor;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.ringColor, inflate);
            if (relativeLayout != null) {
                return new BindingViewHolder(this, new TypedHolder(21, (LinearLayoutCompat) inflate, appCompatImageView, relativeLayout));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
