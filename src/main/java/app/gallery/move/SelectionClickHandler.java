/*
 * Kotlin one-argument function objects bound to an InternalSelectMediaActivity, with switchId
 * choosing one of two handlers. Id 0 handles a click on a View: it checks that the adapter has a
 * selection, then acts on the view model's selectionType by opening a MultiModeDialog or by
 * logging an analytics event and reloading gallery items. Any other id receives a freshly loaded
 * list, installs it in the adapter and launches RefreshSelectionLambda with the previous row
 * count.
 */
package app.gallery.move;

import android.view.View;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import java.util.ArrayList;

import app.analytics.AnalyticsLogger;
import app.dialog.MultiModeDialog;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.gallery2.GalleryAdapter;

public final class SelectionClickHandler extends Lambda implements Function1 {
    public final int switchId;
    public final InternalSelectMediaActivity this$0;

    public SelectionClickHandler(InternalSelectMediaActivity internalSelectMediaActivity, int i) {
        super(1);
        this.switchId = i;
        this.this$0 = internalSelectMediaActivity;
    }

    private final Void onSelectClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        GalleryAdapter mediaAdapter = this.this$0.mediaAdapter;
        // A missing adapter and an empty or null selection (the next check) show the same toast
        // and stop.
        if (mediaAdapter == null) {
            String string = this.this$0.getResources().getString(R.string.please_select_items);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            GalleryUtils.showToast(this.this$0, string);
            return null;
        }
        if (mediaAdapter.selectedModels == null || mediaAdapter.selectedModels.isEmpty()) {
            String string2 = this.this$0.getResources().getString(R.string.please_select_items);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            GalleryUtils.showToast(this.this$0, string2);
            return null;
        }
        if (this.this$0.getViewModel().selectionType == 0) {
            // The dialog gets SelectMediaAction ids 3 and 4, plus StartGalleryRequestLambda id 0,
            // which loads no module.
            new MultiModeDialog(this.this$0, new SelectMediaAction(this.this$0, 3), new SelectMediaAction(this.this$0, 4), StartGalleryRequestLambda.ZERO_INSTANCE).show();
            return null;
        }
        // Any selection type other than 0 and 2 falls through with no effect.
        if (this.this$0.getViewModel().selectionType != 2) {
            return null;
        }
        String string3 = this.this$0.getResources().getString(R.string.PR_VAULT_ADD_ITEMS_EVENT);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        AnalyticsLogger.logEvent(null, string3);
        this.this$0.loadGalleryItems();
        return null;
    }

    private final Void onItemsLoaded(ArrayList<GalleryModel> arrayList) {
        // Throws if the loaded list is null.
        Intrinsics.checkNotNull(arrayList);
        GalleryAdapter mediaAdapter = this.this$0.mediaAdapter;
        // The old size is read before the list is swapped. For example, 20 old rows replaced by 50
        // lets RefreshSelectionLambda announce rows 20 to 49 as inserted. A size of 0 (no adapter
        // or no list) makes it redraw everything.
        int size = mediaAdapter != null && mediaAdapter.items != null ? mediaAdapter.items.size() : 0;
        GalleryAdapter mediaAdapter2 = this.this$0.mediaAdapter;
        if (mediaAdapter2 != null) {
            mediaAdapter2.items = (ArrayList) arrayList;
        }
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshSelectionLambda(this.this$0, arrayList, size, null));
        // The loading flag is cleared right after the launch, without waiting for the refresh
        // coroutine to finish.
        this.this$0.getViewModel().loading = false;
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                onSelectClick((View) obj);
                return Unit.INSTANCE;
            default:
                onItemsLoaded((ArrayList<GalleryModel>) obj);
                return Unit.INSTANCE;
        }
    }
}
