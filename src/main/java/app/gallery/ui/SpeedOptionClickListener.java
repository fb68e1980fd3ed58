/*
 * Handles a tap on one of five entries in a playback-speed popup. The index fixed at construction
 * picks which label of the popup binding names the speed: 0 discountText, 1 priceText, 2
 * centerText, 3 subtitleText, anything else titleText. Each branch logs an analytics event, stores
 * the choice in the host's speedIndex, refreshes the popup controls, dismisses the popup and then
 * applies the speed.
 */
package app.gallery.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.binding3.HeaderViews;
import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SpeedOptionClickListener implements View.OnClickListener {

    // Which entry of the speed popup this listener handles
    public final int index;

    /**
     * Adapter whose speedIndex field holds the current speed choice shared with its own control
     * and playback methods.
     */
    public final FullMediaAdapter host;

    public final HeaderViews binding;

    /**
     * Popup dismissed after any choice.
     */
    public final PopupWindow popupWindow;

    public SpeedOptionClickListener(FullMediaAdapter fullMediaAdapter, HeaderViews headerViews, PopupWindow popupWindow, int index) {
        this.index = index;
        this.host = fullMediaAdapter;
        this.binding = headerViews;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        PopupWindow popupWindow = this.popupWindow;
        HeaderViews headerViews = this.binding;
        FullMediaAdapter fullMediaAdapter = this.host;
        // Any index other than 0 through 3 takes the default branch and sets speedIndex to 4, so
        // an out-of-range index still selects the last entry.
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(fullMediaAdapter, "this$0");
                Intrinsics.checkNotNullParameter(headerViews, "$popupBinding");
                Intrinsics.checkNotNullParameter(popupWindow, "$myPopupWindow");
                // The label is read from what the popup currently displays, so the logged name
                // follows the popup's shown wording rather than a fixed value.
                String eventName = fullMediaAdapter.activity.getResources().getString(R.string.SHORT_VIDEO_PL_SPEED_EVENT);
                CharSequence text = headerViews.discountText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                String speedLabel = StringsKt.trim(text).toString();
                // The event name is the resource string, an underscore, then the trimmed label
                // with every dot turned into an underscore; a label of " 1.5x " becomes "1_5x", so
                // the event ends in "_1_5x".
                AnalyticsLogger.logEvent(null, eventName + "_" + StringsKt.replace(speedLabel, ".", "_", false));
                // speedIndex is written before updateControlVisibility and applyPlaybackSpeed run,
                // so any read of it inside them sees the new choice.
                fullMediaAdapter.speedIndex = 0;
                fullMediaAdapter.updateControlVisibility(headerViews);
                popupWindow.dismiss();
                fullMediaAdapter.applyPlaybackSpeed();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fullMediaAdapter, "this$0");
                Intrinsics.checkNotNullParameter(headerViews, "$popupBinding");
                Intrinsics.checkNotNullParameter(popupWindow, "$myPopupWindow");
                String eventName = fullMediaAdapter.activity.getResources().getString(R.string.SHORT_VIDEO_PL_SPEED_EVENT);
                // Same steps as entry 0, with the label taken from priceText and speedIndex set to
                // 1.
                CharSequence text = headerViews.priceText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                String speedLabel = StringsKt.trim(text).toString();
                AnalyticsLogger.logEvent(null, eventName + "_" + StringsKt.replace(speedLabel, ".", "_", false));
                fullMediaAdapter.speedIndex = 1;
                fullMediaAdapter.updateControlVisibility(headerViews);
                popupWindow.dismiss();
                fullMediaAdapter.applyPlaybackSpeed();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fullMediaAdapter, "this$0");
                Intrinsics.checkNotNullParameter(headerViews, "$popupBinding");
                Intrinsics.checkNotNullParameter(popupWindow, "$myPopupWindow");
                String eventName = fullMediaAdapter.activity.getResources().getString(R.string.SHORT_VIDEO_PL_SPEED_EVENT);
                // Same steps, with the label from centerText and speedIndex set to 2.
                CharSequence text = headerViews.centerText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                String speedLabel = StringsKt.trim(text).toString();
                AnalyticsLogger.logEvent(null, eventName + "_" + StringsKt.replace(speedLabel, ".", "_", false));
                fullMediaAdapter.speedIndex = 2;
                fullMediaAdapter.updateControlVisibility(headerViews);
                popupWindow.dismiss();
                fullMediaAdapter.applyPlaybackSpeed();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(fullMediaAdapter, "this$0");
                Intrinsics.checkNotNullParameter(headerViews, "$popupBinding");
                Intrinsics.checkNotNullParameter(popupWindow, "$myPopupWindow");
                String eventName = fullMediaAdapter.activity.getResources().getString(R.string.SHORT_VIDEO_PL_SPEED_EVENT);
                // Same steps, with the label from subtitleText and speedIndex set to 3.
                CharSequence text = headerViews.subtitleText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                String speedLabel = StringsKt.trim(text).toString();
                AnalyticsLogger.logEvent(null, eventName + "_" + StringsKt.replace(speedLabel, ".", "_", false));
                fullMediaAdapter.speedIndex = 3;
                fullMediaAdapter.updateControlVisibility(headerViews);
                popupWindow.dismiss();
                fullMediaAdapter.applyPlaybackSpeed();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fullMediaAdapter, "this$0");
                Intrinsics.checkNotNullParameter(headerViews, "$popupBinding");
                Intrinsics.checkNotNullParameter(popupWindow, "$myPopupWindow");
                String eventName = fullMediaAdapter.activity.getResources().getString(R.string.SHORT_VIDEO_PL_SPEED_EVENT);
                // Same steps, with the label from titleText and speedIndex set to 4.
                CharSequence text = headerViews.titleText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                String speedLabel = StringsKt.trim(text).toString();
                AnalyticsLogger.logEvent(null, eventName + "_" + StringsKt.replace(speedLabel, ".", "_", false));
                fullMediaAdapter.speedIndex = 4;
                fullMediaAdapter.updateControlVisibility(headerViews);
                popupWindow.dismiss();
                fullMediaAdapter.applyPlaybackSpeed();
                return;
            }
        }
    }
}
