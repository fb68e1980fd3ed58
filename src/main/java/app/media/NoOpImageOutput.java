package app.media;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

/** An {@link ImageOutput} that ignores every image. */
public final class NoOpImageOutput implements ImageOutput {

  /**
   * Left empty, so every image sent here is discarded.
   */
  @Override
  public final void onImageAvailable(long timeUs, Bitmap image) {}

  /** Nothing to release: no image is kept. */
  @Override
  public final void onDisabled() {}
}
