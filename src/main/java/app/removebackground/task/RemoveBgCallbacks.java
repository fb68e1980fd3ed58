/*
 * Serves RemoveBgActivity in two callback roles: as a BackgroundTask it applies a colour choice,
 * and as an ActivityResultCallback it handles a returned result, with the position given at
 * construction choosing the branch. Both roles work on the activity's shared binding. They clear
 * the selection in the ColorAdapter behind the panel's RecyclerView, refresh that list, write
 * activity.counter and bring up the progress bar. Position 0 loads an image path from the result
 * into the zoom view. Position 1 either finishes the activity or starts bitmap decoding and
 * schedules a one-time scroll hint. Any other position checks the network on an OK result.
 */
package app.removebackground.task;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ColorAdapter;
import app.ads.splash.AdBaseActivity;
import app.panel.ActivityPanelHolder;
import colorpicker.adapter.ColorPickerAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.sync.BackgroundTask;
import app.photoedit.task.DensityScaler;
import app.prefs2.BooleanPreference;
import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;
import com.lanrofen.custom.ZoomImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveBgCallbacks implements BackgroundTask, ActivityResultCallback {
    /**
     * Picks the onActivityResult branch: 0 and 1 have their own cases, and every other value takes
     * the default case.
     */
    public final int position;
    public final RemoveBgActivity activity;

    public RemoveBgCallbacks(RemoveBgActivity removeBgActivity, int i) {
        this.position = i;
        this.activity = removeBgActivity;
    }

    @Override
    public final void applyColorSelection(int i) {
        int defaultType = RemoveBgActivity.DEFAULT_TYPE;
        RemoveBgActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityPanelHolder binding = activity.binding;
        ColorAdapter colorAdapter = null;
        RecyclerView recyclerView;
        RecyclerView.Adapter adapter;
        if (binding != null && (recyclerView = (RecyclerView) binding.recyclerView) != null) {
            adapter = recyclerView.getAdapter();
        } else {
            adapter = null;
        }
        // The instanceof test also covers a null adapter or an adapter of another type, and in
        // those cases no selection is cleared.
        if (adapter instanceof ColorAdapter) {
            colorAdapter = (ColorAdapter) adapter;
        }
        if (colorAdapter != null) {
            colorAdapter.selectedIndex = -1;
        }
        ActivityPanelHolder refreshBinding = activity.binding;
        RecyclerView.Adapter refreshAdapter;
        // The binding is read again and the full list is refreshed, because the previously
        // selected position is not known here.
        if (refreshBinding != null && (recyclerView = (RecyclerView) refreshBinding.recyclerView) != null && (refreshAdapter = recyclerView.getAdapter()) != null) {
            refreshAdapter.notifyDataSetChanged();
        }
        activity.counter = i;
        ActivityPanelHolder progressBinding = activity.binding;
        ProgressBar progressBar;
        // A visibility of 0 is View.VISIBLE. showProgress runs when the bar is missing or not
        // visible, and that includes a null binding, so a call made while the bar is showing
        // leaves it alone.
        if (progressBinding == null || (progressBar = (ProgressBar) progressBinding.progressBar) == null || progressBar.getVisibility() != 0) {
            activity.showProgress();
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.position;
        RemoveBgActivity activity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0: {
                int defaultType = RemoveBgActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK. A cancelled or failed result makes no change in this
                // branch.
                if (activityResult.getResultCode() == -1) {
                    ActivityPanelHolder binding = activity.binding;
                    RecyclerView recyclerView;
                    RecyclerView.Adapter adapter;
                    if (binding != null && (recyclerView = (RecyclerView) binding.recyclerView) != null) {
                        adapter = recyclerView.getAdapter();
                    } else {
                        adapter = null;
                    }
                    ColorAdapter colorAdapter;
                    if (adapter instanceof ColorAdapter) {
                        colorAdapter = (ColorAdapter) adapter;
                    } else {
                        colorAdapter = null;
                    }
                    if (colorAdapter != null) {
                        colorAdapter.selectedIndex = -1;
                    }
                    ActivityPanelHolder refreshBinding = activity.binding;
                    RecyclerView.Adapter refreshAdapter;
                    if (refreshBinding != null && (recyclerView = (RecyclerView) refreshBinding.recyclerView) != null && (refreshAdapter = recyclerView.getAdapter()) != null) {
                        refreshAdapter.notifyDataSetChanged();
                    }
                    // Unlike applyColorSelection, this branch sets counter to -1 rather than to a
                    // palette index.
                    activity.counter = -1;
                    String str;
                    Intent intent = activityResult.getData();
                    // The key comes from R.string.PATH. A missing intent, a missing extra and a
                    // null value all collapse to "", so loadImageOrUri never gets null.
                    if (intent == null || !intent.hasExtra(activity.getResources().getString(R.string.PATH))) {
                        str = "";
                    } else {
                        str = intent.getStringExtra(activity.getResources().getString(R.string.PATH));
                        if (str == null) {
                            str = "";
                        }
                    }
                    ActivityPanelHolder progressBinding = activity.binding;
                    ProgressBar progressBar;
                    // The whole load is skipped while the progress bar is already visible, so a
                    // result that arrives during a running load is dropped.
                    if (progressBinding == null || (progressBar = (ProgressBar) progressBinding.progressBar) == null || progressBar.getVisibility() != 0) {
                        ActivityPanelHolder showBinding = activity.binding;
                        ProgressBar shownProgressBar = null;
                        if (showBinding != null) {
                            shownProgressBar = (ProgressBar) showBinding.progressBar;
                        }
                        if (shownProgressBar != null) {
                            shownProgressBar.setVisibility(0);
                        }
                        ActivityPanelHolder imageBinding = activity.binding;
                        View view;
                        if (imageBinding != null) {
                            view = (ZoomImageView) imageBinding.zoomImageView;
                        } else {
                            view = null;
                        }
                        if (view != null) {
                            view.setVisibility(0);
                        }
                        ActivityPanelHolder loadBinding = activity.binding;
                        ZoomImageView zoomImageView;
                        if (loadBinding != null && (zoomImageView = (ZoomImageView) loadBinding.zoomImageView) != null) {
                            // The path is loaded into the zoom view with a RemoveBgCallback of
                            // mode 9 as its callback.
                            ImageUtils.loadImageOrUri(zoomImageView, str, null, new RemoveBgCallback(activity, 9), 2);
                        }
                    }
                }
                return;
            }
            case 1: {
                int defaultType = RemoveBgActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Any result other than RESULT_OK ends the activity, and nothing is decoded.
                if (activityResult.getResultCode() != -1) {
                    AdBaseActivity.finishActivity(activity);
                } else {
                    // The dialog is dismissed and its field cleared before decoding starts, so
                    // later code finds no open dialog.
                    Dialog dialog = activity.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    activity.dialog = null;
                    // Decoding runs in the background on GalleryUtils.ioScope, and this callback
                    // returns without waiting for it.
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DecodeBitmapTask(activity, null));
                    BooleanPreference isRemoveBgScrollToolTip = activity.getPreferenceStore().isRemoveBgScrollToolTip();
                    // The hint is scheduled only when the preference is missing or still false. It
                    // is set to true before posting, so with a stored preference the hint is
                    // posted once. When the preference object is null, nothing is stored.
                    if (isRemoveBgScrollToolTip == null || !isRemoveBgScrollToolTip.getBoolean(false)) {
                        DensityScaler densityScaler = new DensityScaler(activity);
                        ColorPickerAdapter colorPickerAdapter = activity.colorAdapter;
                        int[] colors;
                        // The palette size is passed to the scroll task. It is 0 when the adapter
                        // or its colour array is null.
                        int length = (colorPickerAdapter == null || (colors = colorPickerAdapter.colors) == null) ? 0 : colors.length;
                        BooleanPreference scrollToolTipShown = activity.getPreferenceStore().isRemoveBgScrollToolTip();
                        if (scrollToolTipShown != null) {
                            scrollToolTipShown.setBoolean(true);
                        }
                        // The handler needs the calling thread's looper, and checkNotNull throws
                        // if that thread has none.
                        Looper myLooper = Looper.myLooper();
                        Intrinsics.checkNotNull(myLooper);
                        Handler handler = new Handler(myLooper);
                        // The scroll task runs 2000 ms later with the density scaler, the palette
                        // size, the activity, this handler and mode 1.
                        handler.postDelayed(new DelayedScrollTask(densityScaler, length, activity, handler, 1), 2000L);
                    }
                }
                return;
            }
            default: {
                int defaultType = RemoveBgActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    // On an OK result, checks connectivity and passes a RemoveBgCallback of mode 8
                    // to run afterwards.
                    GalleryUtils.checkNetworkConnection(activity, new RemoveBgCallback(activity, 8));
                }
                return;
            }
        }
    }
}
