/*
 * Provides AlnoTorListActivity with small zero-argument callbacks. Each AlnoTorListAction holds
 * the activity and a kind. invoke runs execute, and execute performs the one step for that kind
 * against the activity's fields and views. The steps are logging a cancel event, clearing
 * isDialogShowing, confirming an action, hiding or showing an extra view, finishing the activity,
 * leaving selection mode and showing a dialog. Kind 8 chains to kind 7 by handing a new instance
 * to GalleryUtils.checkLaunchSource as its callback.
 */
package app.alnotor.actions;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

import app.ads.splash.AdBaseActivity;
import app.analytics.AnalyticsLogger;
import app.binding.HomeScreenBinding;
import app.dialog.MultiTypeDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;
import app.viewstate.ViewState;

/**
 * Zero-argument callback bound to one AlnoTorListActivity. The kind picks which single step
 * execute performs.
 */
public final class AlnoTorListAction extends Lambda implements Function0 {
    /**
     * Values 0 to 9 each have their own branch in execute; any other value, negative ones
     * included, reaches the default branch that opens a dialog.
     */
    public final int kind;
    public final AlnoTorListActivity activity;

    /**
     * super(0) declares the Lambda arity as zero, matching Function0.
     */
    public AlnoTorListAction(AlnoTorListActivity alnoTorListActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = alnoTorListActivity;
    }

    @Override
    public final Object invoke() {
        // Every branch runs execute and returns the shared Unit instance, which is the value a
        // Kotlin caller of a Function0 that returns nothing expects.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            case 2:
                execute();
                return unit;
            case 3:
                execute();
                return unit;
            case 4:
                execute();
                return unit;
            case 5:
                execute();
                return unit;
            case 6:
                execute();
                return unit;
            case 7:
                execute();
                return unit;
            case 8:
                execute();
                return unit;
            case 9:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }

    public final void execute() {
        AlnoTorListActivity alnoTorListActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Kind 0 logs the event named by a string resource, passing null as the first
                // logEvent argument, and then records that no dialog is showing.
                String string = alnoTorListActivity.getResources().getString(R.string.ANIM_LIST_MULTIPLE_DELETE_CANCEL_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                alnoTorListActivity.isDialogShowing = false;
                return;
            case 1:
                int i2 = AlnoTorListActivity.classInitTrigger;
                alnoTorListActivity.onActionConfirmed();
                return;
            case 2:
                alnoTorListActivity.isDialogShowing = false;
                return;
            case 3: {
                HomeScreenBinding binding = alnoTorListActivity.binding;
                // If binding has not been assigned yet, this throws
                // UninitializedPropertyAccessException naming the property rather than failing
                // later on a null dereference.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root = (RelativeLayout) ((ViewState) binding.extraItem).root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // 8 is View.GONE, so the extra item's root drops out of the layout; kind 4 sets 0,
                // View.VISIBLE, to bring it back.
                root.setVisibility(8);
                return;
            }
            case 4: {
                HomeScreenBinding binding = alnoTorListActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root = (RelativeLayout) ((ViewState) binding.extraItem).root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                root.setVisibility(0);
                return;
            }
            case 5:
                alnoTorListActivity.isDialogShowing = false;
                return;
            case 6:
                alnoTorListActivity.isDialogShowing = false;
                return;
            case 7:
                AdBaseActivity.finishActivity(alnoTorListActivity);
                return;
            case 8:
                Intent intent = alnoTorListActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // The kind-7 instance handed over is the callback checkLaunchSource may run;
                // running it finishes this activity through AdBaseActivity.finishActivity.
                GalleryUtils.checkLaunchSource(alnoTorListActivity, intent, new AlnoTorListAction(alnoTorListActivity, 7));
                return;
            case 9:
                int i = AlnoTorListActivity.classInitTrigger;
                alnoTorListActivity.setSelectionMode(false);
                return;
            default:
                Dialog dialog = new MultiTypeDialog(alnoTorListActivity, new MediaListMenuHandler(alnoTorListActivity, 6), DialogActionLambda.TWO_INSTANCE, 2);
                // Showing a dialog on a finishing or destroyed activity fails because its window
                // is gone, so the dialog is always built but shown only while the activity is
                // still alive.
                if (!alnoTorListActivity.isFinishing() && !alnoTorListActivity.isDestroyed()) {
                    dialog.show();
                }
                return;
        }
    }
}
