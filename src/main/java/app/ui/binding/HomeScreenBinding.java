/*
 * Holds direct references to the views of the home screen so callers can reach them without
 * lookups. The constructor only copies each view argument into a public final field, with no null
 * checks. The references are fixed for the life of the object, while the views themselves stay
 * mutable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

public final class HomeScreenBinding {

    /**
     * Fields are declared in a different order from the constructor parameters, so the field list
     * is no guide to the argument order.
     */
    public final ImageView imageAvatar;

    public final ImageView imageBanner;

    public final ImageView imageClose;

    public final ViewPager2 pager;

    public final RelativeLayout topLayout;

    public final RelativeLayout bottomLayout;

    public final View divider;

    public final RelativeLayout headerLayout;

    public final ImageView imageLogo;

    public final ImageView imageMenu;

    public final ImageView imageProfile;

    public final RelativeLayout footerLayout;

    public final ImageView imageFavorite;

    public final ImageView imageShare;

    public final MotionLayout motionLayout;

    public final ImageView imageNext;

    public final TextView sourceText;

    public final TextView subtitleText;

    public final TextView timeText;

    public final TextView titleText;

    public final ConstraintLayout contentLayout;

    public final Guideline guideline;

    public final FrameLayout frameContainer;

    public final AppBarLayout appBarLayout;

    /**
     * Many parameters share a type: nine ImageViews, four TextViews and four RelativeLayouts.
     * MotionLayout can also fill a ConstraintLayout slot. Swapped arguments of these types still
     * compile and silently bind the wrong view.
     */
    public HomeScreenBinding(
            ConstraintLayout rootView,
            AppBarLayout appBarLayout,
            FrameLayout frameContainer,
            Guideline guideline,
            ImageView imageLogo,
            ImageView imageProfile,
            ImageView imageMenu,
            ImageView imageClose,
            ImageView imageAvatar,
            ImageView imageBanner,
            ImageView imageShare,
            ImageView imageFavorite,
            ImageView imageNext,
            TextView titleText,
            TextView subtitleText,
            TextView timeText,
            TextView sourceText,
            ConstraintLayout contentLayout,
            MotionLayout motionLayout,
            RelativeLayout headerLayout,
            RelativeLayout bottomLayout,
            RelativeLayout topLayout,
            RelativeLayout footerLayout,
            View divider,
            ViewPager2 pager) {
        // Adding a view means adding a field, a parameter and an assignment here. An unassigned
        // final field is a compile error, which catches a missed assignment but not a swapped one.
        this.appBarLayout = appBarLayout;
        this.frameContainer = frameContainer;
        this.guideline = guideline;
        this.imageLogo = imageLogo;
        this.imageProfile = imageProfile;
        this.imageMenu = imageMenu;
        this.imageClose = imageClose;
        this.imageAvatar = imageAvatar;
        this.imageBanner = imageBanner;
        this.imageShare = imageShare;
        this.imageFavorite = imageFavorite;
        this.imageNext = imageNext;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.sourceText = sourceText;
        this.contentLayout = contentLayout;
        this.motionLayout = motionLayout;
        this.headerLayout = headerLayout;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.pager = pager;
    }
}
