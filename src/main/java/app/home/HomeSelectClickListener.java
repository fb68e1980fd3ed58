/*
 * Handles the two header buttons of the home screen's selection mode, chosen by action: 0 leaves
 * selection mode, and any other value toggles select-all. Leaving the mode posts an IndexEvent
 * with the activity's selectedAlbumId on the default EventBus. It then restores the normal header:
 * the premium layout, camera button and title are visible, the selection title and the back and
 * select-all buttons are gone, and swiping in the photo pager works again. Select-all clears a
 * full selection in nearly the same way, or posts an OffsetEvent when the selection is partial.
 */
package app.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;
import app.concurrent.EventBus;
import app.gallery.event.IndexEvent;
import app.gallery.event.OffsetEvent;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityHomeBinding;
import app.ui.dispatch.DebugLog;

public final class HomeSelectClickListener implements View.OnClickListener {
    /**
     * 0 selects the leave-selection branch; every other value selects the select-all branch.
     */
    public final int action;
    public final HomeActivity homeActivity;
    public final ActivityHomeBinding binding;

    public HomeSelectClickListener(HomeActivity activity, ActivityHomeBinding binding, int action) {
        this.action = action;
        this.homeActivity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        ActivityHomeBinding views = binding;
        HomeActivity activity = homeActivity;
        switch (i) {
            case 0: {
                int i2 = HomeActivity.homeScreenId;
                // Throws NullPointerException if the activity or binding was null at construction.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(views, "$this_apply");
                EventBus bus = EventBus.getDefault();
                int selectedAlbumId = activity.selectedAlbumId;
                bus.post(new IndexEvent(selectedAlbumId));
                View premiumLayout = (ShimmerFrameLayout) views.homePremiumLay;
                Intrinsics.checkNotNullExpressionValue(premiumLayout, "homePremiumLay");
                // 0 is View.VISIBLE and 8 is View.GONE: the normal title row is shown and the
                // selection controls are hidden.
                premiumLayout.setVisibility(0);
                activity.showPremiumView();
                View cameraButton = views.cameraBtn;
                Intrinsics.checkNotNullExpressionValue(cameraButton, "cameraBtn");
                cameraButton.setVisibility(0);
                // For the premium layout and the camera button, both the direct visibility change
                // and the activity's own show method are applied.
                activity.showCameraButton();
                View titleView = views.title;
                Intrinsics.checkNotNullExpressionValue(titleView, "title");
                titleView.setVisibility(0);
                View selectTitleView = views.selectTitle;
                Intrinsics.checkNotNullExpressionValue(selectTitleView, "selectTitle");
                selectTitleView.setVisibility(8);
                View backButton = views.backBtn;
                Intrinsics.checkNotNullExpressionValue(backButton, "backBtn");
                backButton.setVisibility(8);
                View selectAllButton = views.mediaSelectAllBtn;
                Intrinsics.checkNotNullExpressionValue(selectAllButton, "mediaSelectAllBtn");
                selectAllButton.setVisibility(8);
                ((ViewPager2) views.photoList).setUserInputEnabled(true);
                return;
            }
            default: {
                int i3 = HomeActivity.homeScreenId;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(views, "$this_apply");
                // Everything is already selected: clear the selection and leave select mode
                if (activity.selectedCount == activity.totalCount) {
                    // Example: with 5 of 5 items selected this branch runs, and with 3 of 5 the
                    // else branch does. When both counts are 0 they are equal, so an empty album
                    // also takes this branch.
                    String allSelectText = activity.getResources()
                            .getString(R.string.HOME_ALL_MEDIA_TOP_UNSELECT_ALL_EVENT);
                    Intrinsics.checkNotNullExpressionValue(allSelectText, "getString(...)");
                    DebugLog.logMessage(null, allSelectText);
                    String selectAllText = activity.getResources().getString(R.string.select_all);
                    AppCompatTextView selectAllButtonText = views.mediaSelectAllBtn;
                    // The label is reset to the select-all string before the button is hidden
                    // further down.
                    selectAllButtonText.setText(selectAllText);
                    EventBus bus = EventBus.getDefault();
                    int selectedAlbumId = activity.selectedAlbumId;
                    bus.post(new IndexEvent(selectedAlbumId));
                    View premiumLayout = (ShimmerFrameLayout) views.homePremiumLay;
                    Intrinsics.checkNotNullExpressionValue(premiumLayout, "homePremiumLay");
                    premiumLayout.setVisibility(0);
                    activity.showPremiumView();
                    // Unlike action 0, the camera button's visibility is left to showCameraButton
                    // alone.
                    activity.showCameraButton();
                    View titleView = views.title;
                    Intrinsics.checkNotNullExpressionValue(titleView, "title");
                    titleView.setVisibility(0);
                    View selectTitleView = views.selectTitle;
                    Intrinsics.checkNotNullExpressionValue(selectTitleView, "selectTitle");
                    selectTitleView.setVisibility(8);
                    View backButton = views.backBtn;
                    Intrinsics.checkNotNullExpressionValue(backButton, "backBtn");
                    backButton.setVisibility(8);
                    selectAllButtonText.setVisibility(8);
                    ((ViewPager2) views.photoList).setUserInputEnabled(true);
                } else {
                    // Partial selection: logs the select-all event name, then posts an OffsetEvent
                    // whose offset field is set to the selected album id. The header and the
                    // button label are left unchanged on this path.
                    String selectAllText = activity.getResources().getString(R.string.HOME_ALL_MEDIA_TOP_SELECT_ALL_EVENT);
                    Intrinsics.checkNotNullExpressionValue(selectAllText, "getString(...)");
                    DebugLog.logMessage(null, selectAllText);
                    EventBus bus = EventBus.getDefault();
                    int selectedAlbumId = activity.selectedAlbumId;
                    OffsetEvent offsetEvent = new OffsetEvent();
                    offsetEvent.offset = selectedAlbumId;
                    bus.post(offsetEvent);
                }
                return;
            }
        }
    }
}
