package app.ai.upload;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

import app.ads.splash.AdBaseActivity;
import app.ai.editor.AiImageCallback;
import app.flow2.AvatarApi;
import app.tasks.TaskRunner;
import app.viewmodel2.MainViewModel;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

/**
 * The magic eraser's and the remover's view model (ViewModelProducer kinds 6 and 24): the AI
 * server's service and the erase request's answer. resultLiveData carries a Pair of (body, failed,
 * message) and the HTTP code (null when no answer came), as AiRequestTask posts it.
 */
public final class NetworkAwareViewModel extends MainViewModel {
    public final AvatarApi repository;
    public final MutableLiveData<Pair<Triple<Object, Boolean, String>, Integer>> resultLiveData = new MutableLiveData<>();

    public NetworkAwareViewModel(AvatarApi repository) {
        this.repository = repository;
    }

    /**
     * With the token from tokenSource, the image and its mask go to the server (AiImageCallback
     * kind 3, AiRequestTask); without a token the failure is posted as an answer with no code.
     */
    public final void uploadImage(Activity activity, TaskRunner tokenSource, File image, File mask) {
        Pair<Triple<Object, Boolean, String>, Integer> last = resultLiveData.getValue();
        if (last != null && last.getSecond() != null && last.getSecond() == 401) {
            // The screens retry a refused token (401) at once: the token source then asks for a new one.
            ((AdBaseActivity) activity).getPreferenceStore().getToken().setValue("");
        }
        tokenSource.execute(new AiImageCallback(image, mask, this, activity, 3), message -> {
            resultLiveData.postValue(new Pair<>(new Triple<>(null, true, String.valueOf(message)), null));
            return Unit.INSTANCE;
        });
    }

    /** The remover's name for the same upload. */
    public final void upload(Activity activity, TaskRunner tokenSource, File image, File mask) {
        uploadImage(activity, tokenSource, image, mask);
    }
}
