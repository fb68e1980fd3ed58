/*
 * Confirms the audio-track dialog's choice: it reads the picker adapter's selected position and
 * passes the track at that position to the track callback, with an analytics event. It then
 * dismisses the dialog whether or not a track was chosen.
 */
package app.player.tracks;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.animation.update.PickerAdapter;
import app.analytics.AnalyticsLogger;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AudioTrackSelectAction extends Lambda implements Function0 {
  public final AudioTrackDialog popup;

  public AudioTrackSelectAction(AudioTrackDialog audioTrackPopup) {
    super(0);
    this.popup = audioTrackPopup;
  }

  @Override
  public final Object invoke() {
    PickerAdapter adapter = AudioTrackDialog.getAdapter(this.popup);
    // Without an adapter the index falls back to 0, but the next check still requires an adapter.
    int selectedIndex = adapter != null ? adapter.getSelectedIndex() : 0;
    if (AudioTrackDialog.getAdapter(this.popup) != null && selectedIndex != -1) {
      // -1 means nothing is selected, and the size check stops get from going past the list.
      if (selectedIndex < AudioTrackDialog.getAudioTracks(this.popup).size()) {
        this.popup.getTrackCallback().invoke(AudioTrackDialog.getAudioTracks(this.popup).get(selectedIndex));
        AnalyticsLogger.logEvent(null, this.popup.getActivity().getResources().getString(R.string.VIDEO_PL_TOP_AUDIO_TRACK_EVENT));
      }
    }
    this.popup.dismiss();
    return Unit.INSTANCE;
  }
}
