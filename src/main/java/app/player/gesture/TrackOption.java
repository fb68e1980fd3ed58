/*
 * Holds a track group picked from a Tracks object by index, with a group index and label; index -1
 * leaves it unset.
 */
package app.player.gesture;

import androidx.media3.common.Tracks;

public final class TrackOption {
   public Tracks.Group track;
   public final int groupIndex;
   public final String label;

   public TrackOption(Tracks groups, int selectedIdx, int groupIdx, String lang) {
      if (selectedIdx != -1) {
         this.track = groups.getGroups().get(selectedIdx);
      }

      this.groupIndex = groupIdx;
      this.label = lang;
   }
}
