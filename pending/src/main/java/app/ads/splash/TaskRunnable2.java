package app.ads.splash;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.presentation.paywall.activity.PaywallActivity;
import com.lanrofen.custom.ZoomImageView;
import com.example.inshortnews.features.languageselection.alleria.custom.CustomViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;
import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.inappmessaging.internal.ForegroundNotifier;
import com.google.firebase.installations.FirebaseInstallations;
import com.selrabex.lockscreencompose.broadcast_receiver.ScreenOnReceiver;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.ExploreStoriesActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.language.activity.LanguageActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import miretix.util.NotificationUtils;
import miretix.util2.MiretixEncoderUtil;
import media.track.BaseActivity;
import app.dispatch2.DispatchingLambda;
import app.animation.update.ClickDispatcher;
import app.callbacks4.ActionDispatcher;
import app.billing.SheetOffsetUpdater;
import app.gallery.task.GalleryUtils;
import app.gallery.dao.GalleryDao;
import app.gallery.adapter.AdHolder;
import app.gallery.adapter.GalleryAdapter2;
import app.dialog.RepeatAnimatorListener;
import app.dialog.WatchShortVideoDialog;
import app.paywall.ui.PaywallManager;
import app.paywall.ui.PurchaseListener;
import app.viewholders.ItemViewHolder;
import app.binding.MainLayoutBinding;
import app.binding.HomeScreenBinding;
import app.camera.LambdaAdapter;
import app.ads.view.ChatSession;
import app.ads.view.NotificationPayload;
import app.ads.view.NotificationSender;
import app.album.dialog.AdLoadingDialog;
import app.editor.actions.LoadImageTask;
import app.editor.actions.ShowCorruptedImageToast2;
import app.editor.actions.ShowOutOfMemoryMessage;
import app.image.load.LocaleUtils;
import app.image.TopicsResultObserver;
import app.image.ReelPageChangeListener;
import app.image.TabTextListener;
import app.image.SearchFragment;
import app.image.TextFragment;
import app.image.ImageFragment;
import app.image.SearchKeyListener;
import app.image.TopicClickListener;
import app.news.repository.NewsViewModel;
import app.quote.service.ChannelHelper;
import app.topic.ui.TopicFragment;
import app.topics.TextPagerAdapter;
import app.topics.ImagePagerAdapter;
import app.topics.TopicPagerAdapter;
import app.topics.TopicAdapter22;
import app.topics.CategoryItem;
import app.topics.SearchAdapter;
import app.topics.SearchCallback;
import app.utils.AppUtilsKt;
import ad.display.AutoIntAds;
import ad.display.AutoIntState;
import ad.display.InterstitialFallbackAction;
import app.notification.NotificationBuilder;
import app.scope.ImageCallback;
import app.gallery.util.MediaUtilsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import oOOO0O0O.o0OOo000.Defaults;
import app.util.text.TextChecks;
import app.gesture.DoubleTapDetector;
import app.gesture.DoubleTapGate;
import app.actions.ActionRegistry;
import app.sheet.SheetDragHelper;
import app.window.WindowHelper;
import app.aitool.ActivityAiToolBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.example.inshortnews.features.languageselection.alleria.NewsActivity;
import app.binding.TemplateBinding;
import app.image.MainReelFragment;

/**
 * Runs one of many small actions chosen by taskId on the object in target. Each case casts target
 * to its own type, so the id and the object must match, or a ClassCastException is thrown when the
 * task runs.
 */
public  final  class TaskRunnable2 implements Runnable {
        public final int taskId; // To identify the task
        public final Object target;

        public TaskRunnable2(Object target, int taskId) {
            this.taskId = taskId;
            this.target= target;
        }

        @Override
        public final void run() {
            switch (this.taskId) {
                case 2: {
                    PaywallActivity paywallActivity = (PaywallActivity) target;
                    Intrinsics.checkNotNullParameter(paywallActivity, "this$0");
                    paywallActivity.finish();
                    // Below API 34, overridePendingTransition sets the slide-down animation for
                    // the exit started by finish() just before it. From 34, where that call is
                    // deprecated, the edge-to-edge helper runs instead.
                    if (Build.VERSION.SDK_INT < 34) {
                        paywallActivity.overridePendingTransition(R.anim.subcription_slide_in_down, R.anim.subcription_slide_out_down);
                    } else {
                        WindowHelper.applyEdgeToEdge(paywallActivity);
                    }
                    break;
                }
                case 6: {
                    SearchFragment fragment = (SearchFragment) target;
                    // The rest of the search page's builder (its lists, categories and pagers) is back in
                    // src/ as TaskRunnable 6. Its observers wait here: TopicsResultObserver's topics
                    // result needs HotTopicFragment and NewsscreenFragment, which no file declares; the
                    // search box's clicks only reach these observers.
                    NewsViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        GalleryDao observedBinding = fragment.binding;
                        if (observedBinding != null) {
                            LiveData liveData = viewModel.isEmpty;

                            // The observers are bound to the fragment view's lifecycle. They are
                            // removed when that view is destroyed.
                            LifecycleOwner owner = fragment.getViewLifecycleOwner();

                            TopicsResultObserver observer = new TopicsResultObserver(fragment, observedBinding, 0);
                            liveData.observe(owner, new LambdaAdapter(6, observer));
                            liveData = viewModel.uiState;

                            owner = fragment.getViewLifecycleOwner();

                            observer = new TopicsResultObserver(observedBinding, fragment);
                            liveData.observe(owner, new LambdaAdapter(6, observer));
                            liveData = viewModel.topicsState;

                            owner = fragment.getViewLifecycleOwner();

                            observer = new TopicsResultObserver(fragment, observedBinding, 2);
                            liveData.observe(owner, new LambdaAdapter(6, observer));
                        }
                    }

                    GalleryDao clickBinding = fragment.binding;
                    if (clickBinding != null) {
                        ((LinearLayoutCompat) clickBinding.favoriteStatement).setOnClickListener(new TopicClickListener(fragment, 0));
                        ((AppCompatImageView) clickBinding.addIcon).setOnClickListener(new TopicClickListener(fragment, 1));
                        ((AppCompatTextView) clickBinding.cache).setOnClickListener(new TopicClickListener(fragment, 2));
                        ((AppCompatEditText) clickBinding.flagStatement).setOnKeyListener(new SearchKeyListener(clickBinding, fragment));
                        ((LinearLayoutCompat) clickBinding.albumDao).setOnClickListener(new ClickDispatcher(clickBinding, 16));

                    }
                    break;
                }
                case 7: {
                    Fragment topicFragment = (TopicFragment) target;
                    Intrinsics.checkNotNullParameter(topicFragment, "this$0");
                    // TopicFragment.binding is static. The isAdded check keeps a fragment that is
                    // not attached from changing those views.
                    if (topicFragment.isAdded()) {
                        HomeScreenBinding homeBinding = TopicFragment.binding;
                        View actionView = homeBinding != null ? (LinearLayoutCompat) homeBinding.actionView : null;
                        if (actionView != null) {
                            actionView.setVisibility(0);
                        }

                        homeBinding = TopicFragment.binding;
                        View iconView = homeBinding != null ? (LinearLayoutCompat) homeBinding.iconView : null;
                        if (iconView != null) {
                            iconView.setVisibility(8);
                        }

                        homeBinding = TopicFragment.binding;
                        View shimmerView = homeBinding != null ? (ShimmerFrameLayout) homeBinding.badgeView : null;
                        if (shimmerView != null) {
                            shimmerView.setVisibility(8);
                        }

                        homeBinding = TopicFragment.binding;
                        if (homeBinding != null) {
                            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) homeBinding.badgeView;
                            if (shimmerLayout != null) {
                                shimmerLayout.stopShimmer();
                            }
                        }
                    }
                    break;
                }
                case 8: {
                    ColorizeActivity colorizeActivity = (ColorizeActivity) target;
                    // OutOfMemoryError is an Error, not an Exception, so it needs its own catch.
                    // Each kind of failure launches its own message task on the media scope.
                    try {
                        Bitmap sourceBitmap = colorizeActivity.sourceBitmap;
                        Intrinsics.checkNotNull(sourceBitmap);
                        // The bitmap is replaced by the result scaled to the view before the load
                        // task is launched.
                        colorizeActivity.sourceBitmap = ColorizeActivity.scaleBitmapToView(colorizeActivity, sourceBitmap);
                        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadImageTask(colorizeActivity, null));
                    } catch (Exception e) {
                        String message = e.getMessage();
                        System.out.println((Object) message);
                        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCorruptedImageToast2(colorizeActivity, null));
                    } catch (OutOfMemoryError e) {
                        String message = e.getMessage();
                        System.out.println((Object) message);
                        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowOutOfMemoryMessage(colorizeActivity, null));
                    }
                    break;
                }
                case 9: {
                    RemoveAIEditActivity removeActivity = (RemoveAIEditActivity) target;
                    Intrinsics.checkNotNullParameter(removeActivity, "this$0");
                    MainLayoutBinding layoutBinding = removeActivity.binding;
                    // If throwLateinit returns, throw null raises a NullPointerException, so the
                    // code never goes on with a null binding.
                    if (layoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ZoomImageView) layoutBinding.thirdPanel).fitImageToView();
                    break;
                }
                case 10: {
                    ActionRegistry registry = (ActionRegistry) target;
                    // getClass() throws a NullPointerException only when registry is null.
                    registry.getClass();
                    ActionDispatcher dispatcher = new ActionDispatcher(registry, 6);
                    ((Defaults) registry.defaults).register(dispatcher);
                    break;
                }
                case 11:
                    ((CarouselLayoutManager)  target).OooooOo();
                    break;

                case 13: {
                    SheetOffsetUpdater offsetUpdater = (SheetOffsetUpdater) target;
                    // The scheduled flag is cleared before anything else, so it is already false
                    // if the steps below throw.
                    offsetUpdater.scheduled = false;
                    SheetDragHelper dragHelper = ((SideSheetBehavior) offsetUpdater.behavior).OyIbF7L6XB;
                    // While the drag helper is settling, the stored offset is reported as a slide.
                    // Otherwise it is applied only when the state field equals 2.
                    if (dragHelper != null && dragHelper.isSettling()) {
                        offsetUpdater.onSlide(offsetUpdater.offset);
                    } else {
                        SideSheetBehavior behavior = (SideSheetBehavior) offsetUpdater.behavior;
                        if (behavior.SJowARcXwM == 2) {
                            behavior.OooOOOO(offsetUpdater.offset);
                        }
                    }
                    break;
                }
                case 14:
                    ((DoubleTapGate) this.target).setActive(true);
                    break;
                case 15: {
                    DoubleTapDetector detector = (DoubleTapDetector) target;
                    boolean popupShowing = detector.popupWindow.isPopupShowing();
                    // active and popupShowing are both taken from the popup's current showing
                    // state.
                    detector.setActive(popupShowing);
                    detector.popupShowing = popupShowing;
                    break;
                }
                case 16:
                    ((TextInputLayout) target).Oooooo.requestLayout();
                    break;
                case 17:
                    ForegroundNotifier.HISPj7KHQ7((ForegroundNotifier) target);
                    break;
                case 18:
                    FirebaseInstallations.DxDJysLV5r((FirebaseInstallations) target);
                    break;
                case 20: {
                    // Reads the sender context and briefly takes the sender's class lock; nothing else is done
                    Context context = NotificationSender.context;
                    synchronized (NotificationSender.class) {
                    }
                    break;
                }
                case 22:
                    showCustomNotification();
                    break;
                case 23: {
                    AlnoTorListActivity animatedActivity = (AlnoTorListActivity) target;

                    Intrinsics.checkNotNullParameter(animatedActivity, "this$0");
                    GalleryAdapter2 animatedAdapter = animatedActivity.adapter;
                    if (animatedAdapter != null) {
                        // The position passed equals the item count, which is the slot just after
                        // the last item.
                        animatedAdapter.notifyItemChanged(animatedAdapter.items.size());
                    }
                    break;
                }
                case 24: {
                    ExploreStoriesActivity storiesActivity = (ExploreStoriesActivity) target;
                    Intrinsics.checkNotNullParameter(storiesActivity, "this$0");
                    storiesActivity.showLoading(true);
                    break;
                }
                case 25: {
                    Dialog adProgressDialog = (AdLoadingDialog) target;
                    Intrinsics.checkNotNullParameter(adProgressDialog, "$adProgressDialog");

                    try {
                        // dismiss can throw when the dialog's window is no longer attached. The
                        // exception is printed and otherwise ignored.
                        if (adProgressDialog.isShowing()) {
                            adProgressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                    break;
                }
                case 26: {
                    RecyclerView.ViewHolder item = (RecyclerView.ViewHolder) target;
                    Intrinsics.checkNotNullParameter(item, "$item");
                    // target must be an AdHolder. Its root is hidden and the whole adapter is
                    // refreshed.
                    AdHolder adHolder = (AdHolder) item;
                    View rootView = (RelativeLayout) adHolder.binding.root;
                    Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                    rootView.setVisibility(8);
                    adHolder.adapter.notifyDataSetChanged();
                    break;
                }
                case 28: {
                    LanguageActivity languageActivity = (LanguageActivity) target;

                    Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                    ItemViewHolder languageBinding = languageActivity.binding;
                    if (languageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The binding is read again before each use, each time with the same lateinit
                    // check. The hand animation is made visible before it starts playing.
                    View handAnimation = (LottieAnimationView) languageBinding.thirdView;

                    Intrinsics.checkNotNullExpressionValue(handAnimation, "lavFirstTime");
                    handAnimation.setVisibility(0);
                    languageBinding = languageActivity.binding;
                    if (languageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    GalleryUtils.playLottieAnimation((LottieAnimationView) languageBinding.thirdView, languageActivity, "hand", true);
                    languageBinding = languageActivity.binding;
                    if (languageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) languageBinding.thirdView).R7N8DF4OVS();
                    break;
                }
                default: {
                    // Every taskId without its own case, including 12 and 21, lands here, so
                    // target must be a MediaListActivity.
                    MediaListActivity mediaListActivity = (MediaListActivity) target;
                    Intrinsics.checkNotNullParameter(mediaListActivity, "this$0");
                    GalleryAdapter2 mediaAdapter = mediaListActivity.adapter;
                    if (mediaAdapter != null) {
                        mediaAdapter.notifyItemChanged(mediaAdapter.items.size());
                    }
                    break;
                }
            }
        }

    // Builds the collapsed and expanded custom layouts for the payload and posts the notification
    private final void showCustomNotification() {
        NotificationPayload payload = (NotificationPayload) this.target;
        // With an empty title nothing is built or posted. Every later step shares one try block,
        // so any exception is logged and skips the remaining steps, including notify when it comes
        // earlier.
        if (!payload.title.isEmpty()) {
            try {
                // Tracking flags are read from fixed positions of the padded binary value
                String binaryString = MiretixEncoderUtil.toPaddedBinary(payload.timeout);
                String digit2;
                String digit3;
                String digit7;
                String digit9;
                if (!TextChecks.isNullOrEmpty(binaryString)) {
                    // Each flag is one character counted from the right end of the binary text:
                    // length-2 is bit 1, length-3 is bit 2, length-7 is bit 6 and length-9 is bit
                    // 8 of the timeout value. For "000010110" this gives digit2 "1", digit3 "1",
                    // digit7 "0" and digit9 "0". Text shorter than nine characters throws here,
                    // the outer catch logs it, and no notification is posted.
                    digit2 = String.valueOf(binaryString.charAt(binaryString.length() - 2));
                    digit3 = String.valueOf(binaryString.charAt(binaryString.length() - 3));
                    digit7 = String.valueOf(binaryString.charAt(binaryString.length() - 7));
                    digit9 = String.valueOf(binaryString.charAt(binaryString.length() - 9));
                } else {
                    digit9 = "0";
                    digit3 = "0";
                    digit2 = "0";
                    digit7 = "0";
                }
                NotificationUtils.updateBadgeCount(payload.displayOrder);
                ChatSession instance2 = ChatSession.getInstance(NotificationSender.context);

                // NotificationSender.context must be set before this runs. The system service,
                // layouts, intents and channel all come from it.
                NotificationManager systemService2 = (NotificationManager) NotificationSender.context.getSystemService("notification");
                // The channel id comes from the helper and is passed to the builder below.
                String channelId2 = ChannelHelper.ensureChannel(NotificationSender.context, systemService2, payload);
                String bgColor2 = payload.body;
                if (bgColor2.contains("#")) {
                    try {
                        Color.parseColor(bgColor2);
                    } catch (IllegalArgumentException e3) {
                        e3.printStackTrace();
                    }
                } else if (!bgColor2.isEmpty()) {
                    try {
                        Color.parseColor("#".concat(bgColor2));
                    } catch (Exception ignored) {
                    }
                }
                Bitmap simpleLargeIcon = payload.largeIcon;
                Bitmap simpleSmallIcon = payload.smallIcon;
                Intent primaryIntent2 = NotificationUtils.buildNotificationIntent(payload, payload.landingUrl, "NO", digit2, digit3, 100, 0);
                // A null intent ends the method before anything is posted. The badge count has
                // already been updated by then.
                if (primaryIntent2 == null) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                PendingIntent pendingIntent2;
                // From API 31 the content intent starts an activity; below that it goes out as a
                // broadcast. FLAG_IMMUTABLE sets the mutability that API 31 and later require, and
                // FLAG_ONE_SHOT lets the intent be sent once.
                if (sdkInt >= 31) {
                    pendingIntent2 = PendingIntent.getActivity(NotificationSender.context, (int) System.currentTimeMillis(), primaryIntent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
                } else {
                    pendingIntent2 = PendingIntent.getBroadcast(NotificationSender.context, (int) System.currentTimeMillis(), primaryIntent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
                }
                RemoteViews remoteViews2 = new RemoteViews(NotificationSender.context.getPackageName(), R.layout.layout_custom_notification);
                remoteViews2.setTextViewText(R.id.tv_message, payload.title);
                // From API 31 the collapsed layout hides the large icon and the time row. Below
                // 31, the time, the paddings in pixels and the icon are filled in.
                if (sdkInt >= 31) {
                    remoteViews2.setViewVisibility(R.id.iv_large_icon, View.GONE);
                    remoteViews2.setViewVisibility(R.id.rlc2, View.GONE);
                } else {
                    remoteViews2.setViewVisibility(R.id.rlc2, View.VISIBLE);
                    // "h:mm a" is formatted in the default locale and lower-cased, so 3:05 PM
                    // shows as "3:05 pm".
                    remoteViews2.setTextViewText(R.id.tv_display_time, new SimpleDateFormat("h:mm a").format(new Date()).toLowerCase());
                    remoteViews2.setViewPadding(R.id.rlp, 20, 20, 20, 0);
                    remoteViews2.setViewPadding(R.id.llp, 20, 0, 20, 0);
                    // Right-to-left layouts set no start padding on the message and the time.
                    // Left-to-right layouts add 8 px on the left of those two and of the lower
                    // timer row.
                    if (MiretixEncoderUtil.isRtl()) {
                        remoteViews2.setViewPadding(R.id.tv_message_temp, 0, 0, 0, 0);
                        remoteViews2.setViewPadding(R.id.tv_display_time, 0, 0, 0, 0);
                    } else {
                        remoteViews2.setViewPadding(R.id.tv_message_temp, 8, 0, 0, 0);
                        remoteViews2.setViewPadding(R.id.ll_timer_notification_for_below, 8, 0, 0, 0);
                        remoteViews2.setViewPadding(R.id.tv_display_time, 8, 0, 0, 0);
                    }
                    if (simpleLargeIcon != null) {
                        remoteViews2.setImageViewBitmap(R.id.iv_large_icon, simpleLargeIcon);
                    } else if (NotificationSender.context.getApplicationInfo().icon != 0) {
                        remoteViews2.setImageViewResource(R.id.iv_large_icon, NotificationSender.context.getApplicationInfo().icon);
                    }
                }
                RemoteViews remoteViews3 = new RemoteViews(NotificationSender.context.getPackageName(), R.layout.layout_custom_notification_expand);
                remoteViews3.setTextViewText(R.id.tv_notification_title, payload.title);
                // Button labels come from buttonImageUrl and tag. When both are empty the whole
                // button row is hidden.
                if (payload.buttonImageUrl.isEmpty() && payload.tag.isEmpty()) {
                    remoteViews3.setViewVisibility(R.id.ll_button, View.GONE);
                }
                if (simpleLargeIcon != null) {
                    if (sdkInt >= 31) {
                        remoteViews3.setViewVisibility(R.id.iv_large_icon, View.GONE);
                    } else {
                        remoteViews3.setImageViewBitmap(R.id.iv_large_icon, simpleLargeIcon);
                    }
                } else if (NotificationSender.context.getApplicationInfo().icon != 0) {
                    // On API 31 and above the expanded large icon is hidden when a bitmap exists,
                    // or cleared with resource 0 otherwise.
                    if (sdkInt >= 31) {
                        remoteViews3.setImageViewResource(R.id.iv_large_icon, 0);
                    } else {
                        remoteViews3.setImageViewResource(R.id.iv_large_icon, NotificationSender.context.getApplicationInfo().icon);
                    }
                }
                if (simpleSmallIcon != null) {
                    remoteViews3.setImageViewBitmap(R.id.iv_banner_ig, simpleSmallIcon);
                } else {
                    // Without a bitmap the banner shows the app icon.
                    remoteViews3.setImageViewResource(R.id.iv_banner_ig, NotificationSender.context.getApplicationInfo().icon);
                }
                if (sdkInt >= 31) {
                    remoteViews3.setViewVisibility(R.id.ll_display_time, View.GONE);
                } else {
                    remoteViews3.setTextViewText(R.id.tv_display_time, new SimpleDateFormat("h:mm a").format(new Date()).toLowerCase());
                    remoteViews3.setViewVisibility(R.id.ll_display_time, View.VISIBLE);
                }
                NotificationBuilder prepareNotification = new NotificationBuilder(NotificationSender.context, channelId2);
                int notificationIcon = AppUtilsKt.getNotificationIcon();
                prepareNotification.notification.icon = notificationIcon;
                prepareNotification.title = NotificationBuilder.formatText(payload.title);
                prepareNotification.content = NotificationBuilder.formatText(payload.message);
                prepareNotification.contentIntent = pendingIntent2;
                prepareNotification.customContentView = remoteViews2;
                prepareNotification.customBigContentView = remoteViews3;
                prepareNotification.subText = NotificationBuilder.formatText(payload.subtitle);
                prepareNotification.setFlag(16, true);
                String expiryTimer = payload.expiryTimer;
                // With no expiry text there is no timer. The timeout is 0, and all three timer
                // rows are hidden in the collapsed and expanded layouts.
                if (expiryTimer == null || expiryTimer.isEmpty()) {
                    prepareNotification.timeoutAfter = 0L;
                    remoteViews2.setViewVisibility(R.id.ll_timer_notification_, View.GONE);
                    remoteViews3.setViewVisibility(R.id.ll_timer_notification, View.GONE);
                    remoteViews2.setViewVisibility(R.id.ll_timer_notification_for_below, View.GONE);
                } else {
                    try {
                        // Below API 26 the timer rows are always hidden, whatever the expiry text
                        // holds.
                        if (sdkInt >= 26) {
                            if (!MiretixEncoderUtil.getTimerValue(payload.timerBase, payload.expiryTimer).isEmpty()) {
                                if (AppUtilsKt.containsDigit(payload.expiryTimer)) {
                                    // The timer text is treated as seconds and multiplied by
                                    // 1000L, so the product is a long in milliseconds: "90"
                                    // becomes 90000. Text that is not an integer throws
                                    // NumberFormatException. The catch below logs it, and the
                                    // notification is still posted without a timer.
                                    AppUtilsKt.lastClickTime = Integer.parseInt(MiretixEncoderUtil.getTimerValue(payload.timerBase, payload.expiryTimer)) * 1000L;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    long timerDuration = AppUtilsKt.lastClickTime;
                                    // The chronometer base is on the elapsedRealtime clock. Adding
                                    // the duration gives the instant the countdown reaches zero,
                                    // for example 500000 + 90000 = 590000. timeoutAfter is given
                                    // the same duration.
                                    AppUtilsKt.lastShownTime = elapsedRealtime + timerDuration;
                                    prepareNotification.timeoutAfter = timerDuration;
                                    if (sdkInt >= 31) {
                                        remoteViews2.setViewVisibility(R.id.ll_timer_notification_for_below, View.GONE);
                                        remoteViews2.setViewVisibility(R.id.ll_timer_notification_, View.VISIBLE);
                                        remoteViews2.setViewVisibility(R.id.tv_ll, View.VISIBLE);
                                        remoteViews3.setViewPadding(R.id.ll_timer_notification, 0, 15, 0, 0);
                                        if (MiretixEncoderUtil.isRtl()) {
                                            remoteViews2.setViewPadding(R.id.tv_message_temp, 10, 0, 0, 0);
                                            remoteViews2.setInt(R.id.tv_message_temp, "setGravity", 8388611);
                                            remoteViews3.setInt(R.id.tv_notification_title, "setGravity", 8388611);
                                        } else {
                                            remoteViews2.setViewPadding(R.id.tv_message_temp, 0, 0, 0, 0);
                                            remoteViews2.setInt(R.id.tv_message_temp, "setGravity", 8388611);
                                        }
                                        // From API 31 the countdown runs in the upper timer row of
                                        // the collapsed layout. Below 31 the "for_below" row
                                        // carries it instead, and the other row is hidden.
                                        remoteViews2.setChronometerCountDown(R.id.tv_notification_timer_, true);
                                        remoteViews2.setChronometer(R.id.tv_notification_timer_, AppUtilsKt.lastShownTime, "%tH:%tM:%tS", true);
                                    } else {
                                        remoteViews2.setViewVisibility(R.id.ll_timer_notification_, View.GONE);
                                        remoteViews2.setViewVisibility(R.id.ll_timer_notification_for_below, View.VISIBLE);
                                        remoteViews2.setChronometerCountDown(R.id.tv_notification_timer_for_below, true);
                                        remoteViews2.setChronometer(R.id.tv_notification_timer_for_below, AppUtilsKt.lastShownTime, "%tH:%tM:%tS", true);
                                    }
                                    remoteViews3.setViewVisibility(R.id.ll_timer_notification, View.VISIBLE);
                                    if (sdkInt >= 31) {
                                        remoteViews3.setViewPadding(R.id.ll_timer_notification, 0, 20, 0, 0);
                                    }
                                    remoteViews3.setChronometerCountDown(R.id.tv_notification_timer, true);
                                    remoteViews3.setChronometer(R.id.tv_notification_timer, AppUtilsKt.lastShownTime, "%tH:%tM:%tS", true);
                                }
                            } else {
                                prepareNotification.timeoutAfter = 0L;
                                remoteViews2.setViewVisibility(R.id.ll_timer_notification_, View.GONE);
                                remoteViews3.setViewVisibility(R.id.ll_timer_notification, View.GONE);
                            }
                        } else {
                            remoteViews3.setViewVisibility(R.id.ll_timer_notification, View.GONE);
                            remoteViews2.setViewVisibility(R.id.ll_timer_notification_, View.GONE);
                            remoteViews2.setViewVisibility(R.id.ll_timer_notification_for_below, View.GONE);
                        }
                    } catch (Exception e4) {
                        MiretixEncoderUtil.logError(NotificationSender.context, e4.toString(), "NotificationPreview", "receiveCustomNotification");
                    }
                }
                String notificationKey = payload.notificationKey;
                if (notificationKey != null && !notificationKey.isEmpty()) {
                    // notificationKey is used when present. Otherwise the current time, cast to
                    // int, becomes the id. The dismiss intent and the final notify call both read
                    // this value, so it must be set before them.
                    AppUtilsKt.notificationId = MiretixEncoderUtil.parseInteger(payload.notificationKey);
                } else {
                    AppUtilsKt.notificationId = (int) System.currentTimeMillis();
                }
                String stickyFlag = payload.stickyFlag;
                // Only the exact value "1" turns on the dismiss controls. Null, empty or any other
                // value hides them and passes false for flag 2.
                if (stickyFlag == null || (stickyFlag.isEmpty() || !payload.stickyFlag.equals("1"))) {
                    remoteViews3.setViewVisibility(R.id.tv_dismissed, View.GONE);
                    remoteViews2.setViewVisibility(R.id.tv_dismissed_, View.GONE);
                    remoteViews2.setViewVisibility(R.id.tv_close_icon, View.GONE);
                    // Non-sticky notifications pass false for flag 2. Sticky ones take it from
                    // isInteractionTypeOne below.
                    prepareNotification.setFlag(2, false);
                } else {
                    try {
                        if (sdkInt >= 26) {
                            prepareNotification.setFlag(2, MiretixEncoderUtil.isInteractionTypeOne(payload));
                            String timerValue = payload.expiryTimer;
                            if (timerValue != null && !timerValue.isEmpty()) {
                                remoteViews2.setViewVisibility(R.id.tv_dismissed_, View.GONE);
                                remoteViews2.setViewVisibility(R.id.tv_close_icon, View.GONE);
                                // The session type records whether the sticky notification also
                                // has a timer ("tp") or not ("p").
                                instance2.put("type", "tp");
                            } else {
                                instance2.put("type", "p");
                                if (sdkInt >= 31) {
                                    if (MiretixEncoderUtil.isRtl()) {
                                        remoteViews2.setViewPadding(R.id.tv_message_temp, 50, 0, 0, 0);
                                        remoteViews2.setInt(R.id.tv_message_temp, "setGravity", 8388611);
                                        remoteViews3.setInt(R.id.tv_notification_title, "setGravity", 8388611);
                                    } else {
                                        remoteViews2.setViewPadding(R.id.tv_message_temp, 0, 0, 50, 0);
                                        remoteViews2.setInt(R.id.tv_message_temp, "setGravity", 8388611);
                                    }
                                    remoteViews2.setViewVisibility(R.id.ll_timer_notification_, View.VISIBLE);
                                    remoteViews2.setViewVisibility(R.id.tv_close_icon, View.VISIBLE);
                                    remoteViews2.setViewVisibility(R.id.tv_ll, View.GONE);
                                } else {
                                    remoteViews2.setViewVisibility(R.id.ll_timer_notification_, View.GONE);
                                    remoteViews2.setViewVisibility(R.id.ll_timer_notification_for_below, View.GONE);
                                    remoteViews2.setViewVisibility(R.id.tv_dismissed_, View.VISIBLE);
                                }
                            }
                            remoteViews3.setViewVisibility(R.id.tv_dismissed, View.VISIBLE);
                            // If no dismiss intent is built, pendingIntent2 still holds the
                            // content intent from above, and the dismiss views get that intent.
                            // The dismiss request code is the notification id with
                            // FLAG_UPDATE_CURRENT, so posting again with the same id updates the
                            // extras of the existing dismiss intent.
                            if (AppUtilsKt.createDismissIntent(payload, AppUtilsKt.notificationId) != null) {
                                Intent dismissIntent2 = AppUtilsKt.createDismissIntent(payload, AppUtilsKt.notificationId);
                                if (dismissIntent2 == null) {
                                    return;
                                }
                                if (sdkInt >= 31) {
                                    dismissIntent2.setPackage(MiretixEncoderUtil.getPackageNameSafe(NotificationSender.context));
                                    pendingIntent2 = PendingIntent.getBroadcast(NotificationSender.context, AppUtilsKt.notificationId, dismissIntent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                } else {
                                    pendingIntent2 = PendingIntent.getBroadcast(NotificationSender.context, AppUtilsKt.notificationId, dismissIntent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                }
                            }
                            remoteViews3.setOnClickPendingIntent(R.id.tv_dismissed, pendingIntent2);
                            remoteViews2.setOnClickPendingIntent(R.id.tv_dismissed_, pendingIntent2);
                            remoteViews2.setOnClickPendingIntent(R.id.tv_close_icon, pendingIntent2);
                        } else {
                            remoteViews3.setViewVisibility(R.id.tv_dismissed, View.GONE);
                            remoteViews2.setViewVisibility(R.id.tv_dismissed_, View.GONE);
                            remoteViews2.setViewVisibility(R.id.tv_close_icon, View.GONE);
                            prepareNotification.setFlag(2, false);
                        }
                    } catch (Exception e5) {
                        MiretixEncoderUtil.logError(NotificationSender.context, e5.toString(), "NotificationPreview", "receiveCustomNotification");
                    }
                }
                try {
                    // This runs after the timer block. Whenever no timer value comes out, the
                    // timeout is replaced by the required-interaction timeout, and that includes
                    // the 0 set earlier.
                    if (MiretixEncoderUtil.getTimerValue(payload.timerBase, payload.expiryTimer).isEmpty()) {
                        prepareNotification.timeoutAfter = MiretixEncoderUtil.getRequiredInteractionTimeout(payload);
                    }
                } catch (Exception e6) {
                    MiretixEncoderUtil.logError(NotificationSender.context, e6.toString(), "NotificationPreview", "receiveCustomNotification");
                }
                try {
                    BigInteger accentColor = MiretixEncoderUtil.getAccentColor();
                    if (accentColor != null) {
                        // intValue keeps the low 32 bits, which is the ARGB int. A BigInteger of
                        // 4294901760 (0xFFFF0000) becomes -65536, which is opaque red.
                        prepareNotification.color = accentColor.intValue();
                    }
                } catch (Exception e7) {
                    MiretixEncoderUtil.logError(NotificationSender.context, e7.toString(), "NotificationPreview", "receiveCustomNotification");
                }
                if (sdkInt < 26) {
                    if (payload.priority == 0) {
                        prepareNotification.priority = 1;
                    } else {
                        prepareNotification.priority = 1;
                    }
                }
                String button1Text = payload.buttonImageUrl;
                if (button1Text != null && !button1Text.isEmpty()) {
                    remoteViews3.setViewVisibility(R.id.tv_btn1, View.VISIBLE);
                    // Labels longer than 17 characters are cut to 14 plus "...", which keeps the
                    // result at 17. A 20-character label shows its first 14 characters. "~" is
                    // removed after cutting, so a cut label can end up shorter.
                    String stringWithButton1 = payload.buttonImageUrl.length() > 17 ? payload.buttonImageUrl.substring(0, 14) + "..." : payload.buttonImageUrl;
                    remoteViews3.setTextViewText(R.id.tv_btn1, stringWithButton1.replace("~", ""));
                    String decodedButton1Url = NotificationUtils.decodeUrl(payload.button1Url);
                    Intent intent = NotificationUtils.buildNotificationIntent(payload, payload.button1Url, decodedButton1Url, digit2, digit3, AppUtilsKt.notificationId, 1);
                    if (intent == null) {
                        return;
                    }
                    PendingIntent notificationIntent;
                    if (sdkInt >= 31) {
                        intent.setPackage(MiretixEncoderUtil.getPackageNameSafe(NotificationSender.context));
                        // The request code comes from the current time cast to int. The cast keeps
                        // the low 32 bits, so the code can be negative. It only has to differ
                        // between the content and button intents.
                        notificationIntent = PendingIntent.getActivity(NotificationSender.context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        notificationIntent = PendingIntent.getBroadcast(NotificationSender.context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    remoteViews3.setOnClickPendingIntent(R.id.tv_btn1, notificationIntent);
                }
                String button2Text = payload.tag;
                if (button2Text != null && !button2Text.isEmpty()) {
                    remoteViews3.setViewVisibility(R.id.tv_btn2, View.VISIBLE);
                    // Same 17/14 cut as the first button, then "~" is removed.
                    String stringWithButton2 = payload.tag.length() > 17 ? payload.tag.substring(0, 14) + "..." : payload.tag;
                    remoteViews3.setTextViewText(R.id.tv_btn2, stringWithButton2.replace("~", ""));
                    String decodedButton2Url = NotificationUtils.decodeUrl(payload.button2Url);
                    Intent intent2 = NotificationUtils.buildNotificationIntent(payload, payload.button2Url, decodedButton2Url, digit2, digit3, AppUtilsKt.notificationId, 2);
                    if (intent2 == null) {
                        return;
                    }
                    PendingIntent actionIntent;
                    if (sdkInt >= 31) {
                        intent2.setPackage(MiretixEncoderUtil.getPackageNameSafe(NotificationSender.context));
                        actionIntent = PendingIntent.getActivity(NotificationSender.context, (int) System.currentTimeMillis(), intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        actionIntent = PendingIntent.getBroadcast(NotificationSender.context, (int) System.currentTimeMillis(), intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    remoteViews3.setOnClickPendingIntent(R.id.tv_btn2, actionIntent);
                }
                // The share action always uses the landing URL, whether or not any buttons are
                // shown.
                remoteViews3.setOnClickPendingIntent(R.id.ll_share_notification, AppUtilsKt.createSharePendingIntent(payload.landingUrl));
                String postKey = payload.notificationKey;
                if (postKey != null && !postKey.isEmpty()) {
                    // Both branches post under the same id stored in AppUtilsKt.notificationId, so
                    // the dismiss intent and the tray entry refer to one notification.
                    systemService2.notify(MiretixEncoderUtil.parseInteger(payload.notificationKey), prepareNotification.build());
                } else {
                    systemService2.notify(AppUtilsKt.notificationId, prepareNotification.build());
                }
                // Tracking runs when bit 2 or bit 6 of the timeout value is set. digit9 is passed
                // through unchanged.
                if (digit3.equalsIgnoreCase("1") || digit7.equalsIgnoreCase("1")) {
                    NotificationUtils.trackLastView(payload, digit3, digit7, digit9);
                }
                // Without a "hybrid" key the payload is dispatched normally. With the key, the
                // payload is saved, the stored payloadJsonArray entry is removed, and then the
                // hybrid dispatch runs.
                if (!instance2.containsKey("hybrid")) {
                    NotificationSender.dispatchNotification(payload);
                } else {
                    NotificationUtils.saveHybridPayload(NotificationSender.context, payload);
                    instance2.remove("payloadJsonArray");
                    NotificationSender.dispatchHybrid(payload);
                }
                int maxTrayCount = payload.maxTrayCount;
                // 0 means the tray is not trimmed.
                if (maxTrayCount != 0) {
                    NotificationUtils.trimTrayNotifications(NotificationSender.context, maxTrayCount);
                }
                return;
            } catch (Exception e9) {
                MiretixEncoderUtil.logError(NotificationSender.context, e9.toString(), "receiveCustomNotification", "NotificationCustomView");
            }
        }
    }
}
