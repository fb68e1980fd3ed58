/*
 * Routes the audio-track dialog's buttons: index 0 dismisses it without a choice, and any other
 * index runs AudioTrackDialog.onConfirm.
 */
package app.player.tracks;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {

  public final int index;
  public final AudioTrackDialog popup;

  public MenuClickListener(AudioTrackDialog audioTrackPopup, int i) {
    this.index = i;
    this.popup = audioTrackPopup;
  }

  @Override
  public final void onClick(View view) {
    switch (this.index) {
      case 0:
        this.popup.dismiss();
        return;
      default:
        AudioTrackDialog.onConfirm(this.popup);
        return;
    }
  }
}
