package app.story.view;

import com.selvenor.model.AdInListDataModel;

import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00OOoo.BsUTWEAMAI;
import oOOO0O0O.oO00Oo00.OooO0O0;

/**
 * Two-argument function that ignores its inputs. Both shared instances return OooOOOO.HISPj7KHQ7
 * whatever kind is.
 */
public final class AdInListNoOpFunction extends OooO0O0 implements BsUTWEAMAI {

    public static final AdInListNoOpFunction firstInstance;
    public static final AdInListNoOpFunction secondInstance;
    public final int kind;

    public AdInListNoOpFunction(int i) {
        super(2);
        this.kind=i;
    }

    static {
        firstInstance = new AdInListNoOpFunction(0);
        secondInstance=new AdInListNoOpFunction(1);
    }

    private OooOOOO firstinstance(AdInListDataModel adInListDataModel, int i) {
        return OooOOOO.HISPj7KHQ7;
    }

    private OooOOOO secondInstance(AdInListDataModel adInListDataModel, int i) {
        return OooOOOO.HISPj7KHQ7;
    }

    @Override // oOOO0O0O.oO00OOoo.BsUTWEAMAI
    public final Object invoke(Object obj, Object obj2) {
        if (this.kind==0){
            return firstinstance((AdInListDataModel) obj, ((Number) obj2).intValue());
        }else {
            return secondInstance((AdInListDataModel) obj, ((Number) obj2).intValue());
        }
    }
}
