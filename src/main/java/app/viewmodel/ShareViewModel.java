package app.viewmodel;

import app.flow2.AvatarApi;
import app.viewmodel2.MainViewModel;

/**
 * The share screen's view model: its requests (the like and caption calls) run in its scope over
 * the AI server's service.
 */
public final class ShareViewModel extends MainViewModel {
    public final AvatarApi service;

    public ShareViewModel(AvatarApi service) {
        this.service = service;
    }
}
