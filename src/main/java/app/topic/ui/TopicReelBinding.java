package app.topic.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.Pair;

/**
 * View binding of one article page of a topic's news (fragment_topic_reel), under the names
 * TopicReelFragment and its listeners use: count the title, topDivider the text, subtitle the
 * subtitle, albumTitle the source and age line, countLabel the author line, shareImage the image
 * (thumbnail its frame), albumType the bookmark, otherThumbCover the share button, bottomDivider the divider, bottomIconLayout the
 * icon row, and the native-ad slot as otherThumbs (first the slot, second its frame) or adLayout.
 */
public final class TopicReelBinding {
    /** The in-list native-ad slot (rl_native_ad with fl_ad). */
    public static final class AdLayout {
        public final RelativeLayout adRoot;
        public final FrameLayout adContainer;

        AdLayout(RelativeLayout adRoot, FrameLayout adContainer) {
            this.adRoot = adRoot;
            this.adContainer = adContainer;
        }
    }

    public final LinearLayoutCompat root;
    public final FrameLayout thumbnail;
    public final AppCompatImageView shareImage;
    public final LinearLayoutCompat grid;
    public final AppCompatTextView count;
    public final AppCompatTextView topDivider;
    public final AppCompatTextView subtitle;
    public final LinearLayoutCompat bottomIconLayout;
    public final AppCompatImageView albumType;
    public final AppCompatTextView albumTitle;
    public final AppCompatTextView countLabel;
    public final AppCompatImageView otherThumbCover;
    public final View bottomDivider;
    public final View titleLabel;
    public final AdLayout adLayout;
    public final Pair<RelativeLayout, FrameLayout> otherThumbs;

    private TopicReelBinding(View view) {
        root = (LinearLayoutCompat) view;
        thumbnail = view.findViewById(R.id.topicReelThumbnail);
        shareImage = view.findViewById(R.id.topicReelImage);
        grid = view.findViewById(R.id.topicReelText);
        count = view.findViewById(R.id.topicReelTitle);
        topDivider = view.findViewById(R.id.topicReelContent);
        subtitle = view.findViewById(R.id.topicReelSubtitle);
        bottomIconLayout = view.findViewById(R.id.topicReelIcons);
        albumType = view.findViewById(R.id.topicReelBookmark);
        albumTitle = view.findViewById(R.id.topicReelSource);
        countLabel = view.findViewById(R.id.topicReelAuthor);
        otherThumbCover = view.findViewById(R.id.topicReelShare);
        bottomDivider = view.findViewById(R.id.topicReelDivider);
        titleLabel = grid;
        RelativeLayout slot = view.findViewById(R.id.rl_native_ad);
        adLayout = new AdLayout(slot, slot.findViewById(R.id.fl_ad));
        otherThumbs = new Pair<>(adLayout.adRoot, adLayout.adContainer);
    }

    public static TopicReelBinding inflate(LayoutInflater inflater) {
        return new TopicReelBinding(inflater.inflate(R.layout.fragment_topic_reel, null, false));
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }
}
