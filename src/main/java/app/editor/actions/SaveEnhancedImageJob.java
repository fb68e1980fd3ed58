/*
 * Coroutine body that saves the enhanced image of an EnhanceEditActivity; the kind 0
 * EnhanceEditCallback starts it on the IO scope. It first decodes the file at afterImageUrl and
 * stops without saving if that yields no bitmap. Otherwise it copies that file to a new
 * timestamped PNG name under AppDirs.primaryDir through MediaFileUtils.copyMediaFile, which is
 * also handed a SaveResultAction given the destination path. It has no suspension points and
 * finishes in a single pass.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.EnhanceEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveEnhancedImageJob extends SuspendLambda
    implements Function2<Object, Object, Object> {
  public final EnhanceEditActivity activity;

  public SaveEnhancedImageJob(
      EnhanceEditActivity activity,
      Continuation continuation) {
    super(2, continuation);
    this.activity = activity;
  }

  @Override
  public final Continuation create(
      Object value, Continuation continuation) {
    return new SaveEnhancedImageJob(activity, continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((SaveEnhancedImageJob) create((CoroutineScope) p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    EnhanceEditActivity activity = this.activity;
    // decodeFile returns null for a missing, unreadable or non-image file. That null serves as the
    // check that there is something to save.
    android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(
        new java.io.File(this.activity.afterImageUrl).getAbsolutePath());
    if (bitmap != null) {
      java.io.File outputImgFile = new java.io.File(activity.afterImageUrl);
      String secondaryDir = app.ads.launch.AppDirs.secondaryDir;
      // For example, primaryDir /p at time 12345 ms gives /p/Image_12345.png. Names differ only by
      // the millisecond, and the extension is png whatever the source format.
      String save = app.ads.launch.AppDirs.primaryDir + "/" + "Image_" + System.currentTimeMillis() + ".png";
      // The source file is copied as given; the decoded bitmap is not what gets written.
      app.loader.MediaFileUtils.copyMediaFile(
        activity, outputImgFile, new java.io.File(save), new SaveResultAction(activity, save)
      );
    }
    return Unit.INSTANCE;
  }
}
