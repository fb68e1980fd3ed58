package app.welratro.face;

import oOOO0O0O.oO00O.OooOOOO;

/**
 * One-argument function whose reply to the two-argument callback depends on branch.
 */
public final class ResultCallback extends oOOO0O0O.oO00Oo00.OooO0O0 implements oOOO0O0O.oO00OOoo.eyd3OXAZgV {

    public final int branch;
    public final oOOO0O0O.oO00OOoo.BsUTWEAMAI callback;

    @Override
    public final Object invoke(Object value) {
        OooOOOO unit = OooOOOO.HISPj7KHQ7;
        // Every branch casts to String, so a non-String value throws ClassCastException here.
        switch (this.branch) {
            case 0:
                onResult((String) value);
                return unit;
            case 1:
                onResult((String) value);
                return unit;
            case 2:
                onResult((String) value);
                return unit;
            case 3:
                onResult((String) value);
                return unit;
            case 4:
                onResult((String) value);
                return unit;
            case 5:
                onResult((String) value);
                return unit;
            default:
                onResult((String) value);
                return unit;
        }
    }

    public final void onResult(String message) {
        // Branches 0 to 5 all call the callback with an OooO0o0 built from (null, TRUE, message)
        // and a null second argument. Any other branch, negative ones included, passes (FALSE,
        // message) instead.
        switch (this.branch) {
            case 0:
                oOOO0O0O.o0OOOooO.eyd3OXAZgV.o0OoOo0(message, "it");
                oOOO0O0O.oO00OOoo.BsUTWEAMAI function2 = this.callback;
                function2.invoke(new oOOO0O0O.oO00O.OooO0o0(null, Boolean.TRUE, message), null);
                return;
            case 1:
                oOOO0O0O.o0OOOooO.eyd3OXAZgV.o0OoOo0(message, "it");
                oOOO0O0O.oO00OOoo.BsUTWEAMAI function22 = this.callback;
                function22.invoke(new oOOO0O0O.oO00O.OooO0o0(null, Boolean.TRUE, message), null);
                return;
            case 2:
                oOOO0O0O.o0OOOooO.eyd3OXAZgV.o0OoOo0(message, "it");
                oOOO0O0O.oO00OOoo.BsUTWEAMAI function23 = this.callback;
                function23.invoke(new oOOO0O0O.oO00O.OooO0o0(null, Boolean.TRUE, message), null);
                return;
            case 3:
                oOOO0O0O.o0OOOooO.eyd3OXAZgV.o0OoOo0(message, "it");
                oOOO0O0O.oO00OOoo.BsUTWEAMAI function24 = this.callback;
                function24.invoke(new oOOO0O0O.oO00O.OooO0o0(null, Boolean.TRUE, message), null);
                return;
            case 4:
                oOOO0O0O.o0OOOooO.eyd3OXAZgV.o0OoOo0(message, "it");
                oOOO0O0O.oO00OOoo.BsUTWEAMAI function25 = this.callback;
                function25.invoke(new oOOO0O0O.oO00O.OooO0o0(null, Boolean.TRUE, message), null);
                return;
            case 5:
                oOOO0O0O.o0OOOooO.eyd3OXAZgV.o0OoOo0(message, "it");
                oOOO0O0O.oO00OOoo.BsUTWEAMAI function26 = this.callback;
                function26.invoke(new oOOO0O0O.oO00O.OooO0o0(null, Boolean.TRUE, message), null);
                return;
            default:
                oOOO0O0O.o0OOOooO.eyd3OXAZgV.o0OoOo0(message, "it");
                oOOO0O0O.oO00OOoo.BsUTWEAMAI function27 = this.callback;
                function27.invoke(Boolean.FALSE, message);
                return;
        }
    }

    /**
     * Parameters come in as (callback, branch), the reverse of the field order.
     */
    public ResultCallback(oOOO0O0O.oO00OOoo.BsUTWEAMAI callback, int branch) {
        super(1);
        this.branch = branch;
        this.callback = callback;
    }
}
