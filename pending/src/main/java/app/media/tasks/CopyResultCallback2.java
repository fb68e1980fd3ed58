package app.media.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Trace;

import androidx.fragment.app.FragmentActivity;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.io.Serializable;
import java.util.ArrayList;

import app.album.task.AlbumDeleteJob;
import app.album.task.AlbumsFragment;
import app.album.task.AllMediaFragment;
import app.album.task.OpenPathSuspendAction;
import app.alnotor.actions.AlnoTorSuspendAction;
import app.animation.ItemKeyFactory;
import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.ProgressNotificationDialog;
import app.concurrent.EventBus;
import kotlin.jvm.functions.Function1;
import app.gallery.event.SelectEvent;
import app.gallery.task.FlagSetLambda;
import app.gallery.task.GalleryUtils;
import app.imaging.StoppableTask;
import app.loader.MediaFileUtils;
import app.medialist.actions.MediaListSuspendAction;
import app.runtime.AlbumInfo;
import app.runtime.ScanState;
import app.scope.WorkScope;
import app.tracing.AsyncTraceApi29;

// One-argument callback; the mode picks which action runs.
public final class CopyResultCallback2 extends Lambda implements Function1 {
    /**
     * Mode picks both action and target type: 0 takes a Throwable and a StoppableTask, 3 an
     * AllMediaFragment, and any other a MediaListActivity. Modes 1 (an AlnoTorListActivity's copy)
     * and 2 (an AlbumsFragment's delete, the list constructor's) are CopyResultCallback's.
     */
    public final int mode;
    public final Object target;
    public final boolean flag;
    /**
     * Holds a String in every mode except 2, where it is the ArrayList of items to delete.
     */
    public final Serializable data;
    public final Object extra;

    /**
     * target and extra must be the types that the given mode casts them to, or invoke throws
     * ClassCastException.
     */
    public CopyResultCallback2(Object target, boolean flag, String data, Object extra, int mode) {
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
            case 0:
                // A null argument fails the instanceof test, so only the trace step runs.
                Throwable th2 = (Throwable) th;
                if (th2 instanceof TaskStoppedException) {
                    ((StoppableTask) this.target).stop(((TaskStoppedException) th2).stopReason);
                }
                if (this.flag) {
                    String str = (String) this.data;
                    if (str != null) {
                        TaskRunner runner = (TaskRunner) this.extra;
                        ItemKeyFactory itemKeyFactory = runner.config.itemKeyFactory;
                        // The taskSpec hash is the cookie, and with the name it must match the
                        // values used when the section began, or the section stays open.
                        int iHashCode = runner.taskSpec.hashCode();
                        // Throws if itemKeyFactory is null, before any tracing happens.
                        itemKeyFactory.getClass();
                        if (Build.VERSION.SDK_INT >= 29) {
                            // Trace section names are limited to 127 characters, so the name is
                            // cut the same way on both paths.
                            AsyncTraceApi29.endAsyncSection(iHashCode, MediaFileUtils.truncateTo127(str));
                        } else {
                            String strTruncateTo127 = MediaFileUtils.truncateTo127(str);
                            try {
                                // The reflected method is looked up once and cached in a static
                                // field for later calls.
                                if (MediaFileUtils.traceSectionMethod == null) {
                                    MediaFileUtils.traceSectionMethod = Trace.class.getMethod("asyncTraceEnd", Long.TYPE, String.class, Integer.TYPE);
                                }
                                MediaFileUtils.traceSectionMethod.invoke(null, Long.valueOf(MediaFileUtils.traceTagApp), strTruncateTo127, Integer.valueOf(iHashCode));
                            } catch (Exception e) {
                                MediaFileUtils.logReflectionError("asyncTraceEnd", e);
                            }
                        }
                    }
                }
                return unit;
            default:
                // Every mode except 0 expects a Boolean here; any other argument throws
                // ClassCastException.
                invoke(((Boolean) th).booleanValue());
                return unit;
        }
    }

    public CopyResultCallback2(AlbumsFragment fragment, ArrayList list, boolean flag, AlbumInfo albumInfo) {
        super(1);
        this.mode = 2;
        this.target = fragment;
        this.data = list;
        this.flag = flag;
        this.extra = albumInfo;
    }

    public final void invoke(boolean z) {
        switch (this.mode) {
            case 3:
                if (z) {
                    AnalyticsSetup.postUpdate(EventBus.getDefault());
                    AllMediaFragment allMediaFragment = (AllMediaFragment) this.target;
                    // Refresh state and selection are reset only on success; a failed copy leaves
                    // them as they are.
                    allMediaFragment.isRefreshing = false;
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
                            WorkScope coroutineContext5 = GalleryUtils.ioScope;
                            BuildersKt.launch(coroutineContext5, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenPathSuspendAction(allMediaFragment, (String) this.extra, null));
                        }
                    }
                }
                return;
            // Also taken for mode 0 or any mode above 3 if invoke(boolean) is called directly.
            default: {
                MediaListActivity mediaListActivity = (MediaListActivity) this.target;
                mediaListActivity.copyInProgress = false;
                if (z) {
                    EventBus.getDefault().post(new SelectEvent());
                    mediaListActivity.reloadMedia(true);
                    String string4 = mediaListActivity.getString(R.string.selected_media_files_successfully_copied);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    GalleryUtils.showToast(mediaListActivity, string4);
                    if (this.flag) {
                        Serializable serializable3 = this.data;
                        if (!StringsKt.contains((String) serializable3, ".", false)) {
                            mediaListActivity.startActivity(new Intent(mediaListActivity, (Class<?>) MediaListActivity.class).putExtra(mediaListActivity.getResources().getString(R.string.TITLE), (String) serializable3).putExtra(mediaListActivity.getResources().getString(R.string.ISFROM), mediaListActivity.getResources().getInteger(R.integer.DEFAULT)).putExtra(mediaListActivity.getResources().getString(R.string.DATAFROM), (String) this.extra));
                            return;
                        }
                    }
                    if (StringsKt.contains((String) this.data, ".", false)) {
                        WorkScope coroutineContext7 = GalleryUtils.ioScope;
                        BuildersKt.launch(coroutineContext7, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaListSuspendAction(mediaListActivity, (String) this.extra, null));
                    }
                }
                return;
            }
        }
    }
}
