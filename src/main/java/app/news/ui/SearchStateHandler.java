/*
 * Observer callbacks for the news search screen that turn incoming values into updates of
 * NewsSearchActivity's adapters and binding views. The mode fixed at construction routes each
 * call. Mode 0 takes a Boolean and either resets the search screen or launches
 * SearchFieldCoroutine. Every other mode passes a ResultState to handleUiState, which switches on
 * mode again: search results, the topic list, or trending news for the selected topic. Errors in
 * modes 1 and 2 are handed to DelayedStateUpdate with a delay. LoadingState and ExceptionState
 * never change any view. The activity fields selectedTopic, topicAdapter, trendingAdapter and
 * searchAdapter are shared with TopicSelectionHandler and the activity itself.
 */
package app.news.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inshortnews.features.languageselection.alleria.models.NewsData;
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem;
import com.example.inshortnews.features.search.view.activity.NewsSearchActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.adapters.MultiViewAdapter;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.reels.ChoiceAdapter;
import app.result.ErrorState;
import app.result.ExceptionState;
import app.result.LoadingState;
import app.result.ResultState;
import app.result.SuccessState;
import app.topics.SearchAdapter;

public final class SearchStateHandler extends Lambda implements Function1 {
    public final int mode;
    public final NewsSearchActivity activity;

    public SearchStateHandler(NewsSearchActivity newsSearchActivity, int i) {
        // An arity of 1 matches Function1, so Kotlin callers can treat this object as a
        // one-argument lambda.
        super(1);
        this.mode = i;
        this.activity = newsSearchActivity;
    }

    // mode 1 handles search results, mode 2 the topic list, others the trending news of the selected topic
    public final void handleUiState(ResultState state) {
        int i2 = this.mode;
        NewsSearchActivity newsSearchActivity = this.activity;
        switch (i2) {
            case 1:
                if (state instanceof ErrorState) {
                    // The error layouts are applied 500 ms later by DelayedStateUpdate mode 0, on
                    // the main looper. The Handler is not kept, so nothing here can remove the
                    // posted runnable.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedStateUpdate(newsSearchActivity, state, 0), 500L);
                    return;
                }
                // ExceptionState, LoadingState and any unknown state return without touching the
                // UI; only SuccessState changes anything.
                if (!(state instanceof ExceptionState)) {
                    if (state instanceof LoadingState) {
                        return;
                    }
                    if (state instanceof SuccessState) {
                        SuccessState successState = (SuccessState) state;
                        SearchAdapter searchAdapter = newsSearchActivity.searchAdapter;
                        // The adapter may not exist yet. When it is null, the results are dropped,
                        // but the visibility changes below still run.
                        if (searchAdapter != null) {
                            searchAdapter.setItems(((NewsData) successState.data).getData());
                        }
                        // Both outcomes show resultsLayout and hide recentLayout, cache, divider,
                        // animatedStatement, emptyTrendingLayout and cacheHolder2. A non-empty
                        // list shows resultsRv and hides clearStatement.
                        if (!((NewsData) successState.data).getData().isEmpty()) {
                            ((RecyclerView) newsSearchActivity.getBinding().resultsRv).setVisibility(0);
                            ((LinearLayoutCompat) newsSearchActivity.getBinding().clearStatement).setVisibility(8);
                            ((LinearLayoutCompat) newsSearchActivity.getBinding().resultsLayout).setVisibility(0);
                            ((LinearLayoutCompat) newsSearchActivity.getBinding().recentLayout).setVisibility(8);
                            ((LinearLayoutCompat) newsSearchActivity.getBinding().cache).setVisibility(8);
                            ((View) newsSearchActivity.getBinding().divider).setVisibility(8);
                            ((RecyclerView) newsSearchActivity.getBinding().animatedStatement).setVisibility(8);
                            ((RelativeLayout) newsSearchActivity.getBinding().emptyTrendingLayout).setVisibility(8);
                            ((RecyclerView) newsSearchActivity.getBinding().cacheHolder2).setVisibility(8);
                            return;
                        }
                        ((RecyclerView) newsSearchActivity.getBinding().resultsRv).setVisibility(8);
                        ((LinearLayoutCompat) newsSearchActivity.getBinding().clearStatement).setVisibility(0);
                        ((LinearLayoutCompat) newsSearchActivity.getBinding().resultsLayout).setVisibility(0);
                        ((LinearLayoutCompat) newsSearchActivity.getBinding().recentLayout).setVisibility(8);
                        ((LinearLayoutCompat) newsSearchActivity.getBinding().cache).setVisibility(8);
                        ((View) newsSearchActivity.getBinding().divider).setVisibility(8);
                        ((RecyclerView) newsSearchActivity.getBinding().animatedStatement).setVisibility(8);
                        ((RelativeLayout) newsSearchActivity.getBinding().emptyTrendingLayout).setVisibility(8);
                        ((RecyclerView) newsSearchActivity.getBinding().cacheHolder2).setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (state instanceof ErrorState) {
                    // Topic-list errors are applied 1500 ms later by DelayedStateUpdate mode 1.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedStateUpdate(newsSearchActivity, state, 1), 1500L);
                    return;
                }
                if (!(state instanceof ExceptionState)) {
                    if (state instanceof LoadingState) {
                        return;
                    }
                    if (state instanceof SuccessState) {
                        SuccessState successState2 = (SuccessState) state;
                        // The data is tested as a Collection here and read as an ArrayList of
                        // TopicItem below. An empty list only disables trendingTitle.
                        if (!((Collection) successState2.data).isEmpty()) {
                            ((AppCompatTextView) newsSearchActivity.getBinding().trendingTitle).setEnabled(true);
                            ((RecyclerView) newsSearchActivity.getBinding().animatedStatement).setHasFixedSize(true);
                            ((RecyclerView) newsSearchActivity.getBinding().animatedStatement).setLayoutManager(new LinearLayoutManager(newsSearchActivity, 0, false));
                            // Each successful topic load builds a new ChoiceAdapter over
                            // topicList, replacing any earlier one. Its click listener is
                            // TopicSelectionHandler mode 0.
                            newsSearchActivity.topicAdapter = new ChoiceAdapter(newsSearchActivity.topicList, new TopicSelectionHandler(newsSearchActivity, 0));
                            ((RecyclerView) newsSearchActivity.getBinding().animatedStatement).setAdapter(newsSearchActivity.topicAdapter);
                            ArrayList topics = (ArrayList) successState2.data;
                            Iterator it = topics.iterator();
                            // Topics are appended to the adapter's items one at a time, with a
                            // full refresh after each. For example, 5 topics cause 5
                            // notifyDataSetChanged calls.
                            while (it.hasNext()) {
                                TopicItem topicItem = (TopicItem) it.next();
                                ChoiceAdapter choiceAdapter = newsSearchActivity.topicAdapter;
                                if (choiceAdapter != null) {
                                    // A null element in the topic list throws here.
                                    Intrinsics.checkNotNull(topicItem);
                                    choiceAdapter.items.add(topicItem);
                                    choiceAdapter.notifyDataSetChanged();
                                }
                            }
                            // The emptiness check above keeps get(0) in range. selectedTopic is
                            // set before loadTopicNews, and the default branch later compares
                            // incoming news with it.
                            newsSearchActivity.selectedTopic = (TopicItem) topics.get(0);
                            newsSearchActivity.loadTopicNews();
                            return;
                        }
                        ((AppCompatTextView) newsSearchActivity.getBinding().trendingTitle).setEnabled(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                // In this mode errors are ignored outright, with no delayed fallback.
                if (state instanceof ErrorState) {
                    return;
                }
                if (!(state instanceof ExceptionState)) {
                    if (state instanceof LoadingState) {
                        return;
                    }
                    if (state instanceof SuccessState) {
                        SuccessState successState3 = (SuccessState) state;
                        // News is ignored when no topic is selected.
                        if (newsSearchActivity.selectedTopic == null) {
                            return;
                        }
                        Object obj = successState3.data;
                        NewsData newsData = (NewsData) obj;
                        TopicItem topicItem2 = newsSearchActivity.selectedTopic;
                        ArrayList data = newsData.getData();
                        StringBuilder sb = new StringBuilder("data---- ");
                        sb.append(obj);
                        sb.append("  ");
                        sb.append(topicItem2);
                        sb.append("  ");
                        sb.append(data);
                        Intrinsics.checkNotNullParameter(sb.toString(), "message");
                        TopicItem topicItem3 = newsSearchActivity.selectedTopic;
                        // This re-reads selectedTopic after the null check at the start of the
                        // branch and throws if it has been cleared in between.
                        Intrinsics.checkNotNull(topicItem3);
                        // Only show the news if it still belongs to the selected topic. An empty
                        // list shows the empty state, and its check keeps get(0) in range.
                        if (data.isEmpty() || Intrinsics.areEqual(topicItem3.getTopic(), ((ProcessedText) newsData.getData().get(0)).getNewsCategory())) {
                            ArrayList data2 = newsData.getData();
                            ArrayList arrayList = new ArrayList();
                            if (!data2.isEmpty()) {
                                ((RelativeLayout) newsSearchActivity.getBinding().emptyTrendingLayout).setVisibility(8);
                                ((RecyclerView) newsSearchActivity.getBinding().cacheHolder2).setVisibility(0);
                                // Only the first four items are shown. With 10 items, indices 0 to
                                // 3 are copied; with 4 or fewer, everything is copied.
                                if (data2.size() > 4) {
                                    arrayList.add(data2.get(0));
                                    arrayList.add(data2.get(1));
                                    arrayList.add(data2.get(2));
                                    arrayList.add(data2.get(3));
                                } else {
                                    arrayList.addAll(data2);
                                }
                            } else {
                                ((RelativeLayout) newsSearchActivity.getBinding().emptyTrendingLayout).setVisibility(0);
                                ((RecyclerView) newsSearchActivity.getBinding().cacheHolder2).setVisibility(8);
                            }
                            // The trending adapter's contents are replaced, not appended. When the
                            // adapter is null, the visibility changes above still apply.
                            MultiViewAdapter multiViewAdapter2 = newsSearchActivity.trendingAdapter;
                            if (multiViewAdapter2 != null) {
                                ((ArrayList) multiViewAdapter2.items).clear();
                                ((ArrayList) multiViewAdapter2.items).addAll(arrayList);
                                multiViewAdapter2.notifyDataSetChanged();
                                return;
                            }
                            return;
                        }
                        // News whose first category does not match the selected topic is dropped
                        // with no view change.
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        NewsSearchActivity newsSearchActivity = this.activity;
        switch (i) {
            case 0:
                // Mode 0 receives a Boolean. Both of its outcomes first empty the search results
                // and clear the search text.
                Boolean bool = (Boolean) obj;
                SearchAdapter searchAdapter = newsSearchActivity.searchAdapter;
                if (searchAdapter != null) {
                    searchAdapter.setItems(new ArrayList());
                }
                ((AppCompatEditText) newsSearchActivity.getBinding().searchEditText).setText("");
                // Throws if the emitted Boolean is null.
                Intrinsics.checkNotNull(bool);
                // When true, the home state returns: searchHomeLayout, clearStatement,
                // resultsLayout, cache, divider, animatedStatement, deleteIcon and cacheHolder2
                // are shown, and resultsRv and recentLayout are hidden.
                if (bool.booleanValue()) {
                    ((LinearLayoutCompat) newsSearchActivity.getBinding().searchHomeLayout).setVisibility(0);
                    ((RecyclerView) newsSearchActivity.getBinding().resultsRv).setVisibility(8);
                    ((LinearLayoutCompat) newsSearchActivity.getBinding().clearStatement).setVisibility(0);
                    ((LinearLayoutCompat) newsSearchActivity.getBinding().resultsLayout).setVisibility(0);
                    ((LinearLayoutCompat) newsSearchActivity.getBinding().recentLayout).setVisibility(8);
                    ((LinearLayoutCompat) newsSearchActivity.getBinding().cache).setVisibility(0);
                    ((View) newsSearchActivity.getBinding().divider).setVisibility(0);
                    ((RecyclerView) newsSearchActivity.getBinding().animatedStatement).setVisibility(0);
                    ((LinearLayoutCompat) newsSearchActivity.getBinding().deleteIcon).setVisibility(0);
                    ((RecyclerView) newsSearchActivity.getBinding().cacheHolder2).setVisibility(0);
                } else {
                    // When false, SearchFieldCoroutine starts immediately on
                    // GalleryUtils.mediaScope. Its continuation is null because it is the root of
                    // that coroutine.
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchFieldCoroutine(newsSearchActivity, null));
                }
                return unit;
            case 1:
                // Modes 1, 2 and any other value share handleUiState, which picks its behaviour
                // from mode again.
                handleUiState((ResultState) obj);
                return unit;
            case 2:
                handleUiState((ResultState) obj);
                return unit;
            default:
                handleUiState((ResultState) obj);
                return unit;
        }
    }
}
