/*
 * Builds a binding for a news-item row, either from an existing view (bind) or by inflating the
 * item layout (inflate). Both paths cast the root to LinearLayoutCompat, then look up the
 * thumbnail, content layout, share icon and title in that fixed order, stopping at the first one
 * not found. On success the views go into the final fields; on failure a NullPointerException
 * names the missing view's resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.views.ViewFinder;

public final class TrendNewsItemBinding {
    public final LinearLayoutCompat rootLayout;
    public final LinearLayoutCompat contentLayout;
    public final AppCompatImageView thumbnailImage;
    public final AppCompatImageView shareImage;
    public final AppCompatTextView titleText;

    public TrendNewsItemBinding(LinearLayoutCompat rootLayout, LinearLayoutCompat contentLayout, AppCompatImageView thumbnailImage, AppCompatImageView shareImage, AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.thumbnailImage = thumbnailImage;
        this.shareImage = shareImage;
        this.titleText = titleText;
    }

    public static TrendNewsItemBinding bind(View rootView) {
        // Throws ClassCastException if rootView is not a LinearLayoutCompat; inflate applies the
        // same cast to its inflated root.
        LinearLayoutCompat root = (LinearLayoutCompat) rootView;
        // Holds the id currently being sought and is reassigned before each lookup, so at the
        // first null it names that view. Example: thumbnail and content are found, share is null,
        // so the message names the share id.
        int naturalIndex = R.id.ivNewsThumbnail;
        AppCompatImageView thumbnail = (AppCompatImageView) ViewFinder.findView(R.id.ivNewsThumbnail, rootView);
        if (thumbnail != null) {
            naturalIndex = R.id.linearLayout3;
            LinearLayoutCompat content = (LinearLayoutCompat) ViewFinder.findView(R.id.linearLayout3, rootView);
            if (content != null) {
                naturalIndex = R.id.share;
                AppCompatImageView share = (AppCompatImageView) ViewFinder.findView(R.id.share, rootView);
                if (share != null) {
                    naturalIndex = R.id.tvNewsTitle;
                    AppCompatTextView title = (AppCompatTextView) ViewFinder.findView(R.id.tvNewsTitle, rootView);
                    if (title != null) {
                        return new TrendNewsItemBinding(root, root, thumbnail, share, title);
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, and throws
        // Resources.NotFoundException instead if the id is unknown.
        String resourceName = rootView.getResources().getResourceName(naturalIndex);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TrendNewsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the row is not added to viewGroup; the parent only supplies
        // layout parameters for the root.
        View itemView = layoutInflater.inflate(R.layout.item_trend_news_exp_tab, viewGroup, false);
        LinearLayoutCompat root = (LinearLayoutCompat) itemView;
        // Same lookup chain as bind; the two must stay in step if the layout's ids or required
        // views change.
        int naturalIndex = R.id.ivNewsThumbnail;
        AppCompatImageView thumbnailImage = (AppCompatImageView) ViewFinder.findView(R.id.ivNewsThumbnail, itemView);
        if (thumbnailImage != null) {
            naturalIndex = R.id.linearLayout3;
            LinearLayoutCompat content = (LinearLayoutCompat) ViewFinder.findView(R.id.linearLayout3, itemView);
            if (content != null) {
                naturalIndex = R.id.share;
                AppCompatImageView shareImage = (AppCompatImageView) ViewFinder.findView(R.id.share, itemView);
                if (shareImage != null) {
                    naturalIndex = R.id.tvNewsTitle;
                    AppCompatTextView tvNewsTitle = (AppCompatTextView) ViewFinder.findView(R.id.tvNewsTitle, itemView);
                    if (tvNewsTitle != null) {
                        return new TrendNewsItemBinding(root, root, thumbnailImage, shareImage, tvNewsTitle);
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(naturalIndex);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
