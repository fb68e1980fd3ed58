/*
 * Posts a change notification to the media grid adapter of the fragment it holds, with mode
 * choosing the kind of notification. Mode 0 signals a change at one position, and any other mode
 * asks for a full rebind. Each branch reads the adapter when the runnable runs and does nothing if
 * it is null, so the runnable is harmless once the adapter has been dropped.
 */
package app.album.task;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.adapter.GalleryAdapter;

public final class AdapterNotifyRunnable implements Runnable {
    /**
     * Chooses the branch in run: 0 gives a single-item change, and any other value gives
     * notifyDataSetChanged.
     */
    public final int mode;
    public final AllMediaFragment fragment;

    public AdapterNotifyRunnable(AllMediaFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AllMediaFragment allMediaFragment = this.fragment;
        switch (i) {
            case 0:
                {
                    int zeroValue = AllMediaFragment.ZERO_VALUE;
                    GalleryAdapter mediaAdapter = allMediaFragment.mediaAdapter;
                    if (mediaAdapter != null) {
                        // The position passed is the item list's size when this runs; for example,
                        // 12 items gives position 12.
                        mediaAdapter.notifyItemChanged(mediaAdapter.items.size());
                    }
                    return;
                }
            // Case 1 and the default branch do the same thing: a full rebind of every visible
            // cell.
            case 1:
                {
                    int zeroValue = AllMediaFragment.ZERO_VALUE;
                    RecyclerView.Adapter mediaAdapter2 = allMediaFragment.mediaAdapter;
                    if (mediaAdapter2 != null) {
                        mediaAdapter2.notifyDataSetChanged();
                    }
                    return;
                }
            default:
                {
                    RecyclerView.Adapter mediaAdapter3 = allMediaFragment.mediaAdapter;
                    if (mediaAdapter3 != null) {
                        mediaAdapter3.notifyDataSetChanged();
                    }
                    return;
                }
        }
    }
}
