/*
 * Watches key presses on the search screen. When Enter is pressed with text in the search input,
 * it starts two coroutines: one closes the keyboard for the view that got the key, and the other
 * submits the search. The listener reports the key as unhandled in every case.
 */
package app.news.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.gallery.task.GalleryUtils;
import com.example.inshortnews.features.search.view.activity.NewsSearchActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchKeyListener implements View.OnKeyListener {

    public final NewsSearchActivity activity;

    public SearchKeyListener(NewsSearchActivity newsSearchActivity) {
        this.activity = newsSearchActivity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        NewsSearchActivity newsSearchActivity = this.activity;
        int i2 = NewsSearchActivity.requestCode;
        // Throws if the activity reference is null, before any key data is read.
        Intrinsics.checkNotNullParameter(newsSearchActivity, "this$0");
        // Enter key pressed with a non-empty query.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER && !Intrinsics.areEqual(String.valueOf(((AppCompatEditText) newsSearchActivity.getBinding().searchInput).getText()), "")) {
            // Only ACTION_DOWN matches, so one press and release of Enter starts these launches
            // once. The two go to different scopes, and neither waits on the other.
            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideKeyboardAfterReset(newsSearchActivity, view, null));
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchSubmitCoroutine(newsSearchActivity, null));
            // Returning false lets the view handle the Enter key as well.
            return false;
        }
        return false;
    }
}
