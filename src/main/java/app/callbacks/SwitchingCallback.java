/*
 * Hands activity results, palette results and bottom-navigation selections to screen-specific
 * handlers, and picks the handler from the callbackId fixed at construction. Each branch casts
 * target to the screen type it expects, so an id paired with the wrong screen fails with a
 * ClassCastException only when the callback fires. onActivityResult switches on callbackId, while
 * onGenerated and onNavigationItemSelected ignore it and always cast target. The picker branches
 * check the returned GalleryModel and its file before they start an editor, and the network
 * branches check connectivity again before they dismiss a dialog or reload content.
 */
package app.callbacks;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.IntentCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.palette.graphics.Palette;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.Serializable;

import android.app.Dialog;

import com.zenranix.presentation.mediafull.view.activity.AIEditProcessActivity;
import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;
import com.brarelor.crop.view.CropActivity;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.brarelor.presentation.aiintro.view.activity.TorbeRoActivity;
import app.ui.dispatch.DebugLog;

import app.aitools.ui.AiToolsFragment;
import com.example.inshortnews.features.languageselection.alleria.custom.SeeMoreTextView;
import com.example.inshortnews.features.languageselection.imagedetails.ImageDetailsActivity;
import app.news.ui.MainNewsObserver;
import app.languageselection.LanguageSelectionCallback;
import com.example.inshortnews.features.languageselection.languageselection.LanguageSelectionActivity;
import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.gallery.task.SdCardUtils;
import app.views.ViewFinder;
import kotlin.jvm.internal.Intrinsics;
import android.view.MenuItem;
import androidx.viewpager2.widget.ViewPager2;
import app.binding.TemplateBinding;
import com.example.inshortnews.features.languageselection.alleria.NewsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The start set's branch of the merged callback (callbackId 22: the AI tools tab's picker result);
 * the other screens' branches wait in pending/ as SwitchingCallback2. The picked image goes to the
 * AI tools' crop screen, which no file of the build declares, so it is opened by class name.
 * Kinds 24 (the news language screen's return from the system settings) and 27 (the news feed's)
 * are back from SwitchingCallback2.
 * callbackId 28 (back from SwitchingCallback2 with the AI edit screen): the return from the
 * network settings closes the offline dialog once the network is back.
 * callbackId 23 (back from SwitchingCallback2 with the news image's full view): the image's palette
 * colours the article text. callbackId 14 (back from SwitchingCallback2 with the AI intro): the
 * intro's picker result opens the tool's screen. The news reel's bottom navigation (its 25) is back
 * from SwitchingCallback2.
 */
public final class SwitchingCallback implements ActivityResultCallback, Palette.PaletteAsyncListener,
        BottomNavigationView.OnNavigationItemSelectedListener {
    /** The crop screen of the AI tools (declared by no file of the build). */
    public static final String CROP_SCREEN = "com.brarelor.crop.view.CropActivity";

    /**
     * Chooses the branch in onActivityResult. An id with no case there, such as 23 or 25, reaches
     * default and does nothing in that method.
     */
    public final int callbackId;
    /**
     * The screen instance this callback acts on. It is cast to a different class in each branch,
     * so one instance serves exactly one branch.
     */
    public final Object target;

    /**
     * The arguments come in the opposite order to the fields: the target first, then the id, as in
     * new SwitchingCallback(fragment, 22).
     */
    public SwitchingCallback(Object callbackTarget, int index) {
        this.callbackId = index;
        this.target = callbackTarget;
    }

    @Override
    public void onActivityResult(Object resultObj) {
        switch (callbackId) {
            case 12: {
                ActivityResult result = (ActivityResult) resultObj;
                AvatarProcessingActivity activity = (AvatarProcessingActivity) target;
                int i = AvatarProcessingActivity.initialIndex;
                // Throws before any work if target is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
                // This branch ignores the result code, so coming back from the settings screen
                // counts only if the network is now reachable. If it is not, the dialog stays
                // open.
                if (GalleryUtils.isInternetAvailable(activity)) {
                    activity.loadAdConfig();
                    Dialog dialog = activity.errorDialog;
                    // errorDialog is null when no error dialog was ever shown, so the dismiss is
                    // guarded.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            } break;
            case 22: {
                ActivityResult result = (ActivityResult) resultObj;
                AiToolsFragment aiToolsFragment = (AiToolsFragment) target;
                int i = AiToolsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(aiToolsFragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK. Any other code skips all the checks and goes straight
                // to the finish() after this block.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    // Stays at its default when the result carries no intent or no path extra. The
                    // length check further down then refuses it, because File.length() returns 0
                    // for a file that does not exist.
                    String path = "";
                    if (data != null) {
                        // The extra's key is read from a string resource, so the picker must put
                        // the path under the same resource string.
                        String stringExtra = data.getStringExtra(aiToolsFragment.getResources().getString(R.string.PATH));
                        if (stringExtra != null) {
                            path = stringExtra;
                        }
                    }
                    GalleryModel model = null;
                    if (data != null) {
                        String fieldName = aiToolsFragment.getResources().getString(R.string.DATA);
                        Intrinsics.checkNotNullExpressionValue(fieldName, "getString(...)");
                        Serializable serializable;
                        // On API 33 and later the typed lookup returns null for a value of another
                        // class. Below 33 the instanceof test does the same job, so in both cases
                        // model is either a GalleryModel or null.
                        if (Build.VERSION.SDK_INT >= 33) {
                            serializable = IntentCompat.getSerializableExtra(data, fieldName, GalleryModel.class);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra(fieldName);
                            serializable = serializableExtra instanceof GalleryModel ? (GalleryModel) serializableExtra : null;
                        }
                        model = (GalleryModel) serializable;
                    }
                    // The checks run in this order: missing model, media type 2, media type 16,
                    // empty file, HEIF problems, storage access, then the file still existing.
                    // Each refusal shows a toast and returns early, which skips the final finish()
                    // and leaves the host open for another pick.
                    if (model == null) {
                        FragmentActivity requireActivity1 = aiToolsFragment.requireActivity();
                        String string = aiToolsFragment.getResources().getString(R.string.toast_corrupted_image);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        GalleryUtils.showToast(requireActivity1, string);
                        return;
                    }
                    // Media type 2 is refused with the toast_video message.
                    if (model.getMediaType() == 2) {
                        FragmentActivity requireActivity4 = aiToolsFragment.requireActivity();
                        String string = aiToolsFragment.getResources().getString(R.string.toast_video);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        GalleryUtils.showToast(requireActivity4, string);
                        return;
                    }
                    // Media type 16 is refused with the toast_file message.
                    if (model.getMediaType() == 16) {
                        FragmentActivity requireActivity5 = aiToolsFragment.requireActivity();
                        String string = aiToolsFragment.getResources().getString(R.string.toast_file);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        GalleryUtils.showToast(requireActivity5, string);
                        return;
                    }
                    File file6 = new File(path);
                    // A path with no file behind it has length 0, so this catches a missing file
                    // as well as an empty one.
                    if (file6.length() <= 0) {
                        FragmentActivity requireActivity6 = aiToolsFragment.requireActivity();
                        String string = aiToolsFragment.getResources().getString(R.string.toast_corrupted_image);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        GalleryUtils.showToast(requireActivity6, string);
                        return;
                    }
                    // Same HEIF checks as above. An exception is printed and the image is refused
                    // as damaged.
                    if (model.getMediaType() == 1 && ViewFinder.isHeifFile(model.getFilePath())) {
                        try {
                            // A result of 0 from checkHeifSupport stops with heif_image_toast, not
                            // the damaged-image message.
                            if (GalleryUtils.checkHeifSupport(model.getFilePath()) == 0) {
                                FragmentActivity requireActivity7 = aiToolsFragment.requireActivity();
                                String string = aiToolsFragment.getResources().getString(R.string.heif_image_toast);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                GalleryUtils.showToast(requireActivity7, string);
                                return;
                            }
                            FragmentActivity requireActivity8 = aiToolsFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity8, "requireActivity(...)");
                            // The HEIF file passed the support check but no thumbnail could be
                            // made from it, so it is refused as damaged.
                            if (ImageUtils.getMediaThumbnail(requireActivity8, model.getFilePath()) == null) {
                                FragmentActivity requireActivity9 = aiToolsFragment.requireActivity();
                                String string = aiToolsFragment.getResources().getString(R.string.heif_corrupted_image_toast);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                GalleryUtils.showToast(requireActivity9, string);
                                return;
                            }
                        } catch (Exception e6) {
                            // Only the exception's message is printed, without its stack trace.
                            System.out.println(e6.getMessage());
                            GalleryUtils.showToast(aiToolsFragment.requireActivity(), aiToolsFragment.getResources().getString(R.string.heif_corrupted_image_toast));
                            return;
                        }
                    }
                    FragmentActivity requireActivity10 = aiToolsFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity10, "requireActivity(...)");
                    // Without storage access, this requests access instead of showing a toast. The
                    // activity is then left open for the request.
                    if (SdCardUtils.hasStorageAccess(requireActivity10)) {
                        // The file is checked again here because the first length test ran before
                        // the HEIF and permission steps.
                        if (file6.exists() && file6.length() > 0) {
                            // The target is named by the CROP_SCREEN string, not by a class
                            // literal, so startActivity throws ActivityNotFoundException if no
                            // activity of that name is registered. The extras are the model,
                            // featureName under AI_TYPE and albumName under AI_SUB_TYPE, and
                            // IS_PREMIUM is always false.
                            aiToolsFragment.startActivity(new Intent().setClassName(aiToolsFragment.requireActivity(), CROP_SCREEN)
                                    .putExtra(aiToolsFragment.getResources().getString(R.string.GALLERY_MODEL), model)
                                    .putExtra(aiToolsFragment.getResources().getString(R.string.AI_TYPE), aiToolsFragment.featureName)
                                    .putExtra(aiToolsFragment.getResources().getString(R.string.AI_SUB_TYPE), aiToolsFragment.albumName)
                                    .putExtra(aiToolsFragment.getString(R.string.IS_PREMIUM), false));
                            // Closes the host so that Back from the crop screen does not return to
                            // it.
                            aiToolsFragment.requireActivity().finish();
                        } else {
                            // A file that vanished or became empty after the first check gets this
                            // toast. Control then falls through to the final finish().
                            FragmentActivity requireActivity11 = aiToolsFragment.requireActivity();
                            String string = aiToolsFragment.getString(R.string.this_image_is_corrupted);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            GalleryUtils.showToast(requireActivity11, string);
                        }
                    } else {
                        FragmentActivity requireActivity12 = aiToolsFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity12, "requireActivity(...)");
                        // The return skips the final finish() so the host activity can receive the
                        // permission result.
                        SdCardUtils.requestStoragePermissions(requireActivity12);
                        return;
                    }
                }
                // This runs for every result code, so the host activity is finished whether or not
                // an image came back, except after the storage-access request. On the success
                // path finish() has already been called once above.
                aiToolsFragment.requireActivity().finish();
            } break;
            // Kind 24. RESULT_OK from the settings screen means connectivity is confirmed
            // asynchronously through LanguageSelectionCallback kind 2, and any other code rebuilds
            // the views at once.
            case 24: {
                ActivityResult result = (ActivityResult) resultObj;
                // No cast to ActivityResult is checked for null here, so a null result throws at
                // getResultCode().
                LanguageSelectionActivity activity = (LanguageSelectionActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (result.getResultCode() == -1) {
                    GalleryUtils.checkNetworkConnection(activity, new LanguageSelectionCallback(activity, 2));
                } else {
                    activity.setupViews();
                }
            } break;
            case 26: {
                // The topics screen's news page back from the system settings (back from
                // SwitchingCallback2): on RESULT_OK the news reloads through a network check, any
                // other code reloads it directly.
                ActivityResult result = (ActivityResult) resultObj;
                app.topic.TopicDetailsFragment topicFragment = (app.topic.TopicDetailsFragment) target;
                if (result.getResultCode() == -1) {
                    // requireActivity() throws IllegalStateException if the fragment is no longer
                    // attached when the result arrives.
                    GalleryUtils.checkNetworkConnection(topicFragment.requireActivity(), new app.topic.ui.NewsUpdateCallback(topicFragment, 2));
                } else {
                    // Reloads the news straight away, without first checking the network.
                    topicFragment.loadNews();
                }
            } break;
            case 27: {
                ActivityResult result = (ActivityResult) resultObj;
                // Kind 27. It follows the same split as kind 24, with MainNewsObserver kind 5 as
                // the network callback.
                MainNewsActivity activity = (MainNewsActivity) target;
                int i = MainNewsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (result.getResultCode() == -1) {
                    GalleryUtils.checkNetworkConnection(activity, new MainNewsObserver(activity, 5));
                } else {
                    LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) activity.getBinding().noInternetConnection;
                    Intrinsics.checkNotNullExpressionValue(noInternetConnection, "noInternetConnection");
                    // 8 is View.GONE. It hides the offline banner before the news for the
                    // currently selected tab is fetched again.
                    noInternetConnection.setVisibility(8);
                    // selectedTab is read when the result arrives, so the tab that was open before
                    // the settings screen is the one refreshed.
                    activity.refreshNews(activity.selectedTab);
                }
            } break;
            case 28: {
                ActivityResult result = (ActivityResult) resultObj;
                // Kind 28. As with kind 12, the result itself is ignored and only current
                // connectivity decides whether the dialog closes.
                AIEditProcessActivity activity = (AIEditProcessActivity) target;
                int i = AIEditProcessActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
                if (GalleryUtils.isInternetAvailable(activity)) {
                    // discardDialog is null until it is created, and a null dialog is simply
                    // skipped.
                    Dialog dialog = activity.discardDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            } break;
            case 14: {
                // The AI intro's picker (back from SwitchingCallback2): the picked photo goes to the
                // tool's screen (the magic eraser's, or the crop screen that hands it on) with the
                // tool's type, sub type, source and premium flag.
                ActivityResult result = (ActivityResult) resultObj;
                TorbeRoActivity activity = (TorbeRoActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Unlike branch 22, no path here finishes the activity on failure. Every refusal
                // leaves the intro open, and only a successful launch closes it.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    String path = "";
                    if (data != null) {
                        String stringExtra = data.getStringExtra(activity.getResources().getString(R.string.PATH));
                        if (stringExtra != null) {
                            path = stringExtra;
                        }
                    }
                    GalleryModel model = null;
                    if (data != null) {
                        String fieldName = activity.getResources().getString(R.string.DATA);
                        Intrinsics.checkNotNullExpressionValue(fieldName, "getString(...)");
                        Serializable serializable;
                        if (Build.VERSION.SDK_INT >= 33) {
                            serializable = IntentCompat.getSerializableExtra(data, fieldName, GalleryModel.class);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra(fieldName);
                            serializable = serializableExtra instanceof GalleryModel ? (GalleryModel) serializableExtra : null;
                        }
                        model = (GalleryModel) serializable;
                    }
                    // The refusals form one else-if chain, so exactly one toast is shown and no
                    // return is needed until the HEIF block.
                    if (model == null) {
                        String string = activity.getResources().getString(R.string.toast_corrupted_image);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        GalleryUtils.showToast(activity, string);
                    } else if (model.getMediaType() == 2) {
                        String string2 = activity.getResources().getString(R.string.toast_video);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        GalleryUtils.showToast(activity, string2);
                    } else if (model.getMediaType() == 16) {
                        String string3 = activity.getResources().getString(R.string.toast_file);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        GalleryUtils.showToast(activity, string3);
                    } else {
                        File file3 = new File(path);
                        // As in branch 22, a missing file reads as length 0 and is refused as
                        // damaged.
                        if (file3.length() <= 0) {
                            String string4 = activity.getResources().getString(R.string.toast_corrupted_image);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                            GalleryUtils.showToast(activity, string4);
                        } else {
                            // HEIF images get two extra checks: checkHeifSupport returning 0 and a
                            // null thumbnail each stop with their own toast. An exception from
                            // either check is printed and stops with the damaged-image toast.
                            if (model.getMediaType() == 1 && ViewFinder.isHeifFile(model.getFilePath())) {
                                try {
                                    if (GalleryUtils.checkHeifSupport(model.getFilePath()) == 0) {
                                        String string5 = activity.getResources().getString(R.string.heif_image_toast);
                                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                        GalleryUtils.showToast(activity, string5);
                                        return;
                                    } else if (ImageUtils.getMediaThumbnail(activity, model.getFilePath()) == null) {
                                        String string6 = activity.getResources().getString(R.string.heif_corrupted_image_toast);
                                        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                                        GalleryUtils.showToast(activity, string6);
                                        return;
                                    }
                                } catch (Exception e3) {
                                    // The exception message is printed before the damaged-image
                                    // toast, matching branch 22.
                                    System.out.println(e3.getMessage());
                                    GalleryUtils.showToast(activity, activity.getResources().getString(R.string.heif_corrupted_image_toast));
                                    return;
                                }
                            }
                            // Without storage access nothing happens: no toast and no permission
                            // request. This differs from branch 22, which requests access.
                            if (SdCardUtils.hasStorageAccess(activity)) {
                                if (file3.exists() && file3.length() > 0) {
                                    // The feature check on MAGIC_ERASER_AI for the current aiType
                                    // chooses the target screen. A true result opens the magic
                                    // eraser, and anything else opens the crop screen.
                                    if (DebugLog.isFeatureEnabled(activity, R.string.MAGIC_ERASER_AI, activity.aiType)) {
                                        // The magic eraser is given the file path as a string, not
                                        // the GalleryModel, plus the type, source and premium
                                        // flag.
                                        activity.startActivity(new Intent(activity, MagicEraserActivity.class)
                                                .putExtra(activity.getResources().getString(R.string.AI_TYPE), activity.aiType)
                                                .putExtra(activity.getResources().getString(R.string.FILE_PATH), file3.toString())
                                                .putExtra(activity.getResources().getString(R.string.DATAFROM), activity.dataFrom)
                                                .putExtra(activity.getResources().getString(R.string.IS_PREMIUM), activity.isPremium));
                                    } else {
                                        // The crop screen gets the whole model. aiSubType goes
                                        // under both the SUBCATEGORY and AI_SUB_TYPE keys, and
                                        // IS_FOR_AI_EDITOR is always true here.
                                        activity.startActivity(new Intent(activity, CropActivity.class)
                                                .putExtra(activity.getResources().getString(R.string.GALLERY_MODEL), model)
                                                .putExtra(activity.getResources().getString(R.string.AI_TYPE), activity.aiType)
                                                .putExtra(activity.getResources().getString(R.string.IS_PREMIUM), activity.isPremium)
                                                .putExtra(activity.getResources().getString(R.string.SUBCATEGORY), activity.aiSubType)
                                                .putExtra(activity.getResources().getString(R.string.AI_SUB_TYPE), activity.aiSubType)
                                                .putExtra(activity.getResources().getString(R.string.DATAFROM), activity.dataFrom)
                                                .putExtra(activity.getResources().getString(R.string.IS_FOR_AI_EDITOR), true));
                                    }
                                    // finish() is followed by return so the corrupted-image toast
                                    // below is not shown after a successful launch.
                                    activity.finish();
                                    return;
                                }
                                // Reached only when storage access is granted but the file no
                                // longer exists or has become empty since the first length check.
                                String string10 = activity.getString(R.string.this_image_is_corrupted);
                                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                                GalleryUtils.showToast(activity, string10);
                            }
                        }
                    }
                }
            } break;
            case 15: {
                ActivityResult result = (ActivityResult) resultObj;
                // Kind 15 is a connectivity-only return like kinds 12 and 28. On success it also
                // sets up the native ad before closing the processing dialog.
                AiToolsProcessActivity activity = (AiToolsProcessActivity) target;
                int i = AiToolsProcessActivity.initialPaywallType;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
                if (GalleryUtils.isInternetAvailable(activity)) {
                    // The ad is set up before the dismiss, so it is requested even when
                    // processingDialog is null.
                    activity.setupNativeAd();
                    Dialog dialog = activity.processingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            } break;
            // Ids with no case, including those used only by the palette and navigation methods,
            // end here with no effect.
            default:
                break;
        }
    }

    /**
     * callbackId 23: the description takes the body-text colour of the image's vibrant swatch; an
     * image without one keeps the white text colour.
     */
    @Override
    public void onGenerated(Palette palette) {
        // Casts target whatever callbackId holds, so this instance must have been built with an
        // ImageDetailsActivity.
        ImageDetailsActivity activity = (ImageDetailsActivity) target;
        // A null palette is treated like a palette with no vibrant swatch, and both fall back to
        // the white text colour.
        Palette.Swatch swatch = palette != null ? palette.getVibrantSwatch() : null;
        SeeMoreTextView descriptionText = (SeeMoreTextView) activity.getBinding().descriptionText;
        // With a vibrant swatch the description uses that swatch's body-text colour, which is
        // chosen to stay readable on the swatch colour, not on the screen's background.
        descriptionText.setTextColor(swatch != null ? swatch.getBodyTextColor() : activity.getResources().getColor(R.color.news_text_color_white));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // onNavigationItemSelected ignores callbackId as well. Search moves the pager to page 0,
        // home moves it to page 1, and any other item returns false.
        ViewPager2 viewPager = null;
        NewsActivity newsActivity = (NewsActivity) target;
        int i = NewsActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(newsActivity, "this$0");
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId == R.id.navigation_search) {
            ViewPager2 viewPager1 = null;
            TemplateBinding binding = newsActivity.binding;
            // The binding can be null before the layout is set up. The item is then still reported
            // as handled, but the pager does not move.
            if (binding != null) {
                // footerView is cast to ViewPager2, so the binding's footer view must be a pager
                // for this to work.
                viewPager1 = (ViewPager2) binding.footerView;
            }
            if (viewPager1 != null) {
                viewPager1.setCurrentItem(0);
            }
            // Returning true tells BottomNavigationView to show the item as selected.
            return true;
        } else if (itemId != R.id.navigation_home) {
            // false leaves the current selection highlighted for any item other than search and
            // home.
            return false;
        } else {
            TemplateBinding binding2 = newsActivity.binding;
            if (binding2 != null) {
                viewPager = (ViewPager2) binding2.footerView;
            }
            if (viewPager != null) {
                // Home maps to page 1, after search's page 0, so the pager's page order must match
                // these two indices.
                viewPager.setCurrentItem(1);
            }
            return true;
        }
    }
}
