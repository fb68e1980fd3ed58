package app.filters;

/** One entry of the editor's preset filter list (FilterEditorViewModel.filters). */
public interface FilterItem extends Filter {
}
