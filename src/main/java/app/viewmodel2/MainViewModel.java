package app.viewmodel2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import oOOO0O0O.o000ooo.OooOoO0;
import oOOO0O0O.o000ooo.OoooO0O;
import miretix.util.OooO0o0;
import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00Ooo0.OooOoOO;
import oOOO0O0O.oO00Ooo0.OoooO;
import oOOO0O0O.oO0OooOO.eyd3OXAZgV;

/**
 * Coroutine scope for this view model. The context is built from a fixed dispatcher and this
 * instance's scope field.
 */
public class MainViewModel extends OoooO0O implements CoroutineScope
{
    public final OoooO scope = OooO0o.Oooo00o();
    public final OooOoO0 store = new OooOoO0();

    @Override
    public void DxDJysLV5r()
    {
        // Null is passed as the argument here, so no cause object reaches the scope.
        scope.Wja3o2vx62(null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        eyd3OXAZgV dispatcher = OooOoOO.Wja3o2vx62;
        OoooO reader = scope;
        // getClass() throws NullPointerException here if the dispatcher is null, before it is
        // used.
        dispatcher.getClass();
        return OooO0o0.o0Oo0oo(dispatcher, reader);
    }
}
