/*
 * Keeps one shared StateFlow per Context that follows the global animator duration scale setting,
 * and reads the composition context a view holds in its tags. The flow for a context is built once
 * inside a lock on the map, and later callers get that same flow back.
 */
package app.callbacks3;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.LinkedHashMap;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import app.channels.BufferedChannel;
import app.compose.internal.CompositionContext;
import app.contexts.ContextOps;
import app.coroutines.SupervisorJobImpl;
import app.coroutines.dispatch.ContextScope;
import app.coroutines.dispatch.MainDispatcherHolder;
import app.flow.core.FlowSharing;
import app.flow.core.SharingStart;
import app.flow.core.StateFlow;
import app.flowbuilder.BlockFlow;
import app.imaging.ChannelFactory;
import app.loader.HandlerUtil;
import app.scheduling.SchedulerDispatcher;

public abstract class CompositionRegistry {
    /**
     * Cache from Context to its animation-scale StateFlow; getAnimationScaleFlow reads and writes
     * it only while holding the map's monitor.
     */
    public static final LinkedHashMap animationScaleFlows = new LinkedHashMap();

    /**
     * Returns the cached flow, or builds it on the first call: a content observer on the main
     * looper feeds a channel, AnimatorScaleFlow and BlockFlow wrap it, and stateIn shares it.
     * Holding the lock across the whole check-and-put stops two threads from building two flows
     * for one context.
     */
    public static final StateFlow getAnimationScaleFlow(Context context) {
        StateFlow stateFlow;
        LinkedHashMap linkedHashMap = animationScaleFlows;
        synchronized (linkedHashMap) {
            Object obj = linkedHashMap.get(context);
            if (obj == null) {
                ContentResolver contentResolver = context.getContentResolver();
                Uri uriFor = Settings.Global.getUriFor("animator_duration_scale");
                BufferedChannel channel = ChannelFactory.createChannel(-1, null, 6);
                Handler createHandler = HandlerUtil.createHandler(Looper.getMainLooper());
                VolumeContentObserver2 volumeContentObserver = new VolumeContentObserver2(channel, createHandler, 0);
                AnimatorScaleFlow animatorScaleFlow = new AnimatorScaleFlow(contentResolver, uriFor, volumeContentObserver, channel, context, null);
                BlockFlow blockFlow = new BlockFlow(animatorScaleFlow);
                SupervisorJobImpl supervisorJob = SupervisorKt.SupervisorJob(null);
                SchedulerDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The flow is shared in a scope of a new supervisor job plus the main dispatcher,
                // and starts from the setting's current value, or 1.0 when the setting is absent.
                obj = FlowSharing.stateIn(blockFlow, new ContextScope(ContextOps.plusContext(supervisorJob, MainDispatcherHolder.INSTANCE)), new SharingStart(0L, Long.MAX_VALUE), Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f));
                linkedHashMap.put(context, obj);
            }
            stateFlow = (StateFlow) obj;
        }
        return stateFlow;
    }

    /**
     * Gives the tag under the composition-context id when it is a CompositionContext; a missing
     * tag or one of another type gives null.
     */
    public static final CompositionContext getCompositionContext(View view) {
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        if (tag instanceof CompositionContext) {
            return (CompositionContext) tag;
        }
        return null;
    }
}
