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
import app.input.DoubleTapDetector;
import app.input.InputController;

/**
 * Shared focus listener. requestCode decides how newsObj is cast: 0 NewsSearchActivity, 1 EditText
 * array, 2 InputController, anything else DoubleTapDetector. A mismatch throws ClassCastException.
 */
public final class FocusChangeHandler2 implements View.OnFocusChangeListener {

    public final int requestCode;
    public final Object newsObj;

    public FocusChangeHandler2(Object obj, int i) {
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
                // On focus loss the keyboard and the close button are hidden in separate scopes.
                // Gaining focus does nothing.
                if (!z) {
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideKeyboardTask(newsSearchActivity, view, null));
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideCloseButtonCoroutine(newsSearchActivity, null));
                    break;
                }
                break;
            case 1:
                // Keep the keyboard open while any of the fields still has focus.
                EditText[] editTexts = (EditText[]) obj;
                // With an empty array no field has focus, so the keyboard is hidden at once.
                for (EditText editText : editTexts) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                InputMethodManager inputMethodManager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    break;
                }
                break;
            case 2:
                InputController inputController = (InputController) obj;
                // Re-applies the current expanded state; this is not a toggle.
                inputController.setExpanded(inputController.isExpanded());
                break;
            default:
                DoubleTapDetector doubleTapDetector = (DoubleTapDetector) obj;
                // The flag is stored before onFocusChanged runs, so that callback sees the new
                // value.
                doubleTapDetector.focused = z;
                doubleTapDetector.onFocusChanged();
                // On focus loss the overlay is hidden and its shown flag is cleared together.
                if (!z) {
                    doubleTapDetector.setOverlayVisible(false);
                    doubleTapDetector.overlayShown = false;
                }
                break;
        }
    }
}
