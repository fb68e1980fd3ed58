/*
 * One-argument callback that takes a Boolean and is bound to an AILightEditActivity and a file
 * path; which constructor is used decides its mode. Mode 0 opens the document tree picker for the
 * activity, with a DispatchLambda that carries the file at that path. Mode 1 asks the Android
 * media scanner to index the path and reports completion through a ScanCompletedHandler.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.AILightEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MediaScanAction
    extends Lambda implements Function1 {

  // Selects which of the two actions invoke(boolean) runs.
  public final int mode;
  public final AILightEditActivity activity;
  public final String path;

  /**
   * Passing the activity first gives mode 0.
   */
  public MediaScanAction(AILightEditActivity activity, String value) {
    super(1);
    this.mode = 0;
    this.activity = activity;
    this.path = value;
  }

  /**
   * Passing the path first gives mode 1; the two constructors differ only in parameter order.
   */
  public MediaScanAction(String path, AILightEditActivity activity) {
    super(1);
    this.mode = 1;
    this.path = path;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value) {
      // A null argument fails when it is unboxed, and a non-Boolean argument fails at the cast.
      boolean p1 = ((Boolean) value).booleanValue();
      if (mode == 0) {
          invoke(p1);
          return Unit.INSTANCE;
      }
      invoke(p1);
      return Unit.INSTANCE;
  }

  public final void invoke( boolean value) {
      if (mode == 0) {
          AILightEditActivity activity = this.activity;
          java.io.File file = new java.io.File(this.path);
          int DEFAULT_FLAG = AILightEditActivity.DEFAULT_FLAG;
          // Dereferences the activity, so a null activity fails here with a NullPointerException
          // before the picker opens.
          activity.getClass();
          app.gallery.task.SdCardUtils.openDocumentTreePicker(
                  activity,
                  new app.dispatch2.DispatchLambda(
                          28, file, activity));
          return;
      }
      String path = this.path;
      AILightEditActivity activity = this.activity;
      try {
          // A null or empty path skips the scan entirely, so for an empty string nothing happens.
          if (path != null && path.length() > 0) {
              // With a null MIME type array, the scanner infers the type from the file extension.
              // The handler is called later, asynchronously.
              android.media.MediaScannerConnection.scanFile(
                  activity, new String[] {path}, null, new app.avatar.ui.ScanCompletedHandler(4, activity, path));
          }
      } catch (Exception e) {
          // Any exception thrown while starting the scan is printed to standard output and
          // swallowed, so the caller never sees it.
          String massage = e.getMessage();
          System.out.println((Object) massage);
      }
      return;
  }
}
