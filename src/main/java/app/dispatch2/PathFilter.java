/*
 * Implements a one-argument function whose behaviour is chosen by a variant number fixed at
 * construction, plus a string `value` shared by every variant. Variants 4 to 11 are path
 * predicates returning Boolean: 4 compares a gallery item's file path, 5 and 6 an album's path,
 * and 7 to 11 each check one file-data type and compare its filePath. Variants 0 to 2 throw, and
 * any other variant treats the argument as a String and prepends `value` to it.
 */
package app.dispatch2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model3.ApkFileData;
import app.model3.AppCacheData;
import app.model3.EmptyFolderData;
import app.model3.OldDocumentData;
import app.model3.TempFileData;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;

public final class PathFilter extends Lambda implements Function1 {

    // Selects which lambda body this instance runs.
    public final int variant;
    /**
     * The path every predicate compares against, or the prefix for the string variant; it may be
     * null, and a null path then matches only a null one.
     */
    public final String value;

    public PathFilter(String value, int i) {
        super(1);
        this.variant = i;
        this.value = value;
    }

    /**
     * Returns true only when obj is the type tied to the variant and its filePath equals value;
     * any other type gives false. Variant 11 and every variant not listed fall to the
     * EmptyFolderData check.
     */
    public final Boolean matchesFilePath(Object obj) {
        boolean samePath;
        boolean result = false;
        switch (this.variant) {
            case 7:
                // checkNotNullParameter throws before the type test, so a null argument raises an
                // exception instead of returning false.
                Intrinsics.checkNotNullParameter(obj, "it");
                result = obj instanceof ApkFileData;
                if (result) {
                    samePath = Intrinsics.areEqual(((ApkFileData) obj).filePath, this.value);
                    if (samePath) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
                return Boolean.valueOf(result);
            case 8:
                Intrinsics.checkNotNullParameter(obj, "it");
                result = obj instanceof OldDocumentData;
                if (result) {
                    samePath = Intrinsics.areEqual(((OldDocumentData) obj).filePath, this.value);
                    if (samePath) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
                return Boolean.valueOf(result);
            case 9:
                Intrinsics.checkNotNullParameter(obj, "it");
                result = obj instanceof AppCacheData;
                if (result) {
                    samePath = Intrinsics.areEqual(((AppCacheData) obj).filePath, this.value);
                    if (samePath) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
                return Boolean.valueOf(result);
            case 10:
                Intrinsics.checkNotNullParameter(obj, "it");
                result = obj instanceof TempFileData;
                if (result) {
                    samePath = Intrinsics.areEqual(((TempFileData) obj).filePath, this.value);
                    if (samePath) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
                return Boolean.valueOf(result);
            default:
                Intrinsics.checkNotNullParameter(obj, "it");
                result = obj instanceof EmptyFolderData;
                if (result) {
                    samePath = Intrinsics.areEqual(((EmptyFolderData) obj).filePath, this.value);
                    if (samePath) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
                return Boolean.valueOf(result);
        }
    }

    public final Boolean matchesAlbumPath(AlbumModel albumModel) {
        boolean same;
        String str;
        // Both branches are identical, including the parameter name reported on null, so variants
        // 5 and 6 behave the same.
        if (this.variant == 5) {
            Intrinsics.checkNotNullParameter(albumModel, "its");
            str = albumModel.getPath();
        } else {
            Intrinsics.checkNotNullParameter(albumModel, "its");
            str = albumModel.getPath();
        }
        same = Intrinsics.areEqual(str, this.value);
        return Boolean.valueOf(same);
    }

    public final Boolean matchesGalleryPath(GalleryModel galleryModel) {
        boolean same;
        String filePath;
        // Variant 4 reports a null parameter as "it" and other variants as "its"; the comparison
        // itself is the same.
        if (this.variant == 4) {
            Intrinsics.checkNotNullParameter(galleryModel, "it");
            filePath = galleryModel.getFilePath();
        } else {
            Intrinsics.checkNotNullParameter(galleryModel, "its");
            filePath = galleryModel.getFilePath();
        }
        same = Intrinsics.areEqual(filePath, this.value);
        return Boolean.valueOf(same);
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // The cast in each case throws ClassCastException when the argument is not the type the
        // variant expects.
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
                // The semantics variants (an image's content description) are PathFilter2's
                // (pending/): no caller in the build uses them.
                throw new ClassCastException("PathFilter variant " + this.variant + ": PathFilter2's");
            case 4:
                return matchesGalleryPath((GalleryModel) obj);
            case 5:
                return matchesAlbumPath((AlbumModel) obj);
            case 6:
                return matchesAlbumPath((AlbumModel) obj);
            case 7:
                return matchesFilePath(obj);
            case 8:
                return matchesFilePath(obj);
            case 9:
                return matchesFilePath(obj);
            case 10:
                return matchesFilePath(obj);
            case 11:
                return matchesFilePath(obj);
            // Reached by variant 3 and any unlisted value; with value "dir/" and argument "a.txt"
            // it returns "dir/a.txt", and a null value yields "nulla.txt" through string
            // concatenation.
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "line");
                return this.value + str;
        }
    }
}
