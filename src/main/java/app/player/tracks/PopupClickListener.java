/*
 * Routes the subtitle dialog's buttons: index 0 dismisses it without a choice, and any other index
 * runs SubtitleDialog.onConfirm.
 */
package app.player.tracks;

import android.view.View;

public final class PopupClickListener implements View.OnClickListener {

  public final int index;
  public final SubtitleDialog popup;

  public PopupClickListener(SubtitleDialog subtitlePopup, int i) {
    this.index = i;
    this.popup = subtitlePopup;
  }

  @Override
  public final void onClick(View view) {
    switch (this.index) {
      case 0:
        this.popup.dismiss();
        return;
      default:
        SubtitleDialog.onConfirm(this.popup);
        return;
    }
  }
}
