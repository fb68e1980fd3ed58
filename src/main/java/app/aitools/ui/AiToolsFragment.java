/*
 * Builds a screen of AI photo tools and opens the matching flow when one is tapped. onCreateView
 * inflates the layout, checks that all six tool rows exist, stores them in a GalleryBinding,
 * creates the TaggedWrapper read later, and gives each row a ToolClickListener with its own action
 * index. Each listener either leaves the screen or calls launchMediaPicker, which records the
 * chosen feature in featureName and starts the media picker through the launcher registered in the
 * constructor. onResume paints the scroll root light or dark from the saved theme mode, falling
 * back to the system night setting. Both binding and callerPreference must be set by onCreateView
 * before either is read.
 */
package app.aitools.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import app.billing.TaggedWrapper;
import app.callbacks.SwitchingCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.contract.ActivityResultContracts;
import app.gallery.GalleryBinding;
import androidx.activity.result.ActivityResultLauncher;
import app.views.ViewFinder;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

public final class AiToolsFragment extends BaseFragment {

    /**
     * Set in onCreateView; a read through the null checks below before that ends in an
     * uninitialized-property exception.
     */
    public GalleryBinding binding;
    /**
     * Built from the context in onCreateView and read in onResume for the saved theme mode.
     */
    public TaggedWrapper callerPreference;
    public String albumName = "";
    /**
     * Holds the feature id passed to launchMediaPicker; it is not put in the picker intent, so it
     * survives only as fragment state.
     */
    public String featureName = "";
    public static final int DEFAULT_POSITION = 0;
    /**
     * Registered once per instance in the constructor; the picker's result goes to the
     * SwitchingCallback given there.
     */
    public final ActivityResultLauncher mediaPickerLauncher;

    public AiToolsFragment() {
        // Registration sits in the constructor because the Fragment API needs result callers
        // registered during initialization; registering once the fragment has started throws
        // IllegalStateException.
        ActivityResultLauncher result = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new SwitchingCallback(this, 22)
        );
        Intrinsics.checkNotNullExpressionValue(result, "registerForActivityResult(...)");
        this.mediaPickerLauncher = result;
    }

    public final void launchMediaPicker(String featureId) {
        // Stored before launch, so it is already set when the picker's result comes back.
        featureName=featureId;
        // Cleared on every call, so an album name left by an earlier call never reaches the
        // picker.
        albumName = "";

        // Every extra key comes from a string resource, so the picker must read them with the same
        // resource strings. The extras ask for a single item, type 3, not opened from the edit
        // icon and not premium.
        Intent intent = new Intent(requireActivity(), InternalSelectMediaActivity.class)
                .putExtra(getResources().getString(R.string.ALBUMNAME), albumName)
                .putExtra(getResources().getString(R.string.IS_SINGLE), true)
                .putExtra(getResources().getString(R.string.TYPE), 3)
                .putExtra(getResources().getString(R.string.OPEN_FROM_EDIT_ICON), false)
                .putExtra(getString(R.string.IS_PREMIUM), false);

        // Null means no launch options.
        this.mediaPickerLauncher.launch(intent, null);
    }

    /**
     * Called from onResume for the light cases; it changes only the background of the secondary
     * scroll view.
     */
    public final void setLightBackground() {
        GalleryBinding galleryBinding = this.binding;
        if (galleryBinding != null) {
            ((NestedScrollView) galleryBinding.secondary).setBackgroundColor(getResources().getColor(R.color.callercad_screen_bg_light));
        } else {
            // Reached only if called before onCreateView has set binding; the throw null follows
            // because the helper always throws.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_four, container, false);
        // id2 always holds the id being looked up, so when a lookup fails the exception at the end
        // can name that view.
        int id2 = R.id.avatrCreateLayout;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewById(R.id.avatrCreateLayout, inflate);
        if (linearLayout != null) {
            id2 = R.id.blurBgLayout;
            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findViewById(R.id.blurBgLayout, inflate);
            if (linearLayout2 != null) {
                id2 = R.id.blurRemoveLayout;
                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findViewById(R.id.blurRemoveLayout, inflate);
                if (linearLayout3 != null) {
                    id2 = R.id.enhanceLayout;
                    LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findViewById(R.id.enhanceLayout, inflate);
                    if (linearLayout4 != null) {
                        id2 = R.id.hidePhotosLayout;
                        LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findViewById(R.id.hidePhotosLayout, inflate);
                        if (linearLayout5 != null) {
                            // The layout's root is itself the NestedScrollView, and it is passed
                            // in two positions to GalleryBinding.
                            NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                            id2 = R.id.removeBgLayout;
                            LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findViewById(R.id.removeBgLayout, inflate);
                            if (linearLayout6 != null) {
                                // Built only after all six rows are found, so none of the row
                                // views given to it is null.
                                GalleryBinding galleryBinding = new GalleryBinding(nestedScrollView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, nestedScrollView, linearLayout6, 6);
                                this.binding = galleryBinding;
                                Context requireContext = requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                                // Created here and not in the constructor because requireContext
                                // throws until the fragment is attached.
                                this.callerPreference = new TaggedWrapper(requireContext);

                                // Each re-read of binding follows its assignment above, so these
                                // checks pass here. Action indices 0 to 5 go to partner, idMap,
                                // resource, webView, scripts and owner in turn, and
                                // ToolClickListener sends any index above 4 to its default case.
                                GalleryBinding galleryBinding2 = this.binding;
                                if (galleryBinding2 != null) {
                                    ((LinearLayout) galleryBinding2.partner).setOnClickListener(new ToolClickListener(this, 0));

                                    GalleryBinding galleryBinding3 = this.binding;
                                    if (galleryBinding3 != null) {
                                        ((LinearLayout) galleryBinding3.idMap).setOnClickListener(new ToolClickListener(this, 1));

                                        GalleryBinding galleryBinding4 = this.binding;
                                        if (galleryBinding4 != null) {
                                            ((LinearLayout) galleryBinding4.resource).setOnClickListener(new ToolClickListener(this, 2));

                                            GalleryBinding galleryBinding5 = this.binding;
                                            if (galleryBinding5 != null) {
                                                ((LinearLayout) galleryBinding5.webView).setOnClickListener(new ToolClickListener(this, 3));

                                                GalleryBinding galleryBinding6 = this.binding;
                                                if (galleryBinding6 != null) {
                                                    ((LinearLayout) galleryBinding6.scripts).setOnClickListener(new ToolClickListener(this, 4));

                                                    GalleryBinding galleryBinding7 = this.binding;
                                                    if (galleryBinding7 != null) {
                                                        ((LinearLayout) galleryBinding7.owner).setOnClickListener(new ToolClickListener(this, 5));

                                                        GalleryBinding galleryBinding8 = this.binding;
                                                        if (galleryBinding8 != null) {
                                                            // This view is returned to the fragment manager as
                                                            // the fragment's view.
                                                            NestedScrollView rootView = (NestedScrollView) galleryBinding8.items;
                                                            Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                                                            return rootView;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Example: if enhanceLayout is missing, id2 is R.id.enhanceLayout here and the message
        // ends with that view's resource name. Unlike BaseFragment.onCreateView, this method does
        // not call super, so the EventBus registration there is not run.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id2)));
    }

    @Override
    public final void onResume() {
        // Called first because Fragment requires it; leaving it out makes the framework throw
        // SuperNotCalledException.
        super.onResume();
        TaggedWrapper taggedWrapper = this.callerPreference;
        // Null only if onResume runs before onCreateView has set the field.
        if (taggedWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callerPreference");
            throw null;
        }
        // Mode 1 forces light, 2 forces dark, and any other value follows the system night
        // setting.
        switch (taggedWrapper.getCallerThemeMode()) {
            case 1:
                setLightBackground();
                break;
            case 2:
                GalleryBinding galleryBinding = this.binding;
                if (galleryBinding != null) {
                    ((NestedScrollView) galleryBinding.secondary).setBackgroundColor(getResources().getColor(R.color.callercad_screen_bg_dark));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default:
                // Only while attached, since requireActivity would throw otherwise; a detached
                // fragment keeps its current background.
                if (isAdded()) {
                    FragmentActivity requireActivity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    // getThemeMode returns only 1 or 2, so the light fallback for other values is
                    // never taken from this call. Example: with the system in night mode it
                    // returns 2 and the dark colour is set; otherwise 1 leads to
                    // setLightBackground.
                    int themeMode = getThemeMode(requireActivity);
                    if (themeMode != 1) {
                        if (themeMode != 2) {
                            setLightBackground();
                            return;
                        }
                        GalleryBinding galleryBinding2 = this.binding;
                        if (galleryBinding2 != null) {
                            ((NestedScrollView) galleryBinding2.secondary).setBackgroundColor(getResources().getColor(R.color.callercad_screen_bg_dark));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    setLightBackground();
                    return;
                }
                return;
        }
    }
}
