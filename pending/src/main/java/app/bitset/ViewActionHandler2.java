package app.bitset;

import android.view.View;

import app.adapters.MultiViewAdapter;
import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * The click cases of ViewActionHandler (2 and 3: a MultiViewAdapter item; 1, the colour picker's
 * gallery row, is back in ViewActionHandler), which belong to screens still out of the build; see pending/README.md.
 */
public final class ViewActionHandler2 extends Lambda implements Function1 {
    public final int caseId;
    public final Object payload;
    public final int value;

    public ViewActionHandler2(int value, int caseId, Object payload) {
        super(1);
        this.caseId = caseId;
        this.payload = payload;
        this.value = value;
    }

    public final void onClick(View it) {
        switch (caseId) {
            case 2:
                ((Function1) ((MultiViewAdapter) payload).listener).invoke(value);
                return;
            default:
                ((Function1) ((MultiViewAdapter) payload).listener).invoke(value);
        }
    }

    @Override
    public final Object invoke(Object arg) {
        this.onClick((View) arg);
        return Unit.INSTANCE;
    }
}
