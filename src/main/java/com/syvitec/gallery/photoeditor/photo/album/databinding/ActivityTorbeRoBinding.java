/*
 * Holds the AI intro screen's views: inflate inflates activity_torbe_ro with no parent and casts
 * its root to LinearLayout, and the private constructor looks up the six children once by id.
 * getRoot returns that root for ViewBinding callers. The lookups are not checked, so an id missing
 * from the layout leaves its field null.
 */
package com.syvitec.gallery.photoeditor.photo.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syvitec.gallery.photoeditor.photo.album.R;

/** View binding of activity_torbe_ro: the AI intro's before/after preview (or animation), its texts and Continue. */
public final class ActivityTorbeRoBinding implements ViewBinding {
    public final LinearLayout root;
    public final ComposeView composeView;
    public final LottieAnimationView aiLottie;
    public final TextView aiTittle;
    public final TextView aiSubTittle;
    public final AppCompatButton btnContinue;
    public final AppCompatCheckBox doNotShowCheckBox;

    private ActivityTorbeRoBinding(LinearLayout root) {
        this.root = root;
        // Both the Compose preview and the Lottie view are looked up; which of them is shown is
        // left to the caller.
        composeView = root.findViewById(R.id.composeView);
        aiLottie = root.findViewById(R.id.aiLottie);
        aiTittle = root.findViewById(R.id.aiTittle);
        aiSubTittle = root.findViewById(R.id.aiSubTittle);
        btnContinue = root.findViewById(R.id.btnContinue);
        // The opt-out checkbox is a plain field; nothing here reads or stores its state.
        doNotShowCheckBox = root.findViewById(R.id.doNotShowCheckBox);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityTorbeRoBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_torbe_ro, null, false);
        return new ActivityTorbeRoBinding((LinearLayout) view);
    }
}
