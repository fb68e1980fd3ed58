package app.media.actions;

import com.selvenor.model.AlbumModel;
import com.selvenor.model.CommonModel;
import com.selvenor.model.GalleryModel;
import com.selvenor.presentation.paywall.activity.PaywallAllDataModel;
import com.selvenor.presentation.paywall.activity.PaywallOfferItem;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The media, album and file orderings of SortComparator (its kinds 5 to 15 and 17 on, by the
 * same numbers), apart from its view and layout-node orderings so that the media lists need
 * none of those.
 */
public final class MediaSortComparator implements Comparator {
    public final int kind;

    public MediaSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            // Newest file first. File.lastModified returns 0 for a missing path, so such albums
            // sort as the oldest.
            case 5:
                return ComparisonsKt.compareValues(Long.valueOf(new File(((AlbumModel) right).getPath()).lastModified()), Long.valueOf(new File(((AlbumModel) left).getPath()).lastModified()));
            // Cases 6 to 9 sort ascending. Cases 10 to 13 swap the arguments to order the same
            // keys descending.
            case 6:
                return ComparisonsKt.compareValues(((GalleryModel) left).getLastDate(), ((GalleryModel) right).getLastDate());
            case 7:
                return ComparisonsKt.compareValues(((GalleryModel) left).getFileName(), ((GalleryModel) right).getFileName());
            case 8:
                return ComparisonsKt.compareValues(((GalleryModel) left).getFileSize(), ((GalleryModel) right).getFileSize());
            case 9:
                return ComparisonsKt.compareValues(((GalleryModel) left).getDate(), ((GalleryModel) right).getDate());
            case 10:
                return ComparisonsKt.compareValues(((GalleryModel) right).getLastDate(), ((GalleryModel) left).getLastDate());
            case 11:
                return ComparisonsKt.compareValues(((GalleryModel) right).getFileName(), ((GalleryModel) left).getFileName());
            case 12:
                return ComparisonsKt.compareValues(((GalleryModel) right).getFileSize(), ((GalleryModel) left).getFileSize());
            case 13:
                return ComparisonsKt.compareValues(((GalleryModel) right).getDate(), ((GalleryModel) left).getDate());
            // The arguments are swapped, so the order is reversed. An entry with no offer item
            // contributes null rather than false.
            case 14:
                PaywallOfferItem paywallOfferItem = ((PaywallAllDataModel) right).getPaywallOfferItem();
                Boolean valueOf = paywallOfferItem != null ? Boolean.valueOf(paywallOfferItem.isSelected()) : null;
                PaywallOfferItem paywallOfferItem2 = ((PaywallAllDataModel) left).getPaywallOfferItem();
                return ComparisonsKt.compareValues(valueOf, paywallOfferItem2 != null ? Boolean.valueOf(paywallOfferItem2.isSelected()) : null);
            // Newer file first. The long difference is reduced to its sign rather than cast, since
            // an int cast could drop high bits and flip the result.
            case 15:
                long lastModified = ((File) right).lastModified() - ((File) left).lastModified();
                int sign = lastModified == 0 ? 0 : lastModified < 0 ? -1 : 1;
                if (sign < 0) {
                    return -1;
                }
                return sign > 0 ? 1 : 0;
            case 17:
                // Throws ClassCastException if an element is not Comparable.
                return ((Comparable) left).compareTo((Comparable) right);
            case 18:
                return ComparisonsKt.compareValues(((GalleryModel) right).getLastDate(), ((GalleryModel) left).getLastDate());
            case 19:
                return ComparisonsKt.compareValues(((GalleryModel) right).getLastDate(), ((GalleryModel) left).getLastDate());
            // Reads only the first item of each album, so every album must hold at least one item.
            // Newest first.
            case 20:
                return ComparisonsKt.compareValues(((GalleryModel) ((AlbumModel) right).getData().get(0)).getLastDate(), ((GalleryModel) ((AlbumModel) left).getData().get(0)).getLastDate());
            case 21:
                return ComparisonsKt.compareValues(((GalleryModel) right).getLastDate(), ((GalleryModel) left).getLastDate());
            case 22:
                return ComparisonsKt.compareValues(((CommonModel) left).getTitle(), ((CommonModel) right).getTitle());
            case 23:
                return ComparisonsKt.compareValues(((GalleryModel) right).getLastDate(), ((GalleryModel) left).getLastDate());
            // Cases 24 to 26 and the default put albums with more items first.
            case 24:
                return ComparisonsKt.compareValues(Integer.valueOf(((AlbumModel) right).getData().size()), Integer.valueOf(((AlbumModel) left).getData().size()));
            case 25:
                return ComparisonsKt.compareValues(Integer.valueOf(((AlbumModel) right).getData().size()), Integer.valueOf(((AlbumModel) left).getData().size()));
            case 26:
                return ComparisonsKt.compareValues(Integer.valueOf(((AlbumModel) right).getData().size()), Integer.valueOf(((AlbumModel) left).getData().size()));
            case 27:
                return ComparisonsKt.compareValues(((GalleryModel) right).getLastDate(), ((GalleryModel) left).getLastDate());
            case 28:
                return ComparisonsKt.compareValues(((AlbumModel) left).getTitle(), ((AlbumModel) right).getTitle());
            default:
                return ComparisonsKt.compareValues(Integer.valueOf(((AlbumModel) right).getData().size()), Integer.valueOf(((AlbumModel) left).getData().size()));
        }
    }
}
