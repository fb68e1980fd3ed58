package app.animation.update;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.inshortnews.features.languageselection.imagedetails.ImageDetailsActivity;


import kotlin.jvm.internal.Intrinsics;
import app.gallery.task.GalleryUtils;
import app.image.ReelFragment;
import app.layoutbinding.SettingsBinding;
import app.transition.TransitionOptions;

/**
 * Click handler whose four untyped arguments are cast per kind. Kind 0 expects a converter, a
 * player, a track group and an entry. Any other kind expects a fragment, an image URL, content
 * text and a binding. Kind 0 (a player's track choice) waits in pending/ as ActionClickListener2.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public ActionClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object fourthArg = this.fourth;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (kind) {
            default:
                Fragment fragment = (ReelFragment) firstArg;
                String imageUrl = (String) secondArg;
                String content = (String) thirdArg;
                SettingsBinding binding = (SettingsBinding) fourthArg;
                int ignored = ReelFragment.bottomBarHeight;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // The fragment is checked first because requireContext and requireActivity throw
                // when it is not attached.
                if (GalleryUtils.isFragmentAlive(fragment)) {
                    Intent intent = new Intent(fragment.requireContext(), ImageDetailsActivity.class);
                    intent.putExtra("image_url", imageUrl);
                    intent.putExtra("image_content", content);
                    // This is a shared-element transition on the image view named "newsImage". The
                    // opened activity must use the same transition name for the animation to
                    // match.
                    fragment.startActivity(intent, TransitionOptions.makeSceneTransition(fragment.requireActivity(), binding.imageView, "newsImage").options.toBundle());
                    return;
                }
                return;
        }
    }
}
