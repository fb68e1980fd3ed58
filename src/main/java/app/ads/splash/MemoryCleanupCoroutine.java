package app.ads.splash;

import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00OOOo.OyIbF7L6XB;
import oOOO0O0O.oO00Ooo0.OooOOOo;

/**
 * A two-argument suspend block that never suspends and finishes on its first resume.
 */
public final class MemoryCleanupCoroutine extends OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments only build a fresh instance, which then runs from the start.
        return ((MemoryCleanupCoroutine) create((OooOOOo) p1, (oOOO0O0O.oO00OO.BsUTWEAMAI) p2)).invokeSuspend(OooOOOO.HISPj7KHQ7);
    }

    // Requests a garbage collection.
    @Override
    public final Object invokeSuspend(Object $result) {
        oOOO0O0O.oO00OOO.HISPj7KHQ7 coroutine_SUSPENDED = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
        OooO0o.o00000oo($result);
        // gc() is only a request, and the runtime may ignore it.
        Runtime.getRuntime().gc();
        return OooOOOO.HISPj7KHQ7;
    }

    public MemoryCleanupCoroutine(int arity, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        super(arity, completion);
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        // value is discarded, and every instance is created with arity 2.
        return new MemoryCleanupCoroutine(2, completion);
    }
}
