package app.player.gesture;

import app.media.MediaSource;
import app.media.MediaTrack;

public final class TrackOption {
   public MediaTrack track;
   public final int groupIndex;
   public final String label;

   public TrackOption(MediaSource groups, int selectedIdx, int groupIdx, String lang) {
      // -1 means no selection, and track stays null.
      if (selectedIdx != -1) {
         this.track = (MediaTrack) groups.getTracks().get(selectedIdx);
      }

      this.groupIndex = groupIdx;
      this.label = lang;
   }
}
