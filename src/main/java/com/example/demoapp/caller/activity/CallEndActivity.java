/*
 * Builds the after-call screen: onCreate inflates the layout, resolves each required child view
 * into a HomeScreenBinding, then wires tab clicks, the pager, the app-bar offset listener, back
 * handling and an optional ad hook from callerConfig, and fills in the duration text. Later
 * methods reach views only through the nullable binding field, so each access checks both the
 * binding and the view before using it. The two theme helpers recolor those views and the system
 * bars in dark or light variants. Lifecycle methods share mainHandler and static UiUtils flags:
 * pause and destroy clear queued handler work, and resume starts a coroutine on UiUtils.mainScope.
 */
package com.example.demoapp.caller.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.example.demoapp.CallerBaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.topics.TabPagerAdapter;
import app.ui.binding.HomeScreenBinding;
import app.call.CallInfo;
import app.caller.ui.CallEndOffsetListener;
import app.caller.ui.CallEndAction;
import app.caller.ui.CallEndCoroutine;
import app.caller.ui.CallEndTabClickListener;
import app.permission.PermissionRequester;
import androidx.core.content.ContextCompat;
import app.permission.UiUtils;
import app.factory.CallerViewState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.dispatch.CallEndTask;
import app.gallery.event.GalleryAction;
import app.flow.MultiActionLambda;
import app.pager.dispatch.CallEndPageChangeCallback;
import app.aitools.ui.BaseFragment;
import app.aitools.ui.QuoteFragment;
import app.aitools.ui.ReminderFragment;
import app.aitools.ui.AiToolsFragment;
import app.views.ViewFinder;

/**
 * Screen that shows call duration from CallInfo, a three-page pager with tab controls and an
 * optional ad, and resets the shared UiUtils flags on create, pause and destroy.
 */
public final class CallEndActivity extends CallerBaseActivity {

    /**
     * Null until onCreate assigns it after every required view has been found; every reader tests
     * it for null before touching a view.
     */
    public HomeScreenBinding binding;
    /**
     * Only this request code is handled in onRequestPermissionsResult, and the same value is
     * handed to PermissionRequester so a repeated request comes back to that branch.
     */
    public final int readContactsRequestCode = 400;
    /**
     * Bound to the main thread's looper, so posted work runs on the UI thread;
     * cancelPendingCallbacks empties it on pause and destroy.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public float lastAlpha;
    public static final int NO_ACTION = 0;

    /**
     * Registered in onCreate with this activity as lifecycle owner, so the back dispatcher
     * consults it only while the activity is at least started.
     */
    public final CallEndTask finishTask = new CallEndTask(this, 2);

    /**
     * Recolors the content, the four text views, the tab images and the ad container with the dark
     * palette, then the status and navigation bars. Each view is read afresh from the binding and
     * skipped when the binding or the view is null, so a missing binding leaves only the window
     * changes.
     */
    public static final void applyDarkTheme(final CallEndActivity activity) {
        final HomeScreenBinding homeScreenBinding = activity.binding;
        View view = null;
        TextView textView = null;

        View view2;
        if (homeScreenBinding != null) {
            view2 = homeScreenBinding.contentLayout;
        } else {
            view2 = null;
        }

        if (view2 != null) {
            view2.setBackgroundColor(ContextCompat.getColor(activity, R.color.callercad_screen_bg_dark));
        }

        final HomeScreenBinding homeScreenBinding2 = activity.binding;
        if (homeScreenBinding2 != null) {
            textView = homeScreenBinding2.timeText;
        }
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.callercad_black_dark));
        }

        final HomeScreenBinding binding3 = activity.binding;
        TextView textView2 = null;
        if (binding3 != null) {
            textView2 = binding3.sourceText;
        }
        if (textView2 != null) {
            textView2.setTextColor(ContextCompat.getColor(activity, R.color.callercad_black_dark));
        }

        final HomeScreenBinding binding4 = activity.binding;
        TextView textView3 = null;
        if (binding4 != null) {
            textView3 = binding4.titleText;
        }
        if (textView3 != null) {
            textView3.setTextColor(ContextCompat.getColor(activity, R.color.callercad_black_dark));
        }

        final HomeScreenBinding binding5 = activity.binding;
        TextView textView4 = null;
        if (binding5 != null) {
            textView4 = binding5.subtitleText;
        }
        if (textView4 != null) {
            textView4.setTextColor(ContextCompat.getColor(activity, R.color.callercad_black_dark));
        }

        final HomeScreenBinding binding6 = activity.binding;
        View view3 = null;
        if (binding6 != null) {
            view3 = binding6.imageNext;
        }
        if (view3 != null) {
            view3.setBackgroundColor(ContextCompat.getColor(activity, R.color.callercad_uper_top_dark));
        }

        final HomeScreenBinding binding7 = activity.binding;
        View view4 = null;
        if (binding7 != null) {
            view4 = binding7.imageShare;
        }
        if (view4 != null) {
            view4.setBackgroundColor(ContextCompat.getColor(activity, R.color.callercad_screen_bg_top_dark));
        }

        final HomeScreenBinding binding8 = activity.binding;
        View view5 = null;
        if (binding8 != null) {
            view5 = binding8.frameContainer;
        }
        if (view5 != null) {
            view5.setBackgroundColor(ContextCompat.getColor(activity, R.color.calldorado_native_bg_dark));
        }

        final Window window = activity.getWindow();
        if (window != null) {
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.callercad_screen_bg_dark));
        }

        final Window window2 = activity.getWindow();
        if (window2 != null) {
            window2.setNavigationBarColor(ContextCompat.getColor(activity, R.color.callercad_screen_bg_dark));
        }
        final Window window3 = activity.getWindow();
        if (window3 != null) {
            view = window3.getDecorView();
        }
        if (view != null) {
            // Zero clears every system UI flag, including the light-status-bar flag, so the status
            // bar draws light icons over the dark background.
            view.setSystemUiVisibility(0);
        }
    }

    /**
     * Same steps as applyDarkTheme with the light palette, plus flags that ask for dark system-bar
     * icons so they stay visible on light bars.
     */
    public static final void applyLightTheme(final CallEndActivity activity) {
        final HomeScreenBinding homeScreenBinding = activity.binding;
        View view = null;

        View view2;
        if (homeScreenBinding != null) {
            view2 = homeScreenBinding.contentLayout;
        } else {
            view2 = null;
        }

        if (view2 != null) {
            view2.setBackgroundColor(ContextCompat.getColor(activity, R.color.callercad_screen_bg_light));
        }

        final HomeScreenBinding homeScreenBinding2 = activity.binding;
        TextView textView = null;
        if (homeScreenBinding2 != null) {
            textView = homeScreenBinding2.timeText;
        }
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.callercad_black_light));
        }

        final HomeScreenBinding homeScreenBinding3 = activity.binding;
        TextView textView2 = null;
        if (homeScreenBinding3 != null) {
            textView2 = homeScreenBinding3.sourceText;
        }
        if (textView2 != null) {
            textView2.setTextColor(ContextCompat.getColor(activity, R.color.callercad_black_light));
        }

        final HomeScreenBinding homeScreenBinding4 = activity.binding;
        TextView textView3 = null;
        if (homeScreenBinding4 != null) {
            textView3 = homeScreenBinding4.titleText;
        }
        if (textView3 != null) {
            textView3.setTextColor(ContextCompat.getColor(activity, R.color.callercad_black_light));
        }

        final HomeScreenBinding homeScreenBinding5 = activity.binding;
        TextView textView4 = null;
        if (homeScreenBinding5 != null) {
            textView4 = homeScreenBinding5.subtitleText;
        }
        if (textView4 != null) {
            textView4.setTextColor(ContextCompat.getColor(activity, R.color.callercad_black_light));
        }
        final HomeScreenBinding homeScreenBinding6 = activity.binding;
        View view3 = null;
        if (homeScreenBinding6 != null) {
            view3 = homeScreenBinding6.imageNext;
        }
        if (view3 != null) {
            view3.setBackgroundColor(ContextCompat.getColor(activity, R.color.callercad_uper_top_light));
        }
        final HomeScreenBinding homeScreenBinding7 = activity.binding;
        View view4 = null;
        if (homeScreenBinding7 != null) {
            view4 = homeScreenBinding7.imageShare;
        }
        if (view4 != null) {
            view4.setBackgroundColor(ContextCompat.getColor(activity, R.color.callercad_screen_bg_top_light));
        }
        final HomeScreenBinding homeScreenBinding8 = activity.binding;
        View view5 = null;
        if (homeScreenBinding8 != null) {
            view5 = homeScreenBinding8.frameContainer;
        }
        if (view5 != null) {
            view5.setBackgroundColor(ContextCompat.getColor(activity, R.color.calldorado_native_bg_light));
        }
        final Window window = activity.getWindow();
        if (window != null) {
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.callercad_screen_bg_light));
        }
        final Window window2 = activity.getWindow();
        if (window2 != null) {
            window2.setNavigationBarColor(ContextCompat.getColor(activity, R.color.callercad_screen_bg_light));
        }
        final Window window3 = activity.getWindow();
        if (window3 != null) {
            view = window3.getDecorView();
        }
        if (view != null) {
            // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which darkens status bar icons; this
            // call replaces whatever flags were set before.
            view.setSystemUiVisibility(8192);
        }
        // The light navigation bar flag exists only from API 26, so older devices keep just the
        // status bar flag.
        if (Build.VERSION.SDK_INT >= 26) {
            final Window window4 = activity.getWindow();
            View decorView5 = null;
            if (window4 != null) {
                decorView5 = window4.getDecorView();
            }
            if (decorView5 != null) {
                // ORs 16 (SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) into the current flags so the 8192
                // set above survives; with nothing else set the result is 8208.
                decorView5.setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() | 16);
            }
        }
    }

    /**
     * A null token removes every pending callback and message on mainHandler, not only those
     * posted with a particular token.
     */
    public final void cancelPendingCallbacks() {
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Puts all four tab containers in the unselected color and hides all four indicator images; a
     * caller then highlights one container and shows its indicator, as onCreate does for
     * bottomLayout and imageLogo.
     */
    public final void resetTabColors() {
        View imageView = null;
        final HomeScreenBinding binding = this.binding;
        View view = null;

        if (binding != null) {
            view = binding.bottomLayout;
        }
        if (view != null) {
            // Context.getColor(int) requires API 23, unlike the theme helpers, which go through
            // ContextCompat.
            view.setBackgroundColor(getColor(R.color.callercad_unselectedColor));
        }

        final HomeScreenBinding binding2 = this.binding;
        View view2 = null;

        if (binding2 != null) {
            view2 = binding2.footerLayout;
        }
        if (view2 != null) {
            view2.setBackgroundColor(getColor(R.color.callercad_unselectedColor));
        }

        final HomeScreenBinding binding3 = this.binding;
        View view3 = null;

        if (binding3 != null) {
            view3 = binding3.topLayout;
        }
        if (view3 != null) {
            view3.setBackgroundColor(getColor(R.color.callercad_unselectedColor));
        }

        final HomeScreenBinding binding4 = this.binding;
        View view4 = null;

        if (binding4 != null) {
            view4 = binding4.headerLayout;
        }
        if (view4 != null) {
            view4.setBackgroundColor(getColor(R.color.callercad_unselectedColor));
        }

        final HomeScreenBinding binding5 = this.binding;
        View view5 = null;

        if (binding5 != null) {
            view5 = binding5.imageLogo;
        }
        if (view5 != null) {
            view5.setVisibility(View.GONE);
        }

        final HomeScreenBinding binding6 = this.binding;
        View view6 = null;

        if (binding6 != null) {
            view6 = binding6.imageProfile;
        }
        if (view6 != null) {
            view6.setVisibility(View.GONE);
        }

        final HomeScreenBinding binding7 = this.binding;
        View view7 = null;

        if (binding7 != null) {
            view7 = binding7.imageMenu;
        }
        if (view7 != null) {
            view7.setVisibility(View.GONE);
        }

        final HomeScreenBinding binding8 = this.binding;

        if (binding8 != null) {
            imageView = binding8.imageClose;
        }
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void handleEvents(GalleryAction event) {
        // Adds no handling of its own; every event goes straight to CallerBaseActivity.
        super.handleEvents(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and without attaching, so setContentView below is what attaches
        // the root to the window.
        View rootView = layoutInflater.inflate(R.layout.activity_call_end, null, false);
        HomeScreenBinding inflate = null;
        // Starts at the first ID checked, and each step reassigns it just before its lookup, so
        // when the block is left early it holds the ID whose lookup failed.
        int missingId = R.id.adsGuideline;
        // Looks up every required view in order; the first missing one aborts with its resource name.
        lookup:
        {
            // Some views, like this guideline, are only checked for presence and are not passed
            // into the binding.
            if ((Guideline) ViewFinder.findChildViewById(R.id.adsGuideline, rootView) == null) {
                break lookup;
            }
            missingId = R.id.appBar;
            AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(R.id.appBar, rootView);
            if (appBar == null) {
                break lookup;
            }
            missingId = R.id.flAdsView;
            FrameLayout flAdsView = (FrameLayout) ViewFinder.findChildViewById(R.id.flAdsView, rootView);
            if (flAdsView == null) {
                break lookup;
            }
            missingId = R.id.guideline;
            Guideline guideline = (Guideline) ViewFinder.findChildViewById(R.id.guideline, rootView);
            if (guideline == null) {
                break lookup;
            }
            missingId = R.id.iv_tab1;
            ImageView ivTab1 = (ImageView) ViewFinder.findChildViewById(R.id.iv_tab1, rootView);
            if (ivTab1 == null) {
                break lookup;
            }
            missingId = R.id.iv_tab2;
            ImageView ivTab2 = (ImageView) ViewFinder.findChildViewById(R.id.iv_tab2, rootView);
            if (ivTab2 == null) {
                break lookup;
            }
            missingId = R.id.iv_tab3;
            ImageView ivTab3 = (ImageView) ViewFinder.findChildViewById(R.id.iv_tab3, rootView);
            if (ivTab3 == null) {
                break lookup;
            }
            missingId = R.id.iv_tab4;
            ImageView ivTab4 = (ImageView) ViewFinder.findChildViewById(R.id.iv_tab4, rootView);
            if (ivTab4 == null) {
                break lookup;
            }
            missingId = R.id.ll_tab;
            if ((LinearLayout) ViewFinder.findChildViewById(R.id.ll_tab, rootView) == null) {
                break lookup;
            }
            missingId = R.id.mCLCall;
            ImageView callIcon = (ImageView) ViewFinder.findChildViewById(R.id.mCLCall, rootView);
            if (callIcon == null) {
                break lookup;
            }
            missingId = R.id.mIVAppIcon;
            ImageView appIcon = (ImageView) ViewFinder.findChildViewById(R.id.mIVAppIcon, rootView);
            if (appIcon == null) {
                break lookup;
            }
            missingId = R.id.mIVBottom;
            ImageView bottomImage = (ImageView) ViewFinder.findChildViewById(R.id.mIVBottom, rootView);
            if (bottomImage == null) {
                break lookup;
            }
            missingId = R.id.mIVMute;
            if ((ImageView) ViewFinder.findChildViewById(R.id.mIVMute, rootView) == null) {
                break lookup;
            }
            missingId = R.id.mIVProfile;
            ImageView profileImage = (ImageView) ViewFinder.findChildViewById(R.id.mIVProfile, rootView);
            if (profileImage == null) {
                break lookup;
            }
            missingId = R.id.mIVTop;
            ImageView topImage = (ImageView) ViewFinder.findChildViewById(R.id.mIVTop, rootView);
            if (topImage == null) {
                break lookup;
            }
            missingId = R.id.mTVDuration;
            TextView durationText = (TextView) ViewFinder.findChildViewById(R.id.mTVDuration, rootView);
            if (durationText == null) {
                break lookup;
            }
            missingId = R.id.mTVHeader;
            TextView headerText = (TextView) ViewFinder.findChildViewById(R.id.mTVHeader, rootView);
            if (headerText == null) {
                break lookup;
            }
            missingId = R.id.mTVTime;
            TextView callTimeText = (TextView) ViewFinder.findChildViewById(R.id.mTVTime, rootView);
            if (callTimeText == null) {
                break lookup;
            }
            missingId = R.id.mTVType;
            TextView typeText = (TextView) ViewFinder.findChildViewById(R.id.mTVType, rootView);
            if (typeText == null) {
                break lookup;
            }
            // The root itself is cast, so the layout's top element must be a ConstraintLayout or
            // this throws ClassCastException; the same object fills two binding slots.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            missingId = R.id.motionHeader;
            MotionLayout motionHeader = (MotionLayout) ViewFinder.findChildViewById(R.id.motionHeader, rootView);
            if (motionHeader == null) {
                break lookup;
            }
            missingId = R.id.space_toolbar;
            if ((Space) ViewFinder.findChildViewById(R.id.space_toolbar, rootView) == null) {
                break lookup;
            }
            missingId = R.id.tabLayout;
            if ((TabLayout) ViewFinder.findChildViewById(R.id.tabLayout, rootView) == null) {
                break lookup;
            }
            missingId = R.id.tabfour;
            RelativeLayout tabFour = (RelativeLayout) ViewFinder.findChildViewById(R.id.tabfour, rootView);
            if (tabFour == null) {
                break lookup;
            }
            missingId = R.id.tabone;
            RelativeLayout tabOne = (RelativeLayout) ViewFinder.findChildViewById(R.id.tabone, rootView);
            if (tabOne == null) {
                break lookup;
            }
            missingId = R.id.tabthree;
            RelativeLayout tabThree = (RelativeLayout) ViewFinder.findChildViewById(R.id.tabthree, rootView);
            if (tabThree == null) {
                break lookup;
            }
            missingId = R.id.tabtwo;
            RelativeLayout tabTwo = (RelativeLayout) ViewFinder.findChildViewById(R.id.tabtwo, rootView);
            if (tabTwo == null) {
                break lookup;
            }
            missingId = R.id.toolbar;
            if ((Toolbar) ViewFinder.findChildViewById(R.id.toolbar, rootView) == null) {
                break lookup;
            }
            missingId = R.id.topview;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.topview, rootView) == null) {
                break lookup;
            }
            missingId = R.id.viewDivider;
            View viewDivider = ViewFinder.findChildViewById(R.id.viewDivider, rootView);
            if (viewDivider == null) {
                break lookup;
            }
            missingId = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(R.id.viewPager, rootView);
            if (viewPager == null) {
                break lookup;
            }
            // Reached only when no lookup broke out, so a non-null binding means every required
            // view exists.
            inflate = new HomeScreenBinding(rootLayout, appBar, flAdsView, guideline, ivTab1, ivTab2, ivTab3,
                    ivTab4, callIcon, appIcon, bottomImage, profileImage, topImage, durationText, headerText,
                    callTimeText, typeText, rootLayout, motionHeader, tabFour, tabOne, tabThree, tabTwo,
                    viewDivider, viewPager);
        }
        // getResourceName turns missingId into its package:type/name form for the message.
        if (inflate == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Stored before setContentView and before any wiring below, since every later step reads
        // views through this field.
        this.binding = inflate;
        this.setContentView(rootView);
        // Clears the shared rating flag when the screen starts; onDestroy clears it again.
        UiUtils.ratingPrompted = false;

        CallEndAction action = new CallEndAction(this, 1);

        CallerViewState config = this.callerConfig;
        // Stores a CallEndAction built with this activity and selector 1 on the shared config; the
        // ad hook below gets another instance with selector 0.
        config.callEndAction = action;

        HomeScreenBinding binding = this.binding;
        if (binding != null) {
            ImageView imageView = binding.imageBanner;
            if (imageView != null) {
                int resId2;
                // A null resId falls back to the bundled app icon, so the banner shows that icon
                // when no image was configured.
                Integer n = config.resId;
                if (n != null) resId2 = n;
                else resId2 = R.drawable.ic_app_icon;

                imageView.setImageResource(resId2);
            }
        }

        // Resets every tab, then marks bottomLayout and imageLogo as selected, making the first
        // tab the initial selection to match pager page 0.
        resetTabColors();
        final HomeScreenBinding homeScreenBinding2 = this.binding;
        if (homeScreenBinding2 != null) {
            final View bottomLayout = homeScreenBinding2.bottomLayout;
            if (bottomLayout != null) {
                bottomLayout.setBackgroundColor(this.getColor(R.color.callercad_selectedColor));
            }
        }
        final HomeScreenBinding homeScreenBinding3 = this.binding;
        View imageLogo = null;
        if (homeScreenBinding3 != null) {
            imageLogo = homeScreenBinding3.imageLogo;
        }
        if (imageLogo != null) {
            imageLogo.setVisibility(View.VISIBLE);
        }
        // List order fixes the page indices: 0 is QuoteFragment, 1 ReminderFragment, 2
        // AiToolsFragment.
        final TabPagerAdapter pagerAdapter = new TabPagerAdapter(CollectionsKt.listOf(new BaseFragment[] { new QuoteFragment(), new ReminderFragment(), new AiToolsFragment() }), this);
        final HomeScreenBinding binding2 = this.binding;
        ViewPager2 pager = null;
        if (binding2 != null) {
            pager = binding2.pager;
        }
        if (pager != null) {
            pager.setAdapter(pagerAdapter);
        }
        final HomeScreenBinding binding3 = this.binding;
        if (binding3 != null) {
            final View bottomLayout2 = binding3.bottomLayout;
            if (bottomLayout2 != null) {
                // The three tab containers pass indices 0, 1 and 2 to CallEndTabClickListener;
                // imageAvatar below passes 3.
                bottomLayout2.setOnClickListener(new CallEndTabClickListener(this, 0));
            }
        }
        final HomeScreenBinding binding4 = this.binding;
        if (binding4 != null) {
            final View topLayout = binding4.topLayout;
            if (topLayout != null) {
                topLayout.setOnClickListener(new CallEndTabClickListener(this, 1));
            }
        }
        final HomeScreenBinding binding5 = this.binding;
        if (binding5 != null) {
            final View headerLayout = binding5.headerLayout;
            if (headerLayout != null) {
                headerLayout.setOnClickListener(new CallEndTabClickListener(this, 2));
            }
        }

        final HomeScreenBinding binding6 = this.binding;
        if (binding6 != null) {
            final ViewPager2 pager2 = binding6.pager;
            if (pager2 != null) {
                // Registered after the adapter is set; CallEndPageChangeCallback is given this
                // activity and is notified of page changes on the pager.
                pager2.registerOnPageChangeCallback(new CallEndPageChangeCallback(this));
            }
        }
        final HomeScreenBinding binding7 = this.binding;
        if (binding7 != null) {
            final AppBarLayout appBarLayout = binding7.appBarLayout;
            if (appBarLayout != null) {
                // CallEndOffsetListener is given this activity and is called each time the app
                // bar's vertical offset changes.
                appBarLayout.addOnOffsetChangedListener(new CallEndOffsetListener(this));
            }
        }
        final HomeScreenBinding binding8 = this.binding;
        if (binding8 != null) {
            final View imageAvatar = binding8.imageAvatar;
            if (imageAvatar != null) {
                imageAvatar.setOnClickListener(new CallEndTabClickListener(this, 3));
            }
        }

        // The ad hook is optional and nothing is invoked when alignment is null. It receives the
        // activity, frameContainer (null when the binding is missing), a CallEndAction with
        // selector 0 and a MultiActionLambda with selector 22.
        Function4 function = config.alignment;
        if (function != null) {
            HomeScreenBinding adBinding = this.binding;
            function.invoke(this, adBinding != null ? adBinding.frameContainer : null,
                    new CallEndAction(this, 0), new MultiActionLambda(this, 22));
        }

        this.getOnBackPressedDispatcher().addCallback(this, finishTask);

        // The title shows the unit and timeText below shows the value: a durationUnit of "min"
        // gives "Duration : min".
        StringBuilder sb = new StringBuilder();
        sb.append("Duration : ");
        sb.append(CallInfo.durationUnit);

        HomeScreenBinding binding9 =  this.binding;

        TextView textView = null;

        if(binding9 != null) {
            textView = binding9.titleText;
        }

        if(textView != null)
            textView.setText(sb.toString());

        HomeScreenBinding binding10 =  this.binding;
        TextView textView1 = null;

        if(binding10 != null) {
            textView1 = binding10.timeText;
        }

        // Both duration texts are read from the static CallInfo once, in onCreate, so later
        // changes there do not show until the activity is created again.
        if(textView1 != null)
            textView1.setText(CallInfo.durationValue);
    }

    @Override
    public final void onDestroy() {
        // Base teardown runs first, then queued handler work is dropped so nothing posted earlier
        // runs against the destroyed screen.
        super.onDestroy();
        this.cancelPendingCallbacks();

        // Optional exit hook taken from callerConfig, run on every destroy when it is set.
        final Function0 exitFactory = this.callerConfig.exitFactory;
        if (exitFactory != null) {
            exitFactory.invoke();
        }
        // Cleared again so the next instance starts with the flag off even if it was set while
        // this screen was open.
        UiUtils.ratingPrompted = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both shared flags are cleared each time this screen is paused, so their values do not
        // carry over past a pause.
        UiUtils.adsDisabled = false;
        UiUtils.tutorialShown = false;
        // Pending handler work is dropped on every pause, so anything posted to mainHandler has to
        // be posted again after resume if still needed.
        this.cancelPendingCallbacks();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int readContactsRequestCode = this.readContactsRequestCode;
        // Other request codes get only the base class handling.
        if (requestCode == readContactsRequestCode) {
            // An empty grantResults array, as when the request is interrupted, skips the loop and
            // shows no dialog.
            for (int grantResult : grantResults) {
                // Zero is PackageManager.PERMISSION_GRANTED and any other value counts as a
                // denial; with results {0, -1} the second entry triggers the dialog.
                if (grantResult != 0) {
                    PermissionRequester permissionRequester = new PermissionRequester(this, CollectionsKt.listOf("android.permission.READ_CONTACTS"), readContactsRequestCode, 0);
                    String string = this.getResources().getString(R.string.caller_read_contact);
                    permissionRequester.showDialogIfDenied(string);
                    // Returns after the first denial so the explanation dialog is shown at most
                    // once per result.
                    return;
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume launches a new CallEndCoroutine with default start on the shared
        // UiUtils.mainScope, so it is scheduled at once; three resumes start three coroutines.
        BuildersKt.launch(UiUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallEndCoroutine(this, null));
    }
}
