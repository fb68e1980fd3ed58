/*
 * Shows each string of a caption list as a numbered card in a RecyclerView. onCreateViewHolder
 * inflates item_caption, looks up the copy image, caption text and number text in that order, and
 * wraps them in a SquareCardBinding held by a CaptionViewHolder. onBindViewHolder puts the 1-based
 * number in the binding's subtitle and the caption in its title. It also attaches a
 * ClickDispatcher carrying that caption to the thumbnail. The item count follows the list's
 * current size.
 */
package caption.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.caption.action.CaptionActionRunnable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.layout.LayoutInflateHelper;
import app.crop.binding.SquareCardBinding;
import app.avatar.ui.ClickDispatcher;
import app.views.ViewFinder;

public final class CaptionAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList captionList;
    public final Function0 callback;

    /**
     * A null activity or list throws here; the list is kept by reference, so later changes show
     * only after the adapter is notified.
     */
    public CaptionAdapter(Activity activity, ArrayList captionList, CaptionActionRunnable captionActionRunnable) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(captionList, "captionList");
        this.activity = activity;
        this.captionList = captionList;
        this.callback = captionActionRunnable;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.captionList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        View view = LayoutInflateHelper.inflate(viewGroup, R.layout.item_caption, viewGroup, false);
        // Id of the first child view that could not be found.
        int missingId = R.id.img_copy;
        AppCompatImageView imgCopy = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_copy, view);
        if (imgCopy != null) {
            // Advanced only after the previous lookup succeeds; if img_copy is found but
            // txt_caption is not, the exception names txt_caption.
            missingId = R.id.txt_caption;
            AppCompatTextView txtCaption = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_caption, view);
            if (txtCaption != null) {
                missingId = R.id.txt_number;
                AppCompatTextView txtNumber = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_number, view);
                if (txtNumber != null) {
                    // Assumes the layout's root view is a CardView; any other root throws
                    // ClassCastException.
                    CardView cardView = (CardView) view;
                    SquareCardBinding squareCardBinding = new SquareCardBinding(cardView, imgCopy, txtCaption, txtNumber, 0);
                    return new CaptionViewHolder(this, squareCardBinding);
                }
            }
        }
        // Fails at creation with the missing view's resource name rather than returning a holder
        // with null views.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates CaptionViewHolder.
        CaptionViewHolder captionViewHolder = (CaptionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(captionViewHolder, "holder");
        // i must be a valid index, and the element must be a non-null String, or the check or the
        // cast throws.
        Object obj = this.captionList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        String s = (String) obj;
        TextView textView = null;
        SquareCardBinding squareCardBinding = captionViewHolder.binding;
        TextView textView2 = squareCardBinding != null ? squareCardBinding.subtitle : null;
        if (textView2 != null) {
            // Numbers are 1-based: position 0 shows "1." and position 4 shows "5.".
            textView2.setText((i + 1) + ".");
        }
        if (squareCardBinding != null) {
            textView = squareCardBinding.title;
        }
        if (textView != null) {
            textView.setText(s);
        }
        if (squareCardBinding != null) {
            View view = squareCardBinding.thumbnail;
            View view2 = view != null ? view : null;
            if (view2 != null) {
                // A new listener is set on every bind and replaces the old one, so a recycled
                // holder dispatches the caption it currently shows.
                view2.setOnClickListener(new ClickDispatcher(3, captionViewHolder.adapter, s));
            }
        }
    }
}
