/*
 * Base fragment that receives GalleryAction events from the default EventBus for as long as it
 * exists, forwarding each one to the subclass's onEvent, and gives subclasses a lazily created
 * PreferenceStore.
 */
package app.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.gallery.event.GalleryAction;
import app.gallery.result.ResultLambda;
import com.selvenor.utility.PreferenceStore;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseEventFragment extends Fragment
{
    /**
     * Created on the first getPreferenceStore call through ResultLambda kind 7, then reused.
     */
    public final Lazy preferenceStore = LazyKt.lazy(new ResultLambda(this, 7));

    public final PreferenceStore getPreferenceStore()
    {
        return (PreferenceStore) preferenceStore.getValue();
    }

    @Subscribe(sticky = false)
    public final void handleEvents(GalleryAction event)
    {
        Intrinsics.checkNotNullParameter(event, "event");
        onEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Registering in onCreate and unregistering in onDestroy ties delivery to the fragment's
        // own lifetime rather than its view's, so onEvent may run while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public abstract void onEvent(GalleryAction p0);
}
