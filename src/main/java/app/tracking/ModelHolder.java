package app.tracking;

import app.flow2.AvatarApi;
import app.viewmodel2.MainViewModel;

/**
 * Keeps the AvatarApi it is given for as long as this view model lives.
 */
public final class ModelHolder extends MainViewModel {
    public final AvatarApi avatarApi;

    public ModelHolder(AvatarApi avatarApi) {
        this.avatarApi = avatarApi;
    }
}
