package app.welratro.face;

import app.flow2.AvatarApi;

/**
 * The avatar processing screen's view model (the screen names it AvatarFaceSwapAiViewModel, the
 * face-swap request FaceSwapViewModel): the avatar server's client, as the face-swap requests
 * (FaceSwapCoroutine, FaceSwapTask) take it from an AvatarServiceHolder.
 */
public final class FaceSwapServiceHolder extends AvatarServiceHolder {

    public FaceSwapServiceHolder(AvatarApi avatarApi) {
        super(avatarApi);
    }
}
