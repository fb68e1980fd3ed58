/*
 * Turns touch events on a video player view into gestures. Horizontal drags report seek positions,
 * and vertical drags on the left or right half change screen brightness or volume. Taps are told
 * apart from double taps with a delayed task. onTouch dispatches by action, and handleMove, called
 * on each move, picks the gesture kind once per touch and applies it. Touch down records start
 * positions and resets the gesture flags; touch up commits the new brightness and volume as the
 * next drag's starting point, logs analytics events and checks for a double tap. While locked,
 * only the tap timing runs.
 */
package app.player.gesture;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.media3.ui.PlayerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerGestureListener implements View.OnTouchListener {
   public boolean isVolumeGesture;
   public VelocityTracker velocityTracker;
   public boolean volumeChanged;
   public boolean brightnessChanged;
   /**
    * Time in milliseconds of the last touch up, stamped on every up including ups that end a drag,
    * and compared against doubleTapWindow on the next up.
    */
   public long lastTapTime;
   public boolean isBrightnessGesture;
   public boolean isHorizontalSeek;
   public float initialRawX;
   public float initialX;
   /**
    * Brightness percent, 0 to 100, last applied during a drag; copied into startBrightness on up.
    */
   public int targetBrightness;
   /**
    * Volume fraction, 0 to 1, last applied during a drag; copied into startVolumeFraction on up.
    */
   public float targetVolumeFraction;
   public float initialRawY;
   public final Activity activity;
   public boolean isLocked;
   public final PlayerView playerView;
   public final int maxVolume;
   public final Function1 volumeSetter;
   public final Function1 brightnessSetter;
   public final Function0 onDown;
   public final Function2 onSeek;
   public final Function0 onUp;
   public final Function0 onCenterTap;
   public final Function0 onRightTap;
   public final Function0 onLeftTap;
   public final Function0 onSwipeEnd;
   /**
    * Minimum vertical distance in pixels, with velocityThreshold in pixels per second, before a
    * vertical drag counts as brightness or volume.
    */
   public final int distanceThreshold;
   public final int velocityThreshold;
   public final Runnable hideControlsTask;
   public final Handler handler;
   /**
    * Brightness percent that vertical drags are measured from; read from system settings in the
    * constructor and advanced on each up after a brightness drag.
    */
   public int startBrightness;
   /**
    * Volume fraction that volume drags start from, advanced on each up after a volume drag.
    */
   public float startVolumeFraction;
   /**
    * Copy of startVolumeFraction taken at touch down, so the up handler can tell whether the drag
    * raised or lowered the volume.
    */
   public float startVolume;
   public final long doubleTapWindow;

   public PlayerGestureListener(Activity activity, boolean lock, PlayerView playerView, int currentVol, int max, Function1 onVolumeChanged, Function1 onBrightnessChanged, Function0 onGestureStart, Function2 onHorizontalSeek, Function0 onGestureEnd, Function0 onCenterTap, Function0 onRightTap, Function0 onLeftTap, Function0 onSwipeEnd) {
      this.activity = activity;
      this.isLocked = lock;
      this.playerView = playerView;
      this.maxVolume = max;
      this.volumeSetter = onVolumeChanged;
      this.brightnessSetter = onBrightnessChanged;
      this.onDown = onGestureStart;
      this.onSeek = onHorizontalSeek;
      this.onUp = onGestureEnd;
      this.onCenterTap = onCenterTap;
      this.onRightTap = onRightTap;
      this.onLeftTap = onLeftTap;
      this.onSwipeEnd = onSwipeEnd;
      this.distanceThreshold = 100;
      this.velocityThreshold = 100;
      // ViewActionRunnable kind 8's work: the single-tap callback, run when no second tap came.
      this.hideControlsTask = () -> this.onSwipeEnd.invoke();
      // A main-looper handler, so the delayed tap task runs on the UI thread.
      this.handler = new Handler(Looper.getMainLooper());

      int brightness;
      try {
         // The setting holds 0 to 255 and is scaled to a percent with integer math, e.g. 128 * 100
         // / 255 = 50; if the setting is absent, 70 is used.
         brightness = Settings.System.getInt(activity.getContentResolver(), "screen_brightness") * 100 / 255;
      } catch (Settings.SettingNotFoundException e) {
         String message = e.getMessage();
         System.out.println(message);
         brightness = 70;
      }

      this.startBrightness = brightness;
      // Current volume as a fraction of the maximum, e.g. 6 of 15 gives 0.4; the drag base and the
      // down snapshot both start from it.
      this.startVolume = this.startVolumeFraction = (float) currentVol / this.maxVolume;
      this.doubleTapWindow = 300L;
   }

   /**
    * Returns true when the move drives a seek, brightness or volume gesture, which makes onTouch
    * cancel the pending tap task. Returns false when no gesture is chosen yet or when an exception
    * was caught and printed.
    */
   public final boolean handleMove(MotionEvent event) {
      Activity activity = this.activity;
      try {
         float x = event.getX();
         float rawX = event.getRawX();
         float rawY = event.getRawY();
         VelocityTracker tracker = this.velocityTracker;
         if (tracker != null) {
            tracker.addMovement(event);
         }

         VelocityTracker computeTracker = this.velocityTracker;
         if (computeTracker != null) {
            // Velocity is computed in pixels per second and is read only when choosing the gesture
            // kind.
            computeTracker.computeCurrentVelocity(1000);
         }

         // Offsets are measured in screen coordinates from the touch down point, so they do not
         // depend on where the view sits.
         float dy = rawY - this.initialRawY;
         float dx = rawX - this.initialRawX;
         // The gesture kind is decided once, on the first move after touch down
         if (!this.isHorizontalSeek && !this.isBrightnessGesture && !this.isVolumeGesture) {
            VelocityTracker velocitySource = this.velocityTracker;
            float velY = velocitySource != null ? velocitySource.getYVelocity() : 0.0F;
            // A mostly horizontal move past the touch slop wins. A vertical one needs both thresholds. If
            // neither applies, all flags stay false and the next move decides again.
            if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > ViewConfiguration.get(activity).getScaledTouchSlop()) {
               this.isHorizontalSeek = true;
            } else if (Math.abs(dy) > this.distanceThreshold && Math.abs(velY) > this.velocityThreshold) {
               // Left half of the player controls brightness, right half volume
               View view = this.playerView;
               if (this.initialX < (view != null ? view.getWidth() : 0) / 2) {
                  this.isBrightnessGesture = true;
               } else {
                  this.isVolumeGesture = true;
               }
            }

            if ((this.isBrightnessGesture || this.isVolumeGesture) && Math.abs(dy) < this.distanceThreshold && Math.abs(velY) < this.velocityThreshold) {
               return false;
            }
         }

         if (this.isHorizontalSeek) {
            // The seek callback gets the down x and the current x, both in view coordinates; the
            // receiver works out the seek amount.
            this.onSeek.invoke(this.initialX, x);
            return true;
         }

         if (this.isBrightnessGesture) {
            // Each 6 pixels of upward drag adds one percent. Starting at 50 and moving up 60
            // pixels gives 60, and the result is clamped to 0 to 100.
            float delta = -(rawY - this.initialRawY) / 6;
            int newB = this.startBrightness + (int) delta;
            if (newB < 0 || newB >= 101) {
               if (newB >= 100) {
                  newB = 100;
               } else {
                  newB = 0;
               }
            }

            this.brightnessChanged = true;
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            // The window brightness takes a 0 to 1 value, so 60 becomes 0.6; it applies to this
            // activity's window.
            attributes.screenBrightness = newB / 100.0F;
            activity.getWindow().setAttributes(attributes);
            try {
               this.targetBrightness = newB;
               // Setter errors are printed and ignored, so the window brightness already set stays
               // in place.
               this.brightnessSetter.invoke(newB);
            } catch (Exception e) {
               String message = e.getMessage();
               System.out.println(message);
            }

            return true;
         }

         if (!this.isVolumeGesture) {
            return false;
         }

         // A 650 pixel upward drag spans the whole range. From 0.4, moving up 325 pixels gives
         // 0.9; a result below 0 stays at 0, and one above 1 is capped at 1.
         float delta = -(rawY - this.initialRawY) / 650;
         float newF = this.startVolumeFraction + delta;
         float volume = 0.0F;
         if (0.0F <= newF && newF <= 1.0F) {
            volume = newF;
         } else if (newF >= 1.0F) {
            volume = 1.0F;
         }

         this.targetVolumeFraction = volume;
         this.volumeChanged = true;
         try {
            // The setter receives a whole step count, e.g. 0.9 of 15 gives 13 after truncation.
            this.volumeSetter.invoke((int) (volume * this.maxVolume));
         } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
         }

         return true;
      } catch (Exception e) {
         String message = e.getMessage();
         System.out.println(message);
         return false;
      }
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      Runnable task = this.hideControlsTask;
      Handler handler = this.handler;
      long doubleTapWindow = this.doubleTapWindow;
      if (!this.isLocked) {
         int action = event.getAction();
         if (action == MotionEvent.ACTION_DOWN) {
            try {
               if (handler != null) {
                  // Removing before posting keeps at most one task pending.
                  handler.removeCallbacks(task);
               }

               if (handler != null) {
                  handler.postDelayed(task, 300L);
               }

               System.currentTimeMillis();
               this.initialX = event.getX();
               event.getY();
               this.initialRawX = event.getRawX();
               this.initialRawY = event.getRawY();
               this.startVolume = this.startVolumeFraction;
               this.isHorizontalSeek = false;
               this.isBrightnessGesture = false;
               this.isVolumeGesture = false;
               // One tracker is reused across touches and cleared here; it is recycled only on
               // cancel.
               VelocityTracker tracker = this.velocityTracker;
               if (tracker == null) {
                  this.velocityTracker = VelocityTracker.obtain();
               } else {
                  tracker.clear();
               }

               VelocityTracker current = this.velocityTracker;
               if (current != null) {
                  current.addMovement(event);
               }

               this.onDown.invoke();
            } catch (Exception e) {
               String message = e.getMessage();
               System.out.println(message);
            }
         } else if (action == MotionEvent.ACTION_UP) {
            try {
               // Commit the drag results as the base for the next drag; when nothing changed, the
               // old base stays.
               float volume = this.startVolumeFraction = this.volumeChanged ? this.targetVolumeFraction : this.startVolumeFraction;
               // The old brightness is kept so the log event can tell the direction of the change.
               int previousBrightness = this.startBrightness;
               this.startBrightness = this.brightnessChanged ? this.targetBrightness : this.startBrightness;
               boolean changed = this.volumeChanged;
               Context context = this.activity;
               if (changed) {
                  // Equal values are logged as a decrease.
                  if (volume > this.startVolume) {
                     String string = context.getResources().getString(R.string.VIDEO_PL_VOLUME_INC_EVENT);
                     AnalyticsLogger.logEvent(null, string);
                  } else {
                     String string = context.getResources().getString(R.string.VIDEO_PL_VOLUME_DEC_EVENT);
                     AnalyticsLogger.logEvent(null, string);
                  }
               }

               if (this.brightnessChanged) {
                  if (previousBrightness < this.targetBrightness) {
                     String string = context.getResources().getString(R.string.VIDEO_PL_BRIGHTNESS_INC_EVENT);
                     AnalyticsLogger.logEvent(null, string);
                  } else {
                     String string = context.getResources().getString(R.string.VIDEO_PL_BRIGHTNESS_DEC_EVENT);
                     AnalyticsLogger.logEvent(null, string);
                  }
               }

               // Reset the change flags so the next touch starts with nothing to log.
               this.brightnessChanged = false;
               this.volumeChanged = false;
               long now = System.currentTimeMillis();
               // A second tap within the window is a double tap
               if (!this.isHorizontalSeek && !this.isBrightnessGesture && !this.isVolumeGesture && now - this.lastTapTime < doubleTapWindow) {
                  if (handler != null) {
                     handler.removeCallbacks(task);
                  }

                  float x = event.getX();
                  View view = this.playerView;
                  // The x position picks a tap zone: with a width of 1000, x 150 gives 0.15
                  // (left), x 900 gives 0.9 (right), and anything from 0.2 to 0.8 is center.
                  float ratio = x / (view != null ? view.getWidth() : 0);
                  if (ratio < 0.2F) {
                     this.onLeftTap.invoke();
                  } else if (ratio > 0.8F) {
                     this.onRightTap.invoke();
                  } else {
                     this.onCenterTap.invoke();
                  }
               }

               this.isHorizontalSeek = false;
               this.isBrightnessGesture = false;
               this.isVolumeGesture = false;
               // Stamped after the double-tap check, so the next up measures from this one.
               this.lastTapTime = now;
               this.onUp.invoke();
               return true;
            } catch (Exception e) {
               String message = e.getMessage();
               System.out.println(message);
            }
         } else if (action == MotionEvent.ACTION_MOVE) {
            try {
               if (this.handleMove(event) && handler != null) {
                  handler.removeCallbacks(task);
               }
            } catch (Exception e) {
               String message = e.getMessage();
               System.out.println(message);
            }
         } else if (action == MotionEvent.ACTION_CANCEL) {
            // Cancel releases the tracker; the next down obtains a fresh one.
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
               tracker.recycle();
               this.velocityTracker = null;
            }
         }
      } else {
         // While locked, no gestures run and no callbacks fire except the delayed task. A single
         // tap still reaches onSwipeEnd, and a quick second tap cancels it.
         int action = event.getAction();
         if (action == MotionEvent.ACTION_DOWN) {
            try {
               if (handler != null) {
                  handler.removeCallbacks(task);
               }

               if (handler != null) {
                  handler.postDelayed(task, 300L);
               }
            } catch (Exception e) {
               String message = e.getMessage();
               System.out.println(message);
            }
         } else if (action == MotionEvent.ACTION_UP) {
            try {
               long now = System.currentTimeMillis();
               if (now - this.lastTapTime < doubleTapWindow && handler != null) {
                  handler.removeCallbacks(task);
               }

               this.lastTapTime = now;
            } catch (Exception e) {
               String message = e.getMessage();
               System.out.println(message);
            }
         }
      }

      return true;
   }
}
