/*
 * Feeds a RecyclerView from one raw list in one of two modes fixed at construction: sticker
 * previews, or explore-story cards capped at three. onCreateViewHolder inflates and checks the row
 * layout for the mode. onBindViewHolder casts the list element for that mode, loads its image with
 * Glide and attaches a click handler that carries the element. The list's element type must
 * therefore match viewType.
 */
package app.ui.sticker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.ExploreStories;
import com.selvenor.model.StickerData;
import com.bumptech.glide.Glide;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.util.ArrayList;

import app.ads.view.TypedHolder;
import app.ai.avatar.adapter.ActionDispatcher;
import app.album.adapter.ItemViewHolder;
import androidx.core.content.ContextCompat;
import app.crop.binding.SquareCardBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.gallery.task.GalleryUtils;
import com.bumptech.glide.RequestBuilder;
import app.ui.dispatch.DebugLog;
import app.views.ViewFinder;

public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0 lists stickers, any other value lists explore stories
    public final int viewType;
    public final Activity activity;
    /**
     * Not final, and read on every count and bind, so replacing it changes what the next layout
     * pass shows. Elements must be StickerData in mode 0 and ExploreStories otherwise, or the bind
     * cast throws.
     */
    public ArrayList sticker;
    public final Function2 listener;

    public StickerAdapter(Activity activity, ArrayList sticker, Function2 listener, int viewType) {
        super();
        this.viewType = viewType;
        // Both branches check the same two arguments; only the name reported in a null failure
        // differs.
        if (viewType != 1) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(sticker, "sticker");
        } else {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(sticker, "exploreStoriesList");
        }
        this.activity = activity;
        this.sticker = sticker;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = DebugLog.inflate(viewGroup, R.layout.item_sticker, viewGroup, false);
                AppCompatImageView stickerView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.sticker, view);
                if (stickerView == null) {
                    // A missing sticker view fails at once, naming the view's resource, instead of
                    // yielding a holder with a null image.
                    String resourceName = view.getResources().getResourceName(R.id.sticker);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                ConstraintLayout root = (ConstraintLayout) view;
                TypedHolder binding = new TypedHolder(12, root, stickerView);
                return new StickerViewHolder(this, binding);
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = DebugLog.inflate(viewGroup, R.layout.item_explore_stories, viewGroup, false);
                // i2 follows the id being looked up, so the exception below names the first of the
                // three views that is missing.
                int i2 = R.id.imageView;
                AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imageView, view);
                if (imageView != null) {
                    i2 = R.id.tv_date;
                    AppCompatTextView tvDate = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tv_date, view);
                    if (tvDate != null) {
                        i2 = R.id.tv_year;
                        AppCompatTextView tvYear = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tv_year, view);
                        if (tvYear != null) {
                            CardView cardView = (CardView) view;
                            SquareCardBinding binding2 = new SquareCardBinding(cardView, imageView, tvDate, tvYear, 1);
                            return new ItemViewHolder(this, binding2);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0: {
                return sticker.size();
            }
            default: {
                int i = sticker.size();
                // Stories show at most three entries: a list of 5 gives 3, a list of 2 gives 2,
                // and an empty list gives 0.
                return i < 3 ? sticker.size() : 3;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0: {
                StickerViewHolder stickerHolder = (StickerViewHolder) holder;
                Intrinsics.checkNotNullParameter(stickerHolder, "holder");
                Object item = sticker.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                StickerData data = (StickerData) item;
                TypedHolder binding = stickerHolder.binding;
                AppCompatImageView stickerView = (AppCompatImageView) binding.second;
                Intrinsics.checkNotNullExpressionValue(stickerView, "sticker");
                String preview = data.getPreview();
                // A failed image request, including running out of memory, is only printed. The
                // click handler below is still attached.
                try {
                    ((RequestBuilder) Glide.with(stickerView).load(preview)
                            .placeholder(R.drawable.image_loading_square)).into(stickerView);
                } catch (OutOfMemoryError e) {
                    String message = e.getMessage();
                    System.out.println(message);
                } catch (Exception e) {
                    String message = e.getMessage();
                    System.out.println(message);
                }
                ConstraintLayout root = (ConstraintLayout) binding.first;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                GalleryUtils.setOnClickAction(root, new ActionDispatcher(14, stickerHolder.adapter, data));
                return;
            }
            default: {
                ItemViewHolder storiesHolder = (ItemViewHolder) holder;
                Intrinsics.checkNotNullParameter(storiesHolder, "holder");
                Object item = sticker.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                ExploreStories data = (ExploreStories) item;
                int length = data.getImagePath().length();
                // The holder's binding field holds the adapter, whose activity supplies the Glide
                // context and the placeholder drawable.
                StickerAdapter adapter = storiesHolder.binding;
                SquareCardBinding binding2 = storiesHolder.itemBinding;
                boolean imageExists = false;
                // An empty path skips the file check. A file that is missing, empty or throws on
                // access also leaves imageExists false and gets the placeholder instead of a Glide
                // request.
                if (length > 0) {
                    String imagePath = data.getImagePath();
                    try {
                        File file = new File(imagePath);
                        imageExists = file.exists() && file.length() > 0;
                    } catch (Exception e) {
                        imageExists = false;
                    }
                }
                if (imageExists) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(adapter.activity.getApplicationContext())
                            .load(data.getImagePath()).placeholder(R.drawable.ic_memories_placeholder))
                            .error(R.drawable.ic_memories_placeholder)).into(binding2.thumbnail);
                } else {
                    binding2.thumbnail.setImageDrawable(ContextCompat.getDrawable(adapter.activity, R.drawable.ic_memories_placeholder));
                }
                binding2.title.setText(data.getDate());
                binding2.subtitle.setText(data.getYear());
                // The listener captures the position i at bind time along with the story.
                StoryClickListener listener = new StoryClickListener(adapter, data, i);
                binding2.thumbnail.setOnClickListener(listener);
                return;
            }
        }
    }
}
