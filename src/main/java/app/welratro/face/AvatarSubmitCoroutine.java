package app.welratro.face;

import app.SqlQuery.CursorUtil;
import app.avatar.upload.AvatarLimitCallback;
import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00Ooo0.OooOOOo;

/**
 * Same page request as AvatarFetchCoroutine, but through AvatarSubmitServiceHolder's API. The
 * reply goes to AvatarLimitCallback with branch 2.
 */
public final class AvatarSubmitCoroutine extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {

    public final AvatarSubmitServiceHolder serviceHolder;
    public final String token;
    public final boolean isForced;
    public final int page;
    public final oOOO0O0O.oO00OOoo.eyd3OXAZgV callback;

    @Override
    public final Object invokeSuspend(Object result) {
        oOOO0O0O.oO00OOO.HISPj7KHQ7 coroutineSingletons = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
        OooO0o.o00000oo(result);
        // The token is sent as "Bearer <token>". isForced and page pass through unchanged.
        CursorUtil.fetchAvatarPage(this.serviceHolder.service, "Bearer " + this.token, this.isForced, this.page)
                .OoooO0O(new AvatarLimitCallback(2, this.callback));
        return OooOOOO.HISPj7KHQ7;
    }

    public AvatarSubmitCoroutine(AvatarSubmitServiceHolder avatarSubmitServiceHolder, String token, boolean isForced, int page, oOOO0O0O.oO00OOoo.eyd3OXAZgV callback, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        super(2, completion);
        this.serviceHolder = avatarSubmitServiceHolder;
        this.token = token;
        this.isForced = isForced;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        // A fresh instance copies all request fields, so a relaunch repeats the same page request.
        return new AvatarSubmitCoroutine(this.serviceHolder, this.token, this.isForced, this.page, this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AvatarSubmitCoroutine fetchAvatarPage = (AvatarSubmitCoroutine) create((OooOOOo) scope, (oOOO0O0O.oO00OO.BsUTWEAMAI) completion);
        OooOOOO unit = OooOOOO.HISPj7KHQ7;
        fetchAvatarPage.invokeSuspend(unit);
        return unit;
    }
}
