package app.stroke;

import app.touch2.TouchEvent;

/** The point a stroke has reached: where it ends when it is finished early (a second finger). */
public final class StrokePoint {
    public final TouchEvent point = new TouchEvent();

    public void drawTo(TouchEvent event) {
        point.copyFrom(event);
    }
}
