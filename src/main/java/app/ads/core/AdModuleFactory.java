/*
 * Zero-argument function that returns a new AdModuleController on every invoke, so each caller
 * gets its own instance.
 */
package app.ads.core;

import com.selrabex.common.utilities.ads.AdModuleController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdModuleFactory extends Lambda implements Function0 {

    /**
     * A single shared factory object, built with arity 0.
     */
    public static final AdModuleFactory instance = new AdModuleFactory(0);

    // kotlin/jvm/functions/Function0 (invoke)
    public final Object invoke() {
        return new AdModuleController();
    }

    public AdModuleFactory(int arity) {
        super(arity);
    }

}
