/*
 * Holds an AvatarApi in a MainViewModel subclass, and TokenReceivedHandler uses it as the scope it
 * launches coroutines in.
 */
package app.like;

import app.flow2.AvatarApi;
import app.viewmodel2.MainViewModel;

public final class GenerateState extends MainViewModel {
    public final AvatarApi state;

    public GenerateState(AvatarApi avatarApi) {
        this.state = avatarApi;
    }
}
