package app.album.callback;

import android.view.View;

import com.example.inshortnews.features.new_marquee.view.NewsMarqueeView;
import com.example.inshortnews.features.new_marquee.viewmodel.model.TagLineDataItem;
import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.List;

import app.album.task.AlbumsFragment;
import app.analytics.AnalyticsLogger;
import app.result.ErrorState;
import app.result.SuccessState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The albums tab's one-argument callbacks; kind picks the job. 2: the news headlines' state
 * (first: the marquee, second: the fragment): a success shows their titles, an error hides the
 * marquee, loading leaves it as it is. 3: the rename dialog's new name (first: the fragment,
 * second: the album) renames the selected album.
 */
public final class AlbumCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public AlbumCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 2) {
            NewsMarqueeView marquee = (NewsMarqueeView) first;
            if (value instanceof SuccessState) {
                List<String> titles = new ArrayList<>();
                for (Object item : (Iterable<?>) ((SuccessState) value).data) {
                    titles.add(((TagLineDataItem) item).getTitle());
                }
                marquee.setMarqueeText(titles);
                marquee.setVisibility(View.VISIBLE);
            } else if (value instanceof ErrorState) {
                marquee.setVisibility(View.GONE);
            }
        } else {
            AlbumsFragment fragment = (AlbumsFragment) first;
            AnalyticsLogger.logEvent(null, fragment.getResources().getString(R.string.HOME_ALBUMS_BOTTOM_MENU_RENAME_EVENT));
            fragment.renameSelectedAlbum(((AlbumModel) second).getTitle(), (String) value);
        }
        return Unit.INSTANCE;
    }
}
