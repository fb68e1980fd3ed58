/*
 * View model that starts a mask-based image generation when the device is online and otherwise
 * publishes a network error to resultLiveData.
 */
package app.maskedit;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

import app.api.ApiCall;
import app.base.BaseViewModel;
import app.ai.editor.AiImageCallback2;
import app.flow2.AvatarApi;
import app.error.ErrorCallback;
import media.track.BaseActivity;
import app.gallery.task.GalleryUtils;
import kotlin.Pair;
import kotlin.Triple;

public final class MaskGenerationViewModel extends BaseViewModel {

    public final AvatarApi repository;
    public final MutableLiveData resultLiveData;

    public MaskGenerationViewModel(AvatarApi avatarApi) {
        this.repository = avatarApi;
        this.resultLiveData = new MutableLiveData();
    }

    public final void generateImage(BaseActivity activity, ApiCall api, File imageFile, File maskFile) {
        if (GalleryUtils.isNetworkAvailable(activity)) {
            // The success callback receives both files, this view model and the activity; errors
            // go to an ErrorCallback bound to this view model.
            api.execute(
                    new AiImageCallback2(imageFile, maskFile, this, activity, 3),
                    new ErrorCallback(this, 1));
        } else {
            // Offline, no request is made; the posted Pair holds a Triple of (null, true, message)
            // and a null second part, and postValue may be called from any thread.
            resultLiveData.postValue(new Pair<>(new Triple<>(null, Boolean.TRUE, "No network available"), null));
        }
    }

}
