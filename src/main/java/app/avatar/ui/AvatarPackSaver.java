/*
 * Coroutine body that starts a face-swap request for a whole avatar pack, taking the pack id and
 * name from the activity's avatarPack instead of separate pack and avatar ids. Like
 * AvatarPackDownloader, it launches a helper job into its scope and stores it in
 * activity.resultCallback. It then passes a NewTokenHandler and a ResultCallback, both tied to one
 * FaceSwapResultHandler2, to the activity's processor. It never suspends and returns Unit at once,
 * and the result is delivered later through the handler.
 */
package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.selvenor.model.AvatarPackResponse;

import java.io.File;

import app.welratro.face.FaceSwapServiceHolder;
import app.welratro.face.NewTokenHandler;
import app.welratro.face.ResultCallback;
import app.result.ResultObserver;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AvatarPackSaver extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final AvatarProcessingActivity activity;

    public AvatarPackSaver(AvatarProcessingActivity avatarProcessingActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = avatarProcessingActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AvatarPackSaver Saverresult = new AvatarPackSaver(this.activity, continuation);
        Saverresult.scope = obj;
        return Saverresult;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        Object unit = ((AvatarPackSaver) this.create(((CoroutineScope) coroutineScope), ((Continuation) continuation))).invokeSuspend(Unit.INSTANCE);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        int id2 = AvatarProcessingActivity.initialIndex;
        this.activity.getClass();
        // This is stored first because FaceSwapResultHandler2 requires the job to be non-null when
        // a swap succeeds.
        this.activity.resultCallback = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveSucceeded(2, null));
        FaceSwapServiceHolder viewModel = this.activity.getViewModel();
        AvatarPackResponse.AvatarPack avatarPack = this.activity.avatarPack;
        String name;
        // Each of name, id and packName falls back to "" when avatarPack or the field is null.
        // name and packName both come from getName(), so they always hold the same value.
        if (avatarPack == null || (name = avatarPack.getName()) == null) {
            name = "";
        }
        AvatarPackResponse.AvatarPack avatarPack1 = this.activity.avatarPack;
        String id;
        if (avatarPack1 == null || (id = avatarPack1.getId()) == null) {
            id = "";
        }
        AvatarPackResponse.AvatarPack avatarPack2 = this.activity.avatarPack;
        String packName;
        if (avatarPack2 == null || (packName = avatarPack2.getName()) == null) {
            packName = "";
        }
        // new File throws a NullPointerException if filePath is null.
        File file = new File(this.activity.filePath);
        ResultObserver avatarProcessor = this.activity.processor;
        // The processor is required, and a null one throws before any request is sent.
        Intrinsics.checkNotNull(avatarProcessor);
        // the same handler receives both the result and the error
        FaceSwapResultHandler2 resultHandler = new FaceSwapResultHandler2(this.activity);
        viewModel.getClass();
        NewTokenHandler newTokenCallback = new NewTokenHandler(
                viewModel,
                this.activity,
                file,
                id,
                name,
                resultHandler,
                packName
        );
        // The ResultCallback gets flag 0 here, where AvatarPackDownloader passes 1.
        avatarProcessor.process(
                newTokenCallback,
                new ResultCallback(resultHandler, 0)
            );
        return Unit.INSTANCE;
    }
}
