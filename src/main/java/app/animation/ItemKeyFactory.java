package app.animation;

import com.google.gson.reflect.TypeToken;
import com.selvenor.common.GsonKt;

import java.util.List;

/**
 * The news database's list-column converters (NewsDao.secondary): a list column holds its strings
 * as a JSON array. Also opens the photo editor's text dialog (newInstance).
 */
public final class ItemKeyFactory {

    public ItemKeyFactory() {
    }

    /** The drawing view's press and render keys (DrawingView); they keep nothing. */
    public ItemKeyFactory(int kind) {
    }

    /**
     * The drawing view's brush layer: the committed mask, and while a stroke is drawn the live
     * stroke over it, both through the view's matrix.
     */
    public static app.layer.Layer createRenderer(app.brush.BrushView view) {
        return canvas -> {
            canvas.save();
            canvas.concat(view.matrix);
            app.brush.bitmap.BrushBitmaps bitmaps = view.getBitmaps();
            // The picture, then the brush layer over it.
            canvas.drawBitmap(view.bitmap, 0f, 0f, null);
            canvas.drawBitmap(bitmaps.mainBitmap, 0f, 0f, null);
            if (view.overlay.active) {
                canvas.drawBitmap(bitmaps.overlayBitmap, 0f, 0f, null);
            }
            canvas.restore();
        };
    }

    /** The news reel's page for an article. */
    public static app.image.ReelFragment create(com.example.inshortnews.features.languageselection.alleria.models.ProcessedText article) {
        app.image.ReelFragment page = new app.image.ReelFragment();
        page.newsItem = article;
        return page;
    }

    /** The news reel's page for an article, as its loaders name it (the same page). */
    public static app.image.ReelFragment getViewType(com.example.inshortnews.features.languageselection.alleria.models.ProcessedText article) {
        return create(article);
    }

    public static app.image.ReelFragment keyOf(com.example.inshortnews.features.languageselection.alleria.models.ProcessedText article) {
        return create(article);
    }

    /** The bookmark tab's page for a saved article (the same page). */
    public static app.image.ReelFragment generateReelId(com.example.inshortnews.features.languageselection.alleria.models.ProcessedText article) {
        return create(article);
    }

    /** The strings of a list column; null for a null column. */
    public static List<String> parseList(String json) {
        if (json == null) {
            return null;
        }
        return GsonKt.getGson().fromJson(json, new TypeToken<List<String>>() { }.getType());
    }

    /**
     * Opens the text dialog (TextEditFragment) over the activity: text is the text to edit (none:
     * a new text, the keyboard comes up), showAlignment shows the alignment buttons.
     */
    public static app.editor.text.TextEditFragment newInstance(androidx.fragment.app.FragmentActivity activity,
            String text, boolean showAlignment, int code) {
        app.editor.text.TextEditFragment fragment = new app.editor.text.TextEditFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString(activity.getString(com.syvitec.gallery.photoeditor.photo.album.R.string.EXTRA_INPUT_TEXT), text);
        args.putBoolean(activity.getString(com.syvitec.gallery.photoeditor.photo.album.R.string.EXTRA_IS_ALIGN_SHOW), showAlignment);
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), "TextEditFragment" + code);
        return fragment;
    }
}
