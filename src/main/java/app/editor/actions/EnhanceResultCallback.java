/*
 * One-argument callback bound to an EnhanceEditActivity, whose kind picks between two behaviours.
 * Kind 0 takes a clicked View and opens the document tree picker with a kind 1
 * EnhanceEditCallback, which starts the save flow. Any other kind takes a GalleryModel and
 * launches EnhanceLoadJob on GalleryUtils.mediaScope.
 */
package app.editor.actions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.EnhanceEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnhanceResultCallback
    extends Lambda implements Function1 {

  public final int kind;
  public final EnhanceEditActivity activity;

  public EnhanceResultCallback(EnhanceEditActivity activity, int value) {
    // Arity 1 matches Function1; the type of the single argument depends on the kind.
    super(1);
    this.kind = value;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value) {
      switch (this.kind) {
          case 0:
              // A null argument fails the check with an exception, and an argument of the wrong
              // type fails at the cast.
              Intrinsics.checkNotNullParameter((View) value, "it");
              app.gallery.task.SdCardUtils.openDocumentTreePicker(
                     this.activity,
                     new EnhanceEditCallback(
                             this.activity, 1));
              return Unit.INSTANCE;
          default:
              Intrinsics.checkNotNullParameter((GalleryModel) value, "it");
              // launch returns immediately; the job itself runs later on the media scope.
              BuildersKt.launch(app.gallery.task.GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnhanceLoadJob(this.activity, null));
              return Unit.INSTANCE;
      }
  }
}
