/*
 * Runs one of several no-argument editor actions for the photo edit activity, chosen by the
 * variant passed at construction. Variant 0 loads typefaces and returns them as a list. Every
 * other variant returns Unit after runAction, which finishes the activity, logs an analytics event
 * and chains to another instance, or refreshes the adjustment ruler and its label. Chained steps
 * work by handing a new PhotoEditAction with a different variant to GalleryUtils.checkLaunchSource
 * or to the interstitial ad helper as its completion callback, so one user action can pass through
 * several variants before the activity closes.
 */
package app.photoedit.task;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import ad.display.AutoIntAds;
import app.fenrotec.FilterEditorViewModel;
import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.GalleryBinding;
import app.gallery.task.GalleryUtils;
import app.json.AppUtils;
import app.model5.SliderValue;
import app.navigation.NavigationUtils;
import app.panel.ActivityPanelHolder;

import com.selvenor.custom.rulerview.RulerView;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

public final class PhotoEditAction extends Lambda implements Function0 {
    /**
     * Fixed at construction; it decides both what invoke returns and which runAction branch runs.
     */
    public final int variant;
    public final PhotoEditActivity activity;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                // Loads every typeface found under assets/font
                AssetManager assets = this.activity.getAssets();
                Intrinsics.checkNotNullExpressionValue(assets, "getAssets(...)");
                boolean ready = GalleryUtils.isReady;
                // Fonts are added in the order assets.list returns the file names, and the list is
                // returned even when it is empty.
                ArrayList<Typeface> fonts = new ArrayList<>();
                try {
                    String[] fontFiles = assets.list("font");
                    if (fontFiles != null) {
                        int length = fontFiles.length;
                        for (int i = 0; i < length; i++) {
                            fonts.add(Typeface.createFromAsset(assets, "font/" + fontFiles[i]));
                        }
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    System.out.println((Object) message);
                }
                return fonts;
            }
            // Variants 1 to 16 and any other value all go through runAction; only variant 0
            // produces a value other than Unit.
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            case 5:
                runAction();
                return unit;
            case 6:
                runAction();
                return unit;
            case 7:
                runAction();
                return unit;
            case 8:
                runAction();
                return unit;
            case 9:
                runAction();
                return unit;
            case 10:
                runAction();
                return unit;
            case 11:
                runAction();
                return unit;
            case 12:
                runAction();
                return unit;
            case 13:
                runAction();
                return unit;
            case 14:
                runAction();
                return unit;
            case 15:
                runAction();
                return unit;
            case 16:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    /**
     * The arity passed to Lambda is 0 because the action takes no arguments.
     */
    public PhotoEditAction(PhotoEditActivity photoEditActivity, int i) {
        super(0);
        this.variant = i;
        this.activity = photoEditActivity;
    }

    /**
     * Each branch reads the variant again; a variant without its own branch, including 0 if this
     * is called directly, finishes the activity through NavigationUtils.
     */
    public final void runAction() {
        GalleryBinding galleryBinding2;
        TextView textView = null;
        PhotoEditActivity photoEditActivity = this.activity;
        switch (this.variant) {
            case 1:
                NavigationUtils.finishActivity(photoEditActivity);
                return;
            case 2:
                NavigationUtils.finishActivity(photoEditActivity);
                return;
            case 3: {
                String string2 = photoEditActivity.getResources().getString(R.string.IMG_EDIT_TOP_SAVE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                AnalyticsLogger.logEvent(null, string2);
                // When showExitConfirm is set, saving shares the output file instead of going
                // through the launch source check; otherwise that check receives variant 2, which
                // finishes the activity.
                if (photoEditActivity.showExitConfirm) {
                    PhotoEditActivity.shareOutputFile(photoEditActivity);
                    return;
                }
                Intent intent = photoEditActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                GalleryUtils.checkLaunchSource(photoEditActivity, intent, new PhotoEditAction(photoEditActivity, 2));
                return;
            }
            case 4:
                NavigationUtils.finishActivity(photoEditActivity);
                return;
            case 5:
                NavigationUtils.finishActivity(photoEditActivity);
                return;
            case 6:
                NavigationUtils.finishActivity(photoEditActivity);
                return;
            case 7:
                NavigationUtils.finishActivity(photoEditActivity);
                return;
            case 8:
                NavigationUtils.finishActivity(photoEditActivity);
                return;
            case 9:
                NavigationUtils.finishActivity(photoEditActivity);
                return;
            // Reached as the ad callback of variant 11; its own follow-up is variant 9, which
            // finishes the activity.
            case 10: {
                Intent intent2 = photoEditActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent2, "getIntent(...)");
                GalleryUtils.checkLaunchSource(photoEditActivity, intent2, new PhotoEditAction(photoEditActivity, 9));
                return;
            }
            // Discard path: logs the discard event, then shows the first-time interstitial under
            // the screen event name, with variant 10 as its callback, so the chain runs 11, 10, 9
            // before the activity closes.
            case 11: {
                String string3 = photoEditActivity.getResources().getString(R.string.IMG_EDIT_DISCARD_EVENT);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                AnalyticsLogger.logEvent(null, string3);
                com.google.gson.Gson gson = AutoIntAds.gson;
                String checkedResource = AppUtils.getCheckedResource(photoEditActivity, R.string.IMG_EDIT_SCREEN_ACT_EVENT, "getString(...)");
                AutoIntAds.showAutoIntFirstTime(photoEditActivity, checkedResource, true, new PhotoEditAction(photoEditActivity, 10));
                return;
            }
            case 12:
                NavigationUtils.finishActivity(photoEditActivity);
                return;
            // Same launch source check as variant 10, but it ends in variant 12; both paths finish
            // the activity.
            case 13: {
                Intent intent3 = photoEditActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent3, "getIntent(...)");
                GalleryUtils.checkLaunchSource(photoEditActivity, intent3, new PhotoEditAction(photoEditActivity, 12));
                return;
            }
            case 14: {
                // Syncs the adjustment ruler and its label with the selected adjustment
                int defaultMode = PhotoEditActivity.DEFAULT_MODE;
                // The view model's pendingLoad holds the id of the selected adjustment, which is
                // compared against the BRIGHTNESS, CONTRAST, SATURATION and SHARPEN integer
                // resources; it must be non-null, or checkNotNull throws.
                FilterEditorViewModel stickerHelper = photoEditActivity.getStickerHelper();
                ActivityPanelHolder activityPanelHolder = photoEditActivity.viewHolder;
                // The panel holder must exist here; unlike the label update below, the ruler path
                // does not tolerate a missing holder.
                Intrinsics.checkNotNull(activityPanelHolder);
                RulerView rulerView = (RulerView) ((GalleryBinding) activityPanelHolder.galleryBinding).idMap;
                Intrinsics.checkNotNullExpressionValue(rulerView, "adjustRuler");
                stickerHelper.getClass();
                Object value = stickerHelper.pendingLoad.getValue();
                Intrinsics.checkNotNull(value);
                int intValue = ((Number) value).intValue();
                // Resource integers are looked up again on every comparison rather than kept, so
                // each ternary chain makes several resource reads.
                int integer = photoEditActivity.getResources().getInteger(R.integer.BRIGHTNESS);
                SliderValue sliderValue = stickerHelper.exposureRange;
                SliderValue sliderValue2 = stickerHelper.saturationRange;
                SliderValue sliderValue3 = stickerHelper.contrastRange;
                SliderValue sliderValue4 = stickerHelper.brightnessRange;
                // The range depends on the adjustment: brightness and any unmatched id use
                // brightnessRange, contrast uses contrastRange, saturation uses saturationRange
                // and sharpen uses exposureRange; maxVal is truncated toward zero, so 99.9 becomes
                // 99.
                rulerView.setMaxValue((int) ((intValue == integer ? sliderValue4 : intValue == photoEditActivity.getResources().getInteger(R.integer.CONTRAST) ? sliderValue3 : intValue == photoEditActivity.getResources().getInteger(R.integer.SATURATION) ? sliderValue2 : intValue == photoEditActivity.getResources().getInteger(R.integer.SHARPEN) ? sliderValue : sliderValue4).maxVal));
                Object value2 = stickerHelper.pendingLoad.getValue();
                Intrinsics.checkNotNull(value2);
                int intValue2 = ((Number) value2).intValue();
                // The minimum uses the same mapping, so both ruler bounds come from one
                // SliderValue.
                rulerView.setMinValue((int) ((intValue2 == photoEditActivity.getResources().getInteger(R.integer.BRIGHTNESS) ? sliderValue4 : intValue2 == photoEditActivity.getResources().getInteger(R.integer.CONTRAST) ? sliderValue3 : intValue2 == photoEditActivity.getResources().getInteger(R.integer.SATURATION) ? sliderValue2 : intValue2 == photoEditActivity.getResources().getInteger(R.integer.SHARPEN) ? sliderValue : sliderValue4).minVal));
                Object value3 = stickerHelper.pendingLoad.getValue();
                Intrinsics.checkNotNull(value3);
                int intValue3 = ((Number) value3).intValue();
                float f = 0.0f;
                // The ruler's position is the current value of the same adjustment, truncated to
                // an int; for example, a saturation value of 37.6 sets the ruler to 37.
                int floatValue = (int) (intValue3 == photoEditActivity.getResources().getInteger(R.integer.BRIGHTNESS) ? ((Number) stickerHelper.brightnessValue.getValue()).floatValue() : intValue3 == photoEditActivity.getResources().getInteger(R.integer.CONTRAST) ? ((Number) stickerHelper.contrastValue.getValue()).floatValue() : intValue3 == photoEditActivity.getResources().getInteger(R.integer.SATURATION) ? ((Number) stickerHelper.saturationValue.getValue()).floatValue() : intValue3 == photoEditActivity.getResources().getInteger(R.integer.SHARPEN) ? ((Number) stickerHelper.sharpenValue.getValue()).floatValue() : ((Number) stickerHelper.brightnessValue.getValue()).floatValue());
                rulerView.setValue(floatValue);
                // The value is read a second time into f as a float for the text label, with the
                // same brightness fallback for unmatched ids.
                FilterEditorViewModel stickerHelper2 = photoEditActivity.getStickerHelper();
                stickerHelper2.getClass();
                Object value4 = stickerHelper2.pendingLoad.getValue();
                Intrinsics.checkNotNull(value4);
                int intValue4 = ((Number) value4).intValue();
                if (intValue4 == photoEditActivity.getResources().getInteger(R.integer.BRIGHTNESS)) {
                    f = ((Number) stickerHelper2.brightnessValue.getValue()).floatValue();
                } else if (intValue4 == photoEditActivity.getResources().getInteger(R.integer.CONTRAST)) {
                    f = ((Number) stickerHelper2.contrastValue.getValue()).floatValue();
                } else if (intValue4 == photoEditActivity.getResources().getInteger(R.integer.SATURATION)) {
                    f = ((Number) stickerHelper2.saturationValue.getValue()).floatValue();
                } else if (intValue4 == photoEditActivity.getResources().getInteger(R.integer.SHARPEN)) {
                    f = ((Number) stickerHelper2.sharpenValue.getValue()).floatValue();
                } else {
                    f = ((Number) stickerHelper2.brightnessValue.getValue()).floatValue();
                }
                Integer num = (Integer) photoEditActivity.getStickerHelper().pendingLoad.getValue();
                int integer2 = photoEditActivity.getResources().getInteger(R.integer.CONTRAST);
                // Contrast and saturation get a rescaled label; every other adjustment shows the
                // truncated value, such as 42 for 42.9.
                if (num == null || num.intValue() != integer2) {
                    Integer num2 = (Integer) photoEditActivity.getStickerHelper().pendingLoad.getValue();
                    int integer3 = photoEditActivity.getResources().getInteger(R.integer.SATURATION);
                    if (num2 == null || num2.intValue() != integer3) {
                        ActivityPanelHolder activityPanelHolder2 = photoEditActivity.viewHolder;
                        // The label lookup is null-checked at each step, so a missing holder or
                        // binding leaves the text untouched.
                        if (!(activityPanelHolder2 == null || (galleryBinding2 = (GalleryBinding) activityPanelHolder2.galleryBinding) == null)) {
                            textView = (AppCompatTextView) galleryBinding2.resource;
                        }
                        if (textView != null) {
                            textView.setText(String.valueOf((int) f));
                            return;
                        }
                        return;
                    }
                }
                // For contrast and saturation, a nonzero value has 25 subtracted and is then
                // multiplied by 4, so 75 shows 200, 30 shows 20 and 10 shows -60, while 0 stays 0
                // rather than becoming -100.
                int shifted = (int) f;
                if (shifted != 0) {
                    shifted -= 25;
                } else {
                    shifted = 0;
                }
                ActivityPanelHolder activityPanelHolder3 = photoEditActivity.viewHolder;
                if (!(activityPanelHolder3 == null || (galleryBinding2 = (GalleryBinding) activityPanelHolder3.galleryBinding) == null)) {
                    textView = (AppCompatTextView) galleryBinding2.resource;
                }
                if (textView != null) {
                    textView.setText(String.valueOf(shifted * 4));
                }
                return;
            }
            case 15:
                NavigationUtils.finishActivity(photoEditActivity);
                return;
            case 16:
                NavigationUtils.finishActivity(photoEditActivity);
                return;
            default:
                NavigationUtils.finishActivity(photoEditActivity);
                return;
        }
    }
}
