/*
 * Dialog that inflates a layout holding a header and a RecyclerView, reads an image path and a
 * data-source tag from its arguments, and fills the list with editing options. onCreateView must
 * run before onViewCreated, because it builds the binding that the adapter is later attached to.
 * Some options are added only when the matching DeviceMemoryChecks call passes, so the list length
 * varies by device. Tapping an option sends its type string to an ActionLambda created with this
 * dialog.
 */
package app.editor.sheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.gallery.ui.AlbumOptionAdapter;
import app.imaging.TypedHolder;
import app.gallery.item.MediaFullBottomOption;
import app.ads.launch.DeviceMemoryChecks;
import app.topic.ui.ActionLambda;
import app.ui2.AlbumBaseDialog;
import app.views.ViewFinder;

public final class BrareLorSheet extends AlbumBaseDialog {
    /**
     * Read from the arguments under a key taken from a string resource; null when the dialog has
     * no arguments.
     */
    public String dataFrom;
    /**
     * Set in onCreateView and read in onViewCreated to reach the RecyclerView.
     */
    public TypedHolder binding;
    /**
     * Replaced in onViewCreated with the options handed to the adapter.
     */
    public ArrayList tabs = new ArrayList();
    /**
     * Null when there are no arguments or no image_path entry; it is still put into the viewer
     * intent as is.
     */
    public String imagePath;
    public static final int DEFAULT_VALUE = 0;

    // Closing the sheet opens the image in the full screen viewer
    @Override
    public final void dismiss() {
        // The viewer is started only after the dialog has closed; requireActivity throws
        // IllegalStateException if the fragment is no longer attached.
        super.dismiss();
        Intent intent = new Intent(requireActivity(), MediaFullScreenActivity.class);
        intent.putExtra("image_path", this.imagePath);
        startActivity(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws at once if the framework passes a null inflater.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the framework attaches the returned root itself.
        View view = inflater.inflate(R.layout.full_screen_ai_editor_bottom_sheet, container, false);
        int headerView = R.id.headerView;
        // A lookup that finds nothing leads to a NullPointerException naming the missing resource,
        // so a layout that lacks the view fails here rather than later.
        LinearLayoutCompat lla = (LinearLayoutCompat) ViewFinder.bind(R.id.headerView, view);
        if (lla != null) {
            int rvBottomOption = R.id.rvBottomOption;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.bind(R.id.rvBottomOption, view);
            if (recyclerView != null) {
                // The cast assumes the layout's root view is a RelativeLayout.
                this.binding = new TypedHolder(26, (RelativeLayout) view, lla, recyclerView);
                Bundle arguments = getArguments();
                // Arguments are read only after both views are found, so a failed lookup leaves
                // both fields null.
                this.imagePath = arguments != null ? arguments.getString("image_path") : null;
                Bundle arguments1 = getArguments();
                this.dataFrom = arguments1 != null ? arguments1.getString(getResources().getString(R.string.DATAFROM)) : null;
                TypedHolder typedHolder = this.binding;
                Intrinsics.checkNotNull(typedHolder);
                RelativeLayout root = typedHolder.getRelativeLayout();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
            // Reached only when the header exists but the list view does not.
            String missingId = view.getResources().getResourceName(rvBottomOption);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        String missingId2 = view.getResources().getResourceName(headerView);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Some tabs are only offered when the device supports them
        ArrayList list = new ArrayList();
        String resources = getResources().getString(R.string.exp_tab_enhance_title);
        Intrinsics.checkNotNullExpressionValue(resources, "getString(...)");
        // The third argument is the type string later passed to the action; the final flag is true
        // only for Beauty and ChangeBG.
        list.add(new MediaFullBottomOption(R.drawable.ic_exp_tab_enhance, resources, "Enhance", false));
        String resources2 = getResources().getString(R.string.exp_tab_hd_beauty_title);
        Intrinsics.checkNotNullExpressionValue(resources2, "getString(...)");
        list.add(new MediaFullBottomOption(R.drawable.ic_media_full_hd_beauty, resources2, "Beauty", true));
        // Insertion order is display order: with every check failing the list is Enhance, Beauty,
        // Lighting, Remover (4 items); with all passing it has 7.
        if (DeviceMemoryChecks.meetsRamRequirement(this.requireActivity())) {
            String resources3 = getResources().getString(R.string.exp_tab_colorize_title);
            Intrinsics.checkNotNullExpressionValue(resources3, "getString(...)");
            list.add(new MediaFullBottomOption(R.drawable.ic_exp_tab_colorize, resources3, "Colorize", false));
        }
        String resources4 = getResources().getString(R.string.exp_tab_ai_lighting_title);
        Intrinsics.checkNotNullExpressionValue(resources4, "getString(...)");
        list.add(new MediaFullBottomOption(R.drawable.ic_exp_tab_ai_lighting, resources4, "Lighting", false));
        if (DeviceMemoryChecks.isChangeBgSupported(this.requireActivity())) {
            String resources5 = getResources().getString(R.string.exp_tab_change_bg_title);
            Intrinsics.checkNotNullExpressionValue(resources5, "getString(...)");
            list.add(new MediaFullBottomOption(R.drawable.ic_media_full_remove_bg, resources5, "ChangeBG", true));
        }
        if (DeviceMemoryChecks.isRamAndSdkSupported(this.requireActivity())) {
            String resources6 = this.getResources().getString(R.string.exp_tab_blur_bg_title);
            Intrinsics.checkNotNullExpressionValue(resources6, "getString(...)");
            list.add(new MediaFullBottomOption(R.drawable.ic_exp_tab_blur_bg, resources6, "BlurBG", false));
        }
        String resources7 = this.getResources().getString(R.string.exp_tab_remover_title);
        Intrinsics.checkNotNullExpressionValue(resources7, "getString(...)");
        list.add(new MediaFullBottomOption(R.drawable.ic_exp_tab_remover, resources7, "Remover", false));
        // The list is replaced rather than appended to, so a recreated view does not show
        // duplicate options.
        this.tabs = list;
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        ArrayList arrayList = this.tabs;
        ActionLambda actionLambda = new ActionLambda(this, 2);
        // The click handler casts each item to MediaFullBottomOption and forwards only its type
        // string.
        AlbumOptionAdapter albumOptionAdapter = new AlbumOptionAdapter(requireActivity, arrayList, item -> actionLambda.invoke(((MediaFullBottomOption) item).type), 0);
        TypedHolder binding = this.binding;
        if (binding != null) {
            // The payload is cast to RecyclerView; if the binding or payload is null, no adapter
            // is attached.
            RecyclerView recyclerView = (RecyclerView) binding.payload;
            if (recyclerView != null) {
                recyclerView.setAdapter(albumOptionAdapter);
            }
        }
    }
}
