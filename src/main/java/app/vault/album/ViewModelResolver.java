package app.vault.album;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.gallery.loader.GalleryViewModel;
import app.dispatch4.ActivityHost;
import app.lifecycle.ViewModel;
import app.viewmodel2.MainViewModel;
import player.tracks.PlayerTrackState;
import org.koin.viewmodel.GetViewModelKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.vault.scan.VaultMediaScanner;

/**
 * Supplies a view model for an activity host. classId picks the class, and every case uses the
 * host's own view model store, default creation extras and owner scope.
 */
public final class ViewModelResolver extends Lambda implements Function0 {
    public final int classId;
    public final ActivityHost $this_viewModels;

    public ViewModelResolver(ActivityHost activityHost, int i) {
        super(0);
        this.classId = i;
        this.$this_viewModels = activityHost;
    }

    /**
     * 0 gives VaultMediaScanner, 1, 2 and 5 give MainViewModel, and 3 and 4 give GalleryViewModel.
     * Any other id falls to PlayerTrackState, so an unlisted id still returns a view model.
     */
    public final ViewModel resolve() {
        switch (this.classId) {
            case 0:
                ActivityHost activityHost = this.$this_viewModels;
                return GetViewModelKt.resolveViewModel(Reflection.createKotlinClass(VaultMediaScanner.class), activityHost.getViewModelStore(), null, activityHost.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(activityHost), null);
            case 1:
                ActivityHost activityHost2 = this.$this_viewModels;
                return GetViewModelKt.resolveViewModel(Reflection.createKotlinClass(MainViewModel.class), activityHost2.getViewModelStore(), null, activityHost2.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(activityHost2), null);
            case 2:
                ActivityHost activityHost3 = this.$this_viewModels;
                return GetViewModelKt.resolveViewModel(Reflection.createKotlinClass(MainViewModel.class), activityHost3.getViewModelStore(), null, activityHost3.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(activityHost3), null);
            case 3:
                ActivityHost activityHost4 = this.$this_viewModels;
                return GetViewModelKt.resolveViewModel(Reflection.createKotlinClass(GalleryViewModel.class), activityHost4.getViewModelStore(), null, activityHost4.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(activityHost4), null);
            case 4:
                ActivityHost activityHost5 = this.$this_viewModels;
                return GetViewModelKt.resolveViewModel(Reflection.createKotlinClass(GalleryViewModel.class), activityHost5.getViewModelStore(), null, activityHost5.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(activityHost5), null);
            case 5:
                ActivityHost activityHost6 = this.$this_viewModels;
                return GetViewModelKt.resolveViewModel(Reflection.createKotlinClass(MainViewModel.class), activityHost6.getViewModelStore(), null, activityHost6.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(activityHost6), null);
            default:
                ActivityHost activityHost7 = this.$this_viewModels;
                return GetViewModelKt.resolveViewModel(Reflection.createKotlinClass(PlayerTrackState.class), activityHost7.getViewModelStore(), null, activityHost7.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(activityHost7), null);
        }
    }

    @Override
    public final Object invoke() {
        // Every branch calls resolve, so classId only takes effect there. A new id needs a case in
        // resolve alone.
        switch (this.classId) {
            case 0:
                return resolve();
            case 1:
                return resolve();
            case 2:
                return resolve();
            case 3:
                return resolve();
            case 4:
                return resolve();
            case 5:
                return resolve();
            default:
                return resolve();
        }
    }
}
