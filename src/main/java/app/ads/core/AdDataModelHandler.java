/*
 * Two-argument Kotlin function with a fixed kind, shared as the primary and secondary singletons.
 * Both kinds cast the first argument to AdDataModel and read the second as a Number, then return
 * Unit.
 */
package app.ads.core;

import com.selrabex.common.utilities.ads.model.AdDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AdDataModelHandler extends Lambda implements Function2 {

    public static final AdDataModelHandler primary = new AdDataModelHandler(0);
    public static final AdDataModelHandler secondary = new AdDataModelHandler(1);
    public final int kind;

    public AdDataModelHandler(int kind) {
        super(2);
        this.kind = kind;
    }

    // Ignores the model and the number for every kind.
    public final Object invoke(Object adModel, Object safe) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException for a non-AdDataModel argument. A null first
                // argument passes, but a null second argument throws when intValue is called.
                com.selrabex.common.utilities.ads.model.AdDataModel adDataModel = (com.selrabex.common.utilities.ads.model.AdDataModel) adModel;
                ((Number) safe).intValue();
                return unit;
            }
            default: {
                com.selrabex.common.utilities.ads.model.AdDataModel adDataModel = (com.selrabex.common.utilities.ads.model.AdDataModel) adModel;
                ((Number) safe).intValue();
                return unit;
            }
        }
    }

}
