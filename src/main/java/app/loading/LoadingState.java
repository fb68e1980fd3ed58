/*
 * Three-valued state with ordinals LOADING 0, CLICKED 1 and UNCLICKED 2.
 */
package app.loading;

public enum LoadingState {
    LOADING,
    CLICKED,
    UNCLICKED
}
