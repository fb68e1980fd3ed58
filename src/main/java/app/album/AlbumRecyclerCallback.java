package app.album;

/**
 * The binding of an included list layout (SettingsBinding.listAdapter, NewsListBinding,
 * NewsSectionBinding). The screens that build these bindings read none of its views, so it holds
 * nothing.
 */
public final class AlbumRecyclerCallback {
}
