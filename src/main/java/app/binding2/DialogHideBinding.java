/*
 * Inflates the dialog_hide layout, finds its two buttons and two text views by ID, and bundles
 * them with the CardView root. inflate is the only builder shown: it checks each view in turn and
 * throws a NullPointerException naming the first missing resource, so a layout edit that drops or
 * renames one of these IDs fails on the first inflation instead of later when a field is used.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.views.ViewFinder;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class DialogHideBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final AppCompatTextView txtHideDescription;

  @NonNull
  public final AppCompatTextView txtHideTitle;

  /**
   * variant is accepted but not stored; inflate always passes 2.
   */
  public DialogHideBinding(@NonNull CardView rootView, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatTextView btnOk, @NonNull AppCompatTextView txtHideDescription,
      @NonNull AppCompatTextView txtHideTitle, int variant) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.txtHideDescription = txtHideDescription;
    this.txtHideTitle = txtHideTitle;
  }

  @NonNull
  public static DialogHideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the caller must add the returned root to
    // a dialog or window, and the root element's layout_ attributes are not applied until it has a
    // parent.
    View root = inflater.inflate(R.layout.dialog_hide, null, false);
    AppCompatTextView btnCancel;
    int id;

      // The checks run in this fixed order, so when several IDs are missing the message names
      // btnCancel first; a view with the right ID but another class throws ClassCastException here
      // instead.
      btnCancel = (AppCompatTextView) ViewFinder.findChildViewById(R.id.btnCancel, root);
      if (btnCancel == null) {
        id = R.id.btnCancel;
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // shows a readable resource name rather than a number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      AppCompatTextView btnOk = (AppCompatTextView) ViewFinder.findChildViewById(R.id.btnOk, root);
      if (btnOk == null) {
        id = R.id.btnOk;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      AppCompatTextView txtHideDescription = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txtHideDescription, root);
      if (txtHideDescription == null) {
        id = R.id.txtHideDescription;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      AppCompatTextView txtHideTitle = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txtHideTitle, root);
      if (txtHideTitle == null) {
        id = R.id.txtHideTitle;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    // The cast requires the layout's root element to be a CardView; any other root type throws
    // ClassCastException.
    return new DialogHideBinding((CardView) root, btnCancel, btnOk, txtHideDescription,
        txtHideTitle, 2);
  }

}
