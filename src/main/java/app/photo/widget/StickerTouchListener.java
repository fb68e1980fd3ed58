/*
 * Turns drags on an ArtOverlayView's handles into size or rotation changes of the view it holds in
 * self. Mode 0 resizes: ACTION_DOWN records the finger's screen point and the sticker's size and
 * margins on the owner, and each ACTION_MOVE rebuilds width, height and margins from those saved
 * values, so the sticker grows about its centre along its own rotated axes. Any other mode
 * rotates: ACTION_DOWN stores the current rotation and the vector from the sticker's centre to the
 * finger, and each move sets the rotation to that start plus the angle swept since. All gesture
 * state lives in the owner's public fields, so a move only makes sense after a down in the same
 * mode.
 */
package app.photo.widget;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public final class StickerTouchListener implements View.OnTouchListener {

    /**
     * Selects the gesture: 0 resizes, any other value rotates.
     */
    public final int mode;
    public final ArtOverlayView owner;

    public StickerTouchListener(ArtOverlayView artOverlayView, int mode) {
        this.mode  = mode;
        this.owner = artOverlayView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        ArtOverlayView artOverlayView = this.owner;
        // Never changes, so every event reaching this listener is reported as consumed, including
        // ones ignored in free mode.
        boolean handled = true;
        switch (mode) {
            // Mode 0: resize the sticker by dragging the zoom handle
            case 0: {
                // While freeMode is set the handle does nothing, yet the event is still consumed.
                if (artOverlayView.freeMode) break;
                // Raw screen coordinates stay stable while the sticker moves and resizes under the
                // finger.
                int rawX = (int) motionEvent.getRawX();
                int rawY = (int) motionEvent.getRawY();
                View stickerView = artOverlayView.self;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) stickerView.getLayoutParams();
                int action = motionEvent.getAction();
                // MotionEvent action codes: 0 down, 1 up, 2 move, 3 cancel, 6 pointer up.
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            Configuration config = artOverlayView.getResources().getConfiguration();
                            float degrees = 0;
                            // In right-to-left layouts the horizontal drag is mirrored, so a
                            // leftward drag counts as positive, matching the rightMargin
                            // adjustment below.
                            if (config.getLayoutDirection() == 1) degrees = (float) Math.toDegrees(Math.atan2(rawY - artOverlayView.dragStartY, artOverlayView.dragStartX - rawX));
                            else degrees = (float) Math.toDegrees(Math.atan2(rawY - artOverlayView.dragStartY, rawX - artOverlayView.dragStartX));

                            // atan2 returns -180..180; this folds the angle into 0..360 before the
                            // sticker's rotation is subtracted.
                            if (degrees < 0.0f) degrees += 360.0f;

                            int deltaX = 0;
                            if (config.getLayoutDirection() == 1) deltaX = artOverlayView.dragStartX - rawX;
                            else deltaX = rawX - artOverlayView.dragStartX;

                            int deltaY = rawY - artOverlayView.dragStartY;
                            int distanceSq = (deltaY * deltaY) + (deltaX * deltaX);
                            double sqrt1 = Math.sqrt(distanceSq);
                            // Project the drag onto the sticker's rotated axes
                            int projectedX = (int) (Math.cos(Math.toRadians(degrees - stickerView.getRotation())) * sqrt1);
                            // The sine term is scaled by the length of (projectedX, deltaY) rather
                            // than by the full drag distance sqrt1.
                            double sqrt2 = Math.sqrt((projectedX * projectedX) + (deltaY * deltaY));
                            int projectedY = (int) (Math.sin(Math.toRadians(degrees - stickerView.getRotation())) * sqrt2);
                            // Example, left-to-right, rotation 0, 400x400 sticker, finger moved
                            // from (100,100) to (160,100): degrees 0, distance 60, projectedX 60,
                            // projectedY 0, so width = 60*2+400 = 520 with leftMargin 60 smaller,
                            // keeping the centre fixed, while height = 0*2+400 stays 400.
                            int width  = (projectedX  * 2) + artOverlayView.touchOffsetY;
                            int height = (projectedY * 2) + artOverlayView.touchOffsetX;
                            // A size of 150 px or less is never applied; that axis keeps its
                            // previous size and margin.
                            if (width > 150) {
                                layoutParams.width = width;
                                // Margins are rebuilt from the touch-down values, not from the
                                // previous move, so each move stands alone and errors do not build
                                // up.
                                if (config.getLayoutDirection() == 1) {
                                    layoutParams.rightMargin = (int) (((float) artOverlayView.bitmapOffsetY) - projectedX);
                                } else {
                                    layoutParams.leftMargin = (int) (((float) artOverlayView.rotationAngle) - projectedX);
                                }
                            }
                            if (height > 150) {
                                layoutParams.height = height;
                                layoutParams.topMargin = (int) (((float) artOverlayView.bitmapOffsetX) - projectedY);
                            }
                            stickerView.setLayoutParams(layoutParams);
                        } else if (action == 3 || action == 6) {
                            // A cancel or a second pointer lifting ends the gesture the same way
                            // as a normal lift.
                            stickerView.performLongClick();
                        }
                    } else {
                        // Lifting the finger fires any long-click listener on the sticker.
                        stickerView.performLongClick();
                    }
                }
                else {
                    // Touch-down snapshot that every later move is measured against.
                    artOverlayView.dragStartX = rawX;
                    artOverlayView.dragStartY = rawY;
                    // touchOffsetY holds the starting width and touchOffsetX the starting height;
                    // rotationAngle, bitmapOffsetY and bitmapOffsetX hold the left, right and top
                    // margins.
                    artOverlayView.touchOffsetY = stickerView.getWidth();
                    artOverlayView.touchOffsetX = stickerView.getHeight();
                    int[] position = new int[2];
                    stickerView.getLocationOnScreen(position);
                    artOverlayView.rotationAngle  = layoutParams.leftMargin;
                    artOverlayView.bitmapOffsetY  = layoutParams.rightMargin;
                    artOverlayView.bitmapOffsetX  = layoutParams.topMargin;
                }
                stickerView.invalidate();
                break;
            }
            // Otherwise: rotate the sticker around its centre
            default: {
                if (artOverlayView.freeMode) break;
                View target = artOverlayView.self;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) target.getLayoutParams();
                // The owner's parent must be a RelativeLayout or this cast throws
                // ClassCastException; it is cached in parentLayout on every event.
                RelativeLayout parent = artOverlayView.parentLayout = (RelativeLayout) artOverlayView.getParent();
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                // Finger position relative to the parent's top-left corner, the same space as the
                // margins that locate the centre.
                int rawX = (int) motionEvent.getRawX() - location[0];
                int rawY = (int) motionEvent.getRawY() - location[1];
                int action = motionEvent.getAction();

                if (action != 0) {
                    if (action == 2) {
                        // Y is taken as centre minus finger so angles follow the counter-clockwise
                        // maths convention.
                        int dY =  artOverlayView.posY - rawY;
                        double angleStart, angleEnd;
                        Configuration config = artOverlayView.getResources().getConfiguration();
                        if (config.getLayoutDirection() == 1) {
                            angleStart = Math.toDegrees(Math.atan2(artOverlayView.dragStartY, artOverlayView.dragStartX));
                            angleEnd = Math.toDegrees(Math.atan2(dY, rawX - artOverlayView.posX));
                        } else {
                            angleStart = Math.toDegrees(Math.atan2(artOverlayView.dragStartY, artOverlayView.dragStartX));
                            angleEnd = Math.toDegrees(Math.atan2(dY, rawX - artOverlayView.posX));
                        }
                        // Start minus current gives a clockwise turn, as View rotation expects.
                        // Example: start vector (100,0) is 0°, finger then straight below the
                        // centre is -90°, so degrees = 90, a clockwise quarter turn; the cast
                        // drops fractions of a degree.
                        int degrees = (int)(angleStart - angleEnd);
                        // Layer type 2 is View.LAYER_TYPE_HARDWARE.
                        target.setLayerType(2, null);
                        // The % keeps the sign, so the rotation lies within (-360, 360).
                        target.setRotation((artOverlayView.scaleFactor + degrees) % 360.0f);
                    }
                } else {
                    // scaleFactor keeps the rotation at touch-down; posX/posY become the centre in
                    // parent coordinates, the owner's half size plus the sticker's margins.
                    artOverlayView.scaleFactor = target.getRotation();
                    int x = params.leftMargin;
                    artOverlayView.posX = (artOverlayView.getWidth() / 2) + x;
                    int y = params.topMargin;
                    artOverlayView.posY = (artOverlayView.getHeight() / 2) + y;
                    // Starting vector from centre to finger, with y pointing up.
                    artOverlayView.dragStartX = rawX - artOverlayView.posX;
                    artOverlayView.dragStartY = artOverlayView.posY - rawY;
                }
                target.invalidate();
                break;
            }
        }
        return handled;
    }
}
