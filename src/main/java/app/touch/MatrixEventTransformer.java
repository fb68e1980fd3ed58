/*
 * Rewrites touch events from view space into the space of matrix and passes them to a
 * BrushStrokeController. Each event is copied, mapped with an inverse matrix recomputed on that
 * call, handed to the delegate and then recycled, while cancel passes straight through. Because
 * the inverse is rebuilt per event, changes made to matrix between events take effect on the next
 * one.
 */
package app.touch;

import android.graphics.Matrix;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class MatrixEventTransformer implements TouchGestureListener {
   public final Matrix matrix;
   /**
    * Scratch matrix reused for every event; if matrix cannot be inverted, invert returns false and
    * this keeps its previous value, which is identity before the first success.
    */
   public final Matrix inverseMatrix;
   public final TouchGestureListener delegate;
   
   public MatrixEventTransformer(final Matrix matrix, final BrushStrokeController brushStrokeController) {
      Intrinsics.checkNotNullParameter(matrix, "matrix");
      this.matrix = matrix;
      this.delegate = (TouchGestureListener)brushStrokeController;
      this.inverseMatrix = new Matrix();
   }
   
   // Each event is mapped into image coordinates with the inverted matrix before forwarding.
   @Override
   public final void onGestureStart(final MotionEvent motionEvent) {
      Intrinsics.checkNotNullParameter(motionEvent, "event");
      // A copy is transformed so the caller's event keeps its coordinates; with a matrix that
      // scales by 2, a touch at (200, 100) reaches the delegate as (100, 50).
      final MotionEvent transformed = MotionEvent.obtain(motionEvent);
      final Matrix படம் = this.inverseMatrix;
      this.matrix.invert(படம்);
      transformed.transform(படம்);
      (this.delegate).onGestureStart(transformed);
      // Recycled right after the call, so the delegate must not keep the event.
      transformed.recycle();
   }
   
   @Override
   public final void onGestureUpdate(final MotionEvent motionEvent) {
      Intrinsics.checkNotNullParameter(motionEvent, "event");
      final MotionEvent transformed = MotionEvent.obtain(motionEvent);
      final Matrix படம் = this.inverseMatrix;
      this.matrix.invert(படம்);
      transformed.transform(படம்);
      (this.delegate).onGestureUpdate(transformed);
      transformed.recycle();
   }
   
   @Override
   public final void cancel() {
      (this.delegate).cancel();
   }
   
   @Override
   public final void onGestureEnd(final MotionEvent motionEvent) {
      Intrinsics.checkNotNullParameter(motionEvent, "event");
      final MotionEvent transformed = MotionEvent.obtain(motionEvent);
      final Matrix படம் = this.inverseMatrix;
      this.matrix.invert(படம்);
      transformed.transform(படம்);
      (this.delegate).onGestureEnd(transformed);
      transformed.recycle();
   }
}
