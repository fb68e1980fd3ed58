package app.gallery.dao;

/**
 * The view-binding form of VaultController (a panel or row's root and three views, by kind): the
 * photo editor's sticker panel (kind 9), the all-albums ad row (kind 7: its database and cache slots
 * hold its root RelativeLayout, context the banner frame and queue the native frame), the album
 * list's and search sections' rows, the date-time dialog. Its action-mode, subtitle-decoder and
 * task-queue forms wait in pending/ as VaultController2.
 */
public final class VaultController {

    public Object context;
    public Object database;
    public Object cache;

    public Object queue;

    public int kind;


    public VaultController(Object o, Object o2, Object o3, Object o4, int kind) {
        this.kind=kind;
        database=o;
        context=o2;
        queue=o3;
        cache=o4;
        if (kind == 6) {
            btnOk = (android.view.View) o2;
        }
        if (kind == 13) {
            root = o;
            searchSubRecycler = o2;
            title = o3;
            viewAll = o4;
        }
    }

    /** Kind 13, a search section (item_search_main): its root, album list, title and view-all text. */
    public Object root, searchSubRecycler, title, viewAll;

    /** Kind 6, the recycle bin's date/time mismatch notice (dialog_date_time_mismatch): its OK button. */
    public android.view.View btnOk;
}
