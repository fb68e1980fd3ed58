package app.ai.avatar.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belrito.presentation.vaultlock.view.VaultLockActivity;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;
import com.selvenor.model.Model;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.AiTools;
import com.selvenor.model.StickerData;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;
import com.selvenor.model.StripeData;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.util.ArrayList;

import app.album.adapter.AiData;
import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.brarelor.presentation.aiintro.view.activity.TorbeRoActivity;

import app.analytics.AnalyticsLogger;
import app.gallery.event.NextEvent;
import app.gallery.task.GalleryUtils;
import app.result.ResultKt;
import app.ui.dispatch.DebugLog;
import app.ui.sticker.StickerAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One Function1 serves many unrelated callbacks; kind picks the behaviour, and target and arg
 * carry whatever that behaviour captured. Each kind fixes the runtime types of target, arg and the
 * invoked value, so building an instance with a mismatched kind fails with a ClassCastException
 * when it is invoked, not when it is constructed.
 */
public final class ActionDispatcher extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object arg;
    /** Kind 18: the viewer whose page was scanned. */
    public Object owner;

    public ActionDispatcher(int kind, Object target, Object arg) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kinds 14 and 27 are click handlers: the invoked value is the clicked view. Kind 13 is the
     * photo editor's copy result (a Boolean); 25 is the all-albums rename dialog's answer (the new name).
     * Kind 26 (back from ActionDispatcher2 with the AI tools screen) is a tap in the AI tools list.
     */
    @Override
    public final Object invoke(Object value) {
        if (this.kind == 26) {
            openAiTool(value);
            return Unit.INSTANCE;
        }
        if (this.kind == 8) {
            onBgColorSelected(((Number) value).intValue());
            return Unit.INSTANCE;
        }
        if (this.kind == 6) {
            // Kind 6 (back from ActionDispatcher2 with the blur editor): the subject segmenter's
            // answer for BitmapDetector (target the input image, arg the detector). A detector that
            // wants the foreground bitmap gets the result's; otherwise a transparent image of the
            // input's size (the stand-in segmenter lists no single subjects to colour). A null
            // bitmap reaches no one.
            app.vision.BitmapInput input = (app.vision.BitmapInput) target;
            ai.blurbg.tasks.BitmapDetector detector = (ai.blurbg.tasks.BitmapDetector) arg;
            app.segment.result.SegmentationResult result = (app.segment.result.SegmentationResult) value;
            android.graphics.Bitmap bitmap;
            if (detector.enabled) {
                bitmap = result.bitmap;
            } else {
                int width = input.getBitmap().getWidth();
                int height = input.getBitmap().getHeight();
                bitmap = android.graphics.Bitmap.createBitmap(new int[width * height], width, height, android.graphics.Bitmap.Config.ARGB_8888);
            }
            if (bitmap != null) {
                detector.onSuccess.invoke(bitmap);
            }
            return Unit.INSTANCE;
        }
        if (this.kind == 16) {
            // Kind 16 (back from ActionDispatcher2 with the blur editor): the saved result is known
            // to the gallery; the screen hands it on and closes (OpenDestinationTask).
            kotlinx.coroutines.BuildersKt.launch(app.gallery.task.GalleryUtils.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.editor.actions.OpenDestinationTask((com.zenranix.presentation.mediafull.view.activity.BlurEditActivity) target, (String) arg, null));
            return Unit.INSTANCE;
        }
        if (this.kind == 20) {
            // Kind 20 (back from ActionDispatcher2): a swatch's tap on the change-background screen;
            // its colour becomes the background unless the screen is still busy (overlay shown).
            com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity activity = (com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity) target;
            activity.selectedIndex = activity.bgColors[((Number) value).intValue()];
            if (activity.binding.overlayView.getVisibility() != android.view.View.VISIBLE) {
                activity.showFullScreenOverlay();
            }
            return Unit.INSTANCE;
        }
        if (this.kind == 21) {
            // Kind 21 (ActionDispatcher2's default): the change-background result is known to the
            // gallery; the screen hands it on and closes (SaveDestinationTask).
            kotlinx.coroutines.BuildersKt.launch(app.gallery.task.GalleryUtils.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.editor.actions.SaveDestinationTask((com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity) target, (String) arg, null));
            return Unit.INSTANCE;
        }
        if (this.kind == 17) {
            // Kind 17 (back from ActionDispatcher2 with the colorize screen): as kind 16
            // (OpenDestinationActivity).
            kotlinx.coroutines.BuildersKt.launch(app.gallery.task.GalleryUtils.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.editor.actions.OpenDestinationActivity((com.zenranix.presentation.mediafull.view.activity.ColorizeActivity) target, (String) arg, null));
            return Unit.INSTANCE;
        }
        if (this.kind == 13 || this.kind == 4) {
            invoke(((Boolean) value).booleanValue());
            return Unit.INSTANCE;
        }
        if (this.kind == 18) {
            // Kind 18 (back from ActionDispatcher2 with the viewer): the text recognition of the
            // viewer's page succeeded: its words go to the page's text overlay (at the size the
            // photo was scanned at); the bitmaps it scanned are recycled.
            android.graphics.Bitmap scanned = target != null ? (android.graphics.Bitmap) target
                    : (android.graphics.Bitmap) ((kotlin.jvm.internal.Ref.ObjectRef) arg).element;
            if (owner != null && scanned != null && !scanned.isRecycled()) {
                com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity viewer =
                        (com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity) owner;
                kotlin.Pair size = app.media.tasks.BitmapUtilsKt.calculateScaledSize(scanned.getWidth(), scanned.getHeight(), viewer.mediaMode, viewer.pendingPosition);
                androidx.recyclerview.widget.RecyclerView pages = viewer.binding != null
                        ? (androidx.recyclerview.widget.RecyclerView) viewer.binding.contentPager.getChildAt(0) : null;
                Object page = pages != null ? pages.findViewHolderForAdapterPosition(viewer.getViewModel().pendingCount) : null;
                if (page instanceof app.gallery.ui.OverlayClearTask) {
                    ((app.gallery.ui.OverlayClearTask) page).showRecognisedText((app.text.model.TextBlockList) value,
                            ((Number) size.getFirst()).intValue(), ((Number) size.getSecond()).intValue());
                }
            }
            android.graphics.Bitmap bitmap = (android.graphics.Bitmap) target;
            if (bitmap != null) {
                bitmap.recycle();
            }
            android.graphics.Bitmap bitmap2 = (android.graphics.Bitmap) ((kotlin.jvm.internal.Ref.ObjectRef) arg).element;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
            kotlinx.coroutines.BuildersKt.launch(app.gallery.task.GalleryUtils.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.editor.actions.EmptySuspendContinuation(2, null));
            return Unit.INSTANCE;
        }
        if (this.kind == 19) {
            // Kind 19 (back from ActionDispatcher2 with the viewer): the current photo, loaded at
            // print size, is printed under its file name. A null bitmap starts no print job.
            android.graphics.Bitmap bitmap3 = (android.graphics.Bitmap) value;
            if (bitmap3 != null) {
                app.print.PrintJobBuilder printHelper = (app.print.PrintJobBuilder) target;
                com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity activity =
                        (com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity) arg;
                app.gallery.ui.FullMediaAdapter galleryData = activity.galleryData;
                Intrinsics.checkNotNull(galleryData);
                String path = ((com.selvenor.model.GalleryModel) galleryData.mediaList.get(activity.getViewModel().pendingCount)).getFileName();
                printHelper.print(path, bitmap3);
            }
            return Unit.INSTANCE;
        }
        if (this.kind == 25) {
            String it4 = (String) value;
            Intrinsics.checkNotNullParameter(it4, "it");
            // The rename event is logged before renameAlbum runs, so it is recorded even if
            // the rename itself fails. The album's current title is passed as the old name and
            // the invoked string as the new one.
            String string = ((AllAlbumActivity) target).getResources().getString(R.string.OTHER_ALBUMS_BOTTOM_MENU_RENAME_EVENT);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            AnalyticsLogger.logEvent(null, string);
            ((AllAlbumActivity) target).renameAlbum(((AlbumModel) arg).getTitle(), it4);
            return Unit.INSTANCE;
        }
        onClick((View) value);
        return Unit.INSTANCE;
    }

    /**
     * Kind 26: a tool tapped in the AI tools list (target the AiToolActivity, arg its list). The list
     * reports an AiData (the tool's id and its section); the tool is that section's tool with the id.
     * A tool that works on one photo opens the single picker, whose answer the screen's proLauncher
     * handles (AiToolResultCallback 1: the crop screen or the magic eraser, with the AI type, sub type
     * and premium flag stored here); the others open their intro screen.
     */
    private void openAiTool(Object value) {
        Object arg = this.arg;
        Object target = this.target;
        Unit unit = Unit.INSTANCE;
        {
            {
                AiTools aiTools = value instanceof AiData ? ((AiData) value).tool() : (AiTools) value;
                Intrinsics.checkNotNullParameter(aiTools, "aiTools");
                AiToolActivity activity3 = (AiToolActivity) target;
                if (!activity3.isFinishing()) {
                    String openType = aiTools.getOpenType();
                    if (openType != null) {
                        RecyclerView context = (RecyclerView) arg;
                        Resources resources = context.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                        boolean isStringArrayAsset = GalleryUtils.isStringArrayAsset;
                        String[] stringArray = resources.getStringArray(R.array.aiToolsData);
                        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                        // The tool opens only if openType exactly equals an entry of
                        // R.array.aiToolsData. The first match returns, so no later entries are
                        // checked.
                        for (String tool : stringArray) {
                            if (Intrinsics.areEqual(tool, openType)) {
                                // For the Cartoonize tool the analytics suffix is the redirect
                                // category; for every other tool it is the open type.
                                String str = Intrinsics.areEqual(aiTools.getOpenType(), activity3.getString(R.string.CARTOONIZE_AI)) ? aiTools.getRedirectCategory() : aiTools.getOpenType();
                                AnalyticsLogger.logEvent(null, context.getResources().getString(R.string.HOME_AI_TOOLS_EVENT) + "_" + str);
                                // Face swap only posts a NextEvent and returns. It leaves the
                                // activity's category and premium fields untouched.
                                if (Intrinsics.areEqual(aiTools.getOpenType(), activity3.getString(R.string.AVATAR_FACE_SWAP_AI))) {
                                    app.concurrent.EventBus.getDefault().post(new NextEvent());
                                    return;
                                }
                                Boolean isPremium = aiTools.isPremium();
                                // A null premium flag counts as false, and a null open type or
                                // redirect category becomes "", so neither launch below sees null.
                                boolean booleanValue = isPremium != null ? isPremium.booleanValue() : false;
                                String openType1 = aiTools.getOpenType();
                                String str9 = openType1 == null ? "" : openType1;
                                String redirectCategory = aiTools.getRedirectCategory();
                                String str10 = redirectCategory == null ? "" : redirectCategory;
                                // These fields are written on the activity before either screen is
                                // launched; the picker's answer (AiToolResultCallback) reads them.
                                activity3.currentTag = str9;
                                activity3.toolKey = str10;
                                activity3.hasLoaded = booleanValue;
                                ArrayList mediaSelectTools = GalleryUtils.getMediaSelectTools(activity3);
                                if (!activity3.isFinishing()) {
                                    // Tools listed by getMediaSelectTools first go to single-item
                                    // media selection through selectMediaLauncher. All others go
                                    // straight to TorbeRoActivity with the premium flag, type and
                                    // sub-type, unless their intro was shown and recorded (its
                                    // Continue): then the picker, as the explore tab's tap does.
                                    if (mediaSelectTools.contains(str9) || GalleryUtils.getIntroShownList(activity3).contains(str9)) {
                                        Intent putExtra = new Intent(activity3, (Class<?>) InternalSelectMediaActivity.class).putExtra(activity3.getResources().getString(R.string.ALBUMNAME), "").putExtra(activity3.getResources().getString(R.string.IS_SINGLE), true).putExtra(activity3.getResources().getString(R.string.TYPE), 3).putExtra(activity3.getResources().getString(R.string.OPEN_FROM_EDIT_ICON), false);
                                        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                                        activity3.proLauncher.launch(putExtra, null);
                                        return;
                                    }
                                    activity3.startActivity(new Intent(activity3, TorbeRoActivity.class).putExtra(activity3.getResources().getString(R.string.IS_PREMIUM), booleanValue).putExtra(activity3.getResources().getString(R.string.AI_TYPE), str9).putExtra(activity3.getResources().getString(R.string.AI_SUB_TYPE), str10));
                                }
                                return;
                            }
                        }
                    }
                    // Reached when openType is null or matches no configured tool: a toast is
                    // shown and nothing opens. A finishing activity gets neither the toast nor a
                    // launch.
                    String string3 = ((RecyclerView) arg).getResources().getString(R.string.retry_dialog_title);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    GalleryUtils.showToast(activity3, string3);
                }
            }
        }
    }

    /**
     * Click handlers. Kind 0 is an avatar pack row's tap (target AvatarPackAdapter, arg the row's Model), kind 14 a sticker tap (target StickerAdapter, arg StickerData), kind 27
     * the home stripe's tap (target StripeData, arg HomeActivity); the other kinds of this merged
     * callback wait in ActionDispatcher2 with the screens they serve.
     */
    public final void onClick(View it) {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(it, "it");
                AvatarPackAdapter avatarPackAdapter = (AvatarPackAdapter) target;
                String string = avatarPackAdapter.activity.getResources().getString(R.string.HOME_AI_AVP_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                // The event is logged before the listener runs, so it is recorded even if the
                // listener throws.
                avatarPackAdapter.listener.invoke((Model) arg);
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(it, "it");
                StickerAdapter stickerAdapter = (StickerAdapter) target;
                int i = stickerAdapter.viewType;
                Activity activity = stickerAdapter.activity;
                String IMG_EDIT_STCKR_EVENT = activity.getResources().getString(R.string.IMG_EDIT_STCKR_EVENT);
                Intrinsics.checkNotNullExpressionValue(IMG_EDIT_STCKR_EVENT, "getString(...)");
                Bundle bundle = new Bundle();
                StickerData stickerData = (StickerData) arg;
                bundle.putString(activity.getResources().getString(R.string.STCKR_ID_EVENT), stickerData.getId());
                AnalyticsLogger.logEvent(bundle, IMG_EDIT_STCKR_EVENT);
                Function2 onStickerClick = stickerAdapter.listener;
                String preview = stickerData.getPreview();
                // A null preview or id is passed on as "", so onStickerClick never receives null.
                // The analytics bundle still gets the raw id, which may be null.
                if (preview == null) {
                    preview = "";
                }
                String stickerId = stickerData.getId();
                onStickerClick.invoke(preview, stickerId != null ? stickerId : "");
                return;
            }
            case 27: {
                Intrinsics.checkNotNullParameter(it, "it");
                StripeData stripeData = (StripeData) target;
                String redirection = stripeData.getRedirection();
                HomeActivity homeActivity = (HomeActivity) arg;
                // Redirections are tested in this order and only the first match acts. Each match
                // logs its own event before opening anything.
                if (DebugLog.matchesType(homeActivity, R.string.STRIPE_TYPE_PREMIUM, redirection)) {
                    String string2 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_TRY_FREE_PRO_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    AnalyticsLogger.logEvent(null, string2);
                    String string3 = homeActivity.getResources().getString(R.string.TRY_FREE_GO_PAYWALL_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    // This matches the premium stripe type and opens the paywall with the try-free
                    // event as its source.
                    ResultKt.showPaywall(homeActivity, string3, 0, null, false, null, false, null, null, false, false, null, null, 4062);
                } else if (DebugLog.matchesType(homeActivity, R.string.STRIPE_TYPE_VAULT, redirection)) {
                    String string4 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_VAULT_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    AnalyticsLogger.logEvent(null, string4);
                    homeActivity.startActivity(new Intent(homeActivity, (Class<?>) VaultLockActivity.class).putExtra(homeActivity.getResources().getString(R.string.TYPE), 0).putExtra(homeActivity.getResources().getString(R.string.IS_OPEN_VAULT), true));
                } else if (DebugLog.matchesType(homeActivity, R.string.REMOVE_BACKGROUND_AI, redirection)) {
                    String string5 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_REMOVE_BG_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    AnalyticsLogger.logEvent(null, string5);
                    String string6 = homeActivity.getString(R.string.REMOVE_BACKGROUND_AI);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    // Tool stripes pass the sub-redirection and the premium flag straight to
                    // openTool. The other tool branches below follow the same pattern.
                    HomeActivity.openTool(homeActivity, string6, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.STRIPE_TYPE_EDIT_PHOTO, redirection)) {
                    String string7 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_EDITOR_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                    AnalyticsLogger.logEvent(null, string7);
                    ActivityResultLauncher activityLauncher = homeActivity.selectMediaLauncher;
                    // Photo editing goes through single-item media selection with EDIT_TYPE 0, not
                    // straight to an editor.
                    Intent putExtra = new Intent(homeActivity, (Class<?>) InternalSelectMediaActivity.class).putExtra(homeActivity.getResources().getString(R.string.ALBUMNAME), "").putExtra(homeActivity.getResources().getString(R.string.IS_SINGLE), true).putExtra(homeActivity.getResources().getString(R.string.TYPE), 3).putExtra(homeActivity.getResources().getString(R.string.EDIT_TYPE), 0).putExtra(homeActivity.getResources().getString(R.string.OPEN_FROM_EDIT_ICON), false);
                    Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                    activityLauncher.launch(putExtra, null);
                } else if (DebugLog.matchesType(homeActivity, R.string.COLOR_SPLASH_AI, redirection)) {
                    String string8 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_COLOR_SPL_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                    AnalyticsLogger.logEvent(null, string8);
                    String string9 = homeActivity.getString(R.string.COLOR_SPLASH_AI);
                    Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                    HomeActivity.openTool(homeActivity, string9, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.BLUR_BACKGROUND_AI, redirection)) {
                    String string10 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_BLUR_BG_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                    AnalyticsLogger.logEvent(null, string10);
                    String string11 = homeActivity.getString(R.string.BLUR_BACKGROUND_AI);
                    Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                    HomeActivity.openTool(homeActivity, string11, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.IMAGE_ENHANCE_AI, redirection)) {
                    String string12 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_IMAGE_ENHANCE_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                    AnalyticsLogger.logEvent(null, string12);
                    String string13 = homeActivity.getString(R.string.IMAGE_ENHANCE_AI);
                    Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                    HomeActivity.openTool(homeActivity, string13, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.GENERATE_CAPTION_AI, redirection)) {
                    String string14 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_GENERATE_CAPTION_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                    AnalyticsLogger.logEvent(null, string14);
                    String string15 = homeActivity.getString(R.string.GENERATE_CAPTION_AI);
                    Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                    HomeActivity.openTool(homeActivity, string15, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.FACE_ENHANCEMENT_AI, redirection)) {
                    String string16 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_FACE_ENHANCEMENT_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                    AnalyticsLogger.logEvent(null, string16);
                    String string17 = homeActivity.getString(R.string.FACE_ENHANCEMENT_AI);
                    Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
                    HomeActivity.openTool(homeActivity, string17, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.EXPOSURE_ENHANCEMENT_AI, redirection)) {
                    String string18 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_EXPOSURE_ENHANCEMENT_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
                    AnalyticsLogger.logEvent(null, string18);
                    String string19 = homeActivity.getString(R.string.EXPOSURE_ENHANCEMENT_AI);
                    Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
                    HomeActivity.openTool(homeActivity, string19, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.CARTOONIZE_AI, redirection)) {
                    String string20 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_CARTOONIZE_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string20, "getString(...)");
                    AnalyticsLogger.logEvent(null, string20);
                    String string21 = homeActivity.getString(R.string.CARTOONIZE_AI);
                    Intrinsics.checkNotNullExpressionValue(string21, "getString(...)");
                    HomeActivity.openTool(homeActivity, string21, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.REMOVE_BLUR_AI, redirection)) {
                    String string22 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_REMOVE_BLUR_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
                    AnalyticsLogger.logEvent(null, string22);
                    String string23 = homeActivity.getString(R.string.REMOVE_BLUR_AI);
                    Intrinsics.checkNotNullExpressionValue(string23, "getString(...)");
                    HomeActivity.openTool(homeActivity, string23, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.ADJUST_LIGHTS_AI, redirection)) {
                    String string24 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_ADJUST_LIGHTS_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string24, "getString(...)");
                    AnalyticsLogger.logEvent(null, string24);
                    String string25 = homeActivity.getString(R.string.ADJUST_LIGHTS_AI);
                    Intrinsics.checkNotNullExpressionValue(string25, "getString(...)");
                    HomeActivity.openTool(homeActivity, string25, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.MAGIC_ERASER_AI, redirection)) {
                    String string26 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_MAGIC_ERASER_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string26, "getString(...)");
                    AnalyticsLogger.logEvent(null, string26);
                    String string27 = homeActivity.getString(R.string.MAGIC_ERASER_AI);
                    Intrinsics.checkNotNullExpressionValue(string27, "getString(...)");
                    HomeActivity.openTool(homeActivity, string27, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.AVATAR_FACE_SWAP_AI, redirection)) {
                    String string28 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_AVATAR_FACE_SWAP_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string28, "getString(...)");
                    AnalyticsLogger.logEvent(null, string28);
                    // defaultMode is set before the page switch and before NextEvent is posted.
                    GalleryUtils.defaultMode = 1;
                    // setCurrentItem is called only when the pager is not already on page 2.
                    if (((ViewPager2) homeActivity.getBinding().pager).getCurrentItem() != 2) {
                        ((ViewPager2) homeActivity.getBinding().pager).setCurrentItem(2);
                    }
                    app.concurrent.EventBus.getDefault().post(new NextEvent());
                } else if (DebugLog.matchesType(homeActivity, R.string.HAND_DRAW_AI, redirection)) {
                    String string29 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_HAND_DRAW_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string29, "getString(...)");
                    AnalyticsLogger.logEvent(null, string29);
                    String string30 = homeActivity.getString(R.string.HAND_DRAW_AI);
                    Intrinsics.checkNotNullExpressionValue(string30, "getString(...)");
                    HomeActivity.openTool(homeActivity, string30, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.ILLUSTRATION_COMPOUND_AI, redirection)) {
                    String string31 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_ILLUSTRATION_COMPOUND_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string31, "getString(...)");
                    AnalyticsLogger.logEvent(null, string31);
                    String string32 = homeActivity.getString(R.string.ILLUSTRATION_COMPOUND_AI);
                    Intrinsics.checkNotNullExpressionValue(string32, "getString(...)");
                    HomeActivity.openTool(homeActivity, string32, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.SKETCH_AI, redirection)) {
                    String string33 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_SKETCH_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string33, "getString(...)");
                    AnalyticsLogger.logEvent(null, string33);
                    String string34 = homeActivity.getString(R.string.SKETCH_AI);
                    Intrinsics.checkNotNullExpressionValue(string34, "getString(...)");
                    HomeActivity.openTool(homeActivity, string34, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.THREE_D_CARTOON_AI, redirection)) {
                    String string35 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_THREE_D_CARTOON_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string35, "getString(...)");
                    AnalyticsLogger.logEvent(null, string35);
                    String string36 = homeActivity.getString(R.string.THREE_D_CARTOON_AI);
                    Intrinsics.checkNotNullExpressionValue(string36, "getString(...)");
                    HomeActivity.openTool(homeActivity, string36, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.ANIME_CARTOON_AI, redirection)) {
                    String string37 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_ANIME_CARTOON_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string37, "getString(...)");
                    AnalyticsLogger.logEvent(null, string37);
                    String string38 = homeActivity.getString(R.string.ANIME_CARTOON_AI);
                    Intrinsics.checkNotNullExpressionValue(string38, "getString(...)");
                    HomeActivity.openTool(homeActivity, string38, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.ARTSTYLE_CARTOON_AI, redirection)) {
                    String string39 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_ARTSTYLE_CARTOON_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string39, "getString(...)");
                    AnalyticsLogger.logEvent(null, string39);
                    String string40 = homeActivity.getString(R.string.ARTSTYLE_CARTOON_AI);
                    Intrinsics.checkNotNullExpressionValue(string40, "getString(...)");
                    HomeActivity.openTool(homeActivity, string40, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.DESIGN_CARTOON_AI, redirection)) {
                    String string41 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_DESIGN_CARTOON_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string41, "getString(...)");
                    AnalyticsLogger.logEvent(null, string41);
                    String string42 = homeActivity.getString(R.string.DESIGN_CARTOON_AI);
                    Intrinsics.checkNotNullExpressionValue(string42, "getString(...)");
                    HomeActivity.openTool(homeActivity, string42, stripeData.getSub_redirection(), stripeData.is_premium_tool());
                } else if (DebugLog.matchesType(homeActivity, R.string.STRIPE_TYPE_EXTERNAL_URL, redirection)) {
                    String string43 = homeActivity.getResources().getString(R.string.HOME_TOP_STRIPE_EXTERNAL_URL_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string43, "getString(...)");
                    AnalyticsLogger.logEvent(null, string43);
                    // An empty URL only logs the event; nothing is opened.
                    if (stripeData.getUrl().length() > 0) {
                        Uri parse = Uri.parse(stripeData.getUrl());
                        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                        GalleryUtils.openUrl(homeActivity, parse);
                    }
                } else {
                    // Reached when no stripe type matches; the user sees a generic error toast and
                    // nothing opens.
                    String string44 = homeActivity.getResources().getString(R.string.feedback_something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(string44, "getString(...)");
                    GalleryUtils.showToast(homeActivity, string44);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Kind 13: the photo editor's saved copy (target: its path, arg: the editor) is scanned into
     * the media store; the scanner's answer goes to ScanCompletedHandler kind 3.
     */
    public final void invoke(boolean flag) {
        if (this.kind == 4) {
            // Kind 4: the ad-free AI result's copy is done (target: the result screen, arg: the
            // copy's path); it goes on to the share screen once storage access is there.
            AiToolsResultSaveActivity aiToolsResultSaveActivity = (AiToolsResultSaveActivity) target;
            java.io.File outputImage = new java.io.File((String) arg);
            // The static requestCode is read but not passed on. Sharing runs through
            // runWithPermission with the output file built from arg.
            int requestCode = AiToolsResultSaveActivity.requestCode;
            aiToolsResultSaveActivity.getClass();
            app.gallery.task.SdCardUtils.runWithPermission(aiToolsResultSaveActivity, new app.ai.result.ShareResultCoroutine(aiToolsResultSaveActivity, outputImage, null));
            return;
        }
        if (this.kind == 13) {
            try {
                // An empty path skips the media scan entirely.
                if (((String) target).length() > 0) {
                    String[] strArr = {(String) target};
                    android.media.MediaScannerConnection.scanFile((com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity) arg, strArr, null, new app.avatar.ui.ScanCompletedHandler(3, (com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity) arg, (String) target));
                }
            } catch (Exception e) {
                String message = e.getMessage();
                System.out.println(message);
            }
        }
    }
    /**
     * Kind 8 (back from ActionDispatcher2 with the remove-background screen): a colour of the
     * background list is chosen (arg the list). While the progress bar shows, it is only stored.
     */
    public final void onBgColorSelected(int position) {
        com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity removeBgActivity = (com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity) target;
        int[] iArr = removeBgActivity.bgColors;
        kotlin.jvm.internal.Intrinsics.checkNotNull(iArr);
        removeBgActivity.counter = iArr[position];
        app.panel.ActivityPanelHolder activityPanelHolder = removeBgActivity.binding;
        if (activityPanelHolder != null) {
            View progressBar = activityPanelHolder.progressBar;
            if (progressBar != null && progressBar.getVisibility() == 0) {
                return;
            }
        }
        removeBgActivity.showProgress();
    }
}
