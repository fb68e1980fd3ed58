/*
 * Wraps only the splash layout's root: inflate inflates activity_splash with no parent and casts
 * the root to ConstraintLayout, and getRoot returns that same view, which satisfies ViewBinding
 * for callers such as setContentView. No child is looked up. A root of another type throws
 * ClassCastException.
 */
package com.syvitec.gallery.photoeditor.photo.album.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvitec.gallery.photoeditor.photo.album.R;

/** View binding of activity_splash; the splash screen only shows its root. */
public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout root;

    private ActivitySplashBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_splash, null, false);
        return new ActivitySplashBinding((ConstraintLayout) view);
    }
}
