/*
 * Shows a list of language rows, where at most one row, the one at selectedPosition, is drawn as
 * selected. onCreateViewHolder inflates each row and fills the holder's view fields.
 * onBindViewHolder reads the LanguageItem at a position and styles the row from the selection.
 * Each row's click goes to a LanguageRowClickListener built from this adapter and the holder.
 */
package app.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.gallery.item.LanguageItem;
import app.languageselection.LanguageSelectionRef;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final LayoutInflater inflater;
    public final LanguageSelectionRef listener;
    /**
     * -1 matches no position, so until it changes every row binds as unselected.
     */
    public int selectedPosition = -1;

    public LanguageAdapter(Context context, ArrayList mData, LanguageSelectionRef v) {
        Intrinsics.checkNotNullParameter(mData, "mData");
        this.items = mData;
        this.listener = v;

        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.inflater = from;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder holder2 = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");

        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        LanguageItem item = (LanguageItem) obj;

        holder2.titleText.setText(item.title);
        // The radio button only mirrors the state; making it non-clickable and non-focusable lets
        // taps reach the row's own click listener.
        holder2.radioButton.setClickable(false);
        holder2.radioButton.setFocusable(false);
        holder2.radioButton.setChecked(this.selectedPosition == position);
        holder2.itemView.setSelected(this.selectedPosition == position);
        holder2.titleText.setSelected(this.selectedPosition == position);

        // The checked state, the selected flags and the background all come from the same
        // comparison, so rebinding a row after selectedPosition changes updates them together.
        if (this.selectedPosition == position) {
            holder2.languageLayout.setBackground(ContextCompat.getDrawable(holder2.itemView.getContext(), R.drawable.lang_select_bg));
        } else {
            holder2.languageLayout.setBackground(ContextCompat.getDrawable(holder2.itemView.getContext(), R.drawable.lang_unselcet_bg));
        }

        // A new listener is set on every bind, so a recycled row drops the listener from its
        // earlier binding.
        holder2.itemView.setOnClickListener(new LanguageRowClickListener(this, holder2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView attaches item views itself; parent is still
        // passed so the row's layout params resolve against it.
        View inflate = this.inflater.inflate(R.layout.custom_language_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        LanguageViewHolder holder = new LanguageViewHolder(inflate);

        // The holder's fields start null and are assigned only here, so onBindViewHolder relies on
        // this method having run for the holder.
        View findViewById = inflate.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        holder.titleText = (TextView) findViewById;

        View findViewById2 = inflate.findViewById(R.id.radioButton);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        holder.radioButton = (RadioButton) findViewById2;

        View findViewById3 = inflate.findViewById(R.id.lang_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        holder.languageLayout = (CardView) findViewById3;

        return holder;
    }
}
