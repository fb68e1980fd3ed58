/*
 * A single Comparator whose sortKind picks both the element type and the key. Kinds 0 and 1 order
 * album titles ascending, and 2 and 3 order album item counts descending. Kinds 4 and 5 order
 * GalleryModel animated type and memories flag descending, 6 and 8 the last date of each album's
 * first item descending, and 7 file modification time, newest first. Kind 10 compares strings from
 * index 4 on, and every other kind compares SortableValue values ascending. Elements of any other
 * type than the kind expects cause a ClassCastException.
 */
package app.gallery.search;

import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;

import java.io.File;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;
import app.dialog.SortableValue;

public final class SortComparator implements Comparator {
    public final int sortKind;

    public SortComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public final int compare(Object left, Object right) {
        int kind = sortKind;
        int result = 0;
        switch (kind) {
            case 0:
                // compareValues orders a null key before any non-null key.
                return ComparisonsKt.compareValues(((AlbumModel) left).getTitle(), ((AlbumModel) right).getTitle());
            case 1:
                return ComparisonsKt.compareValues(((AlbumModel) left).getTitle(), ((AlbumModel) right).getTitle());
            case 2:
                // Right is passed before left, which reverses the order so that larger albums come
                // first.
                return ComparisonsKt.compareValues(((AlbumModel) right).getData().size(), ((AlbumModel) left).getData().size());
            case 3:
                return ComparisonsKt.compareValues(((AlbumModel) right).getData().size(), ((AlbumModel) left).getData().size());
            case 4:
                return ComparisonsKt.compareValues(((GalleryModel) right).getAnimatedType(), ((GalleryModel) left).getAnimatedType());
            case 5:
                return ComparisonsKt.compareValues(((GalleryModel) right).isMemories(), ((GalleryModel) left).isMemories());
            case 6:
                // Reads element 0 of each album's data, so an album with no items throws
                // IndexOutOfBoundsException.
                return ComparisonsKt.compareValues(((GalleryModel) ((AlbumModel) right).getData().get(0)).getLastDate(),
                        ((GalleryModel) ((AlbumModel) left).getData().get(0)).getLastDate());
            case 7:
                // File.lastModified returns 0 for a file that does not exist, so such files sort
                // last.
                return ComparisonsKt.compareValues(((File) right).lastModified(), ((File) left).lastModified());
            case 8:
                return ComparisonsKt.compareValues(((GalleryModel) ((AlbumModel) right).getData().get(0)).getLastDate(),
                        ((GalleryModel) ((AlbumModel) left).getData().get(0)).getLastDate());
            case 10:
                {
                    String first = (String) left;
                    String second = (String) right;
                    Intrinsics.checkNotNullParameter(first, "a");
                    Intrinsics.checkNotNullParameter(second, "b");
                    // Compares characters from index 4 onward, then falls back to the lengths.
                    int minLength = Math.min(first.length(), second.length());
                    // Characters before index 4 are ignored, e.g. "IMG_0012" against "IMG_0100"
                    // first differs at index 5 ('0' against '1') and returns -1, while "AAAA1"
                    // against "ZZZZ1" returns 0.
                    int index = 4;
                    while (true) {
                        if (index >= minLength) {
                            int firstLength = first.length();
                            int secondLength = second.length();
                            if (firstLength == secondLength) {
                                return result;
                            }
                            // The longer string sorts after, e.g. "abc" against "abcd" returns -1
                            // since neither has a character at index 4.
                            if (firstLength >= secondLength) {
                                break;
                            }
                            return -1;
                        }
                        char firstChar = first.charAt(index);
                        char secondChar = second.charAt(index);
                        if (firstChar == secondChar) {
                            index++;
                            continue;
                        }
                        // Characters compare by their UTF-16 code unit values, so uppercase
                        // letters sort before lowercase ones.
                        if (Intrinsics.compare(firstChar, secondChar) >= 0) {
                            break;
                        }
                        return -1;
                    }
                    return 1;
                }
            default:
                // Every kind not listed, including 9, expects SortableValue items.
                return ComparisonsKt.compareValues(((SortableValue) left).value, ((SortableValue) right).value);
        }
    }
}
