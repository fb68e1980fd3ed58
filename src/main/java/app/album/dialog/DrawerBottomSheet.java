/*
 * Builds the drawer menu shown as a bottom sheet and connects each of its rows to an action.
 * onCreate reads the sort flag from the arguments, and onCreateView inflates the layout and
 * collects its views into a DrawerSheetBinding, failing fast if any view is absent. onViewCreated
 * then uses that binding. It sets visibilities from a stored preference, the ad-free check and the
 * sort flag, and hands each row a click action. Every row except the settings row gets a
 * DrawerClickListener holding this fragment and an action id. That listener reads the fragment's
 * context, activity and resources at click time and usually dismisses the sheet, so clicks depend
 * on the fragment still being attached.
 */
package app.album.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ui2.AlbumBaseDialog;
import app.prefs2.BooleanPreference;
import app.gallery.result.ResultLambda;
import app.views.ViewFinder;
import app.gallery.task.GalleryUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class DrawerBottomSheet extends AlbumBaseDialog {

    /**
     * Assigned only in onCreateView, and only after every view lookup has succeeded. onViewCreated
     * still reads it through null checks and returns before wiring any clicks if it is null.
     */
    public DrawerSheetBinding binding;
    /**
     * Created on the first getValue call, which onViewCreated makes and casts to PreferenceStore.
     * The ResultLambda bound to this fragment supplies the instance.
     */
    public final Lazy preferenceStore = LazyKt.lazy(new ResultLambda(this, 7));
    /**
     * Stays false unless the arguments carry ARG_SHOW_SORTING as true. It decides whether the
     * topDivider layout, the row that opens the sort dialog, is shown.
     */
    public boolean showSorting;
    /**
     * Action id given to the premium row's DrawerClickListener, where 0 selects the paywall branch
     * of onMenuItemClick.
     */
    public static final int INITIAL_VALUE = 0;

    public final ActivityResultLauncher<Intent> activityResultLauncher;

    public DrawerBottomSheet() {
        // Registration happens during construction because AndroidX requires
        // registerForActivityResult to be called before the fragment reaches the CREATED state;
        // registering later throws IllegalStateException.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ResultHandler2(this, 0));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.activityResultLauncher = registerForActivityResult;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, or with the key absent, showSorting keeps its false value, so the
        // sort row is hidden.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.showSorting = arguments.getBoolean("ARG_SHOW_SORTING", false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add it twice.
        View view = inflater.inflate(R.layout.dialog_home_drawer_bottom_sheet, container, false);
        // i always holds the ID of the view about to be looked up. When a lookup returns null,
        // control falls out of the nested ifs to the error below with i naming that view. Each
        // assignment advances i before the next lookup.
        int i = R.id.createAlbumsLay;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildView(R.id.createAlbumsLay, view);
        if (linearLayoutCompat != null) {
            i = R.id.drawerDivider;
            View z_Divider = ViewFinder.findChildView(R.id.drawerDivider, view);
            if (z_Divider != null) {
                i = R.id.feedBackLay;
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewFinder.findChildView(R.id.feedBackLay, view);
                if (linearLayoutCompat2 != null) {
                    i = R.id.headerView;
                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewFinder.findChildView(R.id.headerView, view);
                    if (linearLayoutCompat3 != null) {
                        i = R.id.imgCreateAlbum;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildView(R.id.imgCreateAlbum, view);
                        if (appCompatImageView2 != null) {
                            i = R.id.imgFeedBack;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildView(R.id.imgFeedBack, view);
                            if (appCompatImageView3 != null) {
                                i = R.id.imgPro;
                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findChildView(R.id.imgPro, view);
                                if (appCompatImageView4 != null) {
                                    i = R.id.imgRecycleBin;
                                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewFinder.findChildView(R.id.imgRecycleBin, view);
                                    if (appCompatImageView5 != null) {
                                        i = R.id.imgSetting;
                                        AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewFinder.findChildView(R.id.imgSetting, view);
                                        if (appCompatImageView6 != null) {
                                            i = R.id.imgSortBy;
                                            AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewFinder.findChildView(R.id.imgSortBy, view);
                                            if (appCompatImageView7 != null) {
                                                i = R.id.premiumLay;
                                                LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) ViewFinder.findChildView(R.id.premiumLay, view);
                                                if (linearLayoutCompat4 != null) {
                                                    i = R.id.recycleBinLay;
                                                    LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) ViewFinder.findChildView(R.id.recycleBinLay, view);
                                                    if (linearLayoutCompat5 != null) {
                                                        i = R.id.settingLay;
                                                        LinearLayoutCompat linearLayoutCompat6 = (LinearLayoutCompat) ViewFinder.findChildView(R.id.settingLay, view);
                                                        if (linearLayoutCompat6 != null) {
                                                            i = R.id.settingRedDot;
                                                            AppCompatImageView appCompatImageView8 = (AppCompatImageView) ViewFinder.findChildView(R.id.settingRedDot, view);
                                                            if (appCompatImageView8 != null) {
                                                                i = R.id.sortByLay;
                                                                LinearLayoutCompat linearLayoutCompat7 = (LinearLayoutCompat) ViewFinder.findChildView(R.id.sortByLay, view);
                                                                if (linearLayoutCompat7 != null) {
                                                                    // Reached only when all fifteen lookups returned a
                                                                    // view. The inflated root is cast to RelativeLayout,
                                                                    // so the layout's root element must be one or this
                                                                    // line throws ClassCastException.
                                                                    this.binding = new DrawerSheetBinding(
                                                                            (RelativeLayout) view, linearLayoutCompat, z_Divider, linearLayoutCompat2,
                                                                            linearLayoutCompat3, appCompatImageView2, appCompatImageView3,
                                                                            appCompatImageView4, appCompatImageView5, appCompatImageView6,
                                                                            appCompatImageView7, linearLayoutCompat4, linearLayoutCompat5,
                                                                            linearLayoutCompat6, appCompatImageView8, linearLayoutCompat7
                                                                    );
                                                                    // This root is the view the fragment displays and
                                                                    // the one later passed to onViewCreated.
                                                                    RelativeLayout relativeLayout = this.binding.getLayout();
                                                                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
                                                                    return relativeLayout;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if imgPro is absent, the first eight lookups succeed, i equals R.id.imgPro
        // here, and the message ends with the full resource name in the form <package>:id/imgPro.
        // Only the first missing view is reported.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getSettingRedDot may return null. That case is handled like a false result and hides the
        // view held in the grid field.
        final BooleanPreference settingRedDot = ((PreferenceStore) this.preferenceStore.getValue()).getSettingRedDot();
        // The visibility values are View constants: 0 is VISIBLE and 8 is GONE, so a hidden view
        // also gives up its space in the sheet.
        if (settingRedDot != null && settingRedDot.getBoolean(true)) {
            DrawerSheetBinding albumGridItemBinding = this.binding;
            final AppCompatImageView appCompatImageView = albumGridItemBinding != null ? (AppCompatImageView) albumGridItemBinding.grid : null;
            if (appCompatImageView != null) {
                appCompatImageView.setVisibility(0);
            }
        } else {
            DrawerSheetBinding albumGridItemBinding2 = this.binding;
            final AppCompatImageView appCompatImageView2 = albumGridItemBinding2 != null ? (AppCompatImageView) albumGridItemBinding2.grid : null;
            if (appCompatImageView2 != null) {
                appCompatImageView2.setVisibility(8);
            }
        }
        // The view already exists at this point, so the fragment is attached and requireActivity
        // returns its host instead of throwing.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // The titleLabel layout, labelled premiumLay below, is shown only when the ad-free check
        // fails. For ad-free users it is removed, and its click branch would do nothing for them
        // anyway.
        if (!GalleryUtils.isAdFree2(activity)) {
            DrawerSheetBinding albumGridItemBinding3 = this.binding;
            LinearLayoutCompat linearLayoutCompat = albumGridItemBinding3 != null ? (LinearLayoutCompat) albumGridItemBinding3.titleLabel : null;
            if (linearLayoutCompat != null) {
                linearLayoutCompat.setVisibility(0);
            }
        } else {
            DrawerSheetBinding albumGridItemBinding4 = this.binding;
            LinearLayoutCompat linearLayoutCompat2 = albumGridItemBinding4 != null ? (LinearLayoutCompat) albumGridItemBinding4.titleLabel : null;
            if (linearLayoutCompat2 != null) {
                linearLayoutCompat2.setVisibility(8);
            }
        }
        // Without a binding there are no views to wire, so no click actions are attached and the
        // rows stay inert.
        DrawerSheetBinding albumGridItemBinding5 = this.binding;
        if (albumGridItemBinding5 == null) {
            return;
        }
        // Visibility and click actions are applied only when GalleryUtils.isFragmentAlive accepts
        // this fragment. Otherwise the rows keep the visibility set above and ignore clicks.
        if (GalleryUtils.isFragmentAlive(this)) {
            LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) albumGridItemBinding5.topDivider;
            // topDivider is visible only when showSorting is true. It is the same layout given
            // action 2 below, so a hidden sort row can never be clicked.
            linearLayoutCompat3.setVisibility(this.showSorting ? 0 : 8);
            LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) albumGridItemBinding5.titleLabel;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat4, "premiumLay");
            // A click runs the onMenuItemClick branch chosen by the id: 0 opens the paywall, 1
            // creates an album, 2 sorts, 3 opens the recycle bin and 4 sends feedback.
            GalleryUtils.setOnClickAction(linearLayoutCompat4, new DrawerClickListener(this, INITIAL_VALUE));
            LinearLayoutCompat linearLayoutCompat5 = albumGridItemBinding5.root;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat5, "createAlbumsLay");
            GalleryUtils.setOnClickAction(linearLayoutCompat5, new DrawerClickListener(this, 1));
            GalleryUtils.setOnClickAction(linearLayoutCompat3, new DrawerClickListener(this, 2));
            LinearLayoutCompat linearLayoutCompat6 = (LinearLayoutCompat) albumGridItemBinding5.otherThumbs;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat6, "recycleBinLay");
            GalleryUtils.setOnClickAction(linearLayoutCompat6, new DrawerClickListener(this, 3));
            LinearLayoutCompat linearLayoutCompat7 = (LinearLayoutCompat) albumGridItemBinding5.otherThumbCover;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat7, "settingLay");
            // The settings row is the only row not handled by DrawerClickListener. Its
            // ActionHandler also receives this binding, which gives it access to the other views.
            GalleryUtils.setOnClickAction(linearLayoutCompat7, new ActionHandler(this, albumGridItemBinding5));
            LinearLayoutCompat linearLayoutCompat8 = (LinearLayoutCompat) albumGridItemBinding5.count;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat8, "feedBackLay");
            // Id 4 has no case of its own in onMenuItemClick and reaches the default branch, which
            // opens the feedback screen.
            GalleryUtils.setOnClickAction(linearLayoutCompat8, new DrawerClickListener(this, 4));
        }
    }
}
