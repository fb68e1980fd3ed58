/*
 * Shows text that, once it reaches textMaxLength characters, is cut to that many characters plus
 * "... " and a see-more label. The label is a clickable, smaller span. An alternate expanded form
 * adds a see-less label after the full text. setContent builds both spannables and picks one by
 * the expanded flag, so textMaxLength and expanded must be set before calling it. Each call also
 * installs click and long-click listeners.
 */
package com.example.inshortnews.features.languageselection.alleria.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.PathUtils.EventNameBuilder;
import app.animation.update.ClickDispatcher;
import app.zoomanim.LinkSpan;
import app.zoomanim.LongPressActionListener;
import app.zoomanim.PageMarker;

public final class SeeMoreTextView extends AppCompatTextView {
    public static final int DEFAULT_FLAGS = 0;

    public String content;
    public boolean expanded;
    public PageMarker onTextClicked;
    public String truncatedText;
    public String expandedText;
    public SpannableString truncatedSpannable;
    public SpannableString expandedSpannable;
    
    /**
     * Character count used both as the truncation threshold and as the cut length.
     */
    public int textMaxLength = 80;
    public int seeMoreColor = R.color.dark_blue;
    
    public final String seeMoreLabel = "SeeMore";
    public final String seeLessLabel = "SeeLess";
    public final LinkSpan clickSpan = new LinkSpan(this);

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setContent(String text) {
        this.content = text;
        // LinkMovementMethod routes taps inside the text to any ClickableSpan it holds.
        setMovementMethod(LinkMovementMethod.getInstance());
        String currentContent = this.content;
        
        // Text of exactly textMaxLength characters is still truncated: an 80-character string with
        // the default keeps all 80 characters and gains "... SeeMore".
        if (currentContent.length() >= textMaxLength) {
             String shortText = this.content.substring(0, textMaxLength);
             truncatedText = shortText + "... " + seeMoreLabel;
             expandedText = EventNameBuilder.newBuilder(this.content, " ").append(seeLessLabel).toString();
             
             truncatedSpannable = new SpannableString(truncatedText);
             // With textMaxLength 80, the see-more spans run from index 84, after 80 characters
             // plus the four of "... ", to 91, the end. The see-less spans start one past the
             // content's length.
             expandedSpannable = new SpannableString(expandedText);

             // Spans cover only the trailing label, after the "... " separator
             // Logic for truncatedSpannable
             int ellipsisLen = 4; 
             
             // 1. Link (Click)
             truncatedSpannable.setSpan(clickSpan, textMaxLength + ellipsisLen, truncatedText.length(), 0);
             // 2. Style
             truncatedSpannable.setSpan(new StyleSpan(Typeface.NORMAL), textMaxLength + ellipsisLen, truncatedText.length(), 0);
             // 3. Size
             truncatedSpannable.setSpan(new RelativeSizeSpan(0.9f), textMaxLength + ellipsisLen, truncatedText.length(), 0);

             // Logic for expandedSpannable
             // 1. Link (Click)
             expandedSpannable.setSpan(clickSpan, content.length() + 1, expandedText.length(), 0);
             // 2. Style
             expandedSpannable.setSpan(new StyleSpan(Typeface.NORMAL), content.length() + 1, expandedText.length(), 0);
             // 3. Size
             expandedSpannable.setSpan(new RelativeSizeSpan(0.9f), content.length() + 1, expandedText.length(), 0);

             // Both spannables stay in fields, and expanded only decides which one this call
             // shows.
             if (expanded) {
                setText(expandedSpannable);
             } else {
                setText(truncatedSpannable);
             }
        } else {
            // Shorter text is set as a plain string with no label or spans, and the spannable
            // fields keep whatever an earlier, longer call left.
            setText(content);
        }
        
        setOnClickListener(new ClickDispatcher(this, 13));
        setOnLongClickListener(new LongPressActionListener(this, 0)); 
    }
    
    public final void setOnTextClicked(PageMarker listener) {
        this.onTextClicked = listener;
    }

    public final void setTextMaxLength(int length) {
        this.textMaxLength = length;
    }
    
    public final void setSeeMoreTextColor(int color) {
        this.seeMoreColor = color;
    }
}
