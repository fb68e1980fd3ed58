package app.animation.update;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.inshortnews.features.languageselection.imagedetails.ImageDetailsActivity;

import app.callbacks4.PlayerEngine;
import kotlin.jvm.internal.Intrinsics;
import app.cues.CueList;
import app.gallery.task.GalleryUtils;
import app.image.ReelFragment;
import app.layoutbinding.SettingsBinding;
import app.media.MediaTrackGroup;
import app.media.PlaybackController;
import app.media.PlayerApi;
import app.media.SelectionOverride;
import app.selection.SelectionParameters;
import app.selection.SelectionParametersBuilder;
import app.transition.TransitionOptions;

/**
 * Click handler whose four untyped arguments are cast per kind. Kind 0 expects a converter, a
 * player, a track group and an entry. Any other kind expects a fragment, an image URL, content
 * text and a binding.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public ActionClickListener2(Object first, Object second, Object third, Object fourth, int kind) {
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
            case 0:
                ListConverter listConverter = (ListConverter) firstArg;
                PlayerApi player = (PlayerApi) secondArg;
                MediaTrackGroup trackGroup = (MediaTrackGroup) thirdArg;
                ListEntry entry = (ListEntry) fourthArg;
                listConverter.getClass();
                PlaybackController controller = (PlaybackController) player;
                // Unless the player reports support for this command, the click does nothing and
                // the dialog stays open.
                if (controller.supports(29)) {
                    PlayerEngine engine = (PlayerEngine) controller;
                    SelectionParameters parameters = engine.getSelectionParameters();
                    parameters.getClass();
                    // The builder starts from the current parameters so only the override and the
                    // enabled track type change. A new parameters object is then set instead of
                    // editing the old one.
                    SelectionParametersBuilder builder = new SelectionParametersBuilder(parameters);
                    builder.setOverride(new SelectionOverride(trackGroup, CueList.formatIndex(entry.trackIndex)));
                    builder.enableTrackType(entry.group.mediaGroup.type);
                    engine.setSelectionParameters(new SelectionParameters(builder));
                    // The label is passed on and the dialog closed only after the selection has
                    // been applied.
                    listConverter.convert(entry.label);
                    ((AlbumsOwner) listConverter.owner).optionType.dismiss();
                    return;
                }
                return;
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
                    Intent intent = new Intent(fragment.requireContext(), (Class<?>) ImageDetailsActivity.class);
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
