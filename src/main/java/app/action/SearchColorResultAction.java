/*
 * A no-argument callback bound to one SearchPhotoColorActivity, whose integer kind picks the
 * follow-up work it does on that activity. Kind 2 reloads the results. Kinds 0 and 3 hide the
 * progress bar and clear isProcessing. Kind 1 and any other kind run the same steps with different
 * toast text, deletion for kind 1 and hiding for the rest. Those steps show or hide the empty
 * layout, call setActionMode(true), show a toast, post events on the shared EventBus and clear
 * isProcessing. Apart from kind 2, every kind reads the activity's binding and throws if it was
 * never assigned.
 */
package app.action;

import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;

import java.util.ArrayList;

import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.concurrent.EventBus;
import app.gallery.adapter.GalleryAdapter2;
import app.gallery.event.PlayEvent;
import app.gallery.event.SelectEvent;
import app.gallery.task.GalleryUtils;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivitySearchPhotoColorBinding;

public final class SearchColorResultAction extends Lambda implements Function0 {
    /**
     * Picks the branch in execute: 0 through 3 each have a case, and every other value falls to
     * the hide-result branch.
     */
    public final int kind;
    public final SearchPhotoColorActivity activity;

    /**
     * super(0) sets the Lambda arity to zero, matching Function0.
     */
    public SearchColorResultAction(SearchPhotoColorActivity searchPhotoColorActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = searchPhotoColorActivity;
    }

    /**
     * Each case calls execute with no difference between them, so the kind matters only inside
     * execute.
     */
    @Override
    public final Object invoke() {
        Unit r2 = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                execute();
                return r2;
            case 1:
                execute();
                return r2;
            case 2:
                execute();
                return r2;
            case 3:
                execute();
                return r2;
            default:
                execute();
                return r2;
        }
    }

    public final void execute() {
        // 8 is View.GONE. It is changed to 0 (View.VISIBLE) only when the adapter's list turns out
        // to be empty.
        int emptyVisibility = 8;
        SearchPhotoColorActivity searchPhotoColorActivity;
        // The outer switch separates kind 2, which needs no binding, from the kinds handled in the
        // inner switch.
        switch (this.kind) {
            case 2:
                int count = SearchPhotoColorActivity.count;
                searchPhotoColorActivity = this.activity;
                // isProcessing is not reset on this path.
                searchPhotoColorActivity.reloadResults();
                return;
            default:
                SearchPhotoColorActivity searchPhotoColorActivity2;
                ActivitySearchPhotoColorBinding binding;
                switch (this.kind) {
                    // Cases 0 and 3 do the same thing.
                    case 0:
                        searchPhotoColorActivity2 = this.activity;
                        binding = searchPhotoColorActivity2.binding;
                        if (binding != null) {
                            View progressBar = binding.progressBar;
                            progressBar.setVisibility(8);
                            // The flag is cleared only after the binding check passes. If binding
                            // is null, the exception is thrown first and isProcessing stays as it
                            // was.
                            searchPhotoColorActivity2.isProcessing = false;
                            return;
                        } else {
                            // This Kotlin runtime helper always throws, so the following throw
                            // null is never reached. It is there only so Java's flow analysis sees
                            // the branch ending.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    case 3:
                        searchPhotoColorActivity2 = this.activity;
                        binding = searchPhotoColorActivity2.binding;
                        if (binding != null) {
                            View progressBar = binding.progressBar;
                            progressBar.setVisibility(8);
                            searchPhotoColorActivity2.isProcessing = false;
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    // Case 1 runs after a delete. If the adapter is null, the empty layout stays
                    // GONE. If its items list is empty, the layout becomes VISIBLE. A list holding
                    // one item keeps it GONE.
                    case 1:
                        searchPhotoColorActivity2 = this.activity;
                        binding = searchPhotoColorActivity2.binding;
                        if (binding != null) {
                            View view = binding.emptyLayout;
                            // The empty layout is shown only when the adapter's list is known to be empty.
                            GalleryAdapter2 adapter = searchPhotoColorActivity2.adapter;
                            if (adapter != null) {
                                ArrayList list = adapter.items;
                                if (list != null && list.isEmpty()) {
                                    emptyVisibility = 0;
                                }
                            }
                            view.setVisibility(emptyVisibility);
                            searchPhotoColorActivity2.setActionMode(true);
                            String message = searchPhotoColorActivity2.getString(R.string.selected_media_files_successfully_deleted);
                            GalleryUtils.showToast(searchPhotoColorActivity2, message);
                            // The events are posted after the toast, SelectEvent first and then
                            // PlayEvent, both on the same EventBus singleton.
                            EventBus.getInstance().post(new SelectEvent());
                            EventBus.getInstance().post(new PlayEvent());
                            searchPhotoColorActivity2.isProcessing = false;
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    // Covers kind 4 and any other value outside 0 to 3. It mirrors case 1 except
                    // for the toast string and posting through AnalyticsSetup.register.
                    default:
                        searchPhotoColorActivity2 = this.activity;
                        binding = searchPhotoColorActivity2.binding;
                        if (binding != null) {
                            View view2 = binding.emptyLayout;
                            GalleryAdapter2 adapter = searchPhotoColorActivity2.adapter;
                            if (adapter != null) {
                                ArrayList list = adapter.items;
                                if (list != null && list.isEmpty()) {
                                    emptyVisibility = 0;
                                }
                            }
                            view2.setVisibility(emptyVisibility);
                            searchPhotoColorActivity2.setActionMode(true);
                            String message = searchPhotoColorActivity2.getString(R.string.selected_media_files_successfully_hide);
                            GalleryUtils.showToast(searchPhotoColorActivity2, message);
                            // As in the delete branch, SelectEvent is posted before PlayEvent
                            // (AnalyticsSetup.register posts both).
                            AnalyticsSetup.register(EventBus.getInstance());
                            searchPhotoColorActivity2.isProcessing = false;
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                }
        }
    }
}
