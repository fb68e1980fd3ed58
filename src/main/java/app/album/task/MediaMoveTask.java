/*
 * A coroutine body starts a move of the fragment's selected media by handing everything to
 * MediaFileUtils.runWithProgressDialog. It snapshots the fragment's path, message and
 * secondary-action flag. It then copies the view model's sorted media list and builds three
 * callbacks around that copy and the fragment. invoke creates a new instance and runs the body at
 * once; the body never suspends.
 */
package app.album.task;

import androidx.fragment.app.FragmentActivity;

import com.selvenor.database.GalleryDatabase;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.callbacks.ListCallback;
import app.gallery.adapter.GalleryAdapter;
import app.loader.MediaFileUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class MediaMoveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllMediaFragment fragment;

    public MediaMoveTask(AllMediaFragment allMediaFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = allMediaFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaMoveTask(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MediaMoveTask mediaMoveTask = (MediaMoveTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mediaMoveTask.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AllMediaFragment allMediaFragment = this.fragment;
        // These three fields are read once, here; changes made to them on the fragment afterwards
        // do not reach the MoveMediaAction built below.
        String str = allMediaFragment.lastFilePath;
        String str2 = allMediaFragment.messageBody;
        boolean z = allMediaFragment.showSecondaryAction;
        allMediaFragment.getClass();
        // A new list filled from the view model's stored value, which the ListCallback and
        // MoveMediaAction receive. A null stored value gives an empty list.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = (ArrayList) allMediaFragment.getHomeViewModel().sortedMediaData.getValue();
        if (arrayList2 == null) {
            arrayList2 = new ArrayList();
        }
        arrayList.addAll(arrayList2);
        FragmentActivity requireActivity = allMediaFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        String string = allMediaFragment.getResources().getString(R.string.moving);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryAdapter galleryAdapter = allMediaFragment.mediaAdapter;
        // Falls back to an empty list when there is no adapter or its selection list is null.
        // Reusing arrayList2 here does not alter the list already filled above.
        ArrayList arrayList3 = (galleryAdapter == null || (arrayList2 = galleryAdapter.selectedItems) == null) ? new ArrayList() : arrayList2;
        GalleryDatabase galleryDatabase = allMediaFragment.getHomeViewModel().database;
        ListCallback mediaListAction = new ListCallback(4, arrayList);
        AlbumDialogAction albumDialogAction = new AlbumDialogAction(allMediaFragment, 3);
        MoveMediaAction moveMediaAction = new MoveMediaAction(allMediaFragment, arrayList, z, str2, str, 0);
        // The fragment's mediaPickerLauncher and the view model's database are passed straight
        // through. The actual move and its follow-up happen inside this call and its callbacks,
        // not in this task.
        MediaFileUtils.runWithProgressDialog(requireActivity, allMediaFragment.mediaPickerLauncher, galleryDatabase, string, str, str2, arrayList3, albumDialogAction, moveMediaAction, mediaListAction);
        return Unit.INSTANCE;
    }
}
