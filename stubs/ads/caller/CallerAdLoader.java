package ads.caller;

import android.content.Context;

import com.syvitec.gallery.photoeditor.photo.album.service.CustomViewReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * Stand-in for the caller card's ad loader (CallerViewState.alignment, set by SetupViewCoroutine):
 * no ad network is rebuilt here, so it loads and shows nothing.
 */
public final class CallerAdLoader extends Lambda implements Function4 {
    public final int kind;
    public final Context context;
    public final CustomViewReceiver receiver;

    public CallerAdLoader(int kind, Context context, CustomViewReceiver receiver) {
        super(4);
        this.kind = kind;
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object slot, Object owner, Object composer, Object flags) {
        return Unit.INSTANCE;
    }
}
