/*
 * Gives callers two ready-made Function2 objects for an AdInListDataModel and an index. invoke
 * casts both arguments before dispatching on kind, so an argument of the wrong type throws
 * ClassCastException.
 */
package app.story.view;

import com.selvenor.model.AdInListDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument function that ignores its inputs. Both shared instances return Unit.INSTANCE
 * whatever kind is.
 */
public final class AdInListNoOpFunction extends Lambda implements Function2 {

    public static final AdInListNoOpFunction firstInstance;
    public static final AdInListNoOpFunction secondInstance;
    public final int kind;

    public AdInListNoOpFunction(int i) {
        // Arity 2 tells Kotlin's Lambda base how many arguments invoke takes.
        super(2);
        this.kind=i;
    }

    static {
        firstInstance = new AdInListNoOpFunction(0);
        secondInstance=new AdInListNoOpFunction(1);
    }

    private Unit firstinstance(AdInListDataModel adInListDataModel, int i) {
        return Unit.INSTANCE;
    }

    private Unit secondInstance(AdInListDataModel adInListDataModel, int i) {
        return Unit.INSTANCE;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 goes to firstinstance and any other value to secondInstance.
        if (this.kind==0){
            return firstinstance((AdInListDataModel) obj, ((Number) obj2).intValue());
        }else {
            return secondInstance((AdInListDataModel) obj, ((Number) obj2).intValue());
        }
    }
}
