/*
 * Turns a newly obtained token into a fire-and-forget coroutine launched in the scope of the held
 * view model. The value of switchId picks which of three coroutine types runs. The constructor
 * captures the target, the flag, the retry count and the callback. Each invocation hands these to
 * the chosen coroutine unchanged, together with the token, using an empty extra context and
 * default start.
 */
package app.avatar.upload;

import app.viewmodel2.MainViewModel;
import app.welratro.face.AvatarSubmitCoroutine;
import app.welratro.face.AvatarSubmitServiceHolder;
import app.welratro.face.AvatarFetchCoroutine;
import app.welratro.face.FaceSwapServiceHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Receives a new token and launches the request of the service selected by switchId.
 */
public final class TokenLauncher extends Lambda implements Function1 {
    /**
     * 0 launches AvatarUploadCoroutine, 1 launches AvatarFetchCoroutine, and any other value
     * launches AvatarSubmitCoroutine.
     */
    public final int switchId;
    public final MainViewModel target;
    public final boolean enabled;
    public final int retries;
    public final Function1 callback;

    public TokenLauncher(MainViewModel target, boolean z, int i3, Function1 callback, int i4) {
        super(1);
        this.switchId = i4;
        this.target = target;
        this.enabled = z;
        this.retries = i3;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.switchId) {
            case 0:
                launch((String) obj);
                return unit;
            case 1:
                launch((String) obj);
                return unit;
            default:
                launch((String) obj);
                return unit;
        }
    }

    /**
     * The returned Job is discarded, so callers cannot cancel or await the launch from here.
     */
    public final void launch(String str) {
        switch (this.switchId) {
            case 0:
                // A null token throws here, before any coroutine is created.
                Intrinsics.checkNotNullParameter(str, "newToken");
                // The target must really be the holder type this branch casts to, or a
                // ClassCastException is thrown. The same holds for the other two branches.
                BuildersKt.launch((BitmapFaceScanner) this.target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarUploadCoroutine((BitmapFaceScanner) this.target, str, this.enabled, this.retries, this.callback, null));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(str, "newToken");
                BuildersKt.launch((FaceSwapServiceHolder) this.target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarFetchCoroutine((FaceSwapServiceHolder) this.target, str, this.enabled, this.retries, this.callback, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "newToken");
                BuildersKt.launch((AvatarSubmitServiceHolder) this.target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarSubmitCoroutine((AvatarSubmitServiceHolder) this.target, str, this.enabled, this.retries, this.callback, null));
                return;
        }
    }
}
