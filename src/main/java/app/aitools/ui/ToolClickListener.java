/*
 * Single click listener for the AI tools screen, whose action index decides what a tap does. Index
 * 0 runs a registered entry factory and closes the activity, and 2 opens the vault lock screen and
 * closes the activity. Index 1, 3, 4 and any other value start the media picker for one AI feature
 * through AiToolsFragment.launchMediaPicker, which keeps the feature id in featureName.
 */
package app.aitools.ui;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.factory.CallerViewState;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.presentation.vaultlock.view.VaultLockActivity;

public final class ToolClickListener implements View.OnClickListener {

    public final AiToolsFragment fragment;
    /**
     * 0 to 4 pick explicit cases; any other value falls to the remove-background default.
     */
    public final int action;

    public ToolClickListener(AiToolsFragment f, int action) {
        this.action = action;
        this.fragment = f;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        final AiToolsFragment fragment = this.fragment;

        switch (action) {
            case 0: {
                int position = AiToolsFragment.DEFAULT_POSITION;
                // Throws if the fragment given to the constructor was null; each case repeats this
                // check.
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Invoke the factory function if it's not null
                Function0 factory = CallerViewState.Companion.with().entryFactory;
                // entryFactory may be unset; the activity is finished either way.
                if (factory != null) {
                    factory.invoke();
                }

                fragment.requireActivity().finish();
                return;
            }

            case 1: {
                int position = AiToolsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The resource string becomes the feature id stored in featureName.
                String imageEnhance = fragment.getString(R.string.IMAGE_ENHANCE_AI);
                Intrinsics.checkNotNullExpressionValue(imageEnhance, "getString(...)");
                fragment.launchMediaPicker(imageEnhance);
                return;
            }

            case 2: {
                int position = AiToolsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Type 0 with the open-vault flag; the keys are string resources, as in the picker
                // intent.
                Intent intent = new Intent(fragment.requireActivity(), VaultLockActivity.class)
                        .putExtra(fragment.getResources().getString(R.string.TYPE), 0)
                        .putExtra(fragment.getResources().getString(R.string.IS_OPEN_VAULT), true);
                // startActivity runs before finish, so the vault screen is launched while the host
                // activity is still alive.
                fragment.startActivity(intent);
                fragment.requireActivity().finish();
                return;
            }

            case 3: {
                int position = AiToolsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String blurBackgroundAi = fragment.getString(R.string.BLUR_BACKGROUND_AI);
                Intrinsics.checkNotNullExpressionValue(blurBackgroundAi, "getString(...)");
                fragment.launchMediaPicker(blurBackgroundAi);
                return;
            }

            case 4: {
                int position = AiToolsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String removeBlurAi = fragment.getString(R.string.REMOVE_BLUR_AI);
                Intrinsics.checkNotNullExpressionValue(removeBlurAi, "getString(...)");
                fragment.launchMediaPicker(removeBlurAi);
                return;
            }

            // AiToolsFragment gives index 5 to this case, and any unknown index lands here as
            // well.
            default: {
                int position = AiToolsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String removeBackgroundAi = fragment.getString(R.string.REMOVE_BACKGROUND_AI);
                Intrinsics.checkNotNullExpressionValue(removeBackgroundAi, "getString(...)");
                fragment.launchMediaPicker(removeBackgroundAi);
            }
        }
    }
}
