package app.viewmodel2;

import java.util.ArrayList;

public final class ItemLists {
    public final ArrayList items = new ArrayList();
    public final ArrayList selected = new ArrayList();
    public final ArrayList pending = new ArrayList();

    /**
     * Moves every element into items and leaves the argument empty. Passing items itself leaves it
     * empty.
     */
    public final void replaceItems(ArrayList list) {
        ArrayList list1 = items;
        list1.clear();
        list1.addAll(list);
        list.clear();
    }

    /** The viewer's loaded item(s) (an opened file): they become the list it shows. */
    public final void onModelsLoaded(ArrayList list) {
        replaceItems(list);
    }
}
