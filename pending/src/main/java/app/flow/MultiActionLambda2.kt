package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdFlowHelper
import app.analytics.EventLogger
import app.anchor.AnchorLinks
import app.common.ActivityAiIntroBinding
import app.common.ImageUtils
import app.constraint.ConstraintScope
import app.constraint.LayoutInfo
import app.constraint.LayoutReference
import app.constraint.layoutInfo
import app.crop.ClickableItem
import app.crop.binding.CropPanelHolder
import app.defaults.RemoteDefaults
import app.definition.BeanDefinition
import app.definition.DefinitionKind
import app.delete.DeleteActionLambda
import app.duplicate.DuplicateActionLambda
import app.event.ResultEvent
import app.geometry.PackedOffset
import app.graphics.LayerScope
import app.holder.ResultHolder
import app.home.HomeActivity
import app.include.IncludeLayoutBinding
import org.koin.core.module.Module
import app.news.NewsDetailFragment
import app.news.NewsTopicFragment
import app.picker.FilePickerSheet
import app.pin.PinActivity
import app.provider.InstanceProvider
import app.registry.DefinitionRegistry
import app.remoteconfig2.RemoteConfigProvider
import app.result.Failure
import app.result.Idle
import app.result.Loading
import app.result.NetworkResult
import app.result.Success
import app.scope.ScopeHolder
import app.screensetting.ScreenSettingActivity
import app.semantics.SemanticsReceiver
import app.store.getInstance
import app.tts.TtsService
import app.utils.AppUtils
import app.vpn.VPNRepository
import app.whatsapp.WhatsAppView
import app.windowface.WindowFaceActivity
import app.zoom.ZoomState
import com.brarelor.crop.view.CropActivity
import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView
import com.brarelor.presentation.aiintro.view.activity.TorbeRoActivity
import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity
import com.brarelor.presentation.caption.view.activity.CaptionGenerateActivity
import com.selvenor.common.gson
import com.selvenor.common.to
import com.selvenor.custom.crop.CropImageView
import com.selvenor.utility.PreferenceStore
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity
import com.lanrofen.presentation.sticker.view.activity.StickerActivity
import com.example.inshortnews.features.languageselection.alleria.models.NewsData
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem
import com.selrabex.common.utilities.ads.AdModuleController
import com.syvitec.gallery.photoeditor.photo.album.R
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity
import java.util.ArrayList
import androidx.viewpager2.widget.ViewPager2
import app.transformer.AlternatePageTransformer
import com.example.inshortnews.features.languageselection.alleria.NewsActivity

/**
 * One function object shared by several callbacks; [branchId] selects which callback runs
 * and [receiver] is the object that callback acts on. These are the callbacks of the screens that
 * enter the build after the start set; the start set's own (13, 15, 18, 22) are
 * MultiActionLambda.
 */
class MultiActionLambda2(val receiver: Any, val branchId: Int) : Function1<Any?, Any> {

    /**
     * branchId picks the handler; the return type is Any because branch 18 returns a Boolean while
     * every other branch returns Unit. Any id not listed below falls to the else branch, which
     * expects a NetworkResult.
     */
    override fun invoke(p1: Any?): Any {
        when (branchId) {
            0 -> {
                // A null argument means there is no error to report, but the pending path is still
                // released below.
                val it = p1 as Throwable?
                if (it != null) {
                    (receiver as FileRequest).emitter.emit(ErrorResult(it))
                }
                // The path is removed whether or not an error was emitted, so the same output file
                // can be requested again after success or failure.
                val lock = FileRequest.lock
                val fileRequest = receiver as FileRequest
                // pendingPaths is shared through FileRequest's companion, so removal happens under
                // FileRequest.lock like any other access to it.
                synchronized(lock) {
                    FileRequest.pendingPaths.remove(fileRequest.outputFile().absolutePath)
                }
                return Unit
            }
            1 -> {
                onValueChanged((p1 as Number).toInt())
                return Unit
            }
            2 -> {
                // The layer mirrors ZoomState on every call: one scale drives both axes, then
                // offset and rotation are copied as they stand.
                val graphicsLayer = p1 as LayerScope
                val zoomState: ZoomState = receiver as ZoomState
                val scale = (zoomState.scale.state.valueState.value as Number).toFloat()
                graphicsLayer.scaleX = scale
                graphicsLayer.scaleY = scale
                val offset = zoomState.offset.state.valueState.value as PackedOffset
                val x = offset.x
                val y = offset.y
                graphicsLayer.translationX = x
                graphicsLayer.translationY = y
                graphicsLayer.rotationZ = (zoomState.rotation.state.valueState.value as Number).toFloat()
                return Unit
            }
            // All of these ids register a DI definition; declareModule chooses the class from the
            // same branchId.
            3, 4, 5, 17, 20, 24, 26 -> {
                declareModule(p1 as Module)
                return Unit
            }
            6 -> {
                // Branches 6, 10 and 19 share the Boolean overload, which switches on branchId
                // again.
                invoke(p1 as Boolean)
                return Unit
            }
            7 -> {
                val constrainScope = p1 as ConstraintScope
                AnchorLinks.linkHorizontal(constrainScope.topAnchor, (receiver as LayoutReference).bottomAnchor, 0.0f, 6)
                AnchorLinks.linkVertical(constrainScope.startAnchor, constrainScope.parent.startAnchor, 0.0f, 6)
                return Unit
            }
            8 -> {
                val semanticsReceiver = p1 as SemanticsReceiver
                val info = receiver as LayoutInfo
                semanticsReceiver.layoutInfo = info
                return Unit
            }
            11, 14, 28 -> {
                onClick(p1 as View)
                return Unit
            }
            10 -> {
                invoke(p1 as Boolean)
                return Unit
            }
            16 -> {
                val path = p1 as String
                val pickerSheet = receiver as FilePickerSheet
                // The chosen path reaches the callback before the sheet closes; the sheet closes
                // even when no callback is set.
                val onPathSelected = pickerSheet.onPathSelected
                if (onPathSelected != null) {
                    onPathSelected.invoke(path)
                }
                pickerSheet.close()
                return Unit
            }
            23 -> {
                val event = p1 as ResultEvent
                (receiver as ResultHolder).latestResult = event.value
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }

    /**
     * Handles branches 6, 10 and 19.
     */
    fun invoke(it: Boolean) {
        when (branchId) {
            10 -> {
                // Acts only on false; premium users get no ad and no paywall.
                if (!it) {
                    val aiToolsProcessActivity = receiver as AiToolsProcessActivity
                    if (aiToolsProcessActivity.isPremium) {
                        return
                    }
                    val string = aiToolsProcessActivity.resources.getString(R.string.PAYWALL_PRELOAD_AD_TRY_FREE_CLOSE_DIALOG_KEY)
                    // The full-screen ad is preloaded only when the remote flag is on and the
                    // remote ad type is non-empty; the paywall below is shown either way.
                    if (AppUtils.getRemoteBoolean(aiToolsProcessActivity, string)) {
                        val string2 = aiToolsProcessActivity.resources.getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY)
                        if (AppUtils.getRemoteString(aiToolsProcessActivity, string2).length > 0) {
                            val string3 = aiToolsProcessActivity.getString(R.string.PAYWALL_SCREEN_AI_EVENT)
                            val string4 = aiToolsProcessActivity.resources.getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY)
                            AdModuleController.with().preLoadFullScreenAd(aiToolsProcessActivity, string3, AppUtils.getRemoteString(aiToolsProcessActivity, string4))
                        }
                    }
                    val string5 = aiToolsProcessActivity.getString(R.string.PAYWALL_SCREEN_AI_EVENT)
                    val string6 = aiToolsProcessActivity.resources.getString(R.string.PAYWALL_ENABLE_LOSE_IT_INTERSTITIAL_AD_KEY)
                    AdFlowHelper.showPaywall(aiToolsProcessActivity, string5, null, AppUtils.getRemoteBoolean(aiToolsProcessActivity, string6), false, null, 116)
                    return
                }
                return
            }
        }
    }

    /**
     * Handles branches 11, 14 and, through the else branch, 28.
     */
    fun onClick(view: View) {
        when (branchId) {
            11 -> {
                (receiver as CropPanelHolder).touchListener.saveButton.performClick()
                return
            }
            14 -> {
                ((receiver as ClickableItem).onClick as Function0<*>).invoke()
                return
            }
            else -> {
                val newsDetailFragment = receiver as NewsDetailFragment
                val string2 = newsDetailFragment.resources.getString(R.string.NEWS_SHARE_EVENT)
                // The share event is logged even when the fragment is not ready and nothing is
                // shared.
                EventLogger.logEvent(null, string2)
                if (AppUtils.isFragmentReady(newsDetailFragment)) {
                    // A missing processedText or title gives an empty title rather than skipping
                    // the share.
                    var title = ""
                    val processedText = newsDetailFragment.processedText
                    if (processedText != null) {
                        val title2 = processedText.title
                        if (title2 != null) {
                            title = title2
                        }
                    }
                    val string3 = newsDetailFragment.requireActivity().getString(R.string.gallery_app_link)
                    // trimIndent strips the common leading indent and the blank first and last
                    // lines, leaving a headline, a promo line, a download line and the link.
                    val trimIndent = ("\n         📰 Breaking News: " + title + "\n         Stay informed with Magic AI Gallery! Get real-time news updates, personalized content, and in-depth articles—all in one place.\n         👉 Download Now on Google Play and stay ahead of the headlines!\n         " + string3 + "\n         ").trimIndent()
                    val intent = Intent("android.intent.action.SEND")
                    intent.setType("text/plain")
                    intent.putExtra("android.intent.extra.TEXT", trimIndent)
                    newsDetailFragment.startActivity(Intent.createChooser(intent, "Share news via"))
                    return
                }
                return
            }
        }
    }

    /**
     * Each branch registers a factory for one class under the root qualifier; the else branch
     * serves id 26.
     */
    fun declareModule(module: Module) {
        val rootQualifier = ScopeHolder.rootQualifier
        when (branchId) {
            3 -> {
                val provider = InstanceProvider(receiver as TtsService, 11)
                val kind = DefinitionKind.Factory
                DefinitionRegistry.addFactory(BeanDefinition(rootQualifier, TtsService::class, provider, kind), module)
                return
            }
            4 -> {
                val provider2 = InstanceProvider(receiver as WindowFaceActivity, 12)
                val kind2 = DefinitionKind.Factory
                DefinitionRegistry.addFactory(BeanDefinition(rootQualifier, WindowFaceActivity::class, provider2, kind2), module)
                return
            }
            5 -> {
                val provider3 = InstanceProvider(receiver as ScreenSettingActivity, 14)
                val kind3 = DefinitionKind.Factory
                DefinitionRegistry.addFactory(BeanDefinition(rootQualifier, ScreenSettingActivity::class, provider3, kind3), module)
                return
            }
            17 -> {
                val provider4 = InstanceProvider(receiver as PinActivity, 19)
                val kind4 = DefinitionKind.Factory
                DefinitionRegistry.addFactory(BeanDefinition(rootQualifier, PinActivity::class, provider4, kind4), module)
                return
            }
            20 -> {
                val provider5 = InstanceProvider(receiver as HomeActivity, 20)
                val kind5 = DefinitionKind.Factory
                DefinitionRegistry.addFactory(BeanDefinition(rootQualifier, HomeActivity::class, provider5, kind5), module)
                return
            }
            24 -> {
                val provider6 = InstanceProvider(receiver as WhatsAppView, 24)
                val kind6 = DefinitionKind.Factory
                DefinitionRegistry.addFactory(BeanDefinition(rootQualifier, WhatsAppView::class, provider6, kind6), module)
                return
            }
            else -> {
                val provider8 = InstanceProvider(receiver as VPNRepository, 26)
                val kind8 = DefinitionKind.Factory
                DefinitionRegistry.addFactory(BeanDefinition(rootQualifier, VPNRepository::class, provider8, kind8), module)
                return
            }
        }
    }

    /**
     * Branch 1 applies a crop ratio.
     */
    fun onValueChanged(i: Int) {
        when (branchId) {
            1 -> {
                val cropActivity = receiver as CropActivity
                val cropEventData = cropActivity.cropEventData
                if (cropEventData != null) {
                    // The chosen ratio is stored before it is applied, so it is stored even when
                    // no crop view is bound.
                    cropEventData.selectedRatio = i
                }
                if (cropEventData != null) {
                    val activityCropBinding = cropActivity.binding
                    val cropImageView = activityCropBinding?.contentView as CropImageView?
                    if (cropImageView != null) {
                        val i2 = cropEventData.selectedRatio
                        // CROP_FREE turns the fixed ratio off; any other value must match a
                        // preset, and an unknown value leaves the view as it is.
                        if (i2 == cropImageView.resources.getInteger(R.integer.CROP_FREE)) {
                            cropImageView.setFixedAspectRatio(false)
                            return
                        }
                        if (i2 == cropImageView.resources.getInteger(R.integer.CROP_IG_1_1)) {
                            // Ratios are given as width and height, for example 4:5 portrait and
                            // 9:16 for a story.
                            cropImageView.setAspectRatio(1, 1)
                            return
                        }
                        if (i2 == cropImageView.resources.getInteger(R.integer.CROP_IG_4_5)) {
                            cropImageView.setAspectRatio(4, 5)
                            return
                        }
                        if (i2 == cropImageView.resources.getInteger(R.integer.CROP_INSTA_STORY)) {
                            cropImageView.setAspectRatio(9, 16)
                            return
                        }
                        if (i2 == cropImageView.resources.getInteger(R.integer.CROP_FB_5_4)) {
                            cropImageView.setAspectRatio(5, 4)
                            return
                        } else if (i2 == cropImageView.resources.getInteger(R.integer.CROP_IG_4_3)) {
                            cropImageView.setAspectRatio(4, 3)
                            return
                        } else {
                            if (i2 == cropImageView.resources.getInteger(R.integer.CROP_IG_3_2)) {
                                cropImageView.setAspectRatio(3, 2)
                                return
                            }
                            return
                        }
                    }
                    return
                }
                return
            }
        }
    }
}
