/*
 * Coroutine body that starts one face-swap request for a single avatar in a pack. It launches a
 * helper job and stores it on the activity, then gathers the pack and avatar identifiers, the
 * image file and the processor from the activity. It hands the processor a RecomposerFrameAction
 * and a ResultCallback, both tied to one FaceSwapResultHandler. The body never suspends, so it
 * runs to completion on first entry and returns Unit, and the outcome arrives later through the
 * handler.
 */
package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.selvenor.model.AvatarPackResponse;

import java.io.File;

import app.welratro.face.FaceSwapServiceHolder;
import app.welratro.face.ResultCallback;
import app.compose.internal.RecomposerFrameAction;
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

public final class AvatarPackDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AvatarProcessingActivity activity;

    public AvatarPackDownloader(AvatarProcessingActivity avatarProcessingActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = avatarProcessingActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance carrying the same activity, so one launched body never
        // shares its scope field with another.
        AvatarPackDownloader avatarProcessingActivity0 = new AvatarPackDownloader(this.activity, continuation);
        avatarProcessingActivity0.scope = obj;
        return avatarProcessingActivity0;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        Object unit0 = ((AvatarPackDownloader)this.create(((CoroutineScope)coroutineScope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
        return unit0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        int id2 = AvatarProcessingActivity.initialIndex;
        this.activity.getClass();
        // The launched job is kept in activity.resultCallback before processing starts, because a
        // result handler such as FaceSwapResultHandler2 reads it back and requires it to be
        // non-null.
        this.activity.resultCallback = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveSucceeded(2, null));
        FaceSwapServiceHolder viewModelFaceSwap = this.activity.getViewModel();
        // A missing pack name becomes an empty string. packId and specificAvatarId below must be
        // set, otherwise checkNotNull throws a NullPointerException before any request is made.
        String packName = this.activity.packName == null ? "" : this.activity.packName;
        String packId = this.activity.packId;
        Intrinsics.checkNotNull(packId);
        String specificAvatarId = this.activity.specificAvatarId;
        Intrinsics.checkNotNull(specificAvatarId);
        AvatarPackResponse.AvatarPack avatarPack = this.activity.avatarPack;
        String name;
        // The display name falls back to "" when either the pack or its name is null.
        if (avatarPack == null || (name = avatarPack.getName()) == null) {
            name = "";
        }
        File file = new File(this.activity.filePath);
        ResultObserver avatarProcessor = this.activity.processor;
        // A null processor throws here, before the handler or the callback object is created.
        Intrinsics.checkNotNull(avatarProcessor);
        // the same handler receives both the result and the error
        FaceSwapResultHandler resultHandler = new FaceSwapResultHandler(this.activity);
        viewModelFaceSwap.getClass();
        RecomposerFrameAction slotSaverCallback = new RecomposerFrameAction(
                viewModelFaceSwap,
                packId,
                packName,
                specificAvatarId,
                this.activity,
                file,
                resultHandler,
                name
        );
        // The ResultCallback gets flag 1 here, where AvatarPackSaver passes 0 with its own
        // handler.
        avatarProcessor.process(
                slotSaverCallback,
                new ResultCallback(resultHandler, 1)
            );
        return Unit.INSTANCE;
    }
}
