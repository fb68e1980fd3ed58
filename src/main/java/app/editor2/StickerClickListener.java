/*
 * Handles a click on the sticker screen in one of two ways, chosen by the stored mode. Mode 0 acts
 * as a back press, and any other mode empties the text field.
 */
package app.editor2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding.ViewState;
import com.lanrofen.presentation.sticker.view.activity.StickerActivity;

public final class StickerClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own case; any other value clears the text.
     */
    public final int mode;
    public final StickerActivity activity;

    public StickerClickListener(StickerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Goes through the back-press dispatcher, so any registered back callbacks run
                // just as they would for a system back.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;

            default:
                // clears the text input
                ViewState fallback = activity.binding;
                if (fallback != null) {
                    // The field is reached through two levels of binding, and each null link ends
                    // the click silently.
                    ViewState root = (ViewState) fallback.fallback;
                    if (root != null) {
                        AppCompatEditText text = (AppCompatEditText)root.editText;
                        if (text != null) {
                            text.setText("");
                        }
                    }
                }
                break;

        }
    }
}
