package app.zoomanim;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.inshortnews.features.languageselection.alleria.custom.SeeMoreTextView;

/** The "SeeMore" / "SeeLess" label of a news text: a tap swaps the short and the whole text. */
public final class LinkSpan extends ClickableSpan {
    public final SeeMoreTextView view;

    public LinkSpan(SeeMoreTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View widget) {
        view.setTag("spanClicked");
        view.expanded = !view.expanded;
        view.setContent(view.content);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(ContextCompat.getColor(view.getContext(), view.seeMoreColor));
        paint.setUnderlineText(false);
    }
}
