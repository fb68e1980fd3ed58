/*
 * Plain holder for one language row; LanguageAdapter fills its three view fields right after
 * construction, and they stay null until then.
 */
package app.language;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public CardView languageLayout;
    public RadioButton radioButton;
    public TextView titleText;

    public LanguageViewHolder(View view) {
        super(view);
    }
}
