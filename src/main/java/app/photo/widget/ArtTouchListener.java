/*
 * Drags a sticker by turning raw screen coordinates into RelativeLayout margins. On touch-down it
 * shows the sticker's handles and stores the finger position minus the current margin. On move it
 * subtracts that stored value from the new raw position and clamps the margins so the sticker
 * stays inside its parent. In right-to-left layouts the horizontal position is kept in rightMargin
 * instead of leftMargin. The image sticker always consumes the event, while the text sticker hands
 * it to a GestureDetector and leaves it unconsumed while its text has focus.
 */
package app.photo.widget;

import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.gallery.result.GestureListener;

// Mode 0 drags an ArtOverlayView, mode 1 drags a TextArtView
public final class ArtTouchListener implements View.OnTouchListener {
   public final int mode;
   public final RelativeLayout target;

   /**
    * Built with GestureListener variant 2 for the image sticker and 3 for text, but consulted only
    * in text mode.
    */
   public final GestureDetector gestureDetector;

   public ArtTouchListener(TextArtView textArtView) {
      this.mode = 1;
      this.target = textArtView;
      GestureDetector detector = new GestureDetector(textArtView.context, new GestureListener(this, 3));
      this.gestureDetector = detector;
   }

   public ArtTouchListener(ArtOverlayView overlayView) {
      this.mode = 0;
      this.target = overlayView;
      GestureDetector detector = new GestureDetector(overlayView.activity, new GestureListener(this, 2));
      this.gestureDetector = detector;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int mode = this.mode;
      RelativeLayout target = this.target;
      int rawX;
      int rawY;
      switch(mode) {
         case 0: {
            ArtOverlayView overlay = (ArtOverlayView) target;
            boolean free = overlay.freeMode;
            // In free mode free is true, so the event is consumed and the sticker stays put.
            if(free) {
               return free;
            }

            View self = overlay.self;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) self.getLayoutParams();
            Configuration configuration = overlay.getResources().getConfiguration();
            // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; any other action falls straight
            // through to the invalidate.
            switch(event.getAction()) {
               case 0:
                  self.performClick();
                  overlay.closeButton.setVisibility(View.VISIBLE);
                  overlay.rotateButton.setVisibility(View.VISIBLE);
                  overlay.zoomButton.setVisibility(View.VISIBLE);
                  overlay.outlineButton.setVisibility(View.VISIBLE);
                  // Layout direction 1 is right-to-left. There the margin grows as the finger
                  // moves left, so the start value adds the margin and the move subtracts the raw
                  // x.
                  if(configuration.getLayoutDirection() == 1) {
                     overlay.dragStartX = (int) (event.getRawX() + layoutParams.rightMargin);
                  } else {
                     overlay.dragStartX = (int) (event.getRawX() - layoutParams.leftMargin);
                  }

                  // Example: a topMargin of 100 and a touch at rawY 500 store 400; moving to rawY
                  // 650 then gives topMargin 250.
                  overlay.dragStartY = (int) (event.getRawY() - layoutParams.topMargin);
                  break;
               case 2:
                  rawX = (int) event.getRawX();
                  rawY = (int) event.getRawY();
                  overlay.parentLayout = (RelativeLayout) overlay.getParent();
                  // These upper bounds keep the sticker's right and bottom edges inside the
                  // parent: a 1080 px parent and a 270 px sticker allow leftMargin 0 to 810.
                  int maxX = overlay.parentLayout.getWidth() - self.getWidth();
                  int maxY = overlay.parentLayout.getHeight() - self.getHeight();
                  if(configuration.getLayoutDirection() == 1) {
                     layoutParams.rightMargin = Math.min(maxX, Math.max(0, overlay.dragStartX - rawX));
                     // Zeroed so that only rightMargin places the view.
                     layoutParams.leftMargin = 0;
                  } else {
                     layoutParams.leftMargin = Math.min(maxX, Math.max(0, rawX - overlay.dragStartX));
                  }

                  layoutParams.topMargin = Math.min(maxY, Math.max(0, rawY - overlay.dragStartY));
                  layoutParams.bottomMargin = -1000;
                  self.setLayoutParams(layoutParams);
                  break;
            }

            self.invalidate();
            return true;
         }
         default: {
            TextArtView textArt = (TextArtView) target;
            if(textArt.free) {
               return true;
            }

            View root = textArt.rootView;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) root.getLayoutParams();
            // While the text view is focused, the touch is reported unconsumed before any drag
            // state changes.
            if(textArt.textView.isFocused()) {
               return false;
            }

            Configuration configuration = textArt.getResources().getConfiguration();
            switch(event.getAction()) {
               case 0:
                  root.performClick();
                  textArt.closeButton.setVisibility(View.VISIBLE);
                  textArt.rotateButton.setVisibility(View.VISIBLE);
                  textArt.zoomButton.setVisibility(View.VISIBLE);
                  textArt.outlineButton.setVisibility(View.VISIBLE);
                  // Text stickers show a fifth handle, extraButton, along with the four that the
                  // image sticker has.
                  textArt.extraButton.setVisibility(View.VISIBLE);
                  if(configuration.getLayoutDirection() == 1) {
                     textArt.dragStartX = (int) (event.getRawX() + layoutParams.rightMargin);
                  } else {
                     textArt.dragStartX = (int) (event.getRawX() - layoutParams.leftMargin);
                  }

                  textArt.dragStartY = (int) (event.getRawY() - layoutParams.topMargin);
                  break;
               case 2:
                  rawX = (int) event.getRawX();
                  rawY = (int) event.getRawY();
                  textArt.parentLayout = (RelativeLayout) textArt.getParent();
                  int maxX = textArt.parentLayout.getWidth() - root.getWidth();
                  if(configuration.getLayoutDirection() == 1) {
                     layoutParams.rightMargin = Math.min(maxX, Math.max(0, textArt.dragStartX - rawX));
                     layoutParams.leftMargin = 0;
                  } else {
                     layoutParams.leftMargin = Math.min(maxX, Math.max(0, rawX - textArt.dragStartX));
                  }

                  layoutParams.topMargin = Math.min(textArt.parentLayout.getHeight() - root.getHeight(),
                          Math.max(0, rawY - textArt.dragStartY));
                  layoutParams.bottomMargin = -1000;
                  root.setLayoutParams(layoutParams);
                  break;
            }

            root.invalidate();
            // The detector's result decides whether the event counts as consumed.
            return this.gestureDetector.onTouchEvent(event);
         }
      }
   }
}
