/*
 * Reports ad outcomes in two modes picked by type. For type 1, callback is a one-argument function
 * and context an Activity, and exception, failure, finish and free-or-disabled events each pass an
 * integer read from that Activity's resources. For type 0, context is itself a no-argument
 * function run on failure, callback a no-argument function run on load, and other events go to the
 * superclass.
 */
package ad.display;

import android.app.Activity;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdResultListener
    extends AdFinishListener {

    public final int type;
    public final Function callback;

    public final Object context;

    /**
     * Argument order is (callback, context, type), and the kind of object each field must hold
     * depends on type, as the casts in the overrides show.
     */
    public AdResultListener(Function function, Object obj, int i) {
        this.type = i;
        this.callback = function;
        this.context = obj;
    }

    @Override
    public final void adException() {
        switch (this.type) {
            case 1:
                Function1 function1 = (Function1) callback;
                // A null callback makes the event a no-op instead of passing it to the superclass.
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(((Activity) context).getResources().getInteger(
                            R.integer.AD_IS_EXCEPTION)));
                    return;
                }
                return;
            default:
                super.adException();
        }


    }

    @Override
    public final void adFailed() {
        switch (this.type) {
            // In type 0 the context field holds a function, not an Activity, and it is invoked
            // without a null check.
            case 0:
                ((Function0) context).invoke();
                return;
            default:
                // Unlike the other overrides, this default covers every type but 0, so any type
                // other than 1 also needs an Activity context and a one-argument callback here.
                Function1 resultCallback = (Function1) callback;
                if (resultCallback != null) {
                    resultCallback.invoke(Integer.valueOf(((Activity) context).getResources().getInteger(
                            R.integer.AD_IS_FAILED)));
                    return;
                }
                return;
        }


    }

    @Override
    public final void adFinished() {
        switch (this.type) {
            case 1:
                Function1 resultCallback = (Function1) callback;
                if (resultCallback != null) {
                    resultCallback.invoke(Integer.valueOf(((Activity) context).getResources().getInteger(
                            R.integer.AD_IS_FINISHED)));
                    return;
                }
                return;
            default:
                super.adFinished();
                return;
        }
    }

    @Override
    public final void adFreeOrDisabled() {
        switch (this.type) {
            case 1:
                Function1 resultCallback = (Function1) callback;
                if (resultCallback != null) {
                    resultCallback.invoke(Integer.valueOf(((Activity) context).getResources().getInteger(
                            R.integer.AD_IS_ADFREE_NOINTERNT)));
                    return;
                }
                return;
            default:
                super.adFreeOrDisabled();
        }

    }

    @Override
    public final void adLoaded() {
        switch (this.type) {
            // There is no null check here, so a type 0 listener needs a non-null callback, while
            // type 1 tolerates a null one.
            case 0:
                ((Function0) callback).invoke();
                return;
            default:
                super.adLoaded();
        }


    }
}
