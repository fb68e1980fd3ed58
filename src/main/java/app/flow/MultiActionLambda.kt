package app.flow

import android.os.Bundle
import android.content.Intent
import android.view.View
import app.image.ReelFragment
import ad.display.AdDisplayHelper
import app.analytics.AnalyticsLogger
import app.callbacks3.AlbumDeleteAction
import app.ai.caption.AiRequestViewModel
import app.callbacks2.AnalyticsSetup
import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity
import com.selrabex.common.utilities.ads.AdModuleController
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import app.duplicate2.DuplicateActionDispatcher
import app.gallery.task.GalleryUtils
import app.loader.MediaFileUtils
import app.remoteconfig2.RemoteConfigProvider
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import androidx.appcompat.widget.LinearLayoutCompat
import app.banner.BannerAdBinding
import com.lanrofen.presentation.sticker.view.activity.StickerActivity
import app.ads.splash.AdBaseActivity
import app.permission.dialog.PermissionDialog
import com.example.demoapp.caller.activity.CallEndActivity
import androidx.appcompat.widget.AppCompatImageView
import app.caption.action.CaptionLikeCoroutine
import app.caption.action.CaptionToastCoroutine
import app.like.GenerateState
import com.brarelor.presentation.caption.view.activity.CaptionGenerateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.appcompat.widget.AppCompatCheckBox
import com.brarelor.presentation.aiintro.view.activity.TorbeRoActivity
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity
import com.selvenor.common.gson
import com.selvenor.common.to
import com.selvenor.utility.PreferenceStore
import androidx.viewpager2.widget.ViewPager2
import app.news.repository.NewsViewModel
import app.transformer.AlternatePageTransformer
import com.example.inshortnews.features.languageselection.alleria.NewsActivity
import sticker.view.StackPageTransformer as StandardPageTransformer
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.image.TopicNewsFragment as NewsTopicFragment
import app.result.ErrorState as Failure
import app.result.ExceptionState as Idle
import app.result.LoadingState as Loading
import app.result.ResultState as NetworkResult
import app.result.SuccessState as Success
import com.example.inshortnews.features.languageselection.alleria.models.NewsData
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem

/**
 * One function object shared by several callbacks; [branchId] selects which callback runs
 * and [receiver] is the object that callback acts on. These are the callbacks of the start set's
 * screens (and 19, the duplicates screen's delete confirmation; 4 and 12, the caption screen's module
 * on close and its like's answer; 5, the share screen's module on close; 6, the drawing view's redraw; 9, the AI intro's
 * Continue), of the sticker screen (21, its list arrives) and of the news reel (25, its module on close;
 * 27, its page transformer while refreshing; 29, a topic page's news arriving); those of the screens that enter the build after it (and the colour-splash save tap, 11,
 * which waits on CropPanelHolder) are MultiActionLambda2.
 */
class MultiActionLambda(val receiver: Any, val branchId: Int) : Function1<Any?, Any> {

    /**
     * branchId picks the handler; the return type is Any because branch 18 returns a Boolean while
     * every other branch returns Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (branchId) {
            13 -> {
                onClick(p1 as View)
                return Unit
            }
            15 -> {
                onValueChanged((p1 as Number).toInt())
                return Unit
            }
            3, 25 -> {
                declareModule(p1 as Module)
                return Unit
            }
            10 -> {
                onPurchaseChecked(p1 as Boolean)
                return Unit
            }
            18 -> {
                return p1 != receiver
            }
            11 -> {
                // Back from MultiActionLambda2: a tap on the colour-splash picture is the toolbar's save.
                (receiver as app.crop.binding.CropPanelHolder).touchListener.saveButton.performClick()
                return Unit
            }
            6 -> {
                // The drawing view's tool state changed (back from MultiActionLambda2): it redraws.
                (receiver as com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView).invalidate()
                return Unit
            }
            5 -> {
                // The share screen closes (its onCleanup, and its back): a new ShareContext factory
                // over the same service, so the next share screen gets a fresh view model.
                val context = receiver as app.ai.cartoon.ShareContext
                AnalyticsSetup.declareDefinition(
                    BeanDefinition<app.ai.cartoon.ShareContext>(StringQualifier("_root_"), app.ai.cartoon.ShareContext::class, null,
                        { app.ai.cartoon.ShareContext(context.shareRequest) }, Kind.Factory, emptyList()),
                    p1 as Module
                )
                return Unit
            }
            4 -> {
                // The caption screen closes (its onCleanup): a new GenerateState factory over the
                // same service, so the next caption screen gets a fresh view model.
                val state = receiver as GenerateState
                AnalyticsSetup.declareDefinition(
                    BeanDefinition<GenerateState>(StringQualifier("_root_"), GenerateState::class, null,
                        { GenerateState(state.state) }, Kind.Factory, emptyList()),
                    p1 as Module
                )
                return Unit
            }
            12 -> {
                // The caption like's answer (back from MultiActionLambda2): a Triple of (body, failed,
                // message), as the like request and its token error hand it on.
                val response = p1 as Triple<*, *, *>
                val booleanValue = response.second as Boolean
                val s = response.third as String?
                if (booleanValue) {
                    // Failed: the like button shows its plain icon again and the message is shown.
                    val captionGenerateActivity = receiver as CaptionGenerateActivity
                    val activityCaptionGenerateBinding = captionGenerateActivity.binding
                    if (activityCaptionGenerateBinding != null) {
                        val appCompatImageView = activityCaptionGenerateBinding.qualityImage as AppCompatImageView?
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageResource(R.drawable.img_caption_good_quality)
                        }
                    }
                    GalleryUtils.appScope.launch(block = CaptionToastCoroutine(captionGenerateActivity, s, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    GalleryUtils.appScope.launch(block = CaptionLikeCoroutine(receiver as CaptionGenerateActivity, null) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            9, 28 -> {
                onClick(p1 as View)
                return Unit
            }
            19 -> {
                onDeleteConfirmed(p1 as Boolean)
                return Unit
            }
            21 -> {
                // The list must be non-null: it is dereferenced with !! even when the adapter is
                // missing.
                val list = p1 as ArrayList<*>?
                val stickerActivity = receiver as StickerActivity
                val activityStickerBinding = stickerActivity.binding
                val loadingLayout = activityStickerBinding?.progressBar as LinearLayoutCompat?
                if (loadingLayout != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE; the loading view is hidden for an
                    // empty result too.
                    loadingLayout.visibility = 8
                }
                val stickerAdapter = stickerActivity.adapter
                if (stickerAdapter != null) {
                    stickerAdapter.sticker = list!!
                }
                val stickerAdapter2 = stickerActivity.adapter
                if (stickerAdapter2 != null) {
                    stickerAdapter2.notifyDataSetChanged()
                }
                // An empty list shows the empty view and hides the ad container; a non-empty list
                // only hides the empty view and leaves the ad container's visibility unchanged.
                if (!list!!.isEmpty()) {
                    val activityStickerBinding2 = stickerActivity.binding
                    val emptyLayout = activityStickerBinding2?.emptyView as LinearLayoutCompat?
                    if (emptyLayout != null) {
                        emptyLayout.visibility = 8
                    }
                } else {
                    val activityStickerBinding3 = stickerActivity.binding
                    val emptyLayout = activityStickerBinding3?.emptyView as LinearLayoutCompat?
                    if (emptyLayout != null) {
                        emptyLayout.visibility = 0
                    }
                    val activityStickerBinding4 = stickerActivity.binding
                    var adContainer: View? = null
                    if (activityStickerBinding4 != null) {
                        val includeLayoutBinding = activityStickerBinding4.adLayout as BannerAdBinding?
                        if (includeLayoutBinding != null) {
                            adContainer = includeLayoutBinding.root
                        }
                    }
                    if (adContainer != null) {
                        adContainer.visibility = 8
                    }
                }
                return Unit
            }
            27 -> {
                val z = p1 as Boolean
                // true selects AlternatePageTransformer and false selects StandardPageTransformer;
                // each call replaces the previous transformer.
                if (z) {
                    val newsBinding = (receiver as NewsActivity).binding
                    if (newsBinding != null) {
                        val viewPager2 = newsBinding.viewPager as ViewPager2?
                        if (viewPager2 != null) {
                            viewPager2.setPageTransformer(AlternatePageTransformer())
                        }
                    }
                } else {
                    val newsBinding2 = (receiver as NewsActivity).binding
                    if (newsBinding2 != null) {
                        val viewPager22 = newsBinding2.viewPager as ViewPager2?
                        if (viewPager22 != null) {
                            viewPager22.setPageTransformer(StandardPageTransformer())
                        }
                    }
                }
                return Unit
            }
            29 -> {
                val result = p1 as NetworkResult?
                if (result !is Loading && result !is Failure && result !is Idle && result is Success) {
                    val topicFragment = receiver as NewsTopicFragment
                    if (topicFragment.selectedTopic != null) {
                        if (!(result.value as NewsData).data.isEmpty()) {
                            val item: TopicItem = topicFragment.selectedTopic!!
                            val topic = item.topic
                            val newsData = result.value as NewsData
                            // A result is applied only when its first item's category matches the
                            // currently selected topic, so a response for a previously selected
                            // topic is dropped.
                            if (topic == (newsData.data.get(0) as ProcessedText).newsCategory) {
                                val data1 = newsData.data
                                val list = ArrayList<ProcessedText>()
                                if (!data1.isEmpty()) {
                                    val topicBinding = topicFragment.binding
                                    val noDataLayout = topicBinding?.noDataLayout as RelativeLayout?
                                    if (noDataLayout != null) {
                                        noDataLayout.visibility = 8
                                    }
                                    val topicBinding1 = topicFragment.binding
                                    val recyclerView = topicBinding1?.newsRecyclerView as RecyclerView?
                                    if (recyclerView != null) {
                                        recyclerView.visibility = 0
                                    }
                                    // At most four items are shown: 7 items give the first 4,
                                    // while 3 items give all 3.
                                    if (data1.size > 4) {
                                        list.add(data1.get(0))
                                        list.add(data1.get(1))
                                        list.add(data1.get(2))
                                        list.add(data1.get(3))
                                    } else {
                                        list.addAll(data1)
                                    }
                                } else {
                                    val topicBinding = topicFragment.binding
                                    val noDataLayout = topicBinding?.noDataLayout as RelativeLayout?
                                    if (noDataLayout != null) {
                                        noDataLayout.visibility = 0
                                    }
                                    val topicBinding1 = topicFragment.binding
                                    val recyclerView = topicBinding1?.newsRecyclerView as RecyclerView?
                                    if (recyclerView != null) {
                                        recyclerView.visibility = 8
                                    }
                                }
                                // The adapter's list is cleared and refilled rather than replaced,
                                // then fully redrawn.
                                val newsAdapter = topicFragment.newsAdapter
                                if (newsAdapter != null) {
                                    val items = newsAdapter.items
                                    items.clear()
                                    items.addAll(list)
                                    newsAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                invoke(p1 as Boolean)
                return Unit
            }
        }
    }

    /**
     * Handles branch 22: the call-end screen's ad slot, shown or hidden with its divider.
     */
    fun invoke(it: Boolean) {
        val callEndBinding = (receiver as CallEndActivity).binding
        if (callEndBinding != null) {
            val viewDivider = callEndBinding.divider
            // The divider and the ads view are always shown or hidden together.
            viewDivider.visibility = if (it) 0 else 8
            val flAdsView = callEndBinding.frameContainer
            flAdsView.visibility = if (it) 0 else 8
            return
        }
        return
    }

    /**
     * Handles branch 19: the duplicates screen's delete confirmation; [it] is the confirmation's
     * choice, handed on to the delete.
     */
    fun onDeleteConfirmed(it: Boolean) {
        val duplicatePhotoActivity = receiver as DuplicatePhotoActivity
        // Premium users delete immediately, without an ad or a network check.
        if (GalleryUtils.isPremiumUser(duplicatePhotoActivity)) {
            duplicatePhotoActivity.deleteStarted = true
            // The count is read before deleteSelected so the event records how many were
            // selected; with no adapter or no list it is logged as the text "null".
            val valueOf: Int? = duplicatePhotoActivity.duplicateAdapter?.selectedList?.size
            duplicatePhotoActivity.deleteSelected(it)
            val string7 = duplicatePhotoActivity.resources.getString(R.string.DUP_FINDER_DELETE_MEDIA_EVENT)
            val bundle = Bundle()
            bundle.putString(duplicatePhotoActivity.resources.getString(R.string.COUNT), valueOf.toString())
            AnalyticsLogger.logEvent(bundle, string7)
            return
        }
        // Without a network connection no ad can be shown, so deletion is refused with a
        // toast.
        if (!GalleryUtils.isNetworkAvailable(duplicatePhotoActivity)) {
            val string8 = duplicatePhotoActivity.resources.getString(R.string.cannot_delete_media_as_ad_cannot_be_loaded_please_turn_on_internet_and_try_again)
            GalleryUtils.showToast(duplicatePhotoActivity, string8)
            return
        }
        val string9 = duplicatePhotoActivity.resources.getString(R.string.DUP_FINDER_SCREEN_ACT_EVENT)
        var str = ""
        // With no selected items the ad type stays an empty string.
        if (!duplicatePhotoActivity.selectedItems.isEmpty()) {
            val string10 = duplicatePhotoActivity.resources.getString(R.string.duplicatefinder_delete_ad_type)
            var string11 = RemoteConfigProvider.getRemoteConfig().getString(string10)
            // An empty remote value falls back to the bundled defaults; if there is no default
            // either, the ad type is an empty string.
            if (string11.length == 0) {
                // fall back to the bundled default when remote config has no value
                val defaults = MediaFileUtils.remoteConfigDefaults
                if (defaults != null) {
                    val s1 = defaults.get(string10) as String?
                    if (s1 != null) {
                        str = s1
                    }
                }
                string11 = str
            }
            str = string11
        }
        // Deletion is not done here; it is handed to AlbumDeleteAction as one of the
        // interstitial's callbacks, together with the flag.
        AdDisplayHelper.showFullScreenAd(
            duplicatePhotoActivity, string9, str, false,
            { DuplicateActionDispatcher(duplicatePhotoActivity, 2).invoke() },
            { DuplicateActionDispatcher(duplicatePhotoActivity, 3).invoke() },
            { AlbumDeleteAction(3, duplicatePhotoActivity, it).invoke() }
        )
        return
    }

    /**
     * Handles branches 13, 28 and 9 (the AI intro's Continue, back from MultiActionLambda2).
     */
    fun onClick(view: View) {
        when (branchId) {
            9 -> {
                val torbeRoActivity = receiver as TorbeRoActivity
                val activityAiIntroBinding = torbeRoActivity.binding
                if (activityAiIntroBinding != null) {
                    val appCompatCheckBox = activityAiIntroBinding.doNotShowCheckBox as AppCompatCheckBox?
                    if (appCompatCheckBox != null && appCompatCheckBox.isChecked) {
                        val valueOf = torbeRoActivity.resources.getString(R.string.AI_INTRO_SELECT_PHOTO_EVENT).toString()
                        val bundle = Bundle()
                        val string = torbeRoActivity.resources.getString(R.string.AI_INTRO_DO_NOT_SHOW_EVENT)
                        val activityAiIntroBinding2 = torbeRoActivity.binding
                        val checkBox2 = activityAiIntroBinding2?.doNotShowCheckBox as AppCompatCheckBox?
                        bundle.putString(string, if (checkBox2 != null && checkBox2.isChecked) "true" else "false")
                        AnalyticsLogger.logEvent(bundle, valueOf)
                        val introName = torbeRoActivity.introName
                        val store = PreferenceStore.getInstance(torbeRoActivity)
                        val introShowAgainList = store.introShowAgainList
                        val savedJson = introShowAgainList?.get("") ?: ""
                        // The stored value is a JSON list of intro names; a missing or empty value
                        // starts a new list.
                        val arrayList: ArrayList<String> = if (savedJson.length > 0) {
                            savedJson.to<ArrayList<String>>()
                        } else {
                            ArrayList()
                        }
                        // A name is added at most once, and storage is written only when the list
                        // actually changed.
                        if (!arrayList.contains(introName)) {
                            arrayList.add(introName)
                            val introShowAgainList1 = store.introShowAgainList
                            if (introShowAgainList1 != null) {
                                introShowAgainList1.set(gson.toJson(arrayList))
                            }
                        }
                    }
                }
                // When opened for a result, the intro hands the tool back (RESULT_OK) and finishes
                // instead of opening the picker.
                if (torbeRoActivity.isFromResult) {
                    torbeRoActivity.handBackTool()
                    return
                } else {
                    // The cartoonize intro logs toolName; every other intro logs its own
                    // introName.
                    val str2 = if (torbeRoActivity.introName == torbeRoActivity.getString(R.string.CARTOONIZE_AI)) torbeRoActivity.toolName else torbeRoActivity.introName
                    val valueOf2 = torbeRoActivity.resources.getString(R.string.AI_INTRO_SELECT_PHOTO_EVENT).toString()
                    val bundle2 = Bundle()
                    bundle2.putString(torbeRoActivity.resources.getString(R.string.TOOL_EVENT), str2)
                    AnalyticsLogger.logEvent(bundle2, valueOf2)
                    // The picker is opened for a single selection and not from the edit icon.
                    torbeRoActivity.selectMediaLauncher.launch(Intent(torbeRoActivity, InternalSelectMediaActivity::class.java).putExtra(torbeRoActivity.resources.getString(R.string.ALBUMNAME), "").putExtra(torbeRoActivity.resources.getString(R.string.IS_SINGLE), true).putExtra(torbeRoActivity.resources.getString(R.string.TYPE), 3).putExtra(torbeRoActivity.resources.getString(R.string.OPEN_FROM_EDIT_ICON), false), null)
                    return
                }
            }
            13 -> {
                val confirmDialog = receiver as PermissionDialog
                // The confirm callback runs before the dialog is dismissed.
                confirmDialog.callback.invoke()
                confirmDialog.dismiss()
                return
            }
            28 -> {
                // The news reel page's share icon (back from MultiActionLambda2: its receiver is
                // the reel page, its article newsItem).
                val newsDetailFragment = receiver as ReelFragment
                val string2 = newsDetailFragment.resources.getString(R.string.NEWS_SHARE_EVENT)
                // The share event is logged even when the fragment is not ready and nothing is
                // shared.
                AnalyticsLogger.logEvent(null, string2)
                if (GalleryUtils.isFragmentAlive(newsDetailFragment)) {
                    // A missing processedText or title gives an empty title rather than skipping
                    // the share.
                    var title = ""
                    val processedText = newsDetailFragment.newsItem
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
     * Branch 15: the open ad is over (whatever its outcome), so the screen's content is ready.
     */
    fun onValueChanged(i: Int) {
        (receiver as AdBaseActivity).onContentReady()
        return
    }

    /**
     * Branch 3 (the cloud AI tools screen closes, its onCleanup): a new AiRequestViewModel factory
     * over the same service, so the next screen gets a fresh view model.
     */
    fun declareModule(module: Module) {
        if (branchId == 25) {
            // Branch 25 (the news reel closes, its onCleanup): a new NewsViewModel factory over the
            // same news database, as branch 3 does for its screen.
            val newsViewModel = receiver as NewsViewModel
            AnalyticsSetup.declareDefinition(
                BeanDefinition<NewsViewModel>(StringQualifier("_root_"), NewsViewModel::class, null,
                    { NewsViewModel(newsViewModel.database) }, Kind.Factory, emptyList()),
                module
            )
            return
        }
        val viewModel = receiver as AiRequestViewModel
        AnalyticsSetup.declareDefinition(
            BeanDefinition<AiRequestViewModel>(StringQualifier("_root_"), AiRequestViewModel::class, null,
                { AiRequestViewModel(viewModel.repository) }, Kind.Factory, emptyList()),
            module
        )
    }

    /**
     * Branch 10: the cloud AI tools screen's purchase check. Acts only on false; premium users get
     * no ad: the "try free" full-screen ad and the "lose it" interstitial are loaded in advance.
     */
    fun onPurchaseChecked(it: Boolean) {
        when (branchId) {
            10 -> {
                if (!it) {
                    val aiToolsProcessActivity = receiver as AiToolsProcessActivity
                    if (aiToolsProcessActivity.isPremium) {
                        return
                    }
                    val string = aiToolsProcessActivity.resources.getString(R.string.PAYWALL_PRELOAD_AD_TRY_FREE_CLOSE_DIALOG_KEY)
                    // The full-screen ad is preloaded only when the remote flag is on and the
                    // remote ad type is non-empty; the interstitial below is loaded either way.
                    if (GalleryUtils.getPaywallRemoteBoolean(aiToolsProcessActivity, string)) {
                        val string2 = aiToolsProcessActivity.resources.getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY)
                        if (GalleryUtils.getPaywallRemoteString(aiToolsProcessActivity, string2).length > 0) {
                            val string3 = aiToolsProcessActivity.getString(R.string.PAYWALL_SCREEN_AI_EVENT)
                            val string4 = aiToolsProcessActivity.resources.getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY)
                            AdModuleController.with().preLoadFullScreenAd(aiToolsProcessActivity, string3, GalleryUtils.getPaywallRemoteString(aiToolsProcessActivity, string4))
                        }
                    }
                    val string5 = aiToolsProcessActivity.getString(R.string.PAYWALL_SCREEN_AI_EVENT)
                    val string6 = aiToolsProcessActivity.resources.getString(R.string.PAYWALL_ENABLE_LOSE_IT_INTERSTITIAL_AD_KEY)
                    AdDisplayHelper.loadInterstitialAd2(aiToolsProcessActivity, string5, null, GalleryUtils.getPaywallRemoteBoolean(aiToolsProcessActivity, string6), false, null, 116)
                }
            }
        }
    }
}
