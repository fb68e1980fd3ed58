/*
 * Click handler bound to a ReelFragment and its layout binding, with behaviour fixed by the kind
 * given at construction. One path flips the fragment's news-item bookmark flag, mirrors the
 * resulting flag on the title view's selected state and opens the source article. The other hands
 * the fragment and binding to a BookmarkToggleAction launched in the fragment's scope.
 */
package app.image;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.util.MediaUtilsKt;
import app.layoutbinding.SettingsBinding;
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;

public final class NewsItemClickListener implements View.OnClickListener {
    // 0 toggles the bookmark in place and opens the article; any other value launches BookmarkToggleAction
    public final int kind;

    public final ReelFragment owner;
    public final SettingsBinding binding;

    public NewsItemClickListener(ReelFragment owner, SettingsBinding binding, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int initialIndex;
        final int kind = this.kind;
        final ReelFragment owner = this.owner;
        final SettingsBinding binding = this.binding;
        switch (kind) {
            case 0:
                initialIndex = ReelFragment.viewType;
                // Both captured objects are checked non-null first, so a null owner or binding
                // throws here instead of failing midway.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                boolean z;
                ProcessedText processedText = owner.newsItem;
                if (processedText != null) {
                    processedText.setBookMarked(!processedText.isBookMarked());
                }
                ProcessedText processedText2 = owner.newsItem;
                // The flag is read back after the toggle. With no news item, nothing is toggled
                // and the title is shown unselected.
                z = processedText2 != null ? processedText2.isBookMarked() : false;
                binding.titleText.setSelected(z);
                owner.openSourceArticle();
                break;
            default:
                initialIndex = ReelFragment.viewType;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                new BookmarkToggleAction(owner, binding).launchIn(owner);
                break;
        }
    }

}
