/*
 * Coroutine body that copies a given file into AppDirs.primaryDir under its base name with a .png
 * extension. The destination path is built first and then compared, case-sensitively, with four
 * screenshot folder strings from resources. On a match, the path is stored in the last-screenshot
 * entry of the activity's preference store. The copy through MediaFileUtils.copyMediaFile happens
 * whether or not there was a match, and a SaveResultAction receives the destination path.
 */
package app.editor.actions;

import app.ads.launch.AppDirs;
import kotlin.text.StringsKt;
import com.zenranix.presentation.mediafull.view.activity.EnhanceEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SaveScreenshotJob extends SuspendLambda
    implements Function2<Object, Object, Object> {
  /**
   * Source file to copy; only its base name carries over into the destination.
   */
  public final java.io.File file;
  public final EnhanceEditActivity activity;

  public SaveScreenshotJob(
      java.io.File file,
      EnhanceEditActivity activity,
      Continuation continuation) {
    super(2, continuation);
    this.file = file;
    this.activity = activity;
  }

  @Override
  public final Continuation create(
      Object value, Continuation continuation) {
    return new SaveScreenshotJob(file, activity, continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((SaveScreenshotJob) create((CoroutineScope) p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // If nameWithoutExtension yields photo for /a/b/photo.jpg and primaryDir is /p, the target is
    // /p/photo.png. Sources with the same base name map to the same target.
    String screenShot =
            AppDirs.primaryDir
                + "/"
                + app.files.FileDeleter.nameWithoutExtension(file)
                + ".png";
    EnhanceEditActivity activity = this.activity;
    String screenShotsDir = activity.getResources().getString(R.string.PICTURES_SCREENSHOT);
    Intrinsics.checkNotNullExpressionValue(screenShotsDir, "getString(...)");
    // ignoreCase is false, so a folder string that differs only in letter case does not match. The
    // test runs on the destination path, so the result depends on primaryDir and the base name,
    // not on the source folder.
    if (StringsKt.contains(screenShot, screenShotsDir, false)
        || StringsKt.contains(screenShot, activity.getResources().getString(R.string.PICTURES_SCREENSHOTS), false)
        || StringsKt.contains(screenShot, activity.getResources().getString(R.string.DCIM_SCREENSHOT), false)
        || StringsKt.contains(screenShot, activity.getResources().getString(R.string.DCIM_SCREENSHOTS), false)) {
      app.prefs2.StringPref lastSsPath = activity.getPreferenceStore().getLastSsPath();
      // The preference entry may be null; in that case nothing is recorded, but the copy below
      // still runs.
      if (lastSsPath != null) {
        lastSsPath.setValue(screenShot);
      }
    }
    // Runs on every path through the method, whether or not a screenshot folder matched.
    app.loader.MediaFileUtils.copyMediaFile(
      activity, file, new java.io.File(screenShot), new SaveResultAction(screenShot, activity)
    );
    return Unit.INSTANCE;
  }
}
