package app.media.tasks;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.io.Serializable;

import app.album.task.AllMediaFragment;
import app.album.task.ShowRenameDialog;
import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.concurrent.EventBus;
import kotlin.jvm.functions.Function1;
import app.gallery.task.GalleryUtils;

// One-argument callback; the mode picks which action runs.
public final class CopyResultCallback extends Lambda implements Function1 {
    /**
     * Mode picks both action and target type: here 3, an AllMediaFragment (the photos tab's copy);
     * 0 (a Throwable and a StoppableTask), 1 (an AlnoTorListActivity), 2 (an AlbumsFragment) and
     * the others (a MediaListActivity) are CopyResultCallback2's (pending/).
     */
    public final int mode;
    public final Object target;
    public final boolean flag;
    /**
     * The copied-to album's name (a String).
     */
    public final Serializable data;
    public final Object extra;

    /**
     * target and extra must be the types that the given mode casts them to, or invoke throws
     * ClassCastException.
     */
    public CopyResultCallback(Object target, boolean flag, String data, Object extra, int mode) {
        super(1);
        this.mode = mode;
        this.target = target;
        this.flag = flag;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object th) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            default:
                // Every mode except 0 expects a Boolean here; any other argument throws
                // ClassCastException.
                invoke(((Boolean) th).booleanValue());
                return unit;
        }
    }

    public final void invoke(boolean z) {
        switch (this.mode) {
            case 3:
                if (z) {
                    AnalyticsSetup.postUpdate(EventBus.getDefault());
                    AllMediaFragment allMediaFragment = (AllMediaFragment) this.target;
                    // Refresh state and selection are reset only on success; a failed copy leaves
                    // them as they are.
                    allMediaFragment.isProcessing = false;
                    allMediaFragment.clearSelection();
                    FragmentActivity fragmentActivity2 = allMediaFragment.requireActivity();
                    String string3 = allMediaFragment.getString(R.string.selected_media_files_successfully_copied);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    GalleryUtils.showToast(fragmentActivity2, string3);
                    if (this.flag) {
                        Serializable serializable2 = this.data;
                        if (!StringsKt.contains((String) serializable2, ".", false)) {
                            Context contextRequireContext = allMediaFragment.requireContext();
                            allMediaFragment.startActivity(new Intent(contextRequireContext, (Class<?>) MediaListActivity.class).putExtra(allMediaFragment.getResources().getString(R.string.TITLE), (String) serializable2).putExtra(allMediaFragment.getResources().getString(R.string.ISFROM), allMediaFragment.getResources().getInteger(R.integer.DEFAULT)).putExtra(allMediaFragment.getResources().getString(R.string.DATAFROM), (String) this.extra));
                            return;
                        }
                    }
                    // isAdded and getActivity are checked first because requireActivity throws
                    // when the fragment is detached.
                    if (StringsKt.contains((String) this.data, ".", false) && allMediaFragment.isAdded() && allMediaFragment.getActivity() != null) {
                        FragmentActivity fragmentActivity3 = allMediaFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity3, "requireActivity(...)");
                        if (GalleryUtils.isActivityAlive(fragmentActivity3)) {
                            // The hidden-named album's folder dialog, as after a move (MoveMediaAction).
                            BuildersKt.launch(GalleryUtils.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowRenameDialog(allMediaFragment, (String) this.extra, null));
                        }
                    }
                }
                return;
            default:
                // The other screens' kinds (0 a task trace, 1 the animated list, 2 the albums tab, 4+ the
                // media list) are CopyResultCallback2's (pending/).
                throw new ClassCastException("CopyResultCallback mode " + this.mode + ": its screen is CopyResultCallback2's");
        }
    }
}
