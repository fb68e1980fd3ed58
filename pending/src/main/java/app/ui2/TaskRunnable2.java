package app.ui2;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.selrabex.lockscreencompose.LockNewsScreen;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;
import com.zenlavex.service.FloatingViewService;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import app.ads.view.TypedHolder;
import app.ads.view.UserProperties;
import app.animation.AnimatorEndDispatcher;
import app.async.ContextTask;
import app.async.MainThreadTask;
import app.billing.SheetOffsetUpdater;
import androidx.media3.exoplayer.ExoPlayer;
import app.camera.PendingClear;
import app.drag.DragHelper;
import app.floating.ActivityAiToolBinding;
import app.gallery.dao.VaultController;
import app.holders.ActivityPanelHolder;
import app.holders.NameSelector;
import app.logging.Logger;
import androidx.media3.common.Player;
import app.player.layout.PlayerLayoutBinding;
import app.prefs2.CameraController;
import app.render.CameraRenderer;
import app.render.RenderSync;
import app.task3.ClearTask;
import app.transfer.StreamSession;
import app.transfer.TransferManager;
import app.ui.binding2.SettingsBinding;
import app.vault.PendingSelection;
import app.vaulttask.SelectorTask;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single Runnable for several unrelated jobs. kind picks the branch and the type target is cast
 * to, so a mismatched pair throws ClassCastException. These are the jobs of the screens that enter
 * the build after the start set; the splash poll (7) is TaskRunnable.
 */
public final class TaskRunnable2 implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind)
        {
            case 0: {
                SheetOffsetUpdater updater = (SheetOffsetUpdater)this.target;
                // Cleared first so the updater can be scheduled again.
                updater.scheduled = false;
                DragHelper dragHelper = ((BottomSheetBehavior)updater.sheet).viewDragHelper;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    updater.onSlide(updater.offset);
                } else {
                    BottomSheetBehavior s = (BottomSheetBehavior)updater.sheet;
                    // Once settling has stopped, a sheet still in state 2 (settling) is moved to
                    // the stored state. Any other state is left as is.
                    if (s.state == 2) {
                        s.setStateInternal(updater.offset);
                    }
                }
                break;
            }
            case 1: {
                TextInputLayout layout = (TextInputLayout)this.target;
                View btn = layout.endLayout.endIconView;
                btn.performClick();
                // Skips the press and ripple animations that the programmatic click would
                // otherwise leave running.
                btn.jumpDrawablesToCurrentState();
                break;
            }
            // Clock tick that reposts itself every second. If the binding is null, an exception is
            // thrown and the ticking stops. "h:mm" gives 12-hour time without AM or PM, such as
            // 9:05.
            case 2: {
                LockNewsScreen screen = (LockNewsScreen)this.target;
                int i = LockNewsScreen.defaultValue;
                screen.getClass();
                Calendar calendar = Calendar.getInstance();
                DateFormat timeFormat = new SimpleDateFormat("h:mm", Locale.getDefault());
                DateFormat dateFormat = new SimpleDateFormat("EEE, MMMM d", Locale.getDefault());
                ActivityPanelHolder binding = screen.binding;
                if (binding != null) {
                    ((TextView)binding.timeView).setText(timeFormat.format(calendar.getTime()));
                    binding = screen.binding;
                    if (binding != null) {
                        ((TextView)binding.dateView).setText(dateFormat.format(calendar.getTime()));
                        screen.handler.postDelayed(this, 1000L);
                        break;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Hands the pending selection to the vault controller's task queue instead of running
            // it here.
            case 3: {
                NameSelector selector = ((PendingSelection)this.target).selector;
                ((VaultController)selector.target).enqueueTask(new SelectorTask(selector));
                break;
            }
            case 4: {
                TypedHolder holder = ((PendingClear)this.target).holder;
                ((CameraController)holder.second).enqueueTask(new ClearTask(holder));
                break;
            }
            // Replays a queued addUserProperty call with the stored map.
            case 5:
                Logger.logDebug(UserProperties.logTag, "addUserProperty(): operation from pending task queue.", "[Log.d]->addUserProperty->");
                UserProperties.addUserProperty((HashMap)this.target);
                break;
            // Nothing is done once the activity is finishing or destroyed. The header slides up by
            // 200 px over one second, and only once. The task reposts every 5 s whether or not the
            // animation ran.
            case 6: {
                SettingActivity activity = (SettingActivity)this.target;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                if (!activity.animationStarted) {
                    try {
                        SettingsBinding binding = activity.binding;
                        if (binding != null) {
                            ConstraintLayout layout = (ConstraintLayout)binding.headerView.rootLayout;
                            ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "translationY", 0.0F, -200.0F);
                            animator.setDuration(1000L);
                            animator.setInterpolator(new AccelerateInterpolator());
                            animator.addListener(new AnimatorEndDispatcher(activity, 16));
                            activity.animator = animator;
                            animator.start();
                            activity.animationStarted = true;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } catch (Exception iError) {
                        String msg = iError.getMessage();
                        System.out.println(msg);
                    }
                }

                Handler handler = activity.handler;
                if (handler != null) {
                    handler.postDelayed(this, 5000L);
                }
                break;
            }
            // While playing, runs once per second. It applies a pending jump once playback passes
            // it, then updates the time text and the seek bar. When not playing, it shows the play
            // icon and removes progressUpdater without reposting, which ends the loop.
            case 8: {
                long position = 0L;
                VideoPlayerActivity activity = (VideoPlayerActivity)this.target;
                Player controller = activity.exoPlayer;
                if (controller != null && controller.isPlaying()) {
                    ExoPlayer player = activity.exoPlayer;
                    if (player != null) {
                        position = player.getCurrentPosition();
                    }

                    long jumpTargetTemp = activity.jumpTarget;
                    // A jumpTarget of 0 means no jump is pending. It is reset to 0 after use so
                    // the jump happens once.
                    if (1L <= jumpTargetTemp && jumpTargetTemp < position) {
                        activity.applyJump();
                        activity.jumpTarget = 0L;
                    }

                    PlayerLayoutBinding binding = activity.binding;
                    if (binding != null) {
                        TextView tv = binding.titleLabel;
                        VideoPlayerActivity.setTimeText(tv, position);
                        binding = activity.binding;
                        int maxValue;
                        if (binding != null) {
                            // Milliseconds are cast to int, which holds values up to about 24.8
                            // days.
                            maxValue = (int)activity.durationMs;
                            binding.seekBar.setMax(maxValue);
                            binding = activity.binding;
                            if (binding != null) {
                                maxValue = (int)position;
                                binding.seekBar.setProgress(maxValue);
                                Handler handler = activity.playbackHandler;
                                if (handler != null) {
                                    handler.postDelayed(this, 1000L);
                                }
                                break;
                            }

                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                PlayerLayoutBinding binding = activity.binding;
                if (binding != null) {
                    binding.shareButton.setImageResource(R.drawable.ic_video_play);
                    Handler handler = activity.playbackHandler;
                    if (handler != null) {
                        handler.removeCallbacks(activity.progressUpdater);
                    }
                    break;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Same loop as the player screen, but a null binding or icon is tolerated here.
            case 9: {
                FloatingViewService service = (FloatingViewService)this.target;
                Player controller = service.player;
                if (controller != null && controller.isPlaying()) {
                    Handler handler = service.uiHandler;
                    if (handler != null) {
                        handler.postDelayed(this, 1000L);
                    }
                } else {
                    ActivityAiToolBinding binding = service.binding;
                    if (binding != null) {
                        AppCompatImageView iv = (AppCompatImageView)binding.playButton;
                        if (iv != null) {
                            iv.setImageResource(R.drawable.ic_video_play);
                        }
                    }

                    Handler handler = service.uiHandler;
                    if (handler != null) {
                        handler.removeCallbacks(service.hideControlsTask);
                    }
                }
                break;
            }
            // Flushes buffered bytes, then closes the sink, then the source. Each step has its own
            // try so one failure does not skip the rest. Every error goes to the listener.
            case 10: {
                Object s = this.target;

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    if (((StreamSession)s).sink != null && ((StreamSession)s).buffer.size > 0L) {
                        ((StreamSession)s).sink.write(((StreamSession)s).buffer, ((StreamSession)s).buffer.size);
                    }
                } catch (IOException e) {
                    ((TransferManager)((StreamSession)s).listener).onError(e);
                }

                ((StreamSession)s).buffer.getClass();

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    if (((StreamSession)s).sink != null) {
                        ((StreamSession)s).sink.close();
                    }
                } catch (IOException e) {
                    ((TransferManager)((StreamSession)s).listener).onError(e);
                }

                try {
                    if (((StreamSession)s).source != null) {
                        ((StreamSession)s).source.close();
                    }
                } catch (IOException e) {
                    ((TransferManager)((StreamSession)s).listener).onError(e);
                }
                break;
            }
            case 11:
                ((TransferManager)this.target).getClass();
                // Starts the worker first, then sets pendingCount to Integer.MAX_VALUE and reports
                // the change while holding the lock.
                TransferManager s = (TransferManager)this.target;
                s.executor.execute(s.workerTask);
                synchronized (s.lock) {
                    s.pendingCount = Integer.MAX_VALUE;
                    s.onStateChanged();
                }

                ((TransferManager)this.target).getClass();
                break;
            case 12:
                // markDone and notify run while holding the signal's monitor, which notify
                // requires. Only one waiter is woken.
                synchronized (((RenderSync)this.target).signal) {
                    ((RenderSync)this.target).signal.markDone();
                    ((RenderSync)this.target).signal.notify();
                    break;
                }
            case 13: {
                // glDeleteTextures acts only with a current GL context, so this kind belongs on
                // the render thread. -1 marks that there is no texture.
                int[] arr = new int[]{((CameraRenderer)this.target).textureId};
                GLES20.glDeleteTextures(1, arr, 0);
                ((CameraRenderer)this.target).textureId = -1;
                break;
            }
            default: {
                ContextTask holder = (ContextTask)this.target;
                // The context comes from a reference and may be null by now. It is passed on as
                // is.
                Context ctx = (Context)holder.contextRef.get();
                if (holder.callback != null) {
                    // The callback work is posted to the main thread. Nothing is posted when no
                    // callback is set.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new MainThreadTask(this, ctx));
                }
            }
        }

    }
}
