package search.actions;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivitySearchBinding;
import app.gallery.util.MediaUtilsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several views of the search screen. kind picks the action: 0 goes
 * back, 1 opens the color picker, and any other value clears the search text.
 */
public final class SearchClickListener implements View.OnClickListener {

    public final int kind;
    public final SearchActivity activity;


    public SearchClickListener(SearchActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SearchActivity activity = this.activity;
        switch (kind) {
            case 0:
                int DEFAULT_INDEX = SearchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                // The colour picker dialog (app.colorpicker, listed) waits in pending/ as
                // SearchClickListener2 kind 1.
                break;
            default:
                int DEFAULT_INDEX2 = SearchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivitySearchBinding activityAiToolBinding = activity.binding;
                if (activityAiToolBinding != null) {
                    activityAiToolBinding.toolBarLayout.searchEdt.setText("");
                    break;
                } else {
                    // Reached only when binding has not been assigned yet. This call always
                    // throws, so throw null never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }


}
