package shared.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.belvinix.presentation.welraTro.activities.WelraTroActivity
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity
import com.example.inshortnews.features.search.view.activity.MainNewsActivity
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity
import com.selvenor.presentation.paywall.activity.PaywallActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.NotificationIntentActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.burstphoto.view.activity.BurstPhotoActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.language.activity.LanguageActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.map.view.activity.MapActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.moments.view.MomentsActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.main.activity.SystemCleanerActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.theme.view.ThemeActivity
import shared.article.ArticleInfo

/**
 * The push notification's extras as the launcher receives them (NotificationClickReceiver hands
 * on the keys app.config.CursorUtil writes) and the screen a tapped notification opens.
 */
object CursorUtil {
    const val EXTRA_TARGET = app.config.CursorUtil.keyBody
    const val EXTRA_PAYLOAD = app.config.CursorUtil.keyImageUrl
    const val EXTRA_FLAG = app.config.CursorUtil.keyShowFlag

    /** The news feed screen's class name. */
    const val NEWS_SCREEN = "com.example.inshortnews.features.search.view.activity.MainNewsActivity"

    /**
     * The screen each push target names (the ACTIVITY_* names a push click is logged under). The
     * editor, the vault and the AI tools need a picked photo or the vault's unlock first: the
     * notification router NotificationIntentActivity does that.
     */
    private val SCREENS: Map<Int, Class<*>> = mapOf(
        R.string.ACTIVITY_HOME to HomeActivity::class.java,
        R.string.ACTIVITY_MAIN_NEWS to MainNewsActivity::class.java,
        R.string.ACTIVITY_FEEDBACK to FeedBackActivity::class.java,
        R.string.ACTIVITY_BURST to BurstPhotoActivity::class.java,
        R.string.ACTIVITY_THEME to ThemeActivity::class.java,
        R.string.ACTIVITY_ALL_ALBUM to AllAlbumActivity::class.java,
        R.string.ACTIVITY_SEARCH to SearchActivity::class.java,
        R.string.ACTIVITY_LANGUAGE to LanguageActivity::class.java,
        R.string.ACTIVITY_MAP to MapActivity::class.java,
        R.string.ACTIVITY_RECYCLE to RecycleActivity::class.java,
        R.string.ACTIVITY_DUPLICATE to DuplicatePhotoActivity::class.java,
        R.string.ACTIVITY_FAVOURITE to FavoriteActivity::class.java,
        R.string.ACTIVITY_PAY_WALL to PaywallActivity::class.java,
        R.string.ACTIVITY_MOMENTS to MomentsActivity::class.java,
        R.string.ACTIVITY_ANIMATED to AlnoTorListActivity::class.java,
        R.string.ACTIVITY_AI_TOOL to AiToolActivity::class.java,
        R.string.ACTIVITY_AI_AVATAR to WelraTroActivity::class.java,
        R.string.ACTIVITY_SYSTEM_CLEANER to SystemCleanerActivity::class.java,
        R.string.ACTIVITY_PHOTO_EDIT to NotificationIntentActivity::class.java,
        R.string.ACTIVITY_VAULT_LOCK to NotificationIntentActivity::class.java,
        R.string.ACTIVITY_REMOVE_BG to NotificationIntentActivity::class.java,
        R.string.ACTIVITY_COLOR_SPLASH to NotificationIntentActivity::class.java,
        R.string.ACTIVITY_BLUR_BG to NotificationIntentActivity::class.java,
    )

    /** The AI tool a target opens on a picked photo (the home stripe's names of the same tools). */
    private val TOOLS: Map<Int, Int> = mapOf(
        R.string.ACTIVITY_REMOVE_BG to R.string.REMOVE_BACKGROUND_AI,
        R.string.ACTIVITY_COLOR_SPLASH to R.string.COLOR_SPLASH_AI,
        R.string.ACTIVITY_BLUR_BG to R.string.BLUR_BACKGROUND_AI,
    )

    /**
     * The intent of the screen the notification's target names: EXTERNAL_URL opens the payload's
     * address, the news screen its trending tab with the article's id (as the lock screen and the
     * explore tab open it), and a target no screen stands for the home (where a push click of an
     * unknown target is logged too). The screen knows a notification opened it, and gets the push's
     * own extras. From the splash the screen is the root of the task.
     */
    @JvmStatic
    fun callbackForIntent(
        context: Context,
        body: String,
        imageUrl: String,
        showContent: Boolean,
        article: ArticleInfo?,
        fromSplash: Boolean
    ): Intent {
        val target = SCREENS.keys.firstOrNull { context.getString(it) == body }
        val intent = if (body == context.getString(R.string.EXTERNAL_URL)) Intent(Intent.ACTION_VIEW, Uri.parse(imageUrl))
            else Intent(context, SCREENS[target] ?: HomeActivity::class.java)
        when (target) {
            R.string.ACTIVITY_MAIN_NEWS -> intent.putExtra(context.getString(R.string.NEWS_SELECTED_TAB), "trending")
                .putExtra(context.getString(R.string.NEWS_ARTICLE_ID), article?.articleId ?: "")
            R.string.ACTIVITY_VAULT_LOCK -> intent.putExtra(context.getString(R.string.IS_OPEN_VAULT), true)
            in TOOLS -> intent.putExtra(context.getString(R.string.AI_TYPE), context.getString(TOOLS.getValue(target!!)))
        }
        intent.putExtra(context.getString(R.string.IS_FROM_NOTIFICATION), true)
        intent.putExtra(EXTRA_TARGET, body)
        intent.putExtra(EXTRA_PAYLOAD, imageUrl)
        intent.putExtra(EXTRA_FLAG, showContent.toString())
        intent.putExtra("title", article?.title ?: "")
        if (fromSplash) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        return intent
    }
}
