/*
 * Final view model whose only state is the AvatarApi passed to its constructor, read by the submit
 * coroutine.
 */
package app.welratro.face;

import app.flow2.AvatarApi;
import app.viewmodel2.MainViewModel;

public final class AvatarSubmitServiceHolder extends MainViewModel {

    public final AvatarApi service;

    public AvatarSubmitServiceHolder(AvatarApi avatarApi) {
        this.service = avatarApi;
    }
}
