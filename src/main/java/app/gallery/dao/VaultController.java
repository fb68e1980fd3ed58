package app.gallery.dao;

/**
 * The binding form of the merged VaultController: four views of a small layout in generic slots,
 * with the layout's kind (7: the all-albums ad row, whose database and cache slots hold its root
 * RelativeLayout, context the banner frame and queue the native frame). The action-mode wrapper,
 * task queue, subtitle decoder and DAO forms wait in pending/ as VaultController2.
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
    }
}
