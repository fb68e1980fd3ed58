package app.widgets;

import android.widget.TextView;

import app.gallery.task.GalleryUtils;

/**
 * The AI process screens' rotating messages: each run shows the next message in the text view and
 * runs again after a pause, for as long as the view is on a window. The kind is the id the screens
 * pass (17).
 */
public final class TextAnimator implements Runnable {
    private static final long INTERVAL_MS = 2000L;

    public final String[] messages;
    public final TextView textView;
    public final int kind;
    private int index;
    private boolean started;

    public TextAnimator(String[] messages, TextView textView, int kind) {
        this.messages = messages;
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (textView == null || messages.length == 0 || (started && !textView.isAttachedToWindow())) {
            return;
        }
        started = true;
        textView.setText(messages[index % messages.length]);
        index++;
        GalleryUtils.mainHandler.postDelayed(this, INTERVAL_MS);
    }
}
