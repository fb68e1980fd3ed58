/*
 * Marks a gallery model as selected and removes it from a sectioned gallery list, in which String
 * entries serve as headers placed before the models under them. selectGallery appends the model to
 * the shared selected list and finds the first entry with the same file path. It drops the header
 * just above that entry when the model is alone in its section, then removes the matching entries
 * using a GalleryPathMatcher. Both lists are held by reference and changed in place. The kind
 * chosen at construction only changes the first argument passed to the matcher.
 */
package app.alnotor.actions;

import com.selvenor.model.GalleryModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

public final class GalleryModelSelectionLambda extends Lambda implements Function1 {
    /**
     * Picks the matcher's first argument (0, 16 or 17); any value other than 0 or 1 uses 17.
     */
    public final int kind;
    public final ArrayList selectedList;
    public final ArrayList galleryList;

    public GalleryModelSelectionLambda(ArrayList selectedList, ArrayList galleryList, int kind) {
        super(1);
        this.kind = kind;
        this.selectedList = selectedList;
        this.galleryList = galleryList;
    }

    /**
     * Adds the model to the selected list and removes it from the gallery list,
     * dropping its section header when nothing else remains under it.
     */
    public final void selectGallery(GalleryModel gallery) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(gallery, "gallery");
                ArrayList selectedList = this.selectedList;
                // The model is added before the search, so it stays in the selected list even when
                // no path match is found. Calling this twice adds it twice.
                selectedList.add(gallery);
                ArrayList galleryList = this.galleryList;
                Iterator iterator = galleryList.iterator();
                int index = 0;
                while (true) {
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        // Matches by file path rather than by object identity, and stops at the
                        // first match. Entries that are not GalleryModel still advance the index
                        // but never match.
                        if ((next instanceof GalleryModel) && Intrinsics.areEqual(((GalleryModel) next).getFilePath(), gallery.getFilePath())) {
                            break;
                        }
                        index++;
                    } else {
                        index = -1;
                        break;
                    }
                }
                // The header check runs only when a match was found.
                if (index != -1 && galleryList.size() > index) {
                    int headerIndex = index - 1;
                    // Worked example: in ["Today", A, "Yesterday", B, C], selecting A finds index
                    // 1 with Strings at 0 and 2, so "Today" is removed. Selecting B finds index 3,
                    // but C follows it, so "Yesterday" stays. Selecting C, the last entry, finds B
                    // rather than a String above it, so no header is dropped.
                    if (index > 0 && (galleryList.get(headerIndex) instanceof String)) {
                        // When the model is the last entry, the header directly above it has no
                        // other model under it.
                        if (index == galleryList.size() - 1) {
                            galleryList.remove(headerIndex);
                        } else {
                            int nextIndex = index + 1;
                            if (galleryList.get(nextIndex) instanceof String) {
                                galleryList.remove(headerIndex);
                            }
                        }
                    }
                    // Removing the header first shifts the indices, but removeAll matches by
                    // predicate rather than by position, so the shift has no effect on it.
                    CollectionsKt.removeAll(galleryList, new GalleryPathMatcher(0, gallery));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(gallery, "gallery");
                ArrayList selectedList2 = this.selectedList;
                selectedList2.add(gallery);
                ArrayList galleryList2 = this.galleryList;
                Iterator iterator2 = galleryList2.iterator();
                int index2 = 0;
                while (true) {
                    if (iterator2.hasNext()) {
                        Object next2 = iterator2.next();
                        if ((next2 instanceof GalleryModel) && Intrinsics.areEqual(((GalleryModel) next2).getFilePath(), gallery.getFilePath())) {
                            break;
                        }
                        index2++;
                    } else {
                        index2 = -1;
                        break;
                    }
                }
                if (index2 != -1 && galleryList2.size() > index2) {
                    int headerIndex2 = index2 - 1;
                    if (index2 > 0 && (galleryList2.get(headerIndex2) instanceof String)) {
                        if (index2 == galleryList2.size() - 1) {
                            galleryList2.remove(headerIndex2);
                        } else {
                            int nextIndex2 = index2 + 1;
                            if (galleryList2.get(nextIndex2) instanceof String) {
                                galleryList2.remove(headerIndex2);
                            }
                        }
                    }
                    // Same steps as kind 0; only the matcher's first argument differs.
                    CollectionsKt.removeAll(galleryList2, new GalleryPathMatcher(16, gallery));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(gallery, "gallery");
                ArrayList selectedList3 = this.selectedList;
                selectedList3.add(gallery);
                ArrayList galleryList3 = this.galleryList;
                Iterator iterator3 = galleryList3.iterator();
                int index3 = 0;
                while (true) {
                    if (iterator3.hasNext()) {
                        Object next3 = iterator3.next();
                        if ((next3 instanceof GalleryModel) && Intrinsics.areEqual(((GalleryModel) next3).getFilePath(), gallery.getFilePath())) {
                            break;
                        }
                        index3++;
                    } else {
                        index3 = -1;
                        break;
                    }
                }
                if (index3 != -1 && galleryList3.size() > index3) {
                    int headerIndex3 = index3 - 1;
                    if (index3 > 0 && (galleryList3.get(headerIndex3) instanceof String)) {
                        if (index3 == galleryList3.size() - 1) {
                            galleryList3.remove(headerIndex3);
                        } else {
                            int nextIndex3 = index3 + 1;
                            if (galleryList3.get(nextIndex3) instanceof String) {
                                galleryList3.remove(headerIndex3);
                            }
                        }
                    }
                    // Same steps again, with 17 as the matcher's first argument.
                    CollectionsKt.removeAll(galleryList3, new GalleryPathMatcher(17, gallery));
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to GalleryModel, so any other type throws ClassCastException. The
        // result is always Unit.
        selectGallery((GalleryModel) obj);
        return Unit.INSTANCE;
    }
}
