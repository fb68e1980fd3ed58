package app.story.view;

import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00OOoo.HISPj7KHQ7;
import oOOO0O0O.oO00Oo00.OooO0O0;

/**
 * Zero-argument function. The int passed to the constructor is not stored, so all three instances
 * behave the same and return OooOOOO.HISPj7KHQ7.
 */
public final class NoArgUnitFunction extends OooO0O0 implements HISPj7KHQ7 {

    public static final NoArgUnitFunction firstInstance;
    public static final NoArgUnitFunction secondInstance;
    public static final NoArgUnitFunction thirdInstance;

    public NoArgUnitFunction(int i) {
        super(0);
    }

    static {
        firstInstance = new NoArgUnitFunction(0);
        secondInstance = new NoArgUnitFunction(1);
        thirdInstance = new NoArgUnitFunction(2);
    }

    private OooOOOO firstinstance() {
        return OooOOOO.HISPj7KHQ7;
    }

    @Override // oOOO0O0O.oO00OOoo.HISPj7KHQ7
    public final Object invoke() {
        firstinstance();
        return OooOOOO.HISPj7KHQ7;
    }
}
