/*
 * Builds a view that shows either a shimmer placeholder or a text view, picked once from the text
 * field when the view is created; onEvent only null-checks the event and otherwise ignores it.
 */
package app.image;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.fragment.BaseEventFragment;
import app.binding2.FragmentBinding;
import app.gallery.event.GalleryAction;
import kotlin.jvm.internal.Intrinsics;
import app.views.ViewFinder;

public final class TextFragment extends BaseEventFragment {
    public FragmentBinding binding;
    /**
     * An empty string marks "no text yet". The field is read only in onCreateView, so a value set
     * after the view is built is not shown until the view is created again.
     */
    public String text = "";

    @Override
    public final void onEvent(GalleryAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_text, container, false);
        // i holds the ID of the view being looked up, so the exception at the end names the first
        // required view that was not found.
        int i = R.id.shimmer_layout;
        ShimmerFrameLayout shimmerFrameLayout = ViewFinder.findView(R.id.shimmer_layout, inflate);
        if (shimmerFrameLayout != null) {
            i = R.id.textView;
            AppCompatTextView appCompatTextView = ViewFinder.findView(R.id.textView, inflate);
            if (appCompatTextView != null) {
                ConstraintLayout root = (ConstraintLayout) inflate;
                // The binding keeps the shimmer layout as stateView and the text view as
                // contentView, which the branches below cast back to their concrete types.
                this.binding = new FragmentBinding(4, root, shimmerFrameLayout, appCompatTextView);
                // Show the shimmer placeholder until text is available
                if(Intrinsics.areEqual(text,"")){
                    ((ShimmerFrameLayout) binding.stateView).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) binding.contentView).setVisibility(View.GONE);
                }
                else{
                    ((ShimmerFrameLayout) binding.stateView).setVisibility(View.GONE);
                    ((AppCompatTextView) binding.contentView).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) binding.contentView).setText(text);
                }
                FragmentBinding DEFAULT_FLAG = this.binding;
                Intrinsics.checkNotNull(DEFAULT_FLAG);
                root = DEFAULT_FLAG.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
