/*
 * Non-final view model whose only state is the AvatarApi passed to its constructor; the fetch and
 * face-swap tasks read that field.
 */
package app.welratro.face;

import app.flow2.AvatarApi;
import app.viewmodel2.MainViewModel;

public class AvatarServiceHolder extends MainViewModel {

    public final AvatarApi service;

    public AvatarServiceHolder(AvatarApi avatarApi) {
        this.service = avatarApi;
    }
}
