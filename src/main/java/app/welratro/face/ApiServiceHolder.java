/*
 * View model whose only state is the AvatarApi passed to its constructor, kept in a final field.
 */
package app.welratro.face;

import app.flow2.AvatarApi;
import app.viewmodel2.MainViewModel;

public final class ApiServiceHolder extends MainViewModel {

    public final AvatarApi service;

    public ApiServiceHolder(AvatarApi avatarApi) {
        this.service = avatarApi;
    }
}
