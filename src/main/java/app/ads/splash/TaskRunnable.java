/*
 * Defers small UI, ad and billing actions into one Runnable: a caller wraps an object with a
 * numeric id, and run() later picks the action by id and casts the object to the type that action
 * needs. The cases keep no state of their own; each reads or writes fields and statics on its
 * target or on other classes, such as the interstitial state in AutoIntAds, the paywall's purchase
 * check, the view bindings of the news, search, topics and editing screens, and a RecyclerView's
 * adapter. Nothing checks the pairing before the cast, so the caller alone keeps id and object
 * matched. Most cases touch views, so as Android requires, they must run on the thread that owns
 * those views.
 */
package app.ads.splash;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;


import media.track.BaseActivity;
import com.selrabex.lockscreencompose.broadcast_receiver.ScreenOnReceiver;
import app.dispatch2.DispatchingLambda;
import app.paywall.ui.PaywallManager;
import app.paywall.ui.PurchaseListener;
import ad.display.AutoIntAds;
import ad.display.AutoIntState;
import ad.display.InterstitialFallbackAction;
import kotlin.jvm.internal.Intrinsics;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import app.binding.ActivityAiToolBinding;
import app.dialog.RepeatAnimatorListener;
import app.dialog.WatchShortVideoDialog;
import androidx.viewpager2.widget.ViewPager2;
import com.example.inshortnews.features.languageselection.alleria.NewsActivity;
import app.image.MainReelFragment;
import app.binding.TemplateBinding;
import android.content.Context;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.example.inshortnews.features.languageselection.alleria.custom.CustomViewPager;
import java.util.ArrayList;
import app.gallery.dao.GalleryDao;
import app.image.load.LocaleUtils;
import app.image.NewsPageChangeListener;
import app.image.TabTextListener;
import app.image.SearchFragment;
import app.image.TextFragment;
import app.image.ImageFragment;
import app.topics.TextPagerAdapter;
import app.topics.ImagePagerAdapter;
import app.topics.TopicPagerAdapter;
import app.topics.TopicAdapter2;
import app.topics.CategoryItem;
import app.topics.SearchAdapter;
import app.topics.MultipartPartFactory;
import androidx.lifecycle.LifecycleCoroutineScope;
import app.image.CardScaleTransformer;
import app.gallery.util.MediaUtilsKt;

/**
 * Runs one of many small actions chosen by taskId on the object in target. Each case casts target
 * to its own type, so the id and the object must match, or a ClassCastException is thrown when the
 * task runs. The tasks of the start set's classes (and 19, the lock-screen receiver's call end; 4, the news reel's
 * return to its feed page; 5, its feed page's failed load; 6, its search page's lists, categories and
 * pagers, whose observers and clicks wait in pending/) stand here; the others (24, the stories screen's
 * loading state, among them) wait in pending/ as
 * TaskRunnable2 until their screens come in.
 */
public  final  class TaskRunnable implements Runnable {
        /**
         * Selects the branch in run(); an id with no matching case makes run() return without
         * doing anything.
         */
        public final int taskId; // To identify the task
        /**
         * Receiver of the chosen action; its runtime type must be the one the selected case casts
         * to, and this Runnable holds it until the Runnable itself is dropped.
         */
        public final Object target;

        /**
         * Arguments come as (target, taskId), the reverse of the field order; nothing is validated
         * here, so a wrong pairing only surfaces when run() casts.
         */
        public TaskRunnable(Object target, int taskId) {
            this.taskId = taskId;
            this.target= target;
        }

        @Override
        public final void run() {
            switch (this.taskId) {
                case 1: {
                    // Plays a sweep on the background image followed by a pulse of the container
                    // layout, both taken from the same ActivityAiToolBinding.
                    ActivityAiToolBinding binding = (ActivityAiToolBinding) target;
                    int defaultType = WatchShortVideoDialog.defaultType;
                    View shineView = (AppCompatImageView) binding.background;
                    float[] translationValues = new float[2];
                    translationValues[0] = -310.0F;
                    ViewParent parent = shineView.getParent();
                    View parentView = parent instanceof View ? (View) parent : null;
                    // The sweep runs from 310 px left of the view's resting place to the parent's
                    // width; if the parent is not a View, or has not been laid out and reports
                    // width 0, the end is 0, so the image only slides from -310 back to its own
                    // place.
                    translationValues[1] = parentView != null ? parentView.getWidth() : 0.0F;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(shineView, "translationX", translationValues);
                    animator.setDuration(1000L);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    // Both axes reach 105% at the middle of the animated fraction and return to
                    // 100% at the end, so the container swells and settles once per pass without
                    // changing its final size.
                    PropertyValuesHolder[] scaleHolders = {
                            PropertyValuesHolder.ofKeyframe("scaleX", Keyframe.ofFloat(0.0F, 1.0F), Keyframe.ofFloat(0.5F, 1.05F), Keyframe.ofFloat(1.0F, 1.0F)),
                            PropertyValuesHolder.ofKeyframe("scaleY", Keyframe.ofFloat(0.0F, 1.0F), Keyframe.ofFloat(0.5F, 1.05F), Keyframe.ofFloat(1.0F, 1.0F))};
                    ObjectAnimator scaleUpAnimator = ObjectAnimator.ofPropertyValuesHolder((LinearLayoutCompat) binding.containerLayout, scaleHolders);
                    scaleUpAnimator.setDuration(750L);
                    scaleUpAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    AnimatorSet animatorSet = new AnimatorSet();
                    // The 1000 ms sweep must finish before the 750 ms pulse starts, so one pass of
                    // the set lasts 1750 ms; the listener receives the set itself together with
                    // the index 0.
                    animatorSet.playSequentially(animator, scaleUpAnimator);
                    animatorSet.addListener(new RepeatAnimatorListener(animatorSet, 0));
                    animatorSet.start();
                    break;
                }
                case 0: {
                    // The target must be an AdBaseActivity; the HOME_EVENT string it resolves is
                    // handed, with the activity, to the InterstitialFallbackAction built below.
                    BaseActivity activity = (AdBaseActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    String stringResId = activity.getResources().getString(R.string.HOME_EVENT);
                    Intrinsics.checkNotNullExpressionValue(stringResId, "getString(...)");

                    // Early return if AutoIntAds.showState is already 0 or 1
                    int showState = AutoIntAds.showState;
                    // A state of 0 is also what the time branch writes before scheduling, so a
                    // second run while that timer waits stops here and schedules nothing more.
                    if (showState == 0 || showState == 1) {
                        return;
                    }

                    // Java's switch on a String throws NullPointerException if mode is null; any
                    // mode other than tap, time or mix leaves the switch with no action and the
                    // fallback unused.
                    InterstitialFallbackAction interstitialFallback = new InterstitialFallbackAction(activity, stringResId, 0);

                    // Handle mode using a switch statement
                    switch (AutoIntAds.state.mode) {
                        case "tap": {
                            Log.e("AutoIntAdController", "tap_int loadClickInterstitialAdAtClickOnCreate: tap");
                            int startCount = AutoIntAds.state.startCount;
                            // Only start counts 1 to 4 show the interstitial at once; 0, negative
                            // values and 5 or more do nothing in tap mode, and no timer is
                            // started.
                            if (startCount >= 1 && startCount < 5) {
                                interstitialFallback.invoke();
                            }
                            break;
                        }

                        case "time": {
                            Log.e("AutoIntAdController", "tap_int loadClickInterstitialAdAtClickOnCreate: time");
                            // The start time goes into a static, shared by every caller, before
                            // the branch decides whether to show now or later.
                            AutoIntState.startTimeMillis = System.currentTimeMillis();
                            AutoIntState state = AutoIntAds.state;
                            int interval = state.interval;
                            // Intervals 1 to 15 show at once; above 15 a timer runs for half the
                            // interval in milliseconds, e.g. 20 gives 20 * 1000 / 2 = 10000 ms; 0
                            // or less does nothing.
                            if (interval >= 1 && interval < 16) {
                                interstitialFallback.invoke();
                            } else if (interval > 15) {
                                // Set before the timer is started, so the showState check at the
                                // top of this case turns away repeat runs for as long as this
                                // value stays 0.
                                AutoIntAds.showState = 0;
                                state.startTimerJob(((interval * 1000) / 2), new DispatchingLambda(7, interstitialFallback));
                            }
                            break;
                        }

                        case "mix": {
                            Log.e("AutoIntAdController", "tap_int loadClickInterstitialAdAtClickOnCreate: mix");
                            AutoIntState.startTimeMillis = System.currentTimeMillis();
                            AutoIntState state = AutoIntAds.state;
                            int startCount = state.startCount;
                            int interval = state.interval;
                            // Either test alone shows at once: startCount 7 with interval 10 still
                            // shows, because 10 lies in 1..15; only with both out of range and the
                            // interval above 15 is a timer scheduled, e.g. startCount 0 and
                            // interval 30 wait 15000 ms.
                            if ((startCount >= 1 && startCount < 5) || (interval >= 1 && interval < 16)) {
                                interstitialFallback.invoke();
                            } else if (interval > 15) {
                                // Here showState is left as it was, so unlike time mode the
                                // early-return check does not hold back a repeat run while this
                                // timer waits.
                                state.startTimerJob(((interval * 1000) / 2), new DispatchingLambda(8, interstitialFallback));
                            }
                            break;
                        }
                    }
                    break;
                }
                case 3: {
                    // The target must be the PaywallManager; its own context and
                    // subscriptionBuilder are used for the check.
                    PaywallManager paywallManager = (PaywallManager) target;
                    Intrinsics.checkNotNullParameter(paywallManager, "this$0");
                    // The purchase check answers through this listener, which is bound to the same
                    // manager, rather than through a value returned here.
                    PurchaseListener purchaseListener = new PurchaseListener(paywallManager);
                    paywallManager.subscriptionBuilder.checkUserHaveAlreadyPurchased(paywallManager.context, purchaseListener);
                    break;
                }

                case 4: {
                    NewsActivity newsActivity = (NewsActivity) target;
                    int index2 = NewsActivity.DEFAULT_INDEX;

                    Intrinsics.checkNotNullParameter(newsActivity, "this$0");
                    TemplateBinding binding = newsActivity.binding;
                    // A missing binding leaves the pager null and the task does nothing; otherwise
                    // setCurrentItem(1) moves to the second page with the smooth scroll that
                    // ViewPager2 uses by default.
                    ViewPager2 pager = binding != null ? (ViewPager2) binding.footerView : null;
                    if (pager != null) {
                        pager.setCurrentItem(1);
                    }
                    break;
                }
                case 5: {
                    MainReelFragment reelFragment = (MainReelFragment) target;
                    Intrinsics.checkNotNullParameter(reelFragment, "this$0");
                    String errorMessage1 = reelFragment.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(errorMessage1, "getString(...)");
                    // Reports a failed load with the generic error string; the false flag is
                    // passed through to showWarning unchanged.
                    MainReelFragment.showWarning(reelFragment, errorMessage1, false);
                    break;
                }
                case 6: {
                    // Builds the search screen in one pass: the results list, the category strip,
                    // then three pagers with their adapters, transformers, padding and page
                    // listeners. requireActivity and requireContext throw IllegalStateException
                    // when the fragment is not attached, so this must run while it is.
                    SearchFragment fragment = (SearchFragment) target;
                    int index1 = SearchFragment.INITIAL_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    MultipartPartFactory callback = new MultipartPartFactory();
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    // The search adapter starts over this empty list and is stored in
                    // fragment.topicsFragment, which the results list then shows.
                    ArrayList searchResults = new ArrayList();
                    LocaleUtils sharedViewModel = (LocaleUtils) fragment.sharedViewModelLazy.getValue();

                    LifecycleCoroutineScope scope = (LifecycleCoroutineScope) MediaUtilsKt.getOrCreateScope(fragment);
                    fragment.topicsFragment = new SearchAdapter(requireActivity, searchResults, callback, sharedViewModel, scope);
                    GalleryDao binding2 = fragment.binding;
                    if (binding2 != null) {
                        RecyclerView resultsRecyclerView = (RecyclerView) binding2.colorStatement;

                        fragment.requireContext();
                        resultsRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 1, false));
                        RecyclerView categoriesRecyclerView = (RecyclerView) binding2.cacheHolder;

                        fragment.requireContext();
                        categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 1, false));
                        resultsRecyclerView.setAdapter(fragment.topicsFragment);
                        fragment.requireContext();
                        // Orientation 1 is vertical and 0 horizontal; cacheHolder got a vertical
                        // manager above and now a horizontal one, and only the last manager set
                        // stays, so the category strip scrolls sideways.
                        categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 0, false));
                    }

                    // Appends to the fragment's existing list without clearing it, so a second run
                    // adds the six categories again and the strip shows twelve entries; the order
                    // here, from my feed to unread, is the order shown.
                    ArrayList topicItem = fragment.topicItems;
                    String itemTitle = fragment.getString(R.string.my_feed);

                    Intrinsics.checkNotNullExpressionValue(itemTitle, "getString(...)");
                    CategoryItem categoryItem = new CategoryItem();

                    categoryItem.iconId = R.drawable.ic_feed;

                    categoryItem.title = itemTitle;
                    topicItem.add(categoryItem);
                    itemTitle = fragment.getString(R.string.all_news);

                    Intrinsics.checkNotNullExpressionValue(itemTitle, "getString(...)");
                    categoryItem = new CategoryItem();

                    categoryItem.iconId = R.drawable.ic_newspaper;

                    categoryItem.title = itemTitle;
                    topicItem.add(categoryItem);
                    itemTitle = fragment.getString(R.string.top_stories);

                    Intrinsics.checkNotNullExpressionValue(itemTitle, "getString(...)");
                    categoryItem = new CategoryItem();

                    categoryItem.iconId = R.drawable.ic_stories;

                    categoryItem.title = itemTitle;
                    topicItem.add(categoryItem);
                    itemTitle = fragment.getString(R.string.trending);

                    Intrinsics.checkNotNullExpressionValue(itemTitle, "getString(...)");
                    categoryItem = new CategoryItem();

                    categoryItem.iconId = R.drawable.ic_trending;

                    categoryItem.title = itemTitle;
                    topicItem.add(categoryItem);
                    itemTitle = fragment.getString(R.string.bookmark);

                    Intrinsics.checkNotNullExpressionValue(itemTitle, "getString(...)");
                    categoryItem = new CategoryItem();

                    categoryItem.iconId = R.drawable.ic_bookmark;

                    categoryItem.title = itemTitle;
                    topicItem.add(categoryItem);
                    itemTitle = fragment.getString(R.string.unread);

                    Intrinsics.checkNotNullExpressionValue(itemTitle, "getString(...)");
                    categoryItem = new CategoryItem();

                    categoryItem.iconId = R.drawable.ic_unread;

                    categoryItem.title = itemTitle;
                    topicItem.add(categoryItem);
                    RecyclerView topicsRecyclerView = null;
                    Context adapterContext = fragment.requireContext();
                    FragmentActivity adapterActivity = fragment.requireActivity();

                    Intrinsics.checkNotNullExpressionValue(adapterActivity, "requireActivity(...)");
                    TabTextListener onTabTextChanged = new TabTextListener(fragment);
                    TopicAdapter2 topicsAdapter = new TopicAdapter2(adapterContext, adapterActivity, topicItem, onTabTextChanged);
                    GalleryDao binding3 = fragment.binding;
                    if (binding3 != null) {
                            // The same cacheHolder list that got the horizontal manager receives
                            // the category adapter; the search results went to colorStatement
                            // instead.
                            topicsRecyclerView = (RecyclerView) binding3.cacheHolder;

                    }
                    if (topicsRecyclerView != null) {
                        topicsRecyclerView.setAdapter(topicsAdapter);
                    }
                    // All three pager adapters are built only with a live binding; without one,
                    // reelAdapter keeps its earlier value and the checkNotNull after this block
                    // throws NullPointerException if it was never set.
                    if (fragment.binding != null) {
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        FragmentActivity fragmentActivity = fragment.requireActivity();

                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
                        GalleryDao currentBinding = fragment.binding;
                        Intrinsics.checkNotNull(currentBinding);
                        // Both the reel adapter and the topic adapter below are constructed with
                        // this animatedStatement pager.
                        CustomViewPager topicsViewpager = (CustomViewPager) currentBinding.animatedStatement;

                        Intrinsics.checkNotNullExpressionValue(topicsViewpager, "topicsViewpager");
                        fragment.reelAdapter = new ImagePagerAdapter(fragmentActivity, fragmentManager, topicsViewpager);
                        FragmentManager textFragmentManager = fragment.getChildFragmentManager();
                        FragmentActivity textActivity = fragment.requireActivity();

                        Intrinsics.checkNotNullExpressionValue(textActivity, "requireActivity(...)");
                        // The text adapter lives in newsViewModel and the topic adapter in
                        // selectedIndex; every later step reads them back from those fields rather
                        // than from locals.
                        fragment.newsViewModel = new TextPagerAdapter(textFragmentManager, textActivity);
                        FragmentManager topicFragmentManager = fragment.getChildFragmentManager();
                        currentBinding = fragment.binding;
                        Intrinsics.checkNotNull(currentBinding);
                        topicsViewpager = (CustomViewPager) currentBinding.animatedStatement;

                        Intrinsics.checkNotNullExpressionValue(topicsViewpager, "topicsViewpager");
                        FragmentActivity topicActivity = fragment.requireActivity();

                        Intrinsics.checkNotNullExpressionValue(topicActivity, "requireActivity(...)");
                        fragment.selectedIndex = new TopicPagerAdapter(topicActivity, topicFragmentManager, topicsViewpager);
                    }
                    ImagePagerAdapter imagePagerAdapter = fragment.reelAdapter;
                    Intrinsics.checkNotNull(imagePagerAdapter);
                    // Five empty-titled image pages and five text pages are added before any pager
                    // gets its adapter, so each pager sees its full count when it is attached.
                    imagePagerAdapter.addFragment(new ImageFragment(), "");
                    imagePagerAdapter.addFragment(new ImageFragment(), "");
                    imagePagerAdapter.addFragment(new ImageFragment(), "");
                    imagePagerAdapter.addFragment(new ImageFragment(), "");
                    imagePagerAdapter.addFragment(new ImageFragment(), "");
                    TextPagerAdapter textPagerAdapter = fragment.newsViewModel;
                    if (textPagerAdapter != null) {
                        textPagerAdapter.addFragment(new TextFragment(), "");
                    }

                    textPagerAdapter = fragment.newsViewModel;
                    if (textPagerAdapter != null) {
                        textPagerAdapter.addFragment(new TextFragment(), "");
                    }

                    textPagerAdapter = fragment.newsViewModel;
                    if (textPagerAdapter != null) {
                        textPagerAdapter.addFragment(new TextFragment(), "");
                    }

                    textPagerAdapter = fragment.newsViewModel;
                    if (textPagerAdapter != null) {
                        textPagerAdapter.addFragment(new TextFragment(), "");
                    }

                    textPagerAdapter = fragment.newsViewModel;
                    if (textPagerAdapter != null) {
                        textPagerAdapter.addFragment(new TextFragment(), "");
                    }

                    // backupDao carries the text pages: their adapter, transformer 1, no clipping
                    // to padding and largeWidthPx on both sides, so neighbouring cards stay
                    // visible in the padding.
                    ViewPager newsPager = null;
                    GalleryDao pagerBinding = fragment.binding;
                    if (pagerBinding != null) {
                        newsPager = (ViewPager) pagerBinding.backupDao;
                    }

                    if (newsPager != null) {
                        newsPager.setAdapter(fragment.newsViewModel);
                    }

                    pagerBinding = fragment.binding;
                    if (pagerBinding != null) {
                        newsPager = (ViewPager) pagerBinding.backupDao;
                        if (newsPager != null) {
                            // false keeps the normal drawing order of the pages; the transformer
                            // takes the fragment and the value 1, against 0 for the image reel.
                            newsPager.setPageTransformer(false, new CardScaleTransformer(fragment, 1));
                        }
                    }

                    pagerBinding = fragment.binding;
                    ViewGroup newsPagerGroup = pagerBinding != null ? (ViewPager) pagerBinding.backupDao : null;
                    if (newsPagerGroup != null) {
                        newsPagerGroup.setClipToPadding(false);
                    }

                    pagerBinding = fragment.binding;
                    if (pagerBinding != null) {
                        View newsPagerView = (ViewPager) pagerBinding.backupDao;
                        if (newsPagerView != null) {
                            int newsPagerPadding = fragment.largeWidthPx;
                            newsPagerView.setPadding(newsPagerPadding, 0, newsPagerPadding, 0);
                        }
                    }

                    // animatedStatement carries the image reel with transformer 0, no clipping and
                    // smallWidthPx on both sides; deleteTitle only receives the topic adapter.
                    ViewPager reelPager = null;
                    pagerBinding = fragment.binding;
                    if (pagerBinding != null) {
                        reelPager = (CustomViewPager) pagerBinding.animatedStatement;
                    }

                    if (reelPager != null) {
                        reelPager.setAdapter(fragment.reelAdapter);
                    }

                    pagerBinding = fragment.binding;
                    ViewPager topicPager = pagerBinding != null ? (ViewPager) pagerBinding.deleteTitle : null;
                    if (topicPager != null) {
                        topicPager.setAdapter(fragment.selectedIndex);
                    }

                    pagerBinding = fragment.binding;
                    if (pagerBinding != null) {
                        ViewPager transformedPager = (CustomViewPager) pagerBinding.animatedStatement;
                        if (transformedPager != null) {
                            transformedPager.setPageTransformer(false, new CardScaleTransformer(fragment, 0));
                        }
                    }

                    pagerBinding = fragment.binding;
                    CustomViewPager clippedPager = pagerBinding != null ? (CustomViewPager) pagerBinding.animatedStatement : null;
                    if (clippedPager != null) {
                        clippedPager.setClipToPadding(false);
                    }

                    pagerBinding = fragment.binding;
                    if (pagerBinding != null) {
                        View paddedPager = (CustomViewPager) pagerBinding.animatedStatement;
                        if (paddedPager != null) {
                            int smallWidthPx = fragment.smallWidthPx;
                            paddedPager.setPadding(smallWidthPx, 0, smallWidthPx, 0);
                        }
                    }

                    // Only the text and topic adapters are notified here; the reel adapter gets no
                    // such call in this task.
                    PagerAdapter pagerAdapter = fragment.newsViewModel;
                    if (pagerAdapter != null) {
                        pagerAdapter.notifyDataSetChanged();
                    }

                    pagerAdapter = fragment.selectedIndex;
                    if (pagerAdapter != null) {
                        pagerAdapter.notifyDataSetChanged();
                    }

                    pagerBinding = fragment.binding;
                    if (pagerBinding != null) {
                        ViewPager listenedPager = (CustomViewPager) pagerBinding.animatedStatement;
                        if (listenedPager != null) {
                            // Each pager gets its own listener, told apart by its index: 0 for the
                            // image reel, 1 for the text pages and 2 for the topic pager.
                            listenedPager.addOnPageChangeListener(new NewsPageChangeListener(fragment, 0));
                        }
                    }

                    pagerBinding = fragment.binding;
                    ViewPager viewPager;
                    if (pagerBinding != null) {
                        viewPager = (ViewPager) pagerBinding.backupDao;
                        if (viewPager != null) {
                            viewPager.addOnPageChangeListener(new NewsPageChangeListener(fragment, 1));
                        }
                    }

                    pagerBinding = fragment.binding;
                    if (pagerBinding != null) {
                        viewPager = (ViewPager) pagerBinding.deleteTitle;
                        if (viewPager != null) {
                            viewPager.addOnPageChangeListener(new NewsPageChangeListener(fragment, 2));
                        }
                    }

                    break;
                }
                case 19: {
                    ScreenOnReceiver receiver = (ScreenOnReceiver) target;
                    Intrinsics.checkNotNullParameter(receiver, "this$0");
                    // Resets callActive on the receiver, so code that reads the flag afterwards
                    // sees it as false.
                    receiver.callActive = false;
                    break;
                }
                case 7: {
                    // The topics screen's news page after a failed load (back from TaskRunnable2):
                    // the error panel shows, the empty panel and the shimmer go.
                    if (((androidx.fragment.app.Fragment) target).isAdded()) {
                        // Only the target's attachment is checked; the views come from
                        // TopicDetailsFragment.binding, read through the class rather than from
                        // target, and a null there skips every change.
                        app.binding.HomeScreenBinding homeBinding = app.topic.TopicDetailsFragment.binding;
                        if (homeBinding != null) {
                            homeBinding.actionView.setVisibility(View.VISIBLE);
                            homeBinding.iconView.setVisibility(View.GONE);
                            homeBinding.badgeView.setVisibility(View.GONE);
                            homeBinding.badgeView.stopShimmer();
                        }
                    }
                    break;
                }
                case 8: {
                    // The colorize screen's layout step (back from TaskRunnable2): the decoded photo
                    // is scaled to the image area, then the segmenter is set up (LoadImageTask).
                    com.zenranix.presentation.mediafull.view.activity.ColorizeActivity colorizeActivity = (com.zenranix.presentation.mediafull.view.activity.ColorizeActivity) target;
                    try {
                        android.graphics.Bitmap sourceBitmap = colorizeActivity.sourceBitmap;
                        // A null bitmap makes checkNotNull throw NullPointerException, which the
                        // Exception handler below turns into the corrupted-image message.
                        Intrinsics.checkNotNull(sourceBitmap);
                        colorizeActivity.sourceBitmap = com.zenranix.presentation.mediafull.view.activity.ColorizeActivity.scaleToFit(colorizeActivity, sourceBitmap);
                        // The setup runs on GalleryUtils.mediaScope and does not block this run;
                        // failures inside it are not caught by the handlers here.
                        kotlinx.coroutines.BuildersKt.launch(app.gallery.task.GalleryUtils.mediaScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.editor.actions.LoadImageTask(colorizeActivity, null));
                    } catch (Exception e) {
                        System.out.println((Object) e.getMessage());
                        kotlinx.coroutines.BuildersKt.launch(app.gallery.task.GalleryUtils.mediaScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.editor.actions.ShowCorruptedImageToast2(colorizeActivity, null));
                    } catch (OutOfMemoryError e) {
                        System.out.println((Object) e.getMessage());
                        kotlinx.coroutines.BuildersKt.launch(app.gallery.task.GalleryUtils.mediaScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.editor.actions.ShowOutOfMemoryMessage(colorizeActivity, null));
                    }
                    break;
                }
                case 9:
                    // The change-background screen's picked background image, once set: fitted to its view.
                    ((com.lanrofen.custom.ZoomImageView) ((com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity) target).binding.thirdPanel).fitImageToView();
                    break;
                case 27: {
                    // The target must be a RecyclerView; one without an adapter is left alone,
                    // otherwise every visible item is rebound.
                    RecyclerView.Adapter adapter = ((RecyclerView) target).getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
}
