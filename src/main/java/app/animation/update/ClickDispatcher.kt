package app.animation.update

import app.dialog.MediaDialog
import app.analytics.AnalyticsLogger
import app.result.showPaywall
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity
import app.dialog.TimeOutDialog
import android.view.View
import com.zenranix.presentation.mediafull.view.activity.EnhanceEditActivity
import com.zenranix.presentation.mediafull.view.activity.AILightEditActivity
import com.zenranix.presentation.mediafull.view.activity.HDBeautyEditActivity
import app.dialog.MultiModeDialog
import app.permission.dialog.PermissionDialog
import app.image.ImageFragment
import app.image.MainReelFragment
import app.image.SearchFragment
import com.example.inshortnews.features.languageselection.alleria.NewsActivity

/**
 * One listener class serves many views, and kind picks the branch. Kind 5 (the permission
 * explanation dialog's close button), kind 10 (the multi-mode dialog's button) and kind 11 (a text
 * sticker's edit button) and kind 17 (the topic list's back button) are here, and the news reel's 14 (a topic
 * page's image) and 15 (the feed page's header, to the search page); the other kinds are ClickDispatcher2.
 */
class ClickDispatcher(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            14 -> {
                owner as ImageFragment
                owner.imageHolder?.onComplete()
            }
            15 -> {
                owner as MainReelFragment
                val newsActivity = owner.requireActivity() as NewsActivity
                // Without a pager adapter the click does nothing.
                if (newsActivity.pagerAdapter != null) {
                    val newsActivityPager = owner.requireActivity() as NewsActivity
                    val pagerAdapter = newsActivityPager.pagerAdapter!!
                    // Page 0 of the pager must be a SearchFragment, or the cast throws.
                    val search = pagerAdapter.fragments[0] as SearchFragment
                    // If the search binding is gone, the clear button is left alone but the footer
                    // still moves to item 0.
                    val clearBtn = search.binding?.clearStatement
                    (clearBtn as View?)?.visibility = View.VISIBLE
                    val newsActivityBinding = owner.requireActivity() as NewsActivity
                    newsActivityBinding.binding?.viewPager?.setCurrentItem(0)
                }
            }
            5 -> {
                owner as PermissionDialog
                owner.dismiss()
            }
            8 -> {
                owner as MediaDialog
                owner.callback.invoke()
            }
            9 -> {
                owner as TimeOutDialog
                owner.onSubmit.invoke()
                owner.dismiss()
            }
            27 -> {
                val mainItem = owner as AiToolActivity
                AnalyticsLogger.logEvent(null,mainItem.resources.getString(R.string.TOOL_TOP_PRO_EVENT))
                // The paywall, opened as the other screens' pro buttons open it.
                mainItem.showPaywall(mainItem.resources.getString(R.string.AI_TOOL_SCREEN_ACT_EVENT),
                    0, null, false, null, false, null, null, false, false, null, null, 4062)
            }
            10 -> {
                owner as MultiModeDialog
                (owner.data as Function0<*>).invoke()
                owner.dismiss()
            }
            11 -> {
                // A text sticker's edit button: the text dialog opens on its text, and its done
                // button writes the new text back into the selected sticker.
                val textArt = owner as app.photo.widget.TextArtView
                val activity = textArt.context as com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity
                activity.selectedView = textArt
                app.animation.ItemKeyFactory.newInstance(activity, textArt.textView.text.toString(), true, 11).callback =
                    app.photoedit.task.PhotoEditIndexedListener(activity, 0)
            }
            13 -> {
                // A tap on a news text (back from ClickDispatcher2); a tap on its label set "spanClicked".
                owner as com.example.inshortnews.features.languageselection.alleria.custom.SeeMoreTextView
                if (owner.onTextClicked != null && owner.tag != null) {
                    // the comparison result is discarded
                    owner.tag == "spanClicked"
                }
                owner.tag = "textClicked"
            }
            17 -> {
                // The topic list's back button (back from ClickDispatcher2): the screen goes back.
                owner as app.topic.ui.TopicListFragment
                if (app.gallery.task.GalleryUtils.isFragmentAlive(owner)) {
                    owner.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            19 -> {
                owner as AILightEditActivity
                owner.onContentReady()
            }
            20 -> {
                owner as EnhanceEditActivity
                owner.onContentReady()
            }
            21 -> {
                owner as HDBeautyEditActivity
                owner.onContentReady()
            }
        }
    }
}
