/*
 * Removes one gallery item from a mixed list in which String entries are section headers, also
 * removing a header that would be left with no items. It then removes matching entries from the
 * view model's repository and puts an optional replacement at the front of it. The lookup compares
 * ids, but removal uses predicates built by GalleryPathMatcher from the original. Both modes
 * follow the same steps; mode 0 also calls GalleryUtils.deleteMediaFiles on the original.
 */
package app.medialist.actions;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.alnotor.actions.GalleryPathMatcher;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Removes a gallery item (and a date header left without items) from the list
 * and from the view model, then prepends the replacement item if one is given.
 * Mode 0 also deletes the removed item's media file.
 */
public final class GalleryModelChangeAction extends Lambda
        implements Function2 {

    /**
     * 0 selects the branch that also deletes media files; any other value keeps files and uses
     * different matcher codes.
     */
    public final int mode;

    /** The list of models, with String entries acting as section headers. */
    public final ArrayList models;

    /** Host activity — provides context and UI access. */
    public final MediaListActivity activity;

    /**
     * @param models   the list of models and section headers
     * @param activity the host MediaListActivity
     */
    public GalleryModelChangeAction(ArrayList models, MediaListActivity activity, int mode) {
        // Arity 2: the original item and its replacement.
        super(2);
        this.mode = mode;
        this.models = models;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object original, Object replacement) {
        // Both arguments are cast to GalleryModel; a null replacement passes the cast and means
        // nothing is inserted.
        switch (mode) {
            case 0 -> applyModelChange((GalleryModel) original, (GalleryModel) replacement);
            default -> applyModelChange((GalleryModel) original, (GalleryModel) replacement);
        }
        return Unit.INSTANCE;
    }

    public final void applyModelChange(GalleryModel original, GalleryModel replacement) {
        switch (mode) {
            case 0 -> {
                // A null original throws here, before any list is changed.
                Intrinsics.checkNotNullParameter(original, "gallery");
                // Finds the position of the first GalleryModel whose id matches, or -1. Example:
                // ["Jan", A, B] with B's id gives 2.
                Iterator iterator2 = models.iterator();
                int index = 0;
                while (true) {
                    if (!iterator2.hasNext()) {
                        index = -1;
                        break;
                    } else if (iterator2.next() instanceof GalleryModel galleryModel
                            && galleryModel.getId() == original.getId()) {
                        break;
                    } else {
                        index++;
                    }
                }
                if (index != -1) {
                    // A header can only come before the item, so position 0 has none to check.
                    if (index > 0) {
                        int headerIndex = index - 1;
                        if (models.get(headerIndex) instanceof String) {
                            // The header is dropped only when the item is last or is followed by
                            // another header. Example: ["Jan", A, "Feb", B] with A gives index 1;
                            // entry 2 is "Feb", so "Jan" is removed.
                            boolean clearThumbnail = index == models.size() - 1;
                            if (!clearThumbnail) {
                                clearThumbnail = models.get(index + 1) instanceof String;
                            }
                            if (clearThumbnail) {
                                // Removing the header shifts the item down one place; that is
                                // harmless because the next removal matches by predicate, not by
                                // index.
                                models.remove(headerIndex);
                            }
                        }
                    }
                    // removeAll drops every entry the predicate matches, not only the one found
                    // above.
                    kotlin.collections.CollectionsKt.removeAll(models, new GalleryPathMatcher(12, original));
                    int flag = MediaListActivity.mediaListFlag;
                    // Keeps the repository in step with the displayed list.
                    kotlin.collections.CollectionsKt.removeAll(activity.getViewModel().repository.items,
                            new GalleryPathMatcher(13, original));
                }
                // The replacement is inserted even when the original was not found in models.
                if (replacement != null) {
                    int flag2 = MediaListActivity.mediaListFlag;
                    activity.getViewModel().repository.items.add(0, replacement);
                }
                // Runs whether or not the original was found in the list.
                GalleryUtils.deleteMediaFiles(activity, kotlin.collections.CollectionsKt.listOf(original));
            }
            default -> {
                // Same search and removal as mode 0, but no files are deleted.
                Intrinsics.checkNotNullParameter(original, "gallery");
                Iterator iterator2 = models.iterator();
                int index = 0;
                while (true) {
                    if (!iterator2.hasNext()) {
                        index = -1;
                        break;
                    } else if (iterator2.next() instanceof GalleryModel galleryModel
                            && galleryModel.getId() == original.getId()) {
                        break;
                    } else {
                        index++;
                    }
                }
                if (index != -1) {
                    if (index > 0) {
                        int headerIndex = index - 1;
                        if (models.get(headerIndex) instanceof String) {
                            boolean clearThumbnail = index == models.size() - 1;
                            if (!clearThumbnail) {
                                clearThumbnail = models.get(index + 1) instanceof String;
                            }
                            if (clearThumbnail) {
                                models.remove(headerIndex);
                            }
                        }
                    }
                    kotlin.collections.CollectionsKt.removeAll(models, new GalleryPathMatcher(14, original));
                    int flag = MediaListActivity.mediaListFlag;
                    kotlin.collections.CollectionsKt.removeAll(activity.getViewModel().repository.items,
                            new GalleryPathMatcher(15, original));
                }
                if (replacement != null) {
                    int flag2 = MediaListActivity.mediaListFlag;
                    // Position 0 puts the replacement first in the repository.
                    activity.getViewModel().repository.items.add(0, replacement);
                }
            }
        }
    }
}
