/*
 * Applies the subtitle dialog's choice. A selected position other than 0 sends the matching
 * subtitle track to the track callback, logs an analytics event and dismisses the dialog. With no
 * adapter, or with position 0 selected, the dismiss callback runs instead before the dialog
 * closes.
 */
package app.player.tracks;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.animation.update.PickerAdapter;
import app.analytics.AnalyticsLogger;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SubtitleSelectAction extends Lambda implements Function0 {
  public final SubtitleDialog popup;

  public SubtitleSelectAction(SubtitleDialog subtitlePopup) {
    super(0);
    this.popup = subtitlePopup;
  }

  @Override
  public final Object invoke() {
    if (SubtitleDialog.getAdapter(this.popup) != null) {
      PickerAdapter adapter = SubtitleDialog.getAdapter(this.popup);
      if (adapter != null) {
        // Position 0 is the row before the first track, so position 3 gives getSubTracks index 2.
        if (adapter.getSelectedIndex() != 0) {
          // Adapter positions are one ahead of the subtitle track list
          this.popup.getTrackCallback().invoke(SubtitleDialog.getSubTracks(this.popup).get(SubtitleDialog.getAdapter(this.popup).getSelectedIndex() - 1));
          AnalyticsLogger.logEvent(null, this.popup.getActivity().getResources().getString(R.string.VIDEO_PL_TOP_SUBTITLE_EVENT));
          this.popup.dismiss();
          return Unit.INSTANCE;
        }
      }
    }
    // Reached when there is no adapter or position 0 is selected.
    this.popup.getDismissCallback().invoke();
    this.popup.dismiss();
    return Unit.INSTANCE;
  }
}
