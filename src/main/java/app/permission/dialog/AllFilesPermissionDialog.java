/*
 * Shows a bottom-anchored dialog that asks for access to all files, styled with
 * R.style.PermissionDialog. The constructor fixes every flag and stores the given result callback
 * as the allow action. onCreate inflates dialog_permission, finds its four text views, wraps them
 * in a PermissionDialogBinding, and hooks PermissionClickHandler instances to the allow button
 * (index 0) and the about button (index 1). It then picks the title and description strings from
 * isSystemCleaner and isVaultPermission. The back key runs onCancelAction and dismisses the
 * dialog.
 */
package app.permission.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.jvm.functions.Function0;
import app.cleaner.main.UnitLambda;
import app.gallery.result.PermissionResultCallback;
import app.gallery.task.GalleryUtils;
import app.reminder.PermissionDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import app.views.ViewFinder;

/**
 * A dialog used to gather permission for accessing all files on the device.
 * When the user presses the "Allow" button, the `onAllowAction` callback is triggered, and when
 * the back key is pressed, the `onCancelAction` callback is triggered.
 */
public final class AllFilesPermissionDialog extends Dialog {

  /**
   * Read in onKeyDown; when true, the back key runs onCancelAction and dismisses the dialog.
   */
  public final boolean isBackKeyCancelable;
  /**
   * Passed to setCanceledOnTouchOutside in onCreate.
   */
  public final boolean canceledOnTouchOutside;
  /**
   * Picks the system-cleaner strings in onCreate. PermissionClickHandler also reads it to choose
   * an analytics event and passes it on to PermissionDialog.
   */
  public final boolean isSystemCleaner;
  public final Function0 onCancelAction;
  /**
   * Run by PermissionClickHandler index 0 just before it dismisses the dialog.
   */
  public final Function0 onAllowAction;
  /**
   * Picks the vault strings, but only when isSystemCleaner is false, because that flag is tested
   * first.
   */
  public final boolean isVaultPermission;
  public final Activity activity;
  /**
   * Set in onCreate once all four views are found; it is null before that.
   */
  public PermissionDialogBinding binding;

  /**
   * Every flag is fixed here: not vault, system cleaner, and cancelable by both the back key and
   * an outside touch. The result callback becomes the allow action and UnitLambda.INSTANCE becomes
   * the cancel action.
   */
  public AllFilesPermissionDialog(Activity activity, PermissionResultCallback resultCallback) {
    super(activity, R.style.PermissionDialog);
    Function0 onCancelAction=UnitLambda.INSTANCE;
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.activity = activity;
    this.isVaultPermission = false;
    this.isSystemCleaner=true;
    this.isBackKeyCancelable = true;
    this.canceledOnTouchOutside = true;
    this.onAllowAction = resultCallback;
    this.onCancelAction = onCancelAction;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Turns off the dialog's default cancel handling; onKeyDown dismisses the dialog itself on the
    // back key.
    setCancelable(false);
    setCanceledOnTouchOutside(canceledOnTouchOutside);
    // Must run before setContentView below, because Android rejects window features requested
    // after content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    Window window = getWindow();
    Intrinsics.checkNotNull(window);
    // A transparent window background means only the inflated layout is drawn, without the default
    // dialog frame.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    Window window2 = getWindow();
    Intrinsics.checkNotNull(window2);
    // Pins the dialog to the bottom edge of the screen.
    window2.setGravity(Gravity.BOTTOM);

    // Binding the layout to the dialog and setting the click listeners for the buttons.
    View view = getLayoutInflater().inflate(R.layout.dialog_permission, null, false);
    // Id of the view being looked up, reported if it is missing from the layout.
    int missingId = R.id.aboutPermissionBtn;
    // Each lookup first stores its id in missingId, so if ViewFinder returns null the exception
    // below names that exact view. For example, a missing btnAllow leaves missingId at
    // R.id.btnAllow.
    AppCompatTextView aboutPermissionBtn = (AppCompatTextView) ViewFinder.findChildView(R.id.aboutPermissionBtn, view);
    if (aboutPermissionBtn != null) {
      missingId = R.id.btnAllow;
      AppCompatTextView btnAllow = (AppCompatTextView) ViewFinder.findChildView(R.id.btnAllow, view);
      if (btnAllow != null) {
        missingId = R.id.txtDescription;
        AppCompatTextView txtDescription = (AppCompatTextView) ViewFinder.findChildView(R.id.txtDescription, view);
        if (txtDescription != null) {
          missingId = R.id.txtTitle;
          AppCompatTextView txtTitle = (AppCompatTextView) ViewFinder.findChildView(R.id.txtTitle, view);
          if (txtTitle != null) {
            // The layout's root must be a FrameLayout; any other root type makes this cast throw
            // ClassCastException.
            FrameLayout root = (FrameLayout) view;
            // binding is assigned a new object here, so the null checks that follow pass.
            binding = new PermissionDialogBinding(root, aboutPermissionBtn, btnAllow, txtDescription, txtTitle, 11);
            setContentView(root);
            if (binding != null) {
              AppCompatTextView requestButton = (AppCompatTextView) binding.btnAllow;
              if (requestButton != null) {
                // The allow button gets index 0: it logs analytics, runs onAllowAction, then
                // dismisses.
                GalleryUtils.setOnClickAction(requestButton, new PermissionClickHandler(this, 0));
              }
            }
            if (binding != null) {
              AppCompatTextView onItemClick = (AppCompatTextView) binding.aboutPermissionBtn;
              if (onItemClick != null) {
                // The about button gets index 1, which opens a PermissionDialog on top of this one
                // without dismissing it.
                GalleryUtils.setOnClickAction(onItemClick, new PermissionClickHandler(this, 1));
              }
            }
            // Setting the title and description text based on the permission type.
            String title;
            String description;
            boolean vault = isVaultPermission;
            boolean aLLowAccess = isSystemCleaner;
            Context context = this.activity;
            if (binding != null) {
              // isSystemCleaner is tested before the vault flag, so it wins when both are set.
              // With neither set, the generic all-files strings are used; the description below
              // follows the same order.
              if (aLLowAccess) {
                Context context2 = context;
                title = context2.getString( R.string.permission_required_system_cleaner);
              } else if (vault) {
                Context context3 = context;
                title = context3.getString( R.string.permission_required_vault);
              } else {
                Context context4 = context;
                title = context4.getString( R.string.permission_is_requires_to_access_all_files);
              }
              Intrinsics.checkNotNull(title);
              if (aLLowAccess) {
                Context context2 = context;
                description = context2.getString(R.string.system_cleaner_permission_desc);
              } else if (vault) {

                Context context3 = context;
                description = context3.getString( R.string.all_access_vault_permission);
              } else {
                Context context4 = context;
                description = context4.getString( R.string.permission_dialog_description);
              }
              Intrinsics.checkNotNull(description);
              AppCompatTextView appCompatTextViewTitle = (AppCompatTextView) binding.txtTitle;
              appCompatTextViewTitle.setText(title);
              AppCompatTextView appCompatTextViewDescription = (AppCompatTextView) binding.txtDescription;
              appCompatTextViewDescription.setText(description);
            }
            // Normal exit; reaching the throw below means one of the four lookups returned null.
            return;
          }
        }
      }
    }
    // getResourceName returns the package-qualified name of the missing id, in the form
    // package:id/entry.
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  // Overriding the `onKeyDown` function to cancel the dialog when the back button is pressed.
  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    // Other keys, and the back key while isBackKeyCancelable is false, go straight to the default
    // handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && isBackKeyCancelable) {
      onCancelAction.invoke();
      dismiss();
    }
    // Even after a dismiss, the event still passes to Dialog's default handling, whose result is
    // returned.
    return super.onKeyDown(keyCode, event);
  }
}
