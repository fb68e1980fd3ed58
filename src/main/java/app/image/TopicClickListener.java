/*
 * Click handler for the search screen whose action is picked by an integer kind at construction.
 * Two kinds write true or false into the search view model's isEmpty live data, which its
 * observers then receive. Every other kind starts TopicActivity from the fragment's activity.
 */
package app.image;

import android.content.Intent;
import android.view.View;

import com.example.inshortnews.features.languageselection.topics.TopicActivity;

import androidx.lifecycle.MutableLiveData;
import app.news.repository.NewsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class TopicClickListener implements View.OnClickListener {
    // 0 and 1 set isEmpty to true and false; any other value opens TopicActivity
    public final int kind;
    public final SearchFragment owner;

    public TopicClickListener(SearchFragment searchFragment, int i) {
        this.kind = i;
        this.owner = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        int initialIndex;
        switch (kind) {
            case 0:
                initialIndex = SearchFragment.INITIAL_INDEX;
                // The owner is checked non-null on each path, so a null owner throws before
                // anything else runs.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                NewsViewModel newsViewModel = owner.searchViewModel;
                MutableLiveData booleanLiveData = null;
                if (newsViewModel != null) {
                    booleanLiveData = newsViewModel.isEmpty;
                }
                // A missing view model leaves the live data null, so the click does nothing
                // instead of throwing.
                if (booleanLiveData == null) {
                    break;
                }
                // setValue delivers to active observers synchronously and must run on the main
                // thread, where click callbacks are dispatched.
                booleanLiveData.setValue(Boolean.TRUE);
                break;
            case 1:
                initialIndex = SearchFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                NewsViewModel newsViewModel2 = owner.searchViewModel;
                MutableLiveData booleanLiveData2 = null;
                if (newsViewModel2 != null) {
                    booleanLiveData2 = newsViewModel2.isEmpty;
                }
                if (booleanLiveData2 == null) {
                    break;
                }
                booleanLiveData2.setValue(Boolean.FALSE);
                break;
            default:
                initialIndex = SearchFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // requireActivity throws if the fragment is detached, so this path needs the click
                // to arrive while it is attached.
                owner.requireActivity().startActivity(new Intent(owner.requireActivity(), TopicActivity.class));
                break;
        }
    }
}
