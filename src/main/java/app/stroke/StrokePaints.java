package app.stroke;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/** The stroke composition's paints: basePaint copies the stroke's colour stamps as they are. */
public final class StrokePaints {
    public static final Paint basePaint = new Paint();

    static {
        basePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    private StrokePaints() {
    }
}
