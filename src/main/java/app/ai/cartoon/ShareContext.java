/*
 * MainViewModel that carries one AvatarApi fixed at construction. ShareTokenCallback launches its
 * share coroutines in this object's scope.
 */
package app.ai.cartoon;

import app.flow2.AvatarApi;
import app.viewmodel2.MainViewModel;

public final class ShareContext extends MainViewModel {
    public final AvatarApi shareRequest;

    public ShareContext(AvatarApi shareRequest) {
        this.shareRequest = shareRequest;
    }
}
