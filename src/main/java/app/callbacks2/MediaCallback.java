package app.callbacks2;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.album.adapter.AlbumAdapter2;
import app.crop.binding.AlbumGridItemBinding;

import app.ads.AdManager;
import app.ads.StickerFetcher;
import app.feedback.submit.FeedbackCategoryLoader;
import app.feedback.submit.SettingsViewModel;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One Function1 whose behaviour is chosen by id. The meaning and runtime type of context, target
 * and extra depend on that id, and each branch casts them accordingly. The build keeps kind 14
 * (the sticker screen's token arrives: fetch the stickers), 17 (the feedback screen's token
 * arrives: load the categories) and 19 (a tap on an all-albums cell: toggles it in select mode,
 * else opens it); the other kinds wait in pending/ as
 * MediaCallback2.
 */
public final class MediaCallback extends Lambda implements Function1 {
    public final int id;
    public final Object context, target, extra;

    public MediaCallback(int i, Object obj, Object obj1, Object obj2) {
        super(1);
        this.id = i;
        this.context = obj;
        this.target = obj1;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = id;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 14:
                onNewToken((String) obj);
                return unit;
            case 17:
                onNewToken((String) obj);
                return unit;
            case 19:
                onViewClick((View) obj);
                return unit;
            case 16:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            default:
                return unit;
        }
    }

    /**
     * Kind 16 (back from MediaCallback2 with the viewer): the answer of the viewer's video check
     * (true: the file is corrupt). The model keeps the answer and the progress hides; a corrupt video
     * gets the toast, a sound one starts playing on its page.
     */
    public final void invoke(boolean z) {
        ((com.selvenor.model.GalleryModel) this.context).setVideoCorrupt(z ? 1 : 0);

        kotlinx.coroutines.CoroutineScope coroutineContext = app.gallery.task.GalleryUtils.mediaScope;
        // The progress bar is hidden in both outcomes. A corrupted video additionally
        // shows a toast.
        kotlinx.coroutines.BuildersKt.launch(coroutineContext, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.editor.actions.HideProgressBarAction((app.binding3.MainViews) target, null));

        if (z) {
            kotlinx.coroutines.BuildersKt.launch(coroutineContext, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.editor.actions.ShowCorruptedVideoToast((com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity) extra, null));
        } else {
            try {
                android.view.ViewGroup view = ((app.binding3.MainViews) target).contentPager;
                View childAt = view != null ? view.getChildAt(0) : null;
                // The pager's first child is expected to be its RecyclerView. The view
                // holder at the current position is refreshed only if it is a
                // ThumbnailHolder and the adapter exists.
                androidx.recyclerview.widget.RecyclerView recyclerView = childAt instanceof androidx.recyclerview.widget.RecyclerView ? (androidx.recyclerview.widget.RecyclerView) childAt : null;
                Object viewHolder = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(((com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity) extra).getViewModel().pendingCount) : null;
                if (viewHolder instanceof app.gallery.ui.ThumbnailHolder) {
                    app.gallery.ui.FullMediaAdapter fullMediaAdapter = ((com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity) extra).galleryData;
                    if (fullMediaAdapter != null) {
                        kotlinx.coroutines.BuildersKt.launch(coroutineContext, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.gallery.ui.VideoPlayToggle(fullMediaAdapter, (com.selvenor.model.GalleryModel) this.context, ((app.gallery.ui.ThumbnailHolder) viewHolder).binding, null));
                    }
                }
            } catch (Exception e3) {
            }
        }
    }

    public final void onNewToken(String str) {
        int i = id;
        switch (i) {
            case 14: {
                // The time is captured when the token arrives and passed to the job, not read when
                // the job runs.
                long currentTimeMillis = System.currentTimeMillis();

                // The job runs in the scope of the object that owns the callback.
                StickerFetcher fetcher = new StickerFetcher((AdManager) context, str, (String) target, (Activity) extra, currentTimeMillis);
                BuildersKt.launch(((AdManager) context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fetcher.fetch(continuation));
                break;
            }
            default: {
                long currentTimeMillis2 = System.currentTimeMillis();

                SettingsViewModel viewModel = (SettingsViewModel) context;
                BuildersKt.launch(((SettingsViewModel) context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FeedbackCategoryLoader.INSTANCE.load(viewModel, str, (String) target, (Activity) extra, currentTimeMillis2, continuation));
                break;
            }
        }
    }

    public final void onViewClick(View view) {
        switch (id) {
            case 19: {
                AlbumAdapter2 albumAdapter = (AlbumAdapter2) context;

                // In selection mode a tap toggles membership and the check icon, then notifies
                // through itemCallback. Outside it, a tap opens the album through listener.
                if (albumAdapter.selectionMode) {
                    if (albumAdapter.selectedItems.contains((AlbumModel) target)) {
                        albumAdapter.selectedItems.remove((AlbumModel) target);
                        ((AppCompatImageView) ((AlbumGridItemBinding) extra).selected).setImageResource(R.drawable.ic_un_check);
                    } else {
                        albumAdapter.selectedItems.add((AlbumModel) target);
                        ((AppCompatImageView) ((AlbumGridItemBinding) extra).selected).setImageResource(R.drawable.ic_check);
                    }
                    albumAdapter.itemCallback.invoke();
                } else {
                    albumAdapter.listener.invoke((AlbumModel) target);
                }
                return;
            }
            default:
                return;
        }
    }
}
