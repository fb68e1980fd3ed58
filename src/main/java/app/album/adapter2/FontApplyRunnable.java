/*
 * When run, sets a typeface on one text view of a JunkViewHolder's binding. Mode 0 loads the
 * medium Inter font onto the fallback view, and any other mode loads the semi-bold Inter font onto
 * the delegate view. The context used to load the font comes from the binding's constraint layout.
 */
package app.album.adapter2;

import android.content.Context;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.animation.ViewState;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.res.ResourcesCompat;

public final class FontApplyRunnable implements Runnable {
    public final int mode;
    public final JunkViewHolder owner;

    public FontApplyRunnable(JunkViewHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        int mode = this.mode;
        JunkViewHolder owner = this.owner;
        Typeface font;
        // Only 0 is matched exactly; any other mode value, not only 1, falls to the default
        // branch.
        switch (mode) {

            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ViewState binding = owner.binding;
                Context context = binding.getConstraintLayout().getContext();
                // The font resource is resolved through the context of the view the binding
                // belongs to.
                font = ResourcesCompat.getFont(context, R.font.font_inter_medium);

                ((AppCompatTextView) binding.fallback).setTypeface(font);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                binding = owner.binding;
                context = binding.getConstraintLayout().getContext();
                font = ResourcesCompat.getFont(context, R.font.font_inter_semi_bold);

                ((AppCompatTextView) binding.delegate).setTypeface(font);
        }
    }
}
