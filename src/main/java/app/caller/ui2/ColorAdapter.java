/*
 * Shows a list of IntHolder items as tappable color swatches. onCreateViewHolder inflates the
 * single_color_caller row, looks up its three required child views and wraps them in a
 * ColorItemBinding held by a ColorViewHolder. onBindViewHolder reads the item at the bound
 * position from the list held by the inherited differ. It picks a light or dark border from the
 * saved theme mode, fills the card with the item's value as a color resource, and shows the image
 * only on the row equal to selectedPosition. Each row gets a ColorClickListener built with this
 * adapter and the row's position.
 */
package app.caller.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import androidx.core.content.ContextCompat;
import app.animation.update.ColorListAdapter;
import app.scroll.ItemList;
import app.billing.TaggedWrapper;
import kotlin.jvm.functions.Function1;
import app.text.holder2.IntHolder;

public final class ColorAdapter extends ColorListAdapter {
    public final Activity activity;
    public final TaggedWrapper callerPreference;
    public final Function1 listener;
    /**
     * Starts at -1, which matches no adapter position, so every row's image stays hidden until
     * this field holds a real index.
     */
    public int selectedPosition;

    public ColorAdapter(FragmentActivity activity, Function1 multiActionLambda) {
        super(ItemType.COLOR);
        this.activity = activity;
        this.listener = multiActionLambda;
        this.selectedPosition = -1;
        // Built once here and read on every bind, so each bind reflects the currently saved theme
        // mode.
        this.callerPreference = new TaggedWrapper(this.activity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(colorViewHolder, "holder");
        // The item's value is used below as a color resource id for the card, so the list must
        // hold IntHolders whose values are color resources.
        IntHolder intHolder = (IntHolder) ((ItemList) differ).items.get(i2);
        TaggedWrapper taggedWrapper = this.callerPreference;
        if (taggedWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callerPreference");
            throw null;
        }
        int i3 = taggedWrapper.getCallerThemeMode();
        ColorItemBinding cameraController = colorViewHolder.binding;
        Context context = this.activity;
        // 1 = light, 2 = dark, anything else follows the system night mode
        if (i3 != 1) {
            if (i3 != 2) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Masking with 48 keeps only the night-mode bits of uiMode: 16 means night off, 32
                // means night on, and 0 means undefined.
                int i4 = context.getResources().getConfiguration().uiMode & 48;
                int i5 = 1;
                // i5 becomes 2 only for 32. For example, night bits 32 give the dark border, while
                // 16 or 0 leave i5 at 1 and give the light border.
                if (i4 != 16 && i4 == 32) {
                    i5 = 2;
                }
                if (i5 != 1) {
                    if (i5 != 2) {
                        ((ImageView) cameraController.colorView).setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.caller_color_border_light));
                    } else {
                        ((ImageView) cameraController.colorView).setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.caller_color_border_dark));
                    }
                } else {
                    ((ImageView) cameraController.colorView).setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.caller_color_border_light));
                }
            } else {
                ((ImageView) cameraController.colorView).setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.caller_color_border_dark));
            }
        } else {
            ((ImageView) cameraController.colorView).setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.caller_color_border_light));
        }
        ImageView imageView = (ImageView) cameraController.colorView;
        Intrinsics.checkNotNullExpressionValue(imageView, "mIVColor");
        // 0 is VISIBLE and 8 is GONE. With selectedPosition 3, only row 3 shows the image, and
        // other rows drop it from the layout.
        imageView.setVisibility(i2 == this.selectedPosition ? 0 : 8);
        ((CardView) cameraController.callback).setCardBackgroundColor(ContextCompat.getColor(context, intHolder.value));
        // A new listener is set on every bind because rows are recycled, and the position it
        // captures is the one at bind time.
        colorViewHolder.itemView.setOnClickListener(new ColorClickListener(this, i2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_color_caller, viewGroup, false);
        // i3 always holds the id being looked up, so the exception below names the first child
        // that was not found.
        int i3 = R.id.mCLColor;
        ConstraintLayout constraintLayout = (ConstraintLayout) app.views.ViewFinder.findChild(R.id.mCLColor, inflate);
        if (constraintLayout != null) {
            i3 = R.id.mCVColor;
            CardView cardView = (CardView) app.views.ViewFinder.findChild(R.id.mCVColor, inflate);
            if (cardView != null) {
                i3 = R.id.mIVColor;
                ImageView imageView = (ImageView) app.views.ViewFinder.findChild(R.id.mIVColor, inflate);
                if (imageView != null) {
                    ColorItemBinding cameraController = new ColorItemBinding((ConstraintLayout) inflate, constraintLayout, cardView, imageView, 11);
                    // The holder's itemView is the binding's root view, and the binding is
                    // attached right after construction, before the holder is returned.
                    ColorViewHolder colorViewHolder = new ColorViewHolder((ConstraintLayout) cameraController.root);
                    colorViewHolder.binding = cameraController;
                    return colorViewHolder;
                }
            }
        }
        // getResourceName turns the id into its readable resource name for the error message.
        String resourceName = inflate.getResources().getResourceName(i3);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
