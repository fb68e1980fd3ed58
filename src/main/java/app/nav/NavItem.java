package app.nav;

/** A filter of the editor's filter list as a tap on it hands it on (see app.filters.FilterItem). */
public interface NavItem extends app.filter.ImageFilter {
}
