/*
 * Callback contract for a chosen TopicItem and for a clicked row position.
 */
package app.topics;

import com.example.inshortnews.features.languageselection.alleria.models.TopicItem;

public interface TopicListener {
    void onTopicClick(TopicItem topicItem);

    void onItemClick(int position);
}
