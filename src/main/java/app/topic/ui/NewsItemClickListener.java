/*
 * Click listener for a TopicReelFragment whose action is picked by kind. Kind 0 opens the
 * article's source URL. Kind 1 toggles the fragment's isSelected flag, mirrors it onto the count
 * view, then also opens the source URL. Any other kind builds a plain-text share message from the
 * current title and an app-link string resource, shows the system chooser, and logs an analytics
 * event.
 */
package app.topic.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.text.StringsKt;

import app.analytics.AnalyticsLogger;
import app.gallery.task.GalleryUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NewsItemClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; 0 and 1 have their own branches, and all other values share the share
     * branch.
     */
    public final int kind;
    public final TopicReelFragment article;

    public NewsItemClickListener(TopicReelFragment article, int kind) {
        this.kind = kind;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        View view1 = null;
        TopicReelFragment fragment = this.article;
        switch (i) {
            case 0:
                int noOffset = TopicReelFragment.NO_OFFSET;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.openSourceUrl();
                return;
            case 1:
                int noOffset2 = TopicReelFragment.NO_OFFSET;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // XOR with true flips the flag: false becomes true and true becomes false.
                boolean selected = fragment.isSelected ^ true;
                fragment.isSelected = selected;
                TopicReelBinding binding = fragment.binding;
                // view2 is the count view when both the binding and that view exist, otherwise
                // null.
                View view2 = (binding == null || (view1 = (AppCompatTextView) binding.count) == null) ? view1 : view1;
                if (view2 != null) {
                    view2.setSelected(selected);
                }
                // The URL is opened after the selection state is updated, so the view already
                // reflects the new flag.
                fragment.openSourceUrl();
                return;
            default:
                int noOffset3 = TopicReelFragment.NO_OFFSET;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Returns early for a fragment that is no longer alive, before requireActivity
                // below, which throws for a detached fragment.
                if (!GalleryUtils.isFragmentAlive(fragment)) {
                    return;
                }
                ProcessedText text = fragment.text;
                // A missing text or title becomes an empty string, so the message is still built.
                String title = (text == null || (title = text.getTitle()) == null) ? "" : title;
                String string = fragment.requireActivity().getString(R.string.gallery_app_link);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // trimIndent strips the shared leading indentation and the blank first and last
                // lines, leaving the headline, promo lines and link flush left.
                String s = StringsKt.trimIndent("\n         \ud83d\udcf0 Breaking News: " + title + "\n         Stay informed with Pixel Shelf! Get real-time news updates, personalized content, and in-depth articles\u2014all in one place.\n         \ud83d\udc49 Download Now on Google Play and stay ahead of the headlines!\n         " + string + "\n         ");
                // ACTION_SEND with type text/plain and EXTRA_TEXT lets any app that accepts plain
                // text receive the message through the chooser.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", s);
                fragment.startActivity(Intent.createChooser(intent, "Share news via"));
                String string2 = fragment.getResources().getString(R.string.POPULAR_TOPIC_SHARE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The event name comes from a string resource, and null is passed as the first
                // argument.
                AnalyticsLogger.logEvent(null, string2);
                return;
        }
    }
}
