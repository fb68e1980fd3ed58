package app.loading;

import android.widget.TextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

/** The selection count of a list screen's toolbar title ("n items selected"). */
public final class SelectionIndicator {
    private final TextView title;

    public SelectionIndicator(TextView title) {
        this.title = title;
    }

    public void updateCount(int count) {
        title.setText(title.getResources().getString(R.string.items_selected, String.valueOf(count)));
    }
}
