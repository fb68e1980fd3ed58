package app.news.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.gallery.task.GalleryUtils;
import com.example.inshortnews.features.search.view.activity.NewsSearchActivity;
import app.util.NullChecks;
import app.builders.CoroutineLauncher;

public final class SearchKeyListener implements View.OnKeyListener {

    public final NewsSearchActivity activity;

    public SearchKeyListener(NewsSearchActivity newsSearchActivity) {
        this.activity = newsSearchActivity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        NewsSearchActivity newsSearchActivity = this.activity;
        int i2 = NewsSearchActivity.requestCode;
        NullChecks.checkNotNullParam(newsSearchActivity, "this$0");
        // Enter key pressed with a non-empty query.
        if (keyEvent.getAction() == 0 && i == 66 && !NullChecks.equalsNullSafe(String.valueOf(((AppCompatEditText) newsSearchActivity.getBinding().searchInput).getText()), "")) {
            // The keyboard hide and the search submit run in different scopes and are not ordered
            // against each other.
            CoroutineLauncher.startCoroutineInContext(GalleryUtils.ioScope, null, null, new HideKeyboardAfterReset(newsSearchActivity, view, null), 3);
            CoroutineLauncher.startCoroutineInContext(GalleryUtils.mediaScope, null, null, new SearchSubmitCoroutine(newsSearchActivity, null), 3);
            // False in every case, so the key event still reaches the view's own handling.
            return false;
        }
        return false;
    }
}
