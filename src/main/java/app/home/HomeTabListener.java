/*
 * Reacts to ViewPager2 page changes on the home screen. On selection it syncs the activity's tab,
 * logs an analytics event named for the page, sets title and toolbar button visibility, may show a
 * pinch-to-zoom hint on page 1, hides the location error stub and stores the page as the last
 * position. On scroll it records whether the pager is on its final page in a BooleanRef shared
 * with the creator, along with the latest offset.
 */
package app.home;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import app.album.task.ExploreTabFragment;
import app.analytics.AnalyticsLogger;
import app.reminder.PermissionDialogBinding;
import app.concurrent.EventBus;
import app.gallery.event.StopEvent;
import app.ads.launch.DeviceMemoryChecks;
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;
import app.prefs2.BooleanPreference;
import app.prefs2.IntPref;
import kotlin.jvm.internal.Ref;
import app.eraser.task.TouchDispatcher;

public final class HomeTabListener extends OnPageChangeCallback {
    public final HomeActivity activity;
    public final ExploreTabFragment fragment;
    public final ViewPager2 pager;
    /**
     * positionOffset from the previous onPageScrolled call, compared with the new one to spot a
     * call with no movement.
     */
    public float scrollOffset;
    /**
     * Shared with the creator; holds whether the previous scroll callback was on the last page.
     */
    public final Ref.BooleanRef tabState;

    public HomeTabListener(ViewPager2 pager, Ref.BooleanRef tabState, ExploreTabFragment fragment, HomeActivity activity) {
        this.pager = pager;
        this.tabState = tabState;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        RecyclerView.Adapter adapter = this.pager.getAdapter();
        // True only when the position is the last page, the offset matches the previous call and
        // the previous call was also on the last page. With 4 pages, position 3 with offset 0.0 on
        // two calls in a row passes. With no adapter the count is 0, the target is -1 and no
        // position matches. The branch only calls isAdded and drops its result.
        if (position == (adapter != null ? adapter.getItemCount() : 0) - 1 && this.scrollOffset == positionOffset && this.tabState.element) {
            this.fragment.isAdded();
        }
        RecyclerView.Adapter adapter2 = this.pager.getAdapter();
        // Updated after the check so the next call compares against this one.
        this.tabState.element = position == (adapter2 != null ? adapter2.getItemCount() : 0) - 1;
        this.scrollOffset = positionOffset;
    }

    @Override
    public final void onPageSelected(int position) {
        String eventName;
        ViewStub viewStub;
        // Page 3 posts a StopEvent before anything else runs.
        if (position == 3) {
            EventBus.getInstance().post(new StopEvent());
        }
        HomeActivity homeActivity = this.activity;
        // selectTab is skipped when the activity already holds this index.
        if (homeActivity.currentTabIndex != position) {
            homeActivity.selectTab(position);
        }
        switch (position) {
            case 0:
                eventName = this.pager.getResources().getString(R.string.HOME_BOTTOM_TAB_ALBUMS_EVENT);
                break;
            case 1:
                eventName = this.pager.getResources().getString(R.string.HOME_BOTTOM_TAB_PHOTOS_EVENT);
                break;
            case 2:
                eventName = this.pager.getResources().getString(R.string.HOME_BOTTOM_TAB_MEMORIES_EVENT);
                break;
            case 3:
            // Any position other than 0 to 2, including 3, logs the explore event.
            default:
                eventName = this.pager.getResources().getString(R.string.HOME_BOTTOM_TAB_EXPLORE_EVENT);
                break;
        }
        AnalyticsLogger.logEvent(null, eventName);
        switch (position) {
            case 0:
                View imageView = this.activity.getBinding().cameraBtn;
                // Throughout, 0 is View.VISIBLE and 8 is View.GONE.
                imageView.setVisibility(0);
                View imageView2 = this.activity.getBinding().searchBtn;
                imageView2.setVisibility(0);
                this.activity.refreshToolbar();
                View imageView3 = this.activity.getBinding().homeDrawerBtn;
                imageView3.setVisibility(0);
                View textView = this.activity.getBinding().title;
                textView.setVisibility(0);
                // Returning to page 0 clears the pending menu refresh flag; both branches then
                // leave the switch.
                if (this.activity.menuRefreshPending) {
                    this.activity.menuRefreshPending = false;
                    break;
                }
                break;
            case 1:
                View textView2 = this.activity.getBinding().title;
                textView2.setVisibility(0);
                View imageView4 = this.activity.getBinding().cameraBtn;
                imageView4.setVisibility(0);
                View imageView5 = this.activity.getBinding().searchBtn;
                imageView5.setVisibility(0);
                this.activity.refreshToolbar();
                View imageView6 = this.activity.getBinding().homeDrawerBtn;
                imageView6.setVisibility(0);
                // The hint is shown only when the high-RAM check passes and the pinch tooltip
                // preference is missing or false.
                if (DeviceMemoryChecks.isHighRamSupported(this.activity)) {
                    BooleanPreference booleanPreference = this.activity.getPreferences().isPinchInOutToolTip();
                    if (booleanPreference == null || !booleanPreference.getBoolean(false)) {
                        // A ViewStub has a parent only until it is inflated, so the hint is
                        // inflated and wired once; later visits only change its visibility.
                        if (((ViewStub) this.activity.getBinding().pinchToZoomInStub).getParent() != null) {
                            PermissionDialogBinding bind = PermissionDialogBinding.bind(((ViewStub) this.activity.getBinding().pinchToZoomInStub).inflate());
                            ((RelativeLayout) bind.root).setOnTouchListener(new TouchDispatcher(this.activity, 11));
                            ((AppCompatButton) bind.button).setOnClickListener(new HomeMenuClickListener(this.activity, 2));
                        }
                        // After inflation, setting visibility on the ViewStub applies it to the
                        // inflated view.
                        ViewStub viewStub2 = (ViewStub) this.activity.getBinding().pinchToZoomInStub;
                        viewStub2.setVisibility(0);
                        break;
                    }
                }
                // Reached when the RAM check fails or the tooltip preference is true, so the hint
                // is hidden.
                viewStub = (ViewStub) this.activity.getBinding().pinchToZoomInStub;
                viewStub.setVisibility(8);
                break;
            case 2:
                View textView3 = this.activity.getBinding().title;
                textView3.setVisibility(8);
                View imageView7 = this.activity.getBinding().cameraBtn;
                imageView7.setVisibility(0);
                View imageView8 = this.activity.getBinding().searchBtn;
                imageView8.setVisibility(0);
                this.activity.refreshToolbar();
                View imageView9 = this.activity.getBinding().homeDrawerBtn;
                imageView9.setVisibility(0);
                break;
            // Page 3 and any higher index hide the title and camera button while keeping search
            // and drawer visible.
            default:
                View textView4 = this.activity.getBinding().title;
                textView4.setVisibility(8);
                View imageView11 = this.activity.getBinding().searchBtn;
                imageView11.setVisibility(0);
                this.activity.refreshToolbar();
                View imageView10 = this.activity.getBinding().cameraBtn;
                imageView10.setVisibility(8);
                View imageView12 = this.activity.getBinding().homeDrawerBtn;
                imageView12.setVisibility(0);
                break;
        }
        // After the per-page changes, every page refreshes the layout and hides the location error
        // stub.
        this.activity.refreshLayout();
        ViewStub viewStub3 = (ViewStub) this.activity.getBinding().locationErrorBtnStub;
        viewStub3.setVisibility(8);
        // Page 2 stores 0 rather than 2 as the last position; every other page stores its own
        // index. A null preference skips the write.
        if (position == 2) {
            IntPref lastPosition = this.activity.getPreferences().getLastPosition();
            if (lastPosition != null) {
                lastPosition.write(0);
            }
        } else {
            IntPref lastPosition2 = this.activity.getPreferences().getLastPosition();
            if (lastPosition2 != null) {
                lastPosition2.write(position);
            }
        }
    }
}
