package app.callbacks;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;

import com.belvinix.commons.activities.FaceDetectionActivity;
import com.belvinix.commons.activities.UploadPhotosActivity;
import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.brarelor.crop.view.CropActivity;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.brarelor.presentation.aiintro.view.activity.TorbeRoActivity;
import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;
import com.applovin.impl.sdk.c;
import com.applovin.impl.sdk.d;
import com.selvenor.common.GsonKt;
import com.selvenor.model.GalleryModel;
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity;
import com.example.inshortnews.features.languageselection.imagedetails.ImageDetailsActivity;
import com.example.inshortnews.features.languageselection.languageselection.LanguageSelectionActivity;
import com.example.inshortnews.features.languageselection.alleria.custom.SeeMoreTextView;
import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import com.zenranix.presentation.mediafull.view.activity.AIEditProcessActivity;
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.ads.splash.AdBaseActivity;
import app.analytics.EventLogger;
import app.animation.VideoProfileResolver;
import app.binding.HomeScreenBinding;
import app.camera.FrameProcessor;
import app.resource.close.Handle;
import app.resource.close.OutputRequest;
import app.resource.close.ResultListener;
import app.resource.close.SurfaceFactory;
import app.codec.ByteCodec;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.common.CommonUtils;
import app.compat.IntentExtras;
import app.content.ContentBuilder;
import app.content.ContentBuilderApi31;
import app.content.ContentBuilderCompat;
import app.content.ContentReceiver;
import app.cues.CueBatch;
import app.defaults.SharedDefaults;
import app.deferred.DeferredTask;
import app.dispatch.DispatchRunnable;
import app.fetch.DataFetcher;
import app.functions.AlertDialogHelper;
import app.futures.FutureHandle;
import app.futures.OutputProcessor;
import app.futures.TaskDescriber;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.gallery.task.SdCardUtils;
import app.ads.view.TypedHolder;
import app.ime.CommittedContent;
import app.input.InputContentProvider;
import app.languageselection.LanguageSelectionCallback;
import app.lists.ElementCollection;
import app.lists.ElementList;
import app.lists.ElementOrder;
import app.lists.ElementSink;
import app.lists.SampleConsumer;
import app.logging.Logger2;
import app.media.Logger;
import app.media.MathUtils;
import app.media.PlayerCallbacks;
import app.media.Snapshottable;
import app.news.ui.MainNewsObserver;
import app.outcome.Success;
import app.palette.ColorHolder;
import app.palette.ColorKey;
import app.palette.DetailsCallback;
import app.palette.DetailsState;
import app.permissions.PermissionCallback;
import app.playback.MediaPlayerCore;
import app.playback.PlayerStateHolder;
import app.player.AudioCue;
import app.player.PlaybackFocusRequest;
import app.player.PlayerListener;
import app.player.SelectionUpdate;
import app.player.StalledAdState;
import app.player.TrackChange;
import app.player.TrackGroupInfo;
import app.preconditions.CheckUtils;
import app.prefs.PreferenceItem;
import app.reader.ActivityResultListener;
import app.reader.ImageRef;
import app.requests.RequestCompleteListener;
import androidx.activity.result.ActivityResultCallback;
import app.model.KeyedBytes;
import app.samples.SampleBuffer;
import app.samples.SampleData;
import app.search.SearchSlot;
import app.seeking.SampleLookup;
import app.seeking.SampleTable;
import app.selection.ProgressCallback;
import app.selection.SelectionParameters;
import app.selection.TrackInfo;
import app.selection.TrackOrdering;
import app.sizing.CapacityUtils;
import app.dispatch.ClosePoster;
import app.surface.ClosingSurfaceOutput;
import app.surface.SettableResult;
import app.taskqueue.TaskSource;
import app.tasks.FutureUtil;
import app.tasks.SetupListener;
import app.tasks.TimeoutTask;
import app.taskutil.TaskHelper;
import app.binding2.EditorToolbarBinding;
import app.ui.dispatch.DebugLog;
import app.tools.ProgressController;
import app.topic.ui.NewsUpdateCallback;
import app.topics.TopicFragment;
import app.tracks.TrackCandidate;
import app.tracks.TrackGroupFactory;
import app.tracks.TrackMatcher;
import app.upload.UploadHelper;
import app.video.FrameReleaseState;
import app.views.ViewFinder;
import android.view.MenuItem;
import androidx.viewpager2.widget.ViewPager2;
import com.example.inshortnews.features.languageselection.alleria.NewsActivity;
import app.binding.TemplateBinding;

/**
 * One object implements many callback interfaces and chooses its behaviour from callbackId and the
 * method called. The expected type of target depends on both, and a target of any other type fails
 * with ClassCastException at the cast. Methods without a switch ignore callbackId, and in each
 * switch any id not listed takes the default branch.
 */
public final class SwitchingCallback2 implements TaskDescriber, ResultListener,
        Snapshottable, SetupListener, ActivityResultListener, PlayerCallbacks,
        TrackGroupFactory, ProgressCallback, SampleLookup, ActivityResultCallback,
        OnFailureListener, c.b, DetailsCallback, PermissionCallback {

    public final int callbackId;
    /**
     * The receiver of the callback. Its type must match what the branch for callbackId casts it
     * to.
     */
    public final Object target;

    public SwitchingCallback2(Object callbackTarget, int index) {
        this.callbackId = index;
        this.target = callbackTarget;
    }

    @Override
    public void onImageAvailable(ImageRef imageRef) {
        switch (callbackId) {
            case 0: {
                ZslControl zslControl = (ZslControl) target;
                try {
                    // A null image, or an IllegalStateException while acquiring one, skips this
                    // frame. The exception only causes a warning.
                    Handle imageProxy = imageRef.acquireLatestImage();
                    if (imageProxy != null) {
                        zslControl.imageBuffer.offer(imageProxy);
                    }
                } catch (IllegalStateException e) {
                    Logger2.warn("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                }
            } break;
            default: {
                FrameProcessor frameProcessor = (FrameProcessor) target;
                // pendingCount is raised under frameProcessor.lock and before process() is called,
                // so the count already includes this frame when processing starts.
                synchronized (frameProcessor.lock) {
                    frameProcessor.pendingCount++;
                }
                frameProcessor.process(imageRef);
            }
        }
    }

    @Override
    public void onSetup(OutputRequest outputRequest) {
        // Nothing to do for this request.
    }

    public void updateRefreshRate(Display display) {
        final FrameReleaseState frameReleaseState = (FrameReleaseState) target;
        if (display != null) {
            // Frame duration is one second in nanoseconds divided by the refresh rate, truncated
            // by the cast. At 60 Hz that is 1,000,000,000 / 60 = 16,666,666 ns. A reported rate of
            // 0 would give Infinity, which the cast turns into Long.MAX_VALUE.
            frameReleaseState.frameDurationNanos = (long) (1.0E9 / display.getRefreshRate());
            // The release offset is 80% of a frame. It multiplies before dividing so integer
            // division loses nothing extra: at 60 Hz, 16,666,666 * 80 / 100 = 13,333,332 ns.
            frameReleaseState.releaseOffsetNanos = (frameReleaseState.frameDurationNanos * 80) / 100;
            return;
        }
        Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both fields take Long.MIN_VALUE + 1, the same value accept() treats
        // as an unset flush interval. In this state neither field holds a usable duration.
        frameReleaseState.frameDurationNanos = -9223372036854775807L;
        frameReleaseState.releaseOffsetNanos = -9223372036854775807L;
    }

    /**
     * Passes outputProcessor to the target of the branch and returns a label for the task.
     * Branches 2, 7, 11 and 12 only store the processor and leave its completion to the holder.
     * Unlisted ids, including 6 and 8, reach the DataFetcher branch.
     */
    @Override
    public Object describe(OutputProcessor outputProcessor) {
        Object callbackTarget = target;
        switch (callbackId) {
            case 0: {
                AlbumMenuListener albumMenuListener = (AlbumMenuListener) callbackTarget;
                albumMenuListener.executor.execute(new DispatchRunnable(3, albumMenuListener, outputProcessor));
                return "updateSessionConfigAsync";
            }
            case 1: {
                NotificationBuilder notificationBuilder = (NotificationBuilder) callbackTarget;
                notificationBuilder.controller.meteringControl.triggerAePrecapture(outputProcessor);
                notificationBuilder.aeState.triggered = true;
                return "AePreCapture";
            }
            case 2:
                ((SignalWrapper) callbackTarget).result = outputProcessor;
                return "waitFor3AResult";
            case 3: {
                ScreenFlashTask screenFlashTask = (ScreenFlashTask) callbackTarget;
                // The processor is completed with null either way. With a flash unit, the torch is
                // enabled first, so completion follows the enable call.
                if (!screenFlashTask.cameraInfo.hasFlashUnit()) {
                    outputProcessor.complete(null);
                } else {
                    Logger2.info("Camera2CapturePipeline", "ScreenFlashTask#preCapture: enable torch");
                    screenFlashTask.controller.enableTorch(true);
                    outputProcessor.complete(null);
                }
                return "EnableTorchInternal";
            }
            case 4:
                ((TorchController) callbackTarget).scheduler.torchSetter.setTorch(outputProcessor, true);
                return "TorchOn";
            case 5: {
                IntentSenderLauncher intentSenderLauncher = (IntentSenderLauncher) callbackTarget;
                intentSenderLauncher.executor.execute(new DispatchRunnable(10, intentSenderLauncher, outputProcessor));
                return "triggerAePrecapture";
            }
            case 7:
                ((RequestCompleteListener) callbackTarget).listener = outputProcessor;
                return "RequestCompleteListener[" + callbackTarget + "]";
            case 9: {
                TypedHolder typedHolder = (TypedHolder) callbackTarget;
                SurfaceFactory.getExecutor().execute(new DispatchRunnable(28, typedHolder, outputProcessor));
                // The label includes uptimeMillis, so each description differs from call to call.
                return typedHolder + " [fetch@" + SystemClock.uptimeMillis() + "]";
            }
            case 10: {
                DeferredTask deferredTask = (DeferredTask) callbackTarget;
                FutureUtil.propagate(false, deferredTask, outputProcessor, SurfaceFactory.getDirectExecutor());
                return "nonCancellationPropagating[" + deferredTask + "]";
            }
            case 11: {
                SettableResult settableResult = (SettableResult) callbackTarget;
                settableResult.value = outputProcessor;
                return "SettableFuture hashCode: " + settableResult.hashCode();
            }
            case 12:
                ((ClosingSurfaceOutput) callbackTarget).outputProcessor = outputProcessor;
                return "SurfaceOutputImpl close future complete";
            default: {
                final DataFetcher dataFetcher = (DataFetcher) callbackTarget;
                dataFetcher.holder.handler.execute(new ClosePoster(14, dataFetcher, outputProcessor));
                return "fetchData";
            }
        }
    }

    /**
     * Hands content committed by an IME to the view's content receiver. Returns true only when the
     * receiver leaves no remainder. A permission failure returns false before anything is
     * delivered.
     */
    public boolean commitContent(CommittedContent contentInfo, int flags, Bundle opts) {
        boolean z = false;
        View view = (View) target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag bit 1 asks for read permission on the content URI and is honoured only from API 25.
        // If requestPermission() throws, the content is rejected rather than delivered without
        // access.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentProvider) contentInfo.provider).requestPermission();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            Parcelable inputContentInfo = (Parcelable) ((InputContentProvider) contentInfo.provider).getInputContentInfo();
            // The caller's Bundle is copied rather than modified, and a null one becomes empty, so
            // the content info can always be added.
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(((InputContentProvider) contentInfo.provider).getDescription(),
                new ClipData.Item(((InputContentProvider) contentInfo.provider).getContentUri()));
        ContentBuilder builder;
        // API 31 and later use the platform-backed builder, earlier versions the compat one. Both
        // get the same clip, source value, link URI and extras.
        if (sdkInt >= 31) {
            builder = new ContentBuilderApi31(clipData, 2);
        } else {
            builder = new ContentBuilderCompat(clipData, 2);
        }
        builder.setLinkUri(((InputContentProvider) contentInfo.provider).getLinkUri());
        builder.setExtras(opts);
        // A null remainder means the receiver consumed the whole clip.
        if (ContentReceiver.onReceive(view, builder.build()) == null) {
            z = true;
        }
        return z;
    }

    /**
     * Returns 1 when the candidate supports the format and its MIME type equals either the
     * target's sample MIME type or the category from getMimeCategory. Otherwise it returns 0. A
     * null target MIME type only fails the first comparison. The candidate's own MIME type must
     * not be null, since equals is called on it.
     */
    @Override
    public int matches(Object track) {
        boolean z = true;
        Format targetSampleFormat = (Format) target;
        TrackCandidate trackCandidate = (TrackCandidate) track;
        Pattern pattern = TrackMatcher.MIME_PATTERN;
        String targetMimeType = targetSampleFormat.sampleMimeType;
        String mimeType = trackCandidate.mimeType;
        if (!mimeType.equals(targetMimeType)) {
            if (!mimeType.equals(TrackMatcher.getMimeCategory(targetSampleFormat))) {
                z = false;
            }
        }
        return z && trackCandidate.supportsFormat(targetSampleFormat, false) ? 1 : 0;
    }

    @Override
    public void applyDetails(DetailsState detailsState) {
        ImageDetailsActivity activity = (ImageDetailsActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ColorHolder colorHolder = null;
        // A null state or a missing TEXT_COLOR attribute falls back to the white text colour
        // resource.
        if (detailsState != null) {
            ColorKey colorKey = ColorKey.TEXT_COLOR;
            colorHolder = (ColorHolder) detailsState.attributes.get(colorKey);
        }
        if (colorHolder != null) {
            SeeMoreTextView descriptionText = (SeeMoreTextView) activity.getBinding().descriptionText;
            colorHolder.refresh();
            descriptionText.setTextColor(colorHolder.color);
            return;
        }
        SeeMoreTextView descriptionText = (SeeMoreTextView) activity.getBinding().descriptionText;
        Resources resources = activity.getResources();
        int id = R.color.news_text_color_white;
        descriptionText.setTextColor(resources.getColor(id));
    }

    /**
     * Each id handles the result of a different launched screen. Several branches never read the
     * result code and act only on network availability.
     */
    @Override
    public void onActivityResult(Object resultObj) {
        switch (callbackId) {
            case 9: {
                ActivityResult result = (ActivityResult) resultObj;
                FaceDetectionActivity activity = (FaceDetectionActivity) target;
                int i = FaceDetectionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
                // The result code is ignored. If the network is available, the confirm button is
                // clicked from code, then the progress dialog is dismissed and its field cleared.
                // Offline, the dialog stays up.
                if (GalleryUtils.isInternetAvailable(activity)) {
                    VideoProfileResolver binding = activity.binding;
                    if (binding != null) {
                        EditorToolbarBinding toolbar = (EditorToolbarBinding) binding.sizes;
                        if (toolbar != null) {
                            View confirmButton = toolbar.confirmButton;
                            if (confirmButton != null) {
                                confirmButton.performClick();
                            }
                        }
                    }
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    activity.progressDialog = null;
                }
            } break;
            case 10: {
                ActivityResult result = (ActivityResult) resultObj;
                UploadPhotosActivity activity = (UploadPhotosActivity) target;
                int i = UploadPhotosActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Only RESULT_OK dismisses the upload helper and finishes. Other codes leave the
                // screen as it is.
                if (result.resultCode == -1) {
                    UploadHelper uploadHelper = activity.uploadHelper;
                    if (uploadHelper != null) {
                        uploadHelper.dismiss();
                    }
                    activity.finish();
                }
            } break;
            case 11: {
                ActivityResult result = (ActivityResult) resultObj;
                WelraTroResultSaveActivity activity = (WelraTroResultSaveActivity) target;
                int i = WelraTroResultSaveActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
                if (CommonUtils.isNetworkAvailable(activity)) {
                    Dialog dialog = activity.discardDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            } break;
            case 12: {
                ActivityResult result = (ActivityResult) resultObj;
                AvatarProcessingActivity activity = (AvatarProcessingActivity) target;
                int i = AvatarProcessingActivity.initialIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
                // Online, the ad config is reloaded before the error dialog is dismissed. Offline,
                // the dialog stays showing.
                if (GalleryUtils.isInternetAvailable(activity)) {
                    activity.loadAdConfig();
                    Dialog dialog = activity.errorDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            } break;
            case 13: {
                ActivityResult result = (ActivityResult) resultObj;
                MagicEraserActivity activity = (MagicEraserActivity) target;
                int i = MagicEraserActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
                if (GalleryUtils.isInternetAvailable(activity)) {
                    // Erasing is initialised before the dialog is dismissed, and the field is
                    // cleared so the dismissed dialog is no longer referenced.
                    activity.initializeErasing();
                    Dialog dialog = activity.eraserDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    activity.eraserDialog = null;
                }
            } break;
            case 20: {
                ActivityResult result = (ActivityResult) resultObj;
                AdBaseActivity adBaseActivity = (AdBaseActivity) target;
                int i = AdBaseActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(adBaseActivity, "this$0");
                Intent resultIntent = null;
                // A null result is accepted here and passes a null intent on.
                if (result != null) {
                    resultIntent = result.data;
                }
                adBaseActivity.handleResultIntent(resultIntent);
            } break;
            case 21: {
                ActivityResult result = (ActivityResult) resultObj;
                DuplicatePhotoActivity activity = (DuplicatePhotoActivity) target;
                int i = DuplicatePhotoActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only RESULT_OK with a data intent is handled. Anything else is ignored without a
                // toast.
                if (result.resultCode == -1) {
                    Intent data = result.data;
                    if (data != null) {
                        String string = activity.getResources().getString(R.string.DUP_FINDER_ACCESS_FILES_ALLOW);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        EventLogger.logEvent(null, string);
                        // The chosen tree URI is saved before it is compared. It is reset to empty
                        // below if it is not the SD card's tree URI.
                        PreferenceItem sdTreeUri = activity.getAppPreferences().getSdTreeUri();
                        if (sdTreeUri != null) {
                            sdTreeUri.set(String.valueOf(data.getData()));
                        }
                        if (Intrinsics.areEqual(String.valueOf(data.getData()),
                                SdCardUtils.getTreeUri(activity, activity.sdCardPath).toString())) {
                            SdCardUtils.persistTreePermission(activity, data);
                            try {
                                String json = "";
                                PreferenceItem sdTreeUriList = activity.getAppPreferences().getSdTreeUriList();
                                if (sdTreeUriList != null) {
                                    String savedJson = sdTreeUriList.get();
                                    if (savedJson != null) {
                                        json = savedJson;
                                    }
                                }
                                // A null parse result counts as an empty list. The new URI is
                                // appended without checking for an existing entry, so choosing the
                                // same root twice stores it twice. Any exception here is only
                                // printed: the saved list stays unchanged and the delete below
                                // still runs.
                                String[] savedUris = (String[]) GsonKt.getGson().fromJson(json, String[].class);
                                String[] uris = savedUris == null ? new String[0] : savedUris;
                                ArrayList list = new ArrayList<>();
                                CollectionsKt.addAll(list, uris);
                                list.add(String.valueOf(data.getData()));
                                String updatedJson = GsonKt.getGson().toJson(list);
                                PreferenceItem sdTreeUriList1 = activity.getAppPreferences().getSdTreeUriList();
                                if (sdTreeUriList1 != null) {
                                    sdTreeUriList1.set(updatedJson);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Pending items are deleted only when the delete option was selected.
                            // Other options just keep the granted access.
                            if (activity.selectedOption == activity.getResources().getInteger(R.integer.OPTION_DELETE)) {
                                activity.deleteItems(activity.pendingItems);
                            }
                        } else {
                            PreferenceItem sdTreeUri1 = activity.getAppPreferences().getSdTreeUri();
                            if (sdTreeUri1 != null) {
                                sdTreeUri1.set("");
                            }
                            String string1 = activity.getString(R.string.wrong_root_selected);
                            Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
                            GalleryUtils.showToast(activity, string1);
                        }
                    }
                }
            } break;
            case 24: {
                ActivityResult result = (ActivityResult) resultObj;
                LanguageSelectionActivity activity = (LanguageSelectionActivity) target;
                int i = LanguageSelectionActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // On RESULT_OK, work continues only after a network check. Any other code sets up
                // the views directly.
                if (result.resultCode == -1) {
                    GalleryUtils.checkNetworkConnection(activity, new LanguageSelectionCallback(activity, 2));
                } else {
                    activity.setupViews();
                }
            } break;
            case 26: {
                ActivityResult result = (ActivityResult) resultObj;
                TopicFragment topicFragment = (TopicFragment) target;
                HomeScreenBinding scrollToTop = TopicFragment.scrollToTop;
                Intrinsics.checkNotNullParameter(topicFragment, "this$0");
                if (result.resultCode == -1) {
                    FragmentActivity requireActivity = topicFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    // On RESULT_OK, topics update through a network check. Any other code
                    // refreshes them directly.
                    GalleryUtils.checkNetworkConnection(requireActivity, new NewsUpdateCallback(topicFragment, 2));
                } else {
                    topicFragment.refreshTopics();
                }
            } break;
            case 27: {
                ActivityResult result = (ActivityResult) resultObj;
                MainNewsActivity activity = (MainNewsActivity) target;
                int i = MainNewsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (result.resultCode == -1) {
                    GalleryUtils.checkNetworkConnection(activity, new MainNewsObserver(activity, 5));
                } else {
                    LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) activity.getBinding().noInternetConnection;
                    Intrinsics.checkNotNullExpressionValue(noInternetConnection, "noInternetConnection");
                    // 8 is View.GONE. The offline banner is hidden before the selected tab is
                    // refreshed.
                    noInternetConnection.setVisibility(8);
                    activity.refreshNews(activity.selectedTab);
                }
            } break;
            case 28: {
                ActivityResult result = (ActivityResult) resultObj;
                AIEditProcessActivity activity = (AIEditProcessActivity) target;
                int i = AIEditProcessActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
                if (GalleryUtils.isInternetAvailable(activity)) {
                    Dialog dialog = activity.discardDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            } break;
            default: {
                ActivityResult result = (ActivityResult) resultObj;
                AdjustBrushEditActivity callback = (AdjustBrushEditActivity) target;
                int i = AdjustBrushEditActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "this$0");
                Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
                if (GalleryUtils.isInternetAvailable(callback)) {
                    callback.initializeWithBrush();
                    Dialog dialog = callback.brushDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    callback.brushDialog = null;
                }
            } break;
        }
    }

    @Override
    public void accept(Object item) {
        switch (callbackId) {
            // The target is the error itself. It is cast to Exception, so a Throwable that is not
            // an Exception fails the cast.
            case 0:
                ((TaskSource) item).onError((Exception) (Throwable) target);
                break;
            case 6: {
                SampleBuffer sampleBuffer = (SampleBuffer) target;
                SampleData data = (SampleData) item;
                long timestampUs = data.timestampUs;
                byte[] encoded = ByteCodec.encode(data.keyBytes, data.valueBytes);
                KeyedBytes keyedBytes = new KeyedBytes(timestampUs, encoded);
                // The entry is added before the flush check, so it is already in entries when
                // flush runs.
                sampleBuffer.entries.add(keyedBytes);
                long j = sampleBuffer.flushIntervalUs;
                // An interval of Long.MIN_VALUE + 1 means none is set, and every sample flushes at
                // once. Otherwise only a sample at or past the interval flushes. With an interval
                // of 1,000,000 µs, a sample at 999,999 stays buffered and one at 1,000,000
                // flushes.
                if (j == -9223372036854775807L || data.timestampUs >= j) {
                    sampleBuffer.flush(keyedBytes);
                }
            } break;
            default:
                ((SampleConsumer) target).append((SampleData) item);
                break;
        }
    }

    @Override
    public void a(c.a sessionState) {
        d.DxDJysLV5r((d) target, sessionState);
    }

    /**
     * Delivers the event held in target to the listener passed as item. Ids outside 20–27 deliver
     * target as an image event.
     */
    @Override
    public void invoke(Object item) {
        int invocationType = callbackId;
        Object car = target;
        switch (invocationType) {
            case 20: {
                final PlaybackFocusRequest focusRequest = (PlaybackFocusRequest) car;
                int i = MediaPlayerCore.DEFAULT_FLAG;
                ((PlayerListener) item).onAudioFocusRequested(focusRequest);
            } break;
            case 21: {
                final TrackChange trackChange = (TrackChange) car;
                int i2 = MediaPlayerCore.DEFAULT_FLAG;
                ((PlayerListener) item).onChange(trackChange);
            } break;
            case 22: {
                final AudioCue audioCue = (AudioCue) car;
                int i3 = MediaPlayerCore.DEFAULT_FLAG;
                ((PlayerListener) item).onAudioCue(audioCue);
            } break;
            case 23: {
                final CueBatch cueGroup = (CueBatch) car;
                ((PlayerListener) item).onCueGroup(cueGroup);
            } break;
            case 24: {
                // playbackInfo is read when each listener is invoked, not when this callback was
                // built, so listeners see the player's current info.
                final PlayerStateHolder playerStateHolder = (PlayerStateHolder) car;
                ((PlayerListener) item).onChange(playerStateHolder.player.playbackInfo);
            } break;
            case 25: {
                final Metadata metadata = (Metadata) car;
                ((PlayerListener) item).onMetadata(metadata);
            } break;
            case 26: {
                final List cues = (List) car;
                ((PlayerListener) item).onCues(cues);
            } break;
            case 27: {
                final SelectionUpdate trackSelectionUpdate = (SelectionUpdate) car;
                ((PlayerListener) item).onSelectionUpdate(trackSelectionUpdate);
            } break;
            default: {
                final StalledAdState stalledAdState = (StalledAdState) car;
                ((PlayerListener) item).onImage(stalledAdState);
            } break;
        }
    }

    @Override
    public void onCancel() {
        ProgressController progressController = (ProgressController) target;
        Intrinsics.checkNotNullParameter(progressController, "this$0");
        progressController.cancel();
    }

    @Override
    public DeferredTask apply(Object item) {
        switch (callbackId) {
            case 0: {
                PendingTimeout pendingTimeout = (PendingTimeout) target;
                Boolean boolResult = (Boolean) item;
                // Only TRUE starts a wait. False or null returns an already completed task holding
                // null.
                if (Boolean.TRUE.equals(boolResult)) {
                    long timeoutNanos = pendingTimeout.timeoutNanos;
                    DeferredSignal deferredSignal = new DeferredSignal(0);
                    // The timeout is truncated to whole milliseconds: 1,500,000,000 ns becomes
                    // 1,500 ms, and anything under 1,000,000 ns becomes 0.
                    long timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
                    SignalWrapper signalWrapper = new SignalWrapper(deferredSignal);
                    AlbumMenuListener scheduler = pendingTimeout.scheduler;
                    scheduler.register(signalWrapper);
                    DispatchRunnable listener = new DispatchRunnable(9, scheduler, signalWrapper);
                    Executor executor = scheduler.executor;
                    FutureHandle future = signalWrapper.future;
                    future.addListener(listener, executor);
                    // The returned task applies the timeout to the signal's future on the pending
                    // timeout's own executor, not on the scheduler's.
                    return TaskHelper.createTask(new TimeoutTask(timeoutMillis, future, pendingTimeout.executor));
                }
                return FutureUtil.successful(null);
            }
            case 1: {
                TorchController torchController = (TorchController) target;
                // The input is ignored. The wait always uses the fixed
                // TorchController.TIMEOUT_NANOS.
                Void unused = (Void) item;
                int state = TorchController.DEFAULT_STATE;
                DeferredSignal deferredSignal = new DeferredSignal(2);
                long timeoutMillis = TimeUnit.NANOSECONDS.toMillis(TorchController.TIMEOUT_NANOS);
                SignalWrapper signalWrapper = new SignalWrapper(deferredSignal);
                AlbumMenuListener scheduler = torchController.scheduler;
                scheduler.register(signalWrapper);
                DispatchRunnable listener = new DispatchRunnable(9, scheduler, signalWrapper);
                Executor executor = scheduler.executor;
                FutureHandle future = signalWrapper.future;
                future.addListener(listener, executor);
                return TaskHelper.createTask(new TimeoutTask(timeoutMillis, future, torchController.executor));
            }
            default: {
                final AlertDialogHelper alertDialogHelper = (AlertDialogHelper) target;
                final SharedDefaults defaults = SharedDefaults.INSTANCE;
                Intrinsics.checkNotNullParameter(alertDialogHelper, "$tmp0");
                return (DeferredTask) alertDialogHelper.invoke(item);
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        switch (callbackId) {
            case 16: {
                final SearchSlot this_ = (SearchSlot) target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(exception, "e");
                this_.onFailure.invoke(exception);
            } break;
            default: {
                final Success this_2 = (Success) target;
                Intrinsics.checkNotNullParameter(this_2, "this$0");
                Intrinsics.checkNotNullParameter(exception, "e");
                this_2.onFailure.invoke(exception);
            } break;
        }
    }

    @Override
    public long toSampleIndex(long timeUs) {
        SampleTable sampleTable = (SampleTable) target;
        // Converts microseconds to a sample index by multiplying before dividing, then clamps the
        // result to [0, sampleCount - 1]. At 44,100 Hz, 500,000 µs gives 500,000 * 44,100 /
        // 1,000,000 = 22,050. Negative times map to 0, and times past the end map to the last
        // sample. The product fits in a long only while timeUs * sampleRate stays below about
        // 9.2e18.
        return MathUtils.constrainValue(timeUs * sampleTable.sampleRate / 1000000L, 0L, sampleTable.sampleCount - 1L);
    }

    /**
     * Builds one TrackInfo per track of group, in track order, each paired with that track's
     * formatSupport entry. formatSupport must hold at least group.length entries, or indexing it
     * throws. An empty group gives an empty list.
     */
    @Override
    public ElementSink createTrackGroup(int rendererIndex, TrackGroupInfo group, int[] formatSupport) {
        SelectionParameters parameters = (SelectionParameters) target;
        ElementOrder formatOrder = TrackOrdering.FORMAT_ORDER;
        ElementCollection emptyList = ElementList.EMPTY;
        CheckUtils.checkNonNegative(4, "initialCapacity");
        // Starts with room for 4 entries and grows through expandedCapacity only when full, so a
        // group of 5 tracks copies the array once.
        Object[] elements = new Object[4];
        int trackIndex = 0;
        int size = 0;
        while (trackIndex < group.length) {
            TrackInfo trackInfo = new TrackInfo(rendererIndex, group, trackIndex, parameters, formatSupport[trackIndex]);
            int minCapacity = size + 1;
            if (elements.length < minCapacity) {
                elements = Arrays.copyOf(elements, CapacityUtils.expandedCapacity(elements.length, minCapacity));
            } else if (0 != 0) {
                elements = (Object[]) elements.clone();
            }
            int nextSize = size + 1;
            elements[size] = trackInfo;
            trackIndex++;
            size = nextSize;
        }
        return ElementList.asList(size, elements);
    }
}
