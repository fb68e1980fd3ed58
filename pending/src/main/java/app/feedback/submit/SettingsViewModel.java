package app.feedback.submit;

import androidx.lifecycle.MutableLiveData;

import com.selvenor.model.FeedbackCategoryResponse;

import java.util.ArrayList;

import android.app.Activity;

import app.adloader.AdLoader;
import app.callbacks2.MediaCallback;
import app.flow2.AvatarApi;
import app.gallery.task.GalleryUtils;
import app.viewmodel2.MainViewModel;

/**
 * View model of the feedback screen: the server API, the loaded categories (or an error), and the
 * images picked to send with the feedback.
 */
public final class SettingsViewModel extends MainViewModel {
    public final AvatarApi api;
    public final MutableLiveData<FeedbackCategoryResponse> categoriesLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<String>> selectedImages = new MutableLiveData<>(new ArrayList<>());
    /** The same picked-images list, under the name the picker result and the compressor read. */
    public final MutableLiveData<ArrayList<String>> languageViewModel = selectedImages;

    public SettingsViewModel(AvatarApi api) {
        this.api = api;
    }

    /**
     * Loads the feedback categories in the user's language: the loader fetches the server token,
     * then MediaCallback runs FeedbackCategoryLoader, which posts to categoriesLiveData or errorLiveData.
     */
    public final void loadCategories(Activity activity, AdLoader loader, String language) {
        loader.load(new MediaCallback(0, this, language, activity), () -> {
            errorLiveData.postValue("");
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The request's duration for the analytics events, as minutes and seconds. */
    public final String computeResponseTime(long millis) {
        return GalleryUtils.formatMillisToMinSec(millis);
    }
}
