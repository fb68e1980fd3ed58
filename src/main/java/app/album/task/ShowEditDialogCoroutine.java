/*
 * Coroutine that opens a document-tree picker through SdCardUtils for the fragment's activity. It
 * passes an AlbumMoveAction built from the fragment's target path, title, existing-album flag and
 * copy-mode flag, with an AlbumsFragmentLambda of kind 11 as its callback. These fields are read
 * once when the body runs, so values set on the fragment afterwards do not reach this move.
 */
package app.album.task;

import androidx.fragment.app.FragmentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.SdCardUtils;

public final class ShowEditDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AlbumsFragment fragment;
   public ShowEditDialogCoroutine(AlbumsFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new ShowEditDialogCoroutine(this.fragment, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      ShowEditDialogCoroutine dialogCoroutine = (ShowEditDialogCoroutine) this.create((CoroutineScope) obj, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      dialogCoroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object results) {
      CoroutineSingletons finisheResult = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(results);
      AlbumsFragment albumsFragment = this.fragment;
      // Local names differ from the fields: targetPath is held as arcHelper, isExistingAlbum as
      // singleSelect and isCopyMode as moveAll, so match them by field when changing the
      // constructor call.
      String arcHelper = albumsFragment.targetPath;
      boolean singleSelect = albumsFragment.isExistingAlbum;
      String str = albumsFragment.targetTitle;
      boolean moveAll = albumsFragment.isCopyMode;
      AlbumsFragmentLambda lambda = new AlbumsFragmentLambda(albumsFragment, 11);
      // requireActivity throws IllegalStateException when the fragment is not attached, so the
      // picker opens only for an attached fragment.
      FragmentActivity requireActivity = albumsFragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
      // AlbumMoveAction takes the path, title and callback first, then the existing-album and
      // copy-mode flags.
      SdCardUtils.openDocumentTreePicker(requireActivity, new AlbumMoveAction(albumsFragment, arcHelper, str, lambda, singleSelect, moveAll));
      return Unit.INSTANCE;
   }
}
