/*
 * Looks up views for a DialogFragment. The delegate ViewFinder is asked first, and the fragment's
 * onFindViewById and onHasView serve as the fallback.
 */
package app.ui.dispatch;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class FragmentViewFinder extends ViewFinder {
    public final DialogFragment fragment;

    public final ViewFinder delegate;

    public FragmentViewFinder(final DialogFragment fragment, final ViewFinder delegate) {
        this.fragment = fragment;
        this.delegate = delegate;
    }

    @Override
    public final View findViewById(final int n) {
        // The delegate is used whenever it has a view, even if the id is not found there.
        if (this.delegate.hasView()) {
            return this.delegate.findViewById(n);
        }
        return this.fragment.onFindViewById(n);
    }

    @Override
    public final boolean hasView() {
        // True if either source can supply views, matching the two paths in findViewById.
        return this.delegate.hasView() || this.fragment.onHasView();
    }
}
