package app.feedback.submit;

import androidx.lifecycle.MutableLiveData;

import com.selvenor.model.FeedbackCategoryResponse;

import java.util.ArrayList;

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

    public SettingsViewModel(AvatarApi api) {
        this.api = api;
    }

    /** The request's duration for the analytics events, as minutes and seconds. */
    public final String computeResponseTime(long millis) {
        return GalleryUtils.formatMillisToMinSec(millis);
    }
}
