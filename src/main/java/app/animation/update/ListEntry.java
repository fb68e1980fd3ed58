/*
 * Pairs a track group, taken from a TrackList by group index, with one track index and its display
 * label.
 */
package app.animation.update;

import app.media.TrackGroupInfo;
import app.media.TrackList;

public final class ListEntry {
    public final TrackGroupInfo group;
    public final String label;
    public final int trackIndex;

    public ListEntry(TrackList groups, int groupIndex, int trackIndex, String trackName) {
        this.group = (TrackGroupInfo) groups.getGroups().get(groupIndex);
        this.trackIndex = trackIndex;
        this.label = trackName;
    }
}
