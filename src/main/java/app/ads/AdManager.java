/*
 * Keeps an AvatarApi repository and an initially empty LiveData list of StickerData, and starts a
 * load by handing a ResultObserver two things: a callback carrying this object, the category text
 * and the activity, and a reset action bound to this object. searchStickers passes its query
 * through unchanged as that category.
 */
package app.ads;

import android.app.Activity;

import app.result.ResultObserver;
import app.callbacks2.MediaCallback;
import app.di2.ResetListAction;
import app.flow2.AvatarApi;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import app.viewmodel2.MainViewModel;
import com.selvenor.model.StickerData;
import java.util.ArrayList;

public final class AdManager extends MainViewModel {

    public final AvatarApi repository;
    public final MutableLiveData<ArrayList<StickerData>> helper;

    public AdManager(AvatarApi repository) {
        super();
        this.repository = repository;
        this.helper = new MutableLiveData<>();
    }

    public final void loadAd(Activity activity, ResultObserver manager, String cat) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(cat, "cat");
        MediaCallback callback = new MediaCallback(14, this, cat, activity);
        ResetListAction action = new ResetListAction(this, 1);
        // Only activity and cat are checked above, so a null manager fails here with a
        // NullPointerException.
        manager.load(callback, action);
    }

    /** The sticker screen's search: the name its search box and first load call loadAd by. */
    public final void searchStickers(Activity activity, ResultObserver observer, String query) {
        loadAd(activity, observer, query);
    }
}
