package app.filter;

/** A filter of the editor's filter list as a renderer takes it (see app.filters.FilterItem). */
public interface ImageFilter {
}
