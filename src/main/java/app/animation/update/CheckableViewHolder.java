/*
 * Holds a list row's text view and check view, both looked up once by id when the holder is built.
 */
package app.animation.update;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import android.os.Build;

public final class CheckableViewHolder extends RecyclerView.ViewHolder {
    public final View check;
    public final TextView text;

    public CheckableViewHolder(View view) {
        super(view);
        // Below API 26 the row view is made focusable explicitly.
        if (Build.VERSION.SDK_INT < 26) {
            view.setFocusable(true);
        }
        this.text = (TextView) view.findViewById(R.id.exo_text);
        this.check = view.findViewById(R.id.exo_check);
    }
}
