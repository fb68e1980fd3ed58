/*
 * View-model subclass that only keeps the AvatarApi handed to its constructor.
 */
package app.splash.model;

import app.flow2.AvatarApi;
import app.viewmodel2.MainViewModel;

public final class SplashConfig extends MainViewModel {
    public final AvatarApi ad;

    public SplashConfig(AvatarApi avatarApi) {
        this.ad = avatarApi;
    }
}
