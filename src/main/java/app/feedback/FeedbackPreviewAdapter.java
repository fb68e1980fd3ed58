/*
 * Binds one preview cell for each entry of paths and picks the cell's look from the string. An
 * empty path becomes the add cell, and any other path is decoded from disk into the image. Holders
 * are reused across both kinds, so each branch resets what the other one sets: the remove button's
 * visibility and the cell's own click listener.
 */
package app.feedback;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

/**
 * The picked images of the feedback screen: each shows its picture and a remove button (FeedbackAction
 * kind 1 with its position); an empty path is the "add more" cell (FeedbackAction kind 3).
 */
public final class FeedbackPreviewAdapter extends RecyclerView.Adapter<FeedbackPreviewAdapter.Holder> {
    public final ArrayList<String> paths;
    public final FeedbackAction removeAction;
    public final FeedbackAction addAction;

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View remove;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.feedbackPreviewImage);
            remove = view.findViewById(R.id.feedbackPreviewRemove);
        }
    }

    public FeedbackPreviewAdapter(ArrayList<String> paths, FeedbackAction removeAction, FeedbackAction addAction) {
        this.paths = paths;
        this.removeAction = removeAction;
        this.addAction = addAction;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String path = paths.get(position);
        // An empty string marks the add cell. With paths ["/a.jpg", ""], cell 0 shows the picture
        // with its remove button and cell 1 is the add cell.
        if (path.isEmpty()) {
            holder.image.setImageResource(R.drawable.ic_feedback_add_image);
            holder.remove.setVisibility(View.GONE);
            // A method reference to FeedbackAction.onClick, called with the tapped cell's view.
            holder.itemView.setOnClickListener(addAction::onClick);
        } else {
            holder.image.setImageBitmap(BitmapFactory.decodeFile(path));
            holder.remove.setVisibility(View.VISIBLE);
            // The index is read when the button is tapped, so after an earlier image is removed
            // the shifted cell still passes its current index.
            holder.remove.setOnClickListener(v -> removeAction.invoke(holder.getBindingAdapterPosition()));
            // Clears the add listener a recycled add cell may still carry, so tapping a picture
            // does nothing.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
