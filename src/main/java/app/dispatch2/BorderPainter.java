/*
 * Stores an enabled flag, a flow collector, a function and a callback, builds a DefaultRenderer
 * around a DispatchHook for itself, attaches that renderer, and forwards each draw and flush call
 * to it.
 */
package app.dispatch2;

import app.media.actions.Drawable;
import app.media.actions.Flushable;
import app.media.actions.MediaActionBase;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;
import app.holder.Holder;
import app.node.DefaultRenderer;
import app.node.DrawRequest;
import app.node.EffectRunner;
import app.node.FrameTiming;
import app.node.Renderer;

public abstract class BorderPainter extends MediaActionBase implements Holder, Drawable, Flushable {
    public final BorderPainterAction delegate;
    /**
     * Final and assigned only the DefaultRenderer built in the constructor, which is why the casts
     * in draw and flush hold.
     */
    public final Renderer drawer;
    public boolean enabled;
    public FlowCollector invalidateTick;
    public Function0 painter;
    public final AlbumRecyclerCallback state;

    public BorderPainter(boolean enabled, FlowCollector flowCollector, Function0 function0, AlbumRecyclerCallback albumRecyclerCallback) {
        this.enabled = enabled;
        this.invalidateTick = flowCollector;
        this.painter = function0;
        this.state = albumRecyclerCallback;
        this.delegate = new BorderPainterAction(this, 0);
        DispatchHook dispatchHook = new DispatchHook(this, null);
        DrawRequest drawRequest = EffectRunner.INSTANCE;
        DefaultRenderer defaultRenderer = new DefaultRenderer(dispatchHook);
        // attach runs before drawer is assigned, so drawer is still null while that call executes.
        attach(defaultRenderer);
        this.drawer = defaultRenderer;
    }

    @Override
    public final void draw(DrawRequest drawRequest, FrameTiming frameTiming, long time) {
        ((DefaultRenderer) this.drawer).draw(drawRequest, frameTiming, time);
    }

    @Override
    public final void flush() {
        ((DefaultRenderer) this.drawer).flush();
    }
}
