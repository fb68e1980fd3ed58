package app.filters;

/**
 * A picture filter of the editor's filter list, as the filter row (FiltersNavItemData) keeps it.
 * Every implementation is a GPUImage filter.
 */
public interface Filter {
}
