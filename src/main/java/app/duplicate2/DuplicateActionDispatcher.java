/*
 * Turns an integer action code into one step of the duplicate-photo screen's workflow, always
 * against a single DuplicatePhotoActivity. invoke, the Function0 entry point, always passes
 * control to dispatch, which switches on the code fixed at construction. Codes 0, 5 and 6 launch a
 * coroutine on GalleryUtils.mediaScope, 1 syncs the delete button with the adapter's selection,
 * and 2 and 3 show toasts. Code 4 opens a confirmation dialog, and any other value leaves the
 * screen. Most branches read the activity's binding and adapter, so they assume the activity is
 * already set up.
 */
package app.duplicate2;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.flow.MultiActionLambda;
import app.dialog.AppDialog;
import app.gallery.task.GalleryUtils;
import app.gallery.event.ResetEvent;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.crop.binding.AlbumGridItemBinding;
import app.concurrent.EventBus;
import app.adapter.DuplicatePhotoAdapter;

public final class DuplicateActionDispatcher extends Lambda implements Function0 {
    /**
     * Action code chosen at construction; it never changes, so every invoke repeats the same step.
     */
    public final int action;
    public final DuplicatePhotoActivity activity;

    public DuplicateActionDispatcher(DuplicatePhotoActivity duplicatePhotoActivity, int i) {
        super(0);
        this.action = i;
        this.activity = duplicatePhotoActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every case, default included, calls dispatch and returns Unit, so the meaning of each
        // action is decided only in dispatch.
        switch (action) {
            case 0:
                dispatch();
                return unit;
            case 1:
                dispatch();
                return unit;
            case 2:
                dispatch();
                return unit;
            case 3:
                dispatch();
                return unit;
            case 4:
                dispatch();
                return unit;
            case 5:
                dispatch();
                return unit;
            case 6:
                dispatch();
                return unit;
            default:
                dispatch();
                return unit;
        }
    }

    public final void dispatch() {
        int i = action;
        // Item count shared by cases 1 and 4; it stays 0 when the adapter or its selection list is
        // null.
        int i2 = 0;
        DuplicatePhotoActivity duplicatePhotoActivity = activity;
        switch (i) {
            case 0:
                // EmptyCoroutineContext adds nothing to the scope's own context and DEFAULT
                // schedules the coroutine right away. The returned Job is not kept, so nothing
                // here can cancel the launched work.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DuplicateGroupsLoader2(duplicatePhotoActivity, null));
                return;
            case 1:
                DuplicatePhotoAdapter duplicatePhotoAdapter = duplicatePhotoActivity.adapter;
                ArrayList arrayList;
                // A null adapter, a null selection list and an empty selection are all handled the
                // same way: the delete button is hidden and the switch is unchecked.
                if (duplicatePhotoAdapter == null || (arrayList = duplicatePhotoAdapter.selectedItems) == null || arrayList.isEmpty()) {
                    AlbumGridItemBinding albumGridItemBinding = duplicatePhotoActivity.binding;
                    if (albumGridItemBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatTextView appCompatTextView = (AppCompatTextView) albumGridItemBinding.count;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "delBtn");
                    appCompatTextView.setVisibility(8);
                    AlbumGridItemBinding albumGridItemBinding2 = duplicatePhotoActivity.binding;
                    if (albumGridItemBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwitchCompat) albumGridItemBinding2.thumbnail).setChecked(false);
                    return;
                }
                // Otherwise the button is shown and labelled with the count. With 3 items
                // selected, the text is the delete_selected string, then " (3 ", then the items
                // string and ")".
                AlbumGridItemBinding albumGridItemBinding3 = duplicatePhotoActivity.binding;
                if (albumGridItemBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) albumGridItemBinding3.count;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "delBtn");
                appCompatTextView2.setVisibility(0);
                AlbumGridItemBinding albumGridItemBinding4 = duplicatePhotoActivity.binding;
                if (albumGridItemBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) albumGridItemBinding4.count;
                String string = duplicatePhotoActivity.getResources().getString(R.string.delete_selected);
                // The adapter is read again instead of reusing the earlier local; if it is null
                // here the count stays 0.
                DuplicatePhotoAdapter duplicatePhotoAdapter2 = duplicatePhotoActivity.adapter;
                if (duplicatePhotoAdapter2 != null) {
                    ArrayList arrayList2 = duplicatePhotoAdapter2.selectedItems;
                    if (arrayList2 != null) {
                        i2 = arrayList2.size();
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append(string);
                sb.append(" (");
                sb.append(i2);
                sb.append(" ");
                sb.append(duplicatePhotoActivity.getResources().getString(R.string.items));
                sb.append(")");
                appCompatTextView3.setText(sb.toString());
                return;
            case 2:
                // Cases 2 and 3 only show a toast and change no state.
                String string2 = duplicatePhotoActivity.getResources().getString(R.string.cannot_delete_media_as_ads_can_not_be_loaded_please_try_later);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                GalleryUtils.showToast(duplicatePhotoActivity, string2);
                return;
            case 3:
                String string3 = duplicatePhotoActivity.getResources().getString(R.string.cannot_delete_media_until_you_watch_full_ad);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                GalleryUtils.showToast(duplicatePhotoActivity, string3);
                return;
            case 4:
                String string4 = duplicatePhotoActivity.getResources().getString(R.string.deleted_title);
                DuplicatePhotoAdapter duplicatePhotoAdapter3 = duplicatePhotoActivity.adapter;
                ArrayList arrayList3;
                if (duplicatePhotoAdapter3 != null && (arrayList3 = duplicatePhotoAdapter3.selectedItems) != null) {
                    i2 = arrayList3.size();
                }
                DuplicatePhotoAdapter duplicatePhotoAdapter4 = duplicatePhotoActivity.adapter;
                ArrayList arrayList4;
                String itemLabel;
                // The singular item string is used only when exactly one item is selected. A
                // selection of 0, or a null adapter, falls back to deleted_items, so 2 selected
                // gives the deleted_title string, 2, then the deleted_items string, joined by
                // spaces.
                if (duplicatePhotoAdapter4 == null || (arrayList4 = duplicatePhotoAdapter4.selectedItems) == null || arrayList4.size() != 1) {
                    itemLabel = duplicatePhotoActivity.getResources().getString(R.string.deleted_items);
                } else {
                    itemLabel = duplicatePhotoActivity.getResources().getString(R.string.item);
                }
                String str = string4 + " " + i2 + " " + itemLabel;
                // This branch deletes nothing itself; it only builds the dialog from the message,
                // a MultiActionLambda bound to the activity, and DismissCallback.INSTANCE.
                MultiActionLambda multiActionLambda = new MultiActionLambda(duplicatePhotoActivity, 19);
                DismissCallback dismissCallback = DismissCallback.INSTANCE;
                new AppDialog(duplicatePhotoActivity, str, multiActionLambda, dismissCallback).show();
                return;
            case 5:
                // Cases 5 and 6 launch other coroutine bodies on the same scope with the same
                // context and start mode as case 0.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PopulateGroupsCoroutine(duplicatePhotoActivity, null));
                return;
            case 6:
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DuplicateGroupsLoader(duplicatePhotoActivity, null));
                return;
            default:
                // When the home activity is among the app's tasks, this screen is just finished.
                // Otherwise a ResetEvent is posted on the shared EventBus and the activity is not
                // finished here.
                if (GalleryUtils.isHomeActivityInTasks(duplicatePhotoActivity)) {
                    duplicatePhotoActivity.finish();
                    return;
                }
                EventBus.getInstance().post(new ResetEvent());
                return;
        }
    }
}
