package app.filters;

/**
 * One entry of the editor's preset filter list (FilterEditorViewModel.filters); a filter tap hands
 * it on as a NavItem and the renderers take it as an ImageFilter.
 */
public interface FilterItem extends Filter, app.nav.NavItem, app.filter.ImageFilter {
}
