package app.callbacks2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One wrapper type for many callbacks. Kind decides how the argument is converted or checked
 * before the wrapped callback sees it. The face check's kind is here (8: a module install's
 * answer; 7, the camera's, the same by the default), the camera's module check (6: the availability as a
 * boolean), and the cloud AI tools screen's purchase check (22: the answer goes on to the callback
 * as a boolean), and the caption and share likes' token error (12, 13, 14); the others wait in pending/ as ModuleInstallHandler2.
 */
public final class ModuleInstallHandler extends Lambda implements Function1 {
    public final int kind;
    public final Function1 callback;

    public ModuleInstallHandler(int i, Function1 function1) {
        super(1);
        this.kind = i;
        this.callback = function1;
    }

    public final void invoke$onResponse(ModuleInstallResponse installResponse) {
        switch (this.kind) {
            case 8:
                if (installResponse.areModulesAlreadyInstalled()) {
                    this.callback.invoke(true);
                    return;
                }
                return;
            default:
                if (installResponse.areModulesAlreadyInstalled()) {
                    this.callback.invoke(true);
                    return;
                }
                return;
        }
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 8:
                invoke$onResponse((ModuleInstallResponse) obj);
                return Unit.INSTANCE;
            case 18:
            case 22:
                invoke(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 12:
            case 13:
            case 14:
                // The caption like's (12) and the share screen's likes' (13, 14) token error: the message goes on as an error result
                // (no body, failed, the message), as the like's own answer does.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
                this.callback.invoke(new kotlin.Triple(null, Boolean.TRUE, (String) obj));
                return Unit.INSTANCE;
            case 10:
                invoke$onMessage((String) obj);
                return Unit.INSTANCE;
            case 6:
                // The callback is always called, with the availability as a boolean.
                if (((ModuleAvailabilityResponse) obj).areModulesAvailable()) {
                    this.callback.invoke(Boolean.TRUE);
                } else {
                    this.callback.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                invoke$onResponse((ModuleInstallResponse) obj);
                return Unit.INSTANCE;
        }
    }

    /** Kind 10: the token request failed (the avatar processing screen's daily limit): its message. */
    public final void invoke$onMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "errorMessage");
        this.callback.invoke(new Triple(null, Boolean.TRUE, message));
    }

    public final void invoke(boolean z) {
        this.callback.invoke(Boolean.valueOf(z));
    }
}
