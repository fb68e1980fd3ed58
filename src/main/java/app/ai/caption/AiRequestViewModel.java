/*
 * View model holding the AvatarApi that the AI upload handlers wrap in an AiApiClient for each
 * request.
 */
package app.ai.caption;

import app.viewmodel2.MainViewModel;
import app.flow2.AvatarApi;

public final class AiRequestViewModel extends MainViewModel {

    public final AvatarApi repository;

    public AiRequestViewModel(AvatarApi avatarApi) {
        this.repository = avatarApi;
    }
}
