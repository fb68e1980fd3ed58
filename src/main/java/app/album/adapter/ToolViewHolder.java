/*
 * Holds one explore tool cell and builds its binding. inflate creates the cell layout unattached
 * and packs its three views into a PermissionDialogBinding. The constructor then uses that
 * binding's root as the item view and keeps the ToolAdapter that created the holder.
 */
package app.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.reminder.PermissionDialogBinding;

public final class ToolViewHolder extends RecyclerView.ViewHolder {
    public final PermissionDialogBinding binding;
    public final ToolAdapter adapter;

    public ToolViewHolder(ToolAdapter adapter, PermissionDialogBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Inflates one explore tool cell (item_explore_tab_tool, a LinearLayoutCompat root) into the
     * holder binding: first is its name (nameText), second the full-size icon (imageFullIcon),
     * third the small tool icon (imageToolIcon). A missing view fails naming its id.
     */
    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // the layout params.
        View root = inflater.inflate(R.layout.item_explore_tab_tool, parent, false);
        // missingId advances only after each view is found, so if nameText exists but
        // imageFullIcon does not, the throw names imageFullIcon.
        int missingId = R.id.nameText;
        AppCompatTextView nameText = root.findViewById(R.id.nameText);
        if (nameText != null) {
            missingId = R.id.imageFullIcon;
            AppCompatImageView imageFullIcon = root.findViewById(R.id.imageFullIcon);
            if (imageFullIcon != null) {
                missingId = R.id.imageToolIcon;
                AppCompatImageView imageToolIcon = root.findViewById(R.id.imageToolIcon);
                if (imageToolIcon != null) {
                    // The root is cast to LinearLayoutCompat, so a layout with any other root type
                    // fails here with a ClassCastException.
                    return new PermissionDialogBinding((LinearLayoutCompat) root, nameText, imageFullIcon, imageToolIcon, null, 19);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }
}
