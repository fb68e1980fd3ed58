/*
 * One-argument Kotlin function over GalleryModel items whose behavior depends on a kind fixed at
 * construction. Kinds 0 and 2 report whether the item's file path is in the held list; the other
 * kinds remove the item from that list in place. Kinds 1, 3 and 4 treat the list as a mix of
 * String section headers and GalleryModel entries. Any other kind expects GalleryModel entries
 * only and removes the first one with an equal path.
 */
package app.album.task2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.alnotor.actions.GalleryPathMatcher;
import com.selvenor.model.GalleryModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class PathSelectionFunction extends Lambda implements Function1 {
    public final int kind; 
    /**
     * List owned by the creator: kinds 0 and 2 look up file paths in it, and the removing kinds
     * change it in place.
     */
    public final ArrayList paths;

    public PathSelectionFunction(int i, ArrayList arrayList) {
        super(1);
        this.kind = i;
        this.paths = arrayList;
    }

    /**
     * Both branches do the same lookup and differ only in the parameter name used by the null
     * check. The result is true when the list holds an element equal to the model's file path,
     * such as that same path string.
     */
    public final Boolean containsPath(GalleryModel galleryModel) {
        switch (this.kind) {
            case 0:
                // Throws on a null model, because the function takes non-null items only.
                Intrinsics.checkNotNullParameter(galleryModel, "it");
                return Boolean.valueOf(this.paths.contains(galleryModel.getFilePath()));
            default:
                Intrinsics.checkNotNullParameter(galleryModel, "its");
                return Boolean.valueOf(this.paths.contains(galleryModel.getFilePath()));
        }
    }

    // Removes the matching item; a section header that would be left without items goes too
    public final void removeGallery(GalleryModel galleryModel) {
        // Kinds 1, 3 and 4 differ only in the GalleryPathMatcher kind passed to removeAll, and
        // kind 1 also skips the i < size check. If called directly, kinds 0 and 2 land in the
        // default branch.
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(galleryModel, "gallery");
                ArrayList arrayList = this.paths;
                // Linear search for the first GalleryModel with an equal file path. Headers and
                // other elements are counted but skipped, so i ends as the list index of the match
                // or -1.
                Iterator it = arrayList.iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    } else {
                        Object next = it.next();
                        if (next instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) next).getFilePath(), galleryModel.getFilePath())) {
                            break;
                        }
                        i++;
                    }
                }
                if (i != -1) {
                    // The header just before the match is removed when the match is last or is
                    // followed by another header. Example: in ["A", g1, "B", g2], removing g1
                    // drops "A" because "B" follows, leaving ["B", g2]. Removing g2 from that list
                    // then drops "B" because g2 is last.
                    if (i > 0) {
                        int i2 = i - 1;
                        if (arrayList.get(i2) instanceof String) {
                            if (i == arrayList.size() - 1) {
                                arrayList.remove(i2);
                            } else if (arrayList.get(i + 1) instanceof String) {
                                arrayList.remove(i2);
                            }
                        }
                    }
                    // The entry itself is removed by removeAll with matcher kind 1, after the
                    // header step, so the index i is not used again once the list has shifted.
                    CollectionsKt.removeAll(arrayList, new GalleryPathMatcher(1, galleryModel));
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(galleryModel, "gallery");
                ArrayList arrayList2 = this.paths;
                Iterator it2 = arrayList2.iterator();
                int i3 = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        i3 = -1;
                        break;
                    } else {
                        Object next2 = it2.next();
                        if (next2 instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) next2).getFilePath(), galleryModel.getFilePath())) {
                            break;
                        }
                        i3++;
                    }
                }
                // Same search and header rule as kind 1, except the index is also bounded by the
                // list size, and removeAll uses matcher kind 4.
                if (i3 != -1 && i3 < arrayList2.size()) {
                    if (i3 > 0) {
                        int i4 = i3 - 1;
                        if (arrayList2.get(i4) instanceof String) {
                            if (i3 == arrayList2.size() - 1) {
                                arrayList2.remove(i4);
                            } else if (arrayList2.get(i3 + 1) instanceof String) {
                                arrayList2.remove(i4);
                            }
                        }
                    }
                    CollectionsKt.removeAll(arrayList2, new GalleryPathMatcher(4, galleryModel));
                }
                return;
            // Same as kind 3 except that removeAll uses matcher kind 5.
            case 4:
                Intrinsics.checkNotNullParameter(galleryModel, "gallery");
                ArrayList arrayList3 = this.paths;
                Iterator it3 = arrayList3.iterator();
                int i5 = 0;
                while (true) {
                    if (!it3.hasNext()) {
                        i5 = -1;
                        break;
                    } else {
                        Object next3 = it3.next();
                        if (next3 instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) next3).getFilePath(), galleryModel.getFilePath())) {
                            break;
                        }
                        i5++;
                    }
                }
                if (i5 != -1 && i5 < arrayList3.size()) {
                    if (i5 > 0) {
                        int i6 = i5 - 1;
                        if (arrayList3.get(i6) instanceof String) {
                            if (i5 == arrayList3.size() - 1) {
                                arrayList3.remove(i6);
                            } else if (arrayList3.get(i5 + 1) instanceof String) {
                                arrayList3.remove(i6);
                            }
                        }
                    }
                    CollectionsKt.removeAll(arrayList3, new GalleryPathMatcher(5, galleryModel));
                }
                return;
            default:
                // Every element is cast to GalleryModel, so this branch needs a list with no
                // String headers. Only the first entry with an equal path is removed, by index,
                // and a path that is not found leaves the list unchanged.
                Intrinsics.checkNotNullParameter(galleryModel, "gallery");
                Iterator it4 = this.paths.iterator();
                int i7 = 0;
                while (true) {
                    if (!it4.hasNext()) {
                        i7 = -1;
                        break;
                    } else if (Intrinsics.areEqual(((GalleryModel) it4.next()).getFilePath(), galleryModel.getFilePath())) {
                        break;
                    } else {
                        i7++;
                    }
                }
                if (i7 != -1 && i7 < this.paths.size()) {
                    this.paths.remove(i7);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 2 return the Boolean from containsPath; every other kind removes the item
        // and returns Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return containsPath((GalleryModel) obj);
            case 1:
                removeGallery((GalleryModel) obj);
                return unit;
            case 2:
                return containsPath((GalleryModel) obj);
            case 3:
                removeGallery((GalleryModel) obj);
                return unit;
            case 4:
                removeGallery((GalleryModel) obj);
                return unit;
            default:
                removeGallery((GalleryModel) obj);
                return unit;
        }
    }
}
