/*
 * Contract for receiving emoji spans over ranges and returning the accumulated result.
 */
package emoji;

public interface SpanSink {
    boolean addSpan(CharSequence charSequence, int start, int end, EmojiInfo info);

    Object getSpannable();
}
