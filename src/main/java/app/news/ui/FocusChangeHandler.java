/*
 * Reacts to a view gaining or losing focus, with one class serving several screens through the
 * mode stored at construction. In mode 0, losing focus on the search screen starts two coroutines:
 * one hides the soft keyboard for that view and the other hides the close button. In mode 1 the
 * keyboard is hidden directly once none of a group of fields holds focus. Gaining focus in mode 0,
 * and any focus change in other modes, does nothing.
 */
package app.news.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.gallery.task.GalleryUtils;
import com.example.inshortnews.features.search.view.activity.NewsSearchActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.core.content.ContextCompat;

/**
 * Shared focus listener. requestCode decides how newsObj is cast: 0 NewsSearchActivity, 1 EditText
 * array (2 InputController and the DoubleTapDetector kinds wait as FocusChangeHandler2). A mismatch
 * throws ClassCastException.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final int requestCode;
    public final Object newsObj;

    /**
     * Both values are stored as given and nothing is checked until the first focus event, so a
     * wrong pairing of mode and object only fails then.
     */
    public FocusChangeHandler(Object obj, int i) {
        this.requestCode = i;
        this.newsObj = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.requestCode;
        Object obj = this.newsObj;
        switch (i) {
            case 0:
                NewsSearchActivity newsSearchActivity = (NewsSearchActivity) obj;
                int i2 = NewsSearchActivity.requestCode;
                Intrinsics.checkNotNullParameter(newsSearchActivity, "this$0");
                // Only a loss of focus acts. The two launches go to separate scopes, and the
                // listener returns without waiting for either.
                if (!z) {
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideKeyboardTask(newsSearchActivity, view, null));
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideCloseButtonCoroutine(newsSearchActivity, null));
                    break;
                }
                break;
            case 1:
                // Keep the keyboard open while any of the fields still has focus.
                EditText[] editTexts = (EditText[]) obj;
                // With an empty array the loop finds no focused field and falls through, so the
                // keyboard is then always hidden.
                for (EditText editText : editTexts) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                InputMethodManager inputMethodManager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
                // ContextCompat yields null when the service cannot be obtained, and the focus
                // change is then ignored.
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    break;
                }
                break;
            default:
                // 2 (InputController) and others (DoubleTapDetector) wait as FocusChangeHandler2
                break;
        }
    }
}
