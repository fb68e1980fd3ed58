/*
 * Drives the zoom and rotate handles of a TextArtView, resizing or turning the view and then
 * refitting its text. Mode 0 saves the finger's screen point and the view's size and margins at
 * ACTION_DOWN, and each ACTION_MOVE derives width, height and margins from them so the view grows
 * about its centre along its rotated axes. Other modes save the rotation and the centre-to-finger
 * vector at ACTION_DOWN and set the rotation to that start plus the swept angle on each move.
 * touchX and touchY are shared: a screen point in mode 0, a centre-relative vector otherwise.
 * After every event that passes the free check, the text view's autoResize runs so the text tracks
 * the new box.
 */
package app.photo.widget;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanrofen.custom.sticker.AutoResizeTextView;

public final class TextArtTouchListener implements View.OnTouchListener {

    public final int mode;
    public final TextArtView owner;

    public TextArtTouchListener(TextArtView textArtView, int mode) {
        this.mode  = mode;
        this.owner = textArtView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        TextArtView textArtView = this.owner;
        boolean handled = true;
        switch (mode) {
            // Mode 0: resize the view by dragging the zoom handle
            case 0: {
                // The event is consumed but ignored while free is set.
                if (textArtView.free) break;
                int rawX = (int) motionEvent.getRawX();
                int rawY = (int) motionEvent.getRawY();
                TextArtView target = textArtView.rootView;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) target.getLayoutParams();
                int action = motionEvent.getAction();
                // Only down (0) and move (2) change state; other actions just reach the redraw and
                // autoResize below.
                if (action != 0) {
                    if (action == 2) {
                        Configuration config = textArtView.getResources().getConfiguration();
                        // Only the angle mirrors x for right-to-left layouts; deltaX below stays
                        // rawX minus touchX.
                        float degrees = config.getLayoutDirection() == 1 ?
                                (float) Math.toDegrees(Math.atan2(rawY - textArtView.touchY, textArtView.touchX - rawX)) :
                                (float) Math.toDegrees(Math.atan2(rawY - textArtView.touchY, rawX - textArtView.touchX));
                        if (degrees < 0.0f) degrees += 360.0f;

                        int deltaX = rawX - textArtView.touchX;
                        int deltaY = rawY - textArtView.touchY;
                        int distanceSq = (deltaY * deltaY) + (deltaX * deltaX);
                        double sqrt1 = Math.sqrt(distanceSq);
                        // Project the drag onto the view's rotated axes
                        int projectedX = (int) (Math.cos(Math.toRadians(degrees - target.getRotation())) * sqrt1);
                        double sqrt2 = Math.sqrt((projectedX * projectedX) + (deltaY * deltaY));
                        int projectedY = (int) (Math.sin(Math.toRadians(degrees - target.getRotation())) * sqrt2);
                        // Example, rotation 0, 400x400 view, finger moved 50 px straight down:
                        // degrees 90, distance 50, projectedX 0, projectedY 50, so width stays 400
                        // and height = 50*2+400 = 500 with topMargin 50 smaller, keeping the
                        // centre fixed.
                        int width  = (projectedX * 2) + textArtView.startWidth;
                        int height = (projectedY * 2) + textArtView.startHeight;
                        // An axis at 150 px or less is not applied and keeps its previous size and
                        // margin.
                        if (width > 150) {
                            layoutParams.width = width;
                            // leftMargin always moves; right-to-left layouts also move rightMargin
                            // by the same amount.
                            layoutParams.leftMargin = (int) (textArtView.startLeftMargin - projectedX);
                            if (config.getLayoutDirection() == 1) {
                                layoutParams.rightMargin = (int) (textArtView.startRightMargin - projectedX);
                            }
                            else layoutParams.leftMargin = (int) (textArtView.startLeftMargin - projectedX);
                        }
                        if (height > 150) {
                            layoutParams.height = height;
                            layoutParams.topMargin = (int) (textArtView.startTopMargin - projectedY);
                        }
                        target.setLayoutParams(layoutParams);
                        target.invalidate();
                    }
                }
                else {
                    // Snapshot for this resize gesture; each move is measured from here, not from
                    // the previous move.
                    textArtView.touchX = rawX;
                    textArtView.touchY = rawY;
                    textArtView.startWidth  = target.getWidth();
                    textArtView.startHeight = target.getHeight();
                    int[] position = new int[2];
                    target.getLocationOnScreen(position);
                    textArtView.startLeftMargin  = layoutParams.leftMargin;
                    textArtView.startRightMargin = layoutParams.rightMargin;
                    textArtView.startTopMargin   = layoutParams.topMargin;
                }
                target.invalidate();
                AutoResizeTextView textView = textArtView.textView;
                // Refits the text to the new box on every event, including the down.
                textView.autoResize();
                textView.invalidate();
                textArtView.invalidate();
                break;
            }
            // Otherwise: rotate the view around its centre
            default: {
                if (textArtView.free) break;
                TextArtView target = textArtView.rootView;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) target.getLayoutParams();
                // The parent must be a RelativeLayout or this cast throws ClassCastException.
                RelativeLayout parent = textArtView.parentLayout = (RelativeLayout) textArtView.getParent();
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                int rawX = (int) motionEvent.getRawX() - location[0];
                int rawY = (int) motionEvent.getRawY() - location[1];
                int action = motionEvent.getAction();

                if (action != 0) {
                    if (action == 2) {
                        // Y is taken as centre minus finger, so start minus current angle gives
                        // the clockwise turn View rotation expects.
                        int dY = textArtView.rotationCenterY - rawY;
                        double angleStart = Math.toDegrees(Math.atan2(textArtView.touchY, textArtView.touchX));
                        double angleEnd = Math.toDegrees(Math.atan2(dY, rawX - textArtView.rotationCenterX));
                        // Truncated to whole degrees. Example: finger first straight above the
                        // centre (90°), then straight to its right (0°), gives +90, a clockwise
                        // quarter turn.
                        int degrees = (int) (angleStart - angleEnd);
                        target.setLayerType(2, null);
                        // The % keeps the sign, so the rotation stays within (-360, 360).
                        target.setRotation((textArtView.startRotation + degrees) % 360.0f);
                    }
                } else {
                    textArtView.startRotation = target.getRotation();
                    int x = params.leftMargin;
                    // Centre in parent coordinates: the view's half size plus its margins.
                    textArtView.rotationCenterX = (textArtView.getWidth() / 2) + x;
                    int y = params.topMargin;
                    textArtView.rotationCenterY = (textArtView.getHeight() / 2) + y;
                    // Overwrites the screen point that resize mode keeps in the same fields.
                    textArtView.touchX = rawX - textArtView.rotationCenterX;
                    textArtView.touchY = textArtView.rotationCenterY - rawY;
                }
                target.invalidate();
                AutoResizeTextView textView = textArtView.textView;
                textView.invalidate();
                textView.autoResize();
                break;
            }
        }
        return handled;
    }
}
