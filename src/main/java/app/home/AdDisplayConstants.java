package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared callbacks of the home screen's helpers. GDPR_CONSENT runs once the consent flow that
 * HomeViewActionTask starts on resume is over (form dismissed, not needed, or failed): the home
 * screen carries on as it is, since the ad requests read the consent state themselves.
 */
public final class AdDisplayConstants extends Lambda implements Function0<Unit> {
    public static final AdDisplayConstants GDPR_CONSENT = new AdDisplayConstants();

    private AdDisplayConstants() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
