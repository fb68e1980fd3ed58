package app.player.tracks;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * The views of the player's track picker (dialog_track_picker): the title, the track list and the
 * cancel and confirm buttons, as the subtitle and audio-track dialogs read them.
 */
public final class TrackPickerBinding {
    public final View root;
    public final AppCompatTextView title;
    public final RecyclerView recyclerView;
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView confirmButton;

    public TrackPickerBinding(View root, AppCompatTextView title, RecyclerView recyclerView,
            AppCompatTextView cancelButton, AppCompatTextView confirmButton) {
        this.root = root;
        this.title = title;
        this.recyclerView = recyclerView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public static TrackPickerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_track_picker, null, false);
        return new TrackPickerBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.cancelButton), root.findViewById(R.id.confirmButton));
    }

    public View getRoot() {
        return root;
    }
}
