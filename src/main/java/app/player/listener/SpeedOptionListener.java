/*
 * Handles taps on the rows of the playback-speed popup. Each instance holds the row index it was
 * built with and writes the matching speed slot into the activity's shared speedIndex. It then
 * refreshes the popup through updateSpeedViews, closes the activity's popupWindow, calls
 * togglePlayPause and logs an analytics event named after that row's label. The listener keeps no
 * state of its own beyond its three references.
 */
package app.player.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

import app.speed.SpeedMenuBinding;
import app.analytics.AnalyticsLogger;
import kotlin.text.StringsKt;

public final class SpeedOptionListener implements View.OnClickListener {

  /**
   * Row this listener serves: 0 to 3 pick those slots, and any other value, including 4 or a
   * negative number, picks slot 4.
   */
  public final int index;
  public final VideoPlayerActivity activity;
  /**
   * Popup binding whose five label views give the analytics suffix; it is also passed to
   * updateSpeedViews.
   */
  public final SpeedMenuBinding popupBinding;

  public SpeedOptionListener(VideoPlayerActivity activity, SpeedMenuBinding popupBinding, int i) {
    this.index = i;
    this.activity = activity;
    this.popupBinding = popupBinding;
  }

  @Override
  public final void onClick(View view) {
    switch (this.index) {
      case 0:
        int initial = VideoPlayerActivity.initialIndex;
        // speedIndex is written before updateSpeedViews runs, so the refresh is called only after
        // the new slot is stored.
        this.activity.speedIndex = 0;
        this.activity.updateSpeedViews(this.popupBinding);
        PopupWindow popupWindow = this.activity.popupWindow;
        // popupWindow is a field of the activity and can be null, so dismiss is skipped when there
        // is no window.
        if (popupWindow != null) {
          popupWindow.dismiss();
        }
        this.activity.togglePlayPause();
        // The event name is the resource string, an underscore, then the trimmed label with every
        // "." replaced by "_" (case-sensitive match), so a label of " 1.5x " gives "<event>_1_5x".
        AnalyticsLogger.logEvent(null, this.activity.getResources().getString(R.string.VIDEO_PL_SPEED_EVENT) + "_" + StringsKt.replace(StringsKt.trim(this.popupBinding.hideText.getText()).toString(), ".", "_", false));
        return;
      case 1:
        int initial2 = VideoPlayerActivity.initialIndex;
        this.activity.speedIndex = 1;
        this.activity.updateSpeedViews(this.popupBinding);
        PopupWindow popupWindow2 = this.activity.popupWindow;
        if (popupWindow2 != null) {
          popupWindow2.dismiss();
        }
        this.activity.togglePlayPause();
        AnalyticsLogger.logEvent(null, this.activity.getResources().getString(R.string.VIDEO_PL_SPEED_EVENT) + "_" + StringsKt.replace(StringsKt.trim(this.popupBinding.hideSecondText.getText()).toString(), ".", "_", false));
        return;
      case 2:
        int initial3 = VideoPlayerActivity.initialIndex;
        this.activity.speedIndex = 2;
        this.activity.updateSpeedViews(this.popupBinding);
        PopupWindow popupWindow3 = this.activity.popupWindow;
        if (popupWindow3 != null) {
          popupWindow3.dismiss();
        }
        this.activity.togglePlayPause();
        AnalyticsLogger.logEvent(null, this.activity.getResources().getString(R.string.VIDEO_PL_SPEED_EVENT) + "_" + StringsKt.replace(StringsKt.trim(this.popupBinding.hideThreeText.getText()).toString(), ".", "_", false));
        return;
      case 3:
        int initial4 = VideoPlayerActivity.initialIndex;
        this.activity.speedIndex = 3;
        this.activity.updateSpeedViews(this.popupBinding);
        PopupWindow popupWindow4 = this.activity.popupWindow;
        if (popupWindow4 != null) {
          popupWindow4.dismiss();
        }
        this.activity.togglePlayPause();
        AnalyticsLogger.logEvent(null, this.activity.getResources().getString(R.string.VIDEO_PL_SPEED_EVENT) + "_" + StringsKt.replace(StringsKt.trim(this.popupBinding.hideFourText.getText()).toString(), ".", "_", false));
        return;
      // The default branch covers index 4 and any value outside 0 to 3, so every click stores a
      // slot between 0 and 4.
      default:
        int initial5 = VideoPlayerActivity.initialIndex;
        this.activity.speedIndex = 4;
        this.activity.updateSpeedViews(this.popupBinding);
        PopupWindow popupWindow5 = this.activity.popupWindow;
        if (popupWindow5 != null) {
          popupWindow5.dismiss();
        }
        this.activity.togglePlayPause();
        AnalyticsLogger.logEvent(null, this.activity.getResources().getString(R.string.VIDEO_PL_SPEED_EVENT) + "_" + StringsKt.replace(StringsKt.trim(this.popupBinding.hideFiveText.getText()).toString(), ".", "_", false));
        return;
    }
  }
}
