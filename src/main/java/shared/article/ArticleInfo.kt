package shared.article

/** The news article a push notification is about: its headline and its id on the news server. */
data class ArticleInfo(val title: String, val articleId: String)
