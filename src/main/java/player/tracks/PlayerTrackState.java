package player.tracks;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import com.selvenor.model.GalleryModel;
import app.viewmodel2.ItemLists;
import app.viewmodel2.MainViewModel;

/**
 * Each instance starts with an empty track list and its own live-data holder. Only the selector
 * comes from the caller.
 */
public final class PlayerTrackState extends MainViewModel {

  public final ArrayList tracks;
  /** The list being played, as the player screen observes it. */
  public final MutableLiveData<ArrayList<GalleryModel>> stateHolder;
  public final ItemLists trackSelector;

  public PlayerTrackState(ItemLists trackSelector) {
    this.trackSelector = trackSelector;
    this.stateHolder = new MutableLiveData<>();
    this.tracks = new ArrayList();
  }

  /** Drops the list being played; the floating player calls this as it closes. */
  public final void reset() {
    tracks.clear();
  }
}
