/*
 * Key listener for the search field that starts a topic search when Enter is pressed. The edit
 * text is taken from the GalleryDao field flagStatement, and its text is compared with the empty
 * string. When it is not empty, the soft keyboard is hidden through the activity's input method
 * service. The fragment's view model is then asked to load topics for the current language code
 * and query. The listener returns false on every path, so the key event is never consumed and
 * default handling continues.
 */
package app.image;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import app.gallery.dao.GalleryDao;
import app.image.load.LocaleUtils;
import app.news.repository.NewsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SearchKeyListener implements View.OnKeyListener {
    public final GalleryDao binding;
    public final SearchFragment owner;

    public SearchKeyListener(GalleryDao galleryDao, SearchFragment searchFragment) {
        this.binding = galleryDao;
        this.owner = searchFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int initialIndex = SearchFragment.INITIAL_INDEX;
        GalleryDao galleryDao = this.binding;
        Intrinsics.checkNotNullParameter(galleryDao, "$this_with");
        SearchFragment searchFragment = this.owner;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        // Enter key pressed with non-empty search text
        if (keyEvent.getAction() == 0 && keyCode == 66) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) galleryDao.flagStatement;
            if (!Intrinsics.areEqual(String.valueOf(appCompatEditText.getText()), "")) {
                Object systemService = searchFragment.requireActivity().getSystemService("input_method");
                // The service is type-checked instead of cast directly, so a missing or unexpected
                // service only skips hiding the keyboard.
                InputMethodManager inputMethodManager = (systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                NewsViewModel newsViewModel = searchFragment.searchViewModel;
                if (newsViewModel != null) {
                    // The language code comes from the lazily created LocaleUtils view model.
                    // Nothing loads when searchViewModel is null.
                    LocaleUtils localeUtils = (LocaleUtils) searchFragment.viewModelLazy.getValue();
                    String str = localeUtils.response.languageCode;
                    newsViewModel.loadTopics(str, String.valueOf(appCompatEditText.getText()));
                }
            }
        }
        return false;
    }
}
