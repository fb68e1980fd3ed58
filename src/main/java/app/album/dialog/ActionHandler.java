package app.album.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import app.animation.ActionProgressBinding;
import app.gallery.task.GalleryUtils;
import app.prefs2.BooleanPreference;
import app.ratedialog.RateUsDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Two rows of the home drawer (DrawerBottomSheet). Built with the sheet and its binding, it is the
 * settings row's click: the red dot is cleared for good, and the settings screen (declared by no
 * file, so opened by class name) starts through the sheet's result launcher. Built with an activity
 * (kind 0), it receives the name typed in the drawer's (or the albums tab's, with no sheet) create-album
 * prompt and opens the media picker for that new album (selection type 0, whose done step moves or
 * copies into the album).
 * Kind 5 is a place cell of the places map's list: the place goes to the list's MapDataHandler.
 * Kind 9, built with the rate dialog and its binding, is the dialog's rate button: with a star
 * chosen it remembers that the user has rated and opens the store link; the dialog closes either way.
 */
public final class ActionHandler extends Lambda implements Function1 {
    public static final String SETTING_SCREEN =
            "com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity";

    public final int kind;
    public final FragmentActivity activity;
    public final DrawerBottomSheet sheet;
    public final DrawerSheetBinding binding;
    public final RateUsDialog rateDialog;
    public final ActionProgressBinding rateBinding;
    /** Kind 5: the places list's adapter and the tapped place (handed to its MapDataHandler). */
    public app.animation.update.MediaAdapter owner;
    public com.selvenor.model.CommonModel place;

    public ActionHandler(DrawerBottomSheet sheet, DrawerSheetBinding binding) {
        super(1);
        this.kind = 1;
        this.activity = null;
        this.sheet = sheet;
        this.binding = binding;
        this.rateDialog = null;
        this.rateBinding = null;
    }

    public ActionHandler(int kind, FragmentActivity activity, DrawerBottomSheet sheet) {
        super(1);
        this.kind = kind;
        this.activity = activity;
        this.sheet = sheet;
        this.binding = null;
        this.rateDialog = null;
        this.rateBinding = null;
    }

    public ActionHandler(int kind, RateUsDialog rateDialog, ActionProgressBinding rateBinding) {
        super(1);
        this.kind = kind;
        this.activity = null;
        this.sheet = null;
        this.binding = null;
        this.rateDialog = rateDialog;
        this.rateBinding = rateBinding;
    }

    public ActionHandler(int kind, app.animation.update.MediaAdapter owner, com.selvenor.model.CommonModel place) {
        this(kind, (FragmentActivity) null, null);
        this.owner = owner;
        this.place = place;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        if (this.kind == 5) {
            return ((app.map.callbacks.MapDataHandler) this.owner.secondary).invoke(this.place);
        }
        if (this.kind == 0) {
            String albumName = (String) obj;
            Intent intent = new Intent(this.activity, InternalSelectMediaActivity.class)
                    .putExtra(this.activity.getResources().getString(R.string.ALBUMNAME), albumName)
                    .putExtra(this.activity.getResources().getString(R.string.TYPE), 0);
            this.activity.startActivity(intent);
            if (this.sheet != null && this.sheet.isAdded()) {
                this.sheet.dismiss();
            }
            return Unit.INSTANCE;
        }
        if (this.kind == 9) {
            submitRating();
            return Unit.INSTANCE;
        }
        if (this.sheet.getContext() == null || this.sheet.getActivity() == null || !GalleryUtils.isFragmentAlive(this.sheet)) {
            return Unit.INSTANCE;
        }
        AnalyticsLogger.logEvent(null, this.sheet.getResources().getString(R.string.HOME_MENU_SET_EVENT));
        BooleanPreference settingRedDot = ((PreferenceStore) this.sheet.preferenceStore.getValue()).getSettingRedDot();
        if (settingRedDot != null) {
            settingRedDot.setBoolean(false);
        }
        if (this.binding != null && this.binding.grid instanceof AppCompatImageView) {
            ((AppCompatImageView) this.binding.grid).setVisibility(View.GONE);
        }
        Intent settings = new Intent().setClassName(this.sheet.requireContext(), SETTING_SCREEN);
        try {
            this.sheet.activityResultLauncher.launch(settings);
        } catch (Exception e) {
            // If the settings screen cannot be started, the tap only clears the red dot.
            System.out.println(e.getMessage());
        }
        return Unit.INSTANCE;
    }

    /** The rate button: a rating of zero means no star was chosen (a toast, nothing stored or opened). */
    private void submitRating() {
        RateUsDialog dialog = this.rateDialog;
        Activity context = dialog.getActivity();
        AnalyticsLogger.logEvent(null, context.getResources().getString(R.string.RATE_US_DIALOG_SUBMIT_EVENT));
        float stars = this.rateBinding.ratingBar.getRating();
        if (stars == 0.0f) {
            GalleryUtils.showToast(context, R.string.error_no_rate_selected);
        } else {
            BooleanPreference rated = ((PreferenceStore) dialog.getPreferenceStore().getValue()).getShowRateUsDialog();
            if (rated != null) {
                rated.setBoolean(true);
            }
            GalleryUtils.openUri(context, Uri.parse(dialog.getRateUrl()));
        }
        // The dialog is closed and its binding released whether or not a rating was given.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.setBinding(null);
    }
}
