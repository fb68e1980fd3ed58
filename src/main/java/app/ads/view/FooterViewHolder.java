/*
 * Holds one footer row of a RecyclerView and keeps its text view, so binding code can set the
 * footer text without looking it up again.
 */
package app.ads.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final TextView footerText;

    public FooterViewHolder(View view) {
        super(view);
        this.footerText = view.findViewById(R.id.iz_footer_text);
        view.findViewById(R.id.footer_image);
    }
}
