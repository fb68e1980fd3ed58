package app.avatar.ui;

import android.view.View;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.Model;
import com.selvenor.model.WelraTroCategoryResponse;

import app.ai.avatar.adapter.AvatarPackAdapter;
import app.gallery.ui.AlbumOptionAdapter;
import app.photo.widget.ArtOverlayView;
import app.photo.widget.TextArtView;
import gallery.search.ui.SearchSubAdapter;
import caption.adapter.CaptionAdapter;
import app.gallery.task.GalleryUtils;

/**
 * A tap, by kind. Kinds 0 and 1 are a banner's tap in the avatar pack list (1 a position banner,
 * the two-argument form the top banner): the banner goes to the adapter's item listener
 * (WelraTroClickHandler), as a row's tap. Kinds 4 and 5 are a tap on a sticker in the photo editor
 * (4: an image sticker, 5: a text sticker): the other stickers' handles are hidden and the tapped
 * one shows its own; a text sticker becomes the selected text. Kind 17: a tap on an album cell of a
 * search section hands the section's type and the album to the adapter's action handler
 * (UiActionHandler 22 opens its media list). Kinds 11 and 16: a row tap of AlbumOptionAdapter (11 an
 * option of the bottom-sheet list, 16 an album of the burst albums' grid) hands the row's item to
 * the adapter's click callback. Kind 10: a topic article's bookmark button.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final AvatarPackAdapter adapter;
    public final Model banner;
    public final View target;
    public final PhotoEditActivity activity;
    public final SearchSubAdapter searchAdapter;
    public final AlbumModel album;
    public final AlbumOptionAdapter optionAdapter;
    public final Object item;
    /** Kind 3: the caption list's copy icon; the row's caption goes to the clipboard. */
    public CaptionAdapter captionAdapter;
    public String caption;

    public ClickDispatcher(int kind, AvatarPackAdapter adapter, WelraTroCategoryResponse.PositionBanner banner) {
        this.kind = kind;
        this.adapter = adapter;
        this.banner = banner;
        this.target = null;
        this.activity = null;
        this.searchAdapter = null;
        this.album = null;
        this.optionAdapter = null;
        this.item = null;
    }

    public ClickDispatcher(WelraTroCategoryResponse.TopBanner banner, AvatarPackAdapter adapter) {
        this.kind = 0;
        this.adapter = adapter;
        this.banner = banner;
        this.target = null;
        this.activity = null;
        this.searchAdapter = null;
        this.album = null;
        this.optionAdapter = null;
        this.item = null;
    }

    public ClickDispatcher(int kind, View target, PhotoEditActivity activity) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
        this.adapter = null;
        this.banner = null;
        this.searchAdapter = null;
        this.album = null;
        this.optionAdapter = null;
        this.item = null;
    }

    public ClickDispatcher(int kind, SearchSubAdapter adapter, AlbumModel album) {
        this.kind = kind;
        this.searchAdapter = adapter;
        this.album = album;
        this.adapter = null;
        this.banner = null;
        this.target = null;
        this.activity = null;
        this.optionAdapter = null;
        this.item = null;
    }

    public ClickDispatcher(int kind, AlbumOptionAdapter adapter, Object item) {
        this.kind = kind;
        this.optionAdapter = adapter;
        this.item = item;
        this.adapter = null;
        this.banner = null;
        this.target = null;
        this.activity = null;
        this.searchAdapter = null;
        this.album = null;
    }

    /** Kind 10: a topic article's bookmark button (the page's binding albumType). */
    public ClickDispatcher(int kind, app.topic.ui.TopicReelFragment page, app.topic.ui.TopicReelBinding binding) {
        this.kind = kind;
        this.item = page;
        this.target = binding.albumType;
        this.adapter = null;
        this.banner = null;
        this.activity = null;
        this.searchAdapter = null;
        this.album = null;
        this.optionAdapter = null;
    }

    public ClickDispatcher(int kind, CaptionAdapter adapter, String caption) {
        this(kind, (AlbumOptionAdapter) null, null);
        this.captionAdapter = adapter;
        this.caption = caption;
    }

    @Override
    public void onClick(View view) {
        if (kind == 10) {
            // The article's bookmark flips and is saved in (or removed from) the news database.
            com.example.inshortnews.features.languageselection.alleria.models.ProcessedText text =
                    ((app.topic.ui.TopicReelFragment) item).text;
            if (text == null) {
                return;
            }
            text.setBookMarked(!text.isBookMarked());
            target.setSelected(text.isBookMarked());
            app.dao.NewsDao dao = ((com.example.inshortnews.di.modules.NewsDatabase) org.koin.java.KoinJavaComponent
                    .get(com.example.inshortnews.di.modules.NewsDatabase.class)).getDatabaseWrapper();
            if (dao != null) {
                if (text.isBookMarked()) {
                    dao.saveNews(text);
                } else {
                    dao.deleteNews(text.get_id());
                }
            }
            return;
        }
        if (kind == 3) {
            GalleryUtils.copyTextToClipboard(captionAdapter.activity, caption, captionAdapter.callback);
            return;
        }
        if (kind == 11 || kind == 16) {
            if (optionAdapter.clickListener != null) {
                optionAdapter.clickListener.invoke(item);
            }
            return;
        }
        if (kind == 17) {
            searchAdapter.actionHandler.invoke(searchAdapter.type, album);
            return;
        }
        if (kind != 4 && kind != 5) {
            this.adapter.listener.invoke(this.banner);
            return;
        }
        activity.hideStickerControls();
        if (kind == 5 && target instanceof TextArtView) {
            TextArtView textArt = (TextArtView) target;
            activity.selectedView = textArt;
            textArt.closeButton.setVisibility(View.VISIBLE);
            textArt.rotateButton.setVisibility(View.VISIBLE);
            textArt.zoomButton.setVisibility(View.VISIBLE);
            textArt.editButton.setVisibility(View.VISIBLE);
        } else if (target instanceof ArtOverlayView) {
            ArtOverlayView overlay = (ArtOverlayView) target;
            overlay.closeButton.setVisibility(View.VISIBLE);
            overlay.rotateButton.setVisibility(View.VISIBLE);
            overlay.zoomButton.setVisibility(View.VISIBLE);
            overlay.outlineButton.setVisibility(View.VISIBLE);
        }
    }
}
