package app.tracking;

import app.flow2.AvatarApi;
import app.viewmodel2.MainViewModel;

/**
 * Keeps the AvatarApi it is given for as long as this view model lives.
 */
public final class ModelHolder extends MainViewModel {
    public final AvatarApi avatarApi;
    /** The same service, under the name the AI edit screen hands its token source. */
    public final AvatarApi payload;

    public ModelHolder(AvatarApi avatarApi) {
        this.avatarApi = avatarApi;
        this.payload = avatarApi;
    }
}
