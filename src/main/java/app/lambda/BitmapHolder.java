package app.lambda;

import android.graphics.Bitmap;

/** A bitmap shared between a coroutine and the runnable it posts (a Kotlin Ref for one bitmap). */
public final class BitmapHolder {
    public Bitmap bitmap;
}
