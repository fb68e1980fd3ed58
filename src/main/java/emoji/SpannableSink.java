/*
 * Collects emoji spans into a SpannableWrapper created on the first accepted span. A Spannable
 * input is reused in place, and any other text is copied into a SpannableString.
 */
package emoji;

import android.text.Spannable;
import android.text.SpannableString;

import app.animation.ItemKeyFactory;

public final class SpannableSink implements SpanSink {
    public SpannableWrapper spannable;
    public final ItemKeyFactory spanFactory;

    public SpannableSink(SpannableWrapper spannable, ItemKeyFactory spanFactory) {
        this.spannable = spannable;
        this.spanFactory = spanFactory;
    }

    @Override
    public final boolean addSpan(CharSequence sequence, int start, int end, EmojiInfo options) {
        // When flag bit 4 is set, no span is added, yet true is still returned, so the caller
        // proceeds as if the span were added.
        if ((options.flags & 4) > 0) {
            return true;
        }
        if (this.spannable == null) {
            this.spannable = new SpannableWrapper(sequence instanceof Spannable ? (Spannable) sequence : new SpannableString(sequence));
        }
        this.spanFactory.getClass();
        this.spannable.setSpan(new MetadataSpan(options), start, end, 33);
        return true;
    }

    @Override
    public final Object getSpannable() {
        // Stays null until an addSpan call gets past the flag check.
        return this.spannable;
    }
}
