package app.ads;

import android.app.Activity;

import app.adloader.AdLoader;
import app.callbacks2.MediaCallback;
import app.di2.ResetListAction;
import app.flow2.AvatarApi;
import kotlin.jvm.internal.Intrinsics;
import app.lifecycle.BooleanLiveData;
import app.viewmodel2.MainViewModel;

public final class AdManager extends MainViewModel {

    public final AvatarApi repository;
    public final BooleanLiveData helper;

    public AdManager(AvatarApi repository) {
        super();
        this.repository = repository;
        this.helper = new BooleanLiveData();
    }

    /**
     * cat and activity travel into the load callback. manager is not checked, so a null one throws
     * NullPointerException at load.
     */
    public final void loadAd(Activity activity, AdLoader manager, String cat) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(cat, "cat");
        MediaCallback callback = new MediaCallback(14, this, cat, activity);
        ResetListAction action = new ResetListAction(this, 1);
        manager.load(callback, action);
    }
}
