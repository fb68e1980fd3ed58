/*
 * Click listener for lists on the news search screen. Mode 0 is attached by SearchStateHandler to
 * the topic ChoiceAdapter. It makes the clicked entry of topicList the selected topic, reloads
 * that topic's news and logs a popular-topic event carrying the topic label. Any other mode saves
 * the clicked position and the selected topic as JSON to the activity's prefs, logs a sub-topic
 * event and finishes the activity. onTopicClick does nothing.
 */
package app.news.ui;

import android.os.Bundle;

import com.example.inshortnews.features.languageselection.alleria.models.TopicItem;
import com.example.inshortnews.features.search.view.activity.NewsSearchActivity;
import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import app.prefs2.IntPref;
import app.prefs2.StringPref;
import app.topics.TopicListener;

public final class TopicSelectionHandler implements TopicListener {
    public final int mode;
    public final NewsSearchActivity activity;

    public TopicSelectionHandler(NewsSearchActivity newsSearchActivity, int i) {
        this.mode = i;
        this.activity = newsSearchActivity;
    }

    // mode 0 selects a topic, other modes save the chosen news position and topic and close the screen
    @Override
    public final void onItemClick(int i) {
        int i2 = this.mode;
        NewsSearchActivity newsSearchActivity = this.activity;
        switch (i2) {
            case 0:
                // The click position must be a valid index into topicList, or get throws
                // IndexOutOfBoundsException. selectedTopic is set before loadTopicNews so the
                // reload targets the new topic.
                newsSearchActivity.selectedTopic = (TopicItem) newsSearchActivity.topicList.get(i);
                newsSearchActivity.loadTopicNews();
                String string = newsSearchActivity.getResources().getString(R.string.POPULAR_TOPIC_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Bundle bundle = new Bundle();
                // The bundle key is the TOPIC_EVENT string resource, and its value is the clicked
                // topic's label.
                bundle.putString(newsSearchActivity.getResources().getString(R.string.TOPIC_EVENT), ((TopicItem) newsSearchActivity.topicList.get(i)).getLabel());
                AnalyticsLogger.logEvent(bundle, string);
                return;
            default:
                // With no selected topic, the click is ignored: nothing is logged, saved or
                // closed.
                TopicItem topicItem = newsSearchActivity.selectedTopic;
                if (topicItem != null) {
                    String string2 = newsSearchActivity.getResources().getString(R.string.POPULAR_SUB_TOPIC_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    AnalyticsLogger.logEvent(null, string2);
                    // The same JSON string is logged and stored, so the saved topic matches the
                    // one selected at click time.
                    String json = new Gson().toJson(topicItem);
                    Intrinsics.checkNotNullParameter("topicjson " + json, "message");
                    IntPref newsPosition = newsSearchActivity.getPrefs().getNewsPosition();
                    // Each pref is written only if it exists. The screen still finishes when
                    // either one is null.
                    if (newsPosition != null) {
                        newsPosition.write(i);
                    }
                    StringPref topicJson = newsSearchActivity.getPrefs().getTopicJson();
                    if (topicJson != null) {
                        topicJson.setValue(json);
                    }
                    // finish runs after both writes, so the stored position and topic are already
                    // set when the screen closes.
                    newsSearchActivity.finish();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTopicClick(TopicItem topicItem) {
    }
}
