package app.feedback.submit;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.selvenor.model.FeedbackCategoryResponse;

import java.util.ArrayList;

import app.callbacks2.MediaCallback;
import app.flow2.AvatarApi;
import app.gallery.task.GalleryUtils;
import app.result.ResultObserver;
import app.viewmodel2.MainViewModel;
import di.module.ModuleLambda;

/**
 * View model of the feedback screen: the server API, the loaded categories (or an error), and the
 * images picked to send with the feedback.
 */
public final class SettingsViewModel extends MainViewModel {
    public final AvatarApi api;
    public final MutableLiveData<FeedbackCategoryResponse> categoriesLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    /** The same error state, under the name the token loader's error callback (ModuleLambda) posts to. */
    public final MutableLiveData<String> statusLiveData = errorLiveData;
    public final MutableLiveData<ArrayList<String>> selectedImages = new MutableLiveData<>(new ArrayList<>());
    /** The same picked-images list, under the name the picker result and the compressor read. */
    public final MutableLiveData<ArrayList<String>> languageViewModel = selectedImages;

    public SettingsViewModel(AvatarApi api) {
        this.api = api;
    }

    /**
     * Loads the feedback categories in the user's language: the loader hands over the server token,
     * then MediaCallback kind 17 runs FeedbackCategoryLoader, which posts to categoriesLiveData or
     * errorLiveData; without a token ModuleLambda kind 1 posts the error.
     */
    public final void loadCategories(Activity activity, ResultObserver loader, String language) {
        loader.load(new MediaCallback(17, this, language, activity), new ModuleLambda(this, 1));
    }

    /** The request's duration for the analytics events, as minutes and seconds. */
    public final String computeResponseTime(long millis) {
        return GalleryUtils.formatMillisToMinSec(millis);
    }
}
