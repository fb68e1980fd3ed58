package shared.navigation

import android.content.Context
import android.content.Intent
import com.syvitec.gallery.photoeditor.photo.album.R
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
     * The intent of the news screen for the notification's article: the trending tab with the
     * article's id (as the lock screen and the explore tab open it), and the push's own extras
     * handed on. From the splash the news screen is the root of the task.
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
        val intent = Intent(context, com.example.inshortnews.features.search.view.activity.MainNewsActivity::class.java)
        intent.putExtra(context.getString(R.string.NEWS_SELECTED_TAB), "trending")
        intent.putExtra(context.getString(R.string.NEWS_ARTICLE_ID), article?.articleId ?: "")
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
