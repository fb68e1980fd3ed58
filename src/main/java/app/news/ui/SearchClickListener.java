/*
 * Handles clicks for the search screen through one listener class whose constructor index picks
 * the action. Index 0 closes the search, and 1 resets the query and returns the screen to its
 * non-search layout. Index 2 logs an event and opens the topic list, and any other value requests
 * a new layout pass on the search field. Case 1 is the involved one: it clears the text, drops
 * focus and the keyboard, then swaps the search results for the default sections.
 */
package app.news.ui;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsLogger;
import com.example.inshortnews.features.languageselection.topics.TopicActivity;
import com.example.inshortnews.features.search.view.activity.NewsSearchActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

// Click handler shared by several views of the search screen; the index picks the action.
public final class SearchClickListener implements View.OnClickListener {
    public final int index;
    public final NewsSearchActivity activity;

    public SearchClickListener(
            NewsSearchActivity newsSearchActivity,
            int i) {
        this.index = i;
        this.activity = newsSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        NewsSearchActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.closeSearch();
                return;
            case 1:
                final Editable text = ((AppCompatEditText) activity.getBinding().searchInput).getText();
                // getText may return null, hence the check before clearing the text in place.
                if (text != null) {
                    text.clear();
                }
                ((AppCompatEditText) activity.getBinding().searchInput).clearFocus();
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the instanceof
                // check also covers a null result, leaving inputMethodManager null so that the
                // hide call is skipped.
                final Object systemService = activity.getSystemService("input_method");
                InputMethodManager inputMethodManager = null;
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService;
                }
                if (inputMethodManager != null) {
                    // Hiding needs the search field's window token, and flags 0 sets no hide
                    // restriction.
                    inputMethodManager.hideSoftInputFromWindow(((AppCompatEditText) activity.getBinding().searchInput).getWindowToken(), 0);
                }
                final NewsSearchBinding binding = activity.getBinding();
                final AppCompatImageView closeBtn = (AppCompatImageView) activity.getBinding().closeButton;
                // Close button, empty-result and no-connection layouts become GONE (8); cache,
                // animatedStatement, cacheHolder2 and orientationStatement become VISIBLE (0), and
                // the searchRecycler results list is hidden last.
                closeBtn.setVisibility(8);
                final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) binding.clearStatement;
                linearLayoutCompat.setVisibility(8);
                final LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) binding.noInternetConnection;
                linearLayoutCompat2.setVisibility(8);
                final LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) binding.cache;
                linearLayoutCompat3.setVisibility(0);
                final RecyclerView recyclerView = (RecyclerView) binding.animatedStatement;
                recyclerView.setVisibility(0);
                final RecyclerView recyclerView2 = (RecyclerView) binding.cacheHolder2;
                recyclerView2.setVisibility(0);
                final View view2 = (View) binding.orientationStatement;
                view2.setVisibility(0);
                final RecyclerView recyclerView3 = (RecyclerView) activity.getBinding().searchRecycler;
                recyclerView3.setVisibility(8);
                return;
            case 2:
                final String string = activity.getResources().getString(R.string.TOPIC_SEE_ALL_EVENT);
                AnalyticsLogger.logEvent(null, string);
                // TopicActivity is started on top of the search screen without finishing it, so
                // going back returns here.
                activity.startActivity(new Intent(activity, TopicActivity.class));
                return;
            default:
                ((AppCompatEditText) activity.getBinding().searchInput).requestLayout();
                return;
        }
    }
}
