/*
 * Runs one of the full-screen media viewer's menu actions against the MediaFullScreenActivity it
 * holds, with the action chosen by an integer fixed when the listener is built. Most actions work
 * on the current item, which is read as galleryData.mediaList at index
 * getViewModel().pendingCount, so the adapter, that index and the activity's popups are state
 * shared with the activity. Several actions first check SdCardUtils.hasStorageAccess and fall back
 * to SdCardUtils.requestStoragePermissions. Many actions end by dismissing moreMenuPopup or
 * deletePopup. Further work is handed to dialogs, a speed popup, a print builder, the event bus or
 * a background task, and each of these reports back through a callback object tagged with a
 * numeric id.
 */
package app.editor.actions;

import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.selvenor.common.CommonsKt$fetchMusics$$inlined$to$1;
import com.selvenor.common.GsonKt;
import com.selvenor.model.GalleryModel;
import com.selvenor.utility.PreferenceStore;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.zenranix.presentation.wallpaper.view.activity.WallpaperActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.jvm.internal.Intrinsics;
import app.concurrent.EventBus;
import app.analytics.AnalyticsLogger;
import app.gallery.ui.FullMediaAdapter;
import app.gallery.ui.SpeedOptionClickListener;
import app.gallery.ui.DismissDispatcher;
import app.editor.sheet.RenameDialog;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.gallery.task.ImageUtils;
import app.media.tasks.BitmapUtilsKt;
import app.binding3.HeaderViews;
import app.binding3.MainViews;
import app.ai.avatar.adapter.ActionDispatcher;
import app.prefs2.StringPref;
import app.ads.launch.ActivityProvider;
import app.dialog.PropertyDialog;
import app.gallery.event.GalleryEvent;
import app.views.ViewFinder;
import app.ui.dispatch.DebugLog;
import kotlin.text.StringsKt;
import app.print.PrintJobBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One instance is bound to a single menu control. Both fields are final, so the action an instance
 * runs never changes after construction.
 */
public final class MediaMenuClickListener implements View.OnClickListener {
    /**
     * The screen whose views, adapter, view model, popups and handler every branch reads or
     * changes.
     */
    public final MediaFullScreenActivity activity;
    /**
     * Values 0 to 10 select the explicit cases below. Any other value, negative ones included,
     * runs the default branch, which shares the detected text.
     */
    public final int actionId;

    /**
     * Stores the screen and the action number and does no other work, so it is cheap to build one
     * listener per control.
     */
    public MediaMenuClickListener(MediaFullScreenActivity mediaFullScreenActivity, int i) {
        this.actionId = i;
        this.activity = mediaFullScreenActivity;
    }

    // Runs the full-screen menu action selected by actionId.
    @Override
    public final void onClick(View view) {
        int i;
        i = this.actionId;
        // Starts empty and is changed only by the slideshow branch, when a stored music list
        // exists.
        String musicList = "";
        MediaFullScreenActivity activity = this.activity;
        switch (i) {
            // Logs the AI event first, then continues only when an adapter exists, its list is
            // non-empty and pendingCount lies in [0, size). Every failed check returns silently,
            // with no toast and no popup change.
            case 0:
                int DEFAULT_INDEX = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String str = activity.getResources().getString(R.string.FSCR_BOTTOM_AI_EVENT);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                AnalyticsLogger.logEvent(null, str);
                FullMediaAdapter fullMediaAdapter = activity.galleryData;
                if (fullMediaAdapter != null && !fullMediaAdapter.mediaList.isEmpty() && activity.getViewModel().pendingCount >= 0) {
                    int i2 = activity.getViewModel().pendingCount;
                    FullMediaAdapter fullMediaAdapter2 = activity.galleryData;
                    Intrinsics.checkNotNull(fullMediaAdapter2);
                    // The lower bound is checked above and the upper bound here. For example, with
                    // 5 items and pendingCount 5 the branch returns before mediaList.get could
                    // throw.
                    if (i2 < fullMediaAdapter2.mediaList.size()) {
                        FullMediaAdapter fullMediaAdapter3 = activity.galleryData;
                        Intrinsics.checkNotNull(fullMediaAdapter3);
                        // Items whose media type is 2 are skipped without feedback. Any other type
                        // goes on to the folder picker.
                        if (((GalleryModel) fullMediaAdapter3.mediaList.get(activity.getViewModel().pendingCount)).getMediaType() != 2) {
                            FullMediaAdapter fullMediaAdapter4 = activity.galleryData;
                            Intrinsics.checkNotNull(fullMediaAdapter4);
                            String filePath = ((GalleryModel) fullMediaAdapter4.mediaList.get(activity.getViewModel().pendingCount)).getFilePath();
                            // The picker continues asynchronously. MenuActionLambda captures the
                            // activity and the path read now, so the later step uses this item
                            // even if the pager moves before the user picks a folder.
                            SdCardUtils.openDocumentTreePicker(activity, new MenuActionLambda(activity, filePath));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Only delegates to the activity. It logs nothing and dismisses no popup.
            case 1:
                int DEFAULT_INDEX2 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showNativeAdIfNeeded();
                return;
            // Builds and shows the playback-speed popup for the current video. The speed event is
            // logged before the adapter check, so it is recorded even when nothing opens.
            case 2:
                int DEFAULT_INDEX3 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String str2 = activity.getResources().getString(R.string.SHORT_VIDEO_PL_SPEED_EVENT);
                Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                AnalyticsLogger.logEvent(null, str2);
                FullMediaAdapter fullMediaAdapter5 = activity.galleryData;
                if (fullMediaAdapter5 != null) {
                    // A null anchor view throws here, before any popup work, because
                    // showAsDropDown below needs the view as its anchor.
                    Intrinsics.checkNotNull(view);
                    fullMediaAdapter5.resumePlayback();
                    // The layout is inflated with a null parent, so its root's own layout params
                    // are not applied. The popup below sizes itself with WRAP_CONTENT (-2) in both
                    // directions.
                    View inflate = fullMediaAdapter5.activity.getLayoutInflater().inflate(R.layout.popmenu_short_video_speed, (ViewGroup) null, false);
                    // i3 always holds the id being looked up, so the exception at the end can name
                    // the first view that is missing. bottomPopMenuAction is only tested for
                    // presence and is not kept.
                    int i3 = R.id.bottomPopMenuAction;
                    if (((LinearLayoutCompat) ViewFinder.findView(R.id.bottomPopMenuAction, inflate)) != null) {
                        i3 = R.id.hideFiveText;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findView(R.id.hideFiveText, inflate);
                        if (appCompatTextView != null) {
                            i3 = R.id.hideFourText;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findView(R.id.hideFourText, inflate);
                            if (appCompatTextView2 != null) {
                                i3 = R.id.hideSecondText;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findView(R.id.hideSecondText, inflate);
                                if (appCompatTextView3 != null) {
                                    i3 = R.id.hideText;
                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.findView(R.id.hideText, inflate);
                                    if (appCompatTextView4 != null) {
                                        i3 = R.id.hideThreeText;
                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.findView(R.id.hideThreeText, inflate);
                                        if (appCompatTextView5 != null) {
                                            i3 = R.id.speed1;
                                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(R.id.speed1, inflate);
                                            if (appCompatImageView != null) {
                                                i3 = R.id.speed1Lay;
                                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findView(R.id.speed1Lay, inflate);
                                                if (linearLayoutCompat != null) {
                                                    i3 = R.id.speed2;
                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findView(R.id.speed2, inflate);
                                                    if (appCompatImageView2 != null) {
                                                        i3 = R.id.speed2Lay;
                                                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewFinder.findView(R.id.speed2Lay, inflate);
                                                        if (linearLayoutCompat2 != null) {
                                                            i3 = R.id.speed3;
                                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findView(R.id.speed3, inflate);
                                                            if (appCompatImageView3 != null) {
                                                                i3 = R.id.speed3Lay;
                                                                LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewFinder.findView(R.id.speed3Lay, inflate);
                                                                if (linearLayoutCompat3 != null) {
                                                                    i3 = R.id.speed4;
                                                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findView(R.id.speed4, inflate);
                                                                    if (appCompatImageView4 != null) {
                                                                        i3 = R.id.speed4Lay;
                                                                        LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) ViewFinder.findView(R.id.speed4Lay, inflate);
                                                                        if (linearLayoutCompat4 != null) {
                                                                            i3 = R.id.speed5;
                                                                            AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewFinder.findView(R.id.speed5, inflate);
                                                                            if (appCompatImageView5 != null) {
                                                                                // Unlike the earlier lookups, i3 is not set before
                                                                                // speed5Lay is searched. It is set only after the
                                                                                // lookup fails, which still leaves the right id for
                                                                                // the message.
                                                                                LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) ViewFinder.findView(R.id.speed5Lay, inflate);
                                                                                if (linearLayoutCompat5 != null) {
                                                                                    // The layout root must be a RelativeLayout, or this
                                                                                    // cast throws ClassCastException.
                                                                                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                                                    // Bundles the root and all the looked-up views so
                                                                                    // that each speed option and the adapter can reach
                                                                                    // the same controls. The trailing 0 is passed as is.
                                                                                    HeaderViews headerViews = new HeaderViews(relativeLayout, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatImageView, linearLayoutCompat, appCompatImageView2, linearLayoutCompat2, appCompatImageView3, linearLayoutCompat3, appCompatImageView4, linearLayoutCompat4, appCompatImageView5, linearLayoutCompat5, 0);
                                                                                    // The final true makes the popup focusable from
                                                                                    // creation. The setFocusable call below repeats
                                                                                    // this, and the popup also receives touches outside
                                                                                    // its bounds.
                                                                                    PopupWindow popupWindow = new PopupWindow((View) relativeLayout, -2, -2, true);
                                                                                    popupWindow.setFocusable(true);
                                                                                    popupWindow.setOutsideTouchable(true);
                                                                                    // Each of the five rows gets its own index, 0 to 4,
                                                                                    // and shares the adapter, views and popup, so a
                                                                                    // chosen row can update the player and close this
                                                                                    // same popup.
                                                                                    linearLayoutCompat.setOnClickListener(new SpeedOptionClickListener(fullMediaAdapter5, headerViews, popupWindow, 0));
                                                                                    linearLayoutCompat2.setOnClickListener(new SpeedOptionClickListener(fullMediaAdapter5, headerViews, popupWindow, 1));
                                                                                    linearLayoutCompat3.setOnClickListener(new SpeedOptionClickListener(fullMediaAdapter5, headerViews, popupWindow, 2));
                                                                                    linearLayoutCompat4.setOnClickListener(new SpeedOptionClickListener(fullMediaAdapter5, headerViews, popupWindow, 3));
                                                                                    linearLayoutCompat5.setOnClickListener(new SpeedOptionClickListener(fullMediaAdapter5, headerViews, popupWindow, 4));
                                                                                    // Brings the popup's views in line with the
                                                                                    // adapter's current state before the popup becomes
                                                                                    // visible.
                                                                                    fullMediaAdapter5.updateControlVisibility(headerViews);
                                                                                    // Anchored to the tapped view with no horizontal
                                                                                    // shift, and moved 600 pixels up from the usual
                                                                                    // drop-down spot so it opens above the control.
                                                                                    popupWindow.showAsDropDown(view, 0, -600);
                                                                                    // The dismiss listener is attached after showing.
                                                                                    // DismissDispatcher gets the adapter and mode 0, so
                                                                                    // the adapter is notified however the popup closes.
                                                                                    popupWindow.setOnDismissListener(new DismissDispatcher(fullMediaAdapter5, 0));
                                                                                    return;
                                                                                }
                                                                                i3 = R.id.speed5Lay;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup returned null. For example, if speed3 is missing,
                    // i3 equals R.id.speed3 and the message gives that resource name.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
                }
                // With no adapter the branch ends here. Only the analytics event has fired.
                return;
            // Opens the add-to dialog when storage access is held. The more-menu popup is
            // dismissed only on that path, and the popup stays open while permission is requested.
            case 3:
                int DEFAULT_INDEX4 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (SdCardUtils.hasStorageAccess(activity)) {
                    activity.showAddToDialog();
                    PopupWindow popupWindow2 = activity.moreMenuPopup;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    }
                } else {
                    SdCardUtils.requestStoragePermissions(activity);
                }
                return;
            // Opens the rename dialog for the current item. Nothing happens when the adapter is
            // null, and unlike the AI and details branches this one does not bound-check
            // pendingCount.
            case 4:
                int DEFAULT_INDEX5 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.galleryData != null) {
                    if (SdCardUtils.hasStorageAccess(activity)) {
                        FullMediaAdapter fullMediaAdapter6 = activity.galleryData;
                        Intrinsics.checkNotNull(fullMediaAdapter6);
                        // Starts as the full file name and is replaced by a base name if the split
                        // below has parts.
                        String fileName = ((GalleryModel) fullMediaAdapter6.mediaList.get(activity.getViewModel().pendingCount)).getFileName();
                        FullMediaAdapter fullMediaAdapter7 = activity.galleryData;
                        Intrinsics.checkNotNull(fullMediaAdapter7);
                        // Splits the file name on every dot, keeping empty parts and with no
                        // limit. For example, "photo.jpg" gives ["photo", "jpg"] and "a.tar.gz"
                        // gives ["a", "tar", "gz"].
                        List list = StringsKt.split(((GalleryModel) fullMediaAdapter7.mediaList.get(activity.getViewModel().pendingCount)).getFileName(), new String[]{"."}, false, 0);
                        if (!((Collection) list).isEmpty()) {
                            FullMediaAdapter fullMediaAdapter8 = activity.galleryData;
                            Intrinsics.checkNotNull(fullMediaAdapter8);
                            String fileName2 = ((GalleryModel) fullMediaAdapter8.mediaList.get(activity.getViewModel().pendingCount)).getFileName();
                            StringBuilder sb = new StringBuilder();
                            sb.append(".");
                            sb.append(DebugLog.getPart(list, 1));
                            // Removes every occurrence of "." followed by the part that getPart
                            // returns, since Kotlin replace with ignoreCase false replaces all
                            // matches and not just the first one.
                            fileName = StringsKt.replace(fileName2, sb.toString(), "", false);
                        }
                        try {
                            FullMediaAdapter fullMediaAdapter9 = activity.galleryData;
                            Intrinsics.checkNotNull(fullMediaAdapter9);
                            // The dialog gets the path, the trimmed base name, false, the last
                            // split part as the extension (for example "gz" for "a.tar.gz") and a
                            // FullScreenActionHandler with id 25 as its result callback.
                            RenameDialog renameDialog = new RenameDialog(activity, ((GalleryModel) fullMediaAdapter9.mediaList.get(activity.getViewModel().pendingCount)).getFilePath(), fileName, false, (String) list.get(list.size() - 1), new FullScreenActionHandler(activity, 25));
                            // Shows the dialog only while the activity is alive, because showing a
                            // dialog on a finishing or destroyed activity would fail.
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                renameDialog.show();
                            }
                        } catch (Exception e) {
                            // Any exception while building or showing the dialog is printed to
                            // stdout. Control then still reaches the popup dismissal below.
                            String message = e.getMessage();
                            System.out.println(message);
                        }
                        // Dismissed whether or not the dialog appeared, but only on the
                        // permission-granted path.
                        PopupWindow popupWindow3 = activity.moreMenuPopup;
                        if (popupWindow3 != null) {
                            popupWindow3.dismiss();
                        }
                    } else {
                        // Returns without touching the popup, so the menu stays open over the
                        // permission request.
                        SdCardUtils.requestStoragePermissions(activity);
                        return;
                    }
                }
                return;
            // Starts the slideshow. It logs the event, removes the pager's page transformer so
            // pages change without the custom transition, and sets the interval, the label and the
            // auto-hide timing.
            case 5:
                int DEFAULT_INDEX6 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String str3 = activity.getResources().getString(R.string.FSCR_TOP_MENU_SLIDE_SHOW_EVENT);
                Intrinsics.checkNotNullExpressionValue(str3, "getString(...)");
                AnalyticsLogger.logEvent(null, str3);
                activity.getWindow().addFlags(128);
                MainViews mainViews = activity.binding;
                ViewPager2 viewPager2 = mainViews != null ? mainViews.contentPager : null;
                if (viewPager2 != null) {
                    viewPager2.setPageTransformer((ViewPager2.PageTransformer) null);
                }
                // displayMode is the slideshow interval in seconds. The label below shows it as
                // "2s", and the hide delay is derived from it.
                activity.displayMode = 2;
                MainViews mainViews2 = activity.binding;
                TextView textView = mainViews2 != null ? mainViews2.priceText : null;
                if (textView != null) {
                    textView.setText("2s");
                }
                // The container is shown only when the binding exists. A null binding skips it
                // without error.
                MainViews mainViews5 = activity.binding;
                ViewGroup popupContainer;
                if (mainViews5 != null) {
                    popupContainer = (RelativeLayout) mainViews5.popupContainer;
                } else {
                    popupContainer = null;
                }
                if (popupContainer != null) {
                    popupContainer.setVisibility(View.VISIBLE);
                }
                activity.hideToolbar();
                // Widening to long before multiplying avoids int overflow. Here it gives 2 * 1000
                // = 2000 ms.
                activity.hideDelayMillis = ((long) activity.displayMode) * 1000;
                Runnable runnable = activity.hideControlsTask;
                // The hide task is posted only when both the task and the handler exist. If either
                // is null, the controls do not auto-hide from this call.
                if (runnable != null) {
                    Handler handler = activity.uiHandler;
                    if (handler != null) {
                        handler.postDelayed(runnable, activity.hideDelayMillis);
                    }
                }
                PopupWindow hiddenPopup2 = activity.moreMenuPopup;
                if (hiddenPopup2 != null) {
                    hiddenPopup2.dismiss();
                }
                // Marks the controls as hidden, after the toolbar was hidden above, so later
                // toggles know the current state.
                activity.isHidden = true;
                boolean z = GalleryUtils.isRatingPrompted;
                // Reads the saved music list. A missing preference or a null value leaves
                // musicList as the empty string set at the top.
                StringPref musicList2 = ActivityProvider.from(activity).getMusicList();
                if (musicList2 != null) {
                    String storedMusicList = musicList2.getOrDefault("");
                    if (storedMusicList != null) {
                        musicList = storedMusicList;
                    }
                }
                // An empty string yields a new empty list without calling Gson. Otherwise the JSON
                // is parsed into the list type carried by the TypeToken-style helper, so a
                // malformed string would throw here.
                ArrayList arrayList = musicList.length() > 0 ? (ArrayList) GsonKt.getGson().fromJson(musicList, new CommonsKt$fetchMusics$$inlined$to$1().getType()) : new ArrayList();
                // Loads the music in a background task with id 7, carrying the list and the
                // activity. The result is delivered to a FullScreenActionHandler with id 26.
                BitmapUtilsKt.runTask(new LoadMusicTask(7, arrayList, activity), new FullScreenActionHandler(activity, 26));
                return;
            // Opens WallpaperActivity for the current item. The event is logged only when access
            // is held, and the activity starts only when an adapter exists.
            case 6:
                int DEFAULT_INDEX7 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (SdCardUtils.hasStorageAccess(activity)) {
                    String str4 = activity.getResources().getString(R.string.FSCR_TOP_MENU_SET_AS_WALLP_EVENT);
                    Intrinsics.checkNotNullExpressionValue(str4, "getString(...)");
                    AnalyticsLogger.logEvent(null, str4);
                    Intent intent = new Intent(activity, WallpaperActivity.class);
                    if (activity.galleryData != null) {
                        // The extra key is read from a string resource, so WallpaperActivity must
                        // read the path with the same resource.
                        String string = activity.getResources().getString(R.string.FILE_PATH);
                        FullMediaAdapter fullMediaAdapter10 = activity.galleryData;
                        Intrinsics.checkNotNull(fullMediaAdapter10);
                        intent.putExtra(string, ((GalleryModel) fullMediaAdapter10.mediaList.get(activity.getViewModel().pendingCount)).getFilePath());
                        activity.startActivity(intent);
                    }
                } else {
                    SdCardUtils.requestStoragePermissions(activity);
                }
                // Unlike the rename and print branches, this popup is dismissed on every path,
                // including the permission request.
                PopupWindow popupWindow4 = activity.moreMenuPopup;
                if (popupWindow4 != null) {
                    popupWindow4.dismiss();
                    return;
                }
                return;
            // Prints the current image. With storage access it logs, builds a PrintJobBuilder and
            // loads the image at a size capped to 4096 pixels on the longer side. Without access
            // it only requests permissions and leaves the popup open.
            case 7:
                int DEFAULT_INDEX8 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (SdCardUtils.hasStorageAccess(activity)) {
                    String str5 = activity.getResources().getString(R.string.FSCR_TOP_MENU_PRINT_EVENT);
                    Intrinsics.checkNotNullExpressionValue(str5, "getString(...)");
                    AnalyticsLogger.logEvent(null, str5);
                    PrintJobBuilder printJobBuilder = new PrintJobBuilder(activity);
                    // One copy per print job. The image is loaded at the capped size, and
                    // ActionDispatcher2 with id 19 receives it together with this builder.
                    printJobBuilder.copies = 1;
                    try {
                        FullMediaAdapter fullMediaAdapter11 = activity.galleryData;
                        if (fullMediaAdapter11 != null) {
                            Point point = ImageUtils.getImageSize(((GalleryModel) fullMediaAdapter11.mediaList.get(activity.getViewModel().pendingCount)).getFilePath());
                            if (point != null) {
                                int i4 = point.x;
                                int i5 = point.y;
                                // Scales the longer side down to 4096 and keeps the aspect ratio.
                                // For example, 8000x6000 gives a factor of 1.953125 and becomes
                                // 4096x3072, and 3000x5000 uses the other branch and becomes
                                // 2457x4096 after truncation. Images below 4096 on both sides keep
                                // their size.
                                if (i4 >= 4096 && i4 >= i5) {
                                    i5 = (int) (((float) i5) / (((float) i4) / 4096.0f));
                                    i4 = 4096;
                                } else if (i5 >= 4096) {
                                    i4 = (int) (((float) i4) / (((float) i5) / 4096.0f));
                                    i5 = 4096;
                                }
                                FullMediaAdapter fullMediaAdapter12 = activity.galleryData;
                                Intrinsics.checkNotNull(fullMediaAdapter12);
                                ImageUtils.loadFullScreenImage(activity, ((GalleryModel) fullMediaAdapter12.mediaList.get(activity.getViewModel().pendingCount)).getFilePath(), i4, i5, new ActionDispatcher(19, printJobBuilder, activity));
                            } else {
                                GalleryUtils.showToast(activity, "");
                            }
                        }
                    } catch (OutOfMemoryError e2) {
                        String message2 = e2.getMessage();
                        System.out.println(message2);
                    } catch (Exception e3) {
                        String message3 = e3.getMessage();
                        System.out.println(message3);
                    } catch (Throwable th) {
                        PopupWindow popupWindow5 = activity.moreMenuPopup;
                        if (popupWindow5 != null) {
                            popupWindow5.dismiss();
                        }
                        throw th;
                    }
                    PopupWindow popupWindow6 = activity.moreMenuPopup;
                    if (popupWindow6 != null) {
                        popupWindow6.dismiss();
                        return;
                    }
                    return;
                }
                SdCardUtils.requestStoragePermissions(activity);
                return;
            // Shows the current item on the map. The event is logged even when there is no
            // adapter. The item is read without a bounds check on pendingCount.
            case 8:
                int DEFAULT_INDEX9 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String str6 = activity.getResources().getString(R.string.FSCR_BOTTOM_MENU_SHOW_ON_MAP_EVENT);
                Intrinsics.checkNotNullExpressionValue(str6, "getString(...)");
                AnalyticsLogger.logEvent(null, str6);
                if (activity.galleryData != null) {
                    // The current item is wrapped in a GalleryEvent with position 1 and handed to
                    // the app's event bus. The menu popup is dismissed only
                    // when an adapter exists.
                    EventBus instance = EventBus.getDefault();
                    FullMediaAdapter fullMediaAdapter13 = activity.galleryData;
                    Intrinsics.checkNotNull(fullMediaAdapter13);
                    Object obj = fullMediaAdapter13.mediaList.get(activity.getViewModel().pendingCount);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    GalleryEvent galleryEvent = new GalleryEvent();
                    galleryEvent.gallery = (GalleryModel) obj;
                    galleryEvent.position = 1;
                    // Subscribers to GalleryEvent on the default bus receive the item. No direct
                    // call is made to a map screen here.
                    instance.post(galleryEvent);
                    PopupWindow popupWindow7 = activity.moreMenuPopup;
                    if (popupWindow7 != null) {
                        popupWindow7.dismiss();
                        return;
                    }
                    return;
                }
                return;
            // Shows the properties dialog. The event is always logged, and the dialog opens only
            // when an adapter exists and pendingCount is below the list size.
            case 9:
                int DEFAULT_INDEX10 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String str7 = activity.getResources().getString(R.string.FSCR_TOP_MENU_DETAILS_EVENT);
                Intrinsics.checkNotNullExpressionValue(str7, "getString(...)");
                AnalyticsLogger.logEvent(null, str7);
                if (activity.galleryData != null) {
                    int i6 = activity.getViewModel().pendingCount;
                    FullMediaAdapter fullMediaAdapter14 = activity.galleryData;
                    Intrinsics.checkNotNull(fullMediaAdapter14);
                    if (i6 < fullMediaAdapter14.mediaList.size()) {
                        MainViews mainViews3 = activity.binding;
                        ViewPager2 viewPager22 = mainViews3 != null ? mainViews3.contentPager : null;
                        if (viewPager22 != null) {
                            // Turns off swiping in the pager so the page cannot change behind the
                            // dialog. FullScreenAction with id 18, given to the dialog, receives
                            // the dialog's callback.
                            viewPager22.setUserInputEnabled(false);
                        }
                        MainViews mainViews4 = activity.binding;
                        if (mainViews4 != null) {
                            View captureBtn = mainViews4.captureBtn;
                            Intrinsics.checkNotNullExpressionValue(captureBtn, "captureBtn");
                            // 0 is View.VISIBLE. resumePlayback is called only when the capture
                            // button is visible and an adapter exists.
                            if (captureBtn.getVisibility() == 0) {
                                FullMediaAdapter fullMediaAdapter15 = activity.galleryData;
                                if (fullMediaAdapter15 != null) {
                                    fullMediaAdapter15.resumePlayback();
                                }
                            }
                        }
                        FullMediaAdapter fullMediaAdapter16 = activity.galleryData;
                        Intrinsics.checkNotNull(fullMediaAdapter16);
                        Object obj2 = fullMediaAdapter16.mediaList.get(activity.getViewModel().pendingCount);
                        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                        new PropertyDialog(activity, (GalleryModel) obj2, new FullScreenAction(activity, 18)).show();
                    }
                }
                // Dismissed on every path, including when the adapter is null or the index is out
                // of range.
                PopupWindow popupWindow8 = activity.moreMenuPopup;
                if (popupWindow8 != null) {
                    popupWindow8.dismiss();
                    return;
                }
                return;
            // Copies the detected text held in sourceTag. The delete popup is dismissed first on
            // both paths.
            case 10:
                int DEFAULT_INDEX11 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PopupWindow popupWindow9 = activity.deletePopup;
                if (popupWindow9 != null) {
                    popupWindow9.dismiss();
                }
                // An empty sourceTag means no text was detected. The error toast is shown instead
                // and nothing is logged.
                if (!Intrinsics.areEqual(activity.sourceTag, "")) {
                    String str8 = activity.getResources().getString(R.string.FSCR_TEXT_COPY_EVENT);
                    Intrinsics.checkNotNullExpressionValue(str8, "getString(...)");
                    AnalyticsLogger.logEvent(null, str8);
                    // FullScreenAction with id 13 is handed to the copy helper as its callback.
                    GalleryUtils.copyTextToClipboard(activity, activity.sourceTag, new FullScreenAction(activity, 13));
                    return;
                }
                String string2 = activity.getString(R.string.text_detect_error);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                GalleryUtils.showToast(activity, string2);
                return;
            // Handles every actionId not matched above by sharing sourceTag as plain text through
            // a system chooser. An empty sourceTag shows the same error toast as the copy branch.
            default:
                int DEFAULT_INDEX12 = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PopupWindow popupWindow10 = activity.deletePopup;
                if (popupWindow10 != null) {
                    popupWindow10.dismiss();
                }
                if (!Intrinsics.areEqual(activity.sourceTag, "")) {
                    String str9 = activity.getResources().getString(R.string.FSCR_TEXT_SHARE_EVENT);
                    Intrinsics.checkNotNullExpressionValue(str9, "getString(...)");
                    AnalyticsLogger.logEvent(null, str9);
                    try {
                        Intent intent2 = new Intent();
                        intent2.setAction("android.intent.action.SEND");
                        intent2.putExtra("android.intent.extra.TEXT", activity.sourceTag);
                        intent2.setType("text/*");
                        activity.startActivity(Intent.createChooser(intent2, activity.getResources().getString(R.string.SHARE_VIA)));
                        return;
                    } catch (Exception e4) {
                        String message4 = e4.getMessage();
                        System.out.println(message4);
                        return;
                    }
                } else {
                    String string3 = activity.getString(R.string.text_detect_error);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    GalleryUtils.showToast(activity, string3);
                    return;
                }
        }
    }
}
