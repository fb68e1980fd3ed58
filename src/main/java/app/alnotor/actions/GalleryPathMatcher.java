/*
 * Tests whether a gallery item has the same file path as one stored GalleryModel, packaged as a
 * one-argument Kotlin function. invoke routes on kind: kinds 9, 11, 13 and 15 cast the argument to
 * GalleryModel and call filePathMatches, and every other kind calls filePathMatchesObject, which
 * checks the argument's type first. Both compare paths with Intrinsics.areEqual, so two null paths
 * count as a match; otherwise String equality decides. The result is a boxed Boolean.
 */
package app.alnotor.actions;

import com.selvenor.model.GalleryModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GalleryPathMatcher extends Lambda implements Function1 {
    /**
     * Chooses only how invoke treats the argument, not what is compared; every kind compares the
     * same two file paths.
     */
    public final int kind;
    /**
     * Reference item; its getFilePath is read on each call rather than cached in this object.
     */
    public final GalleryModel model;

    /**
     * super(1) declares arity one for Function1; note the argument order is kind first, then the
     * model.
     */
    public GalleryPathMatcher(int i, GalleryModel model) {
        super(1);
        this.kind = i;
        this.model = model;
    }

    /**
     * Assumes the argument is already a GalleryModel; for example, a stored path of /sdcard/a.jpg
     * against an item with /sdcard/a.jpg gives true, and against /sdcard/b.jpg gives false.
     */
    public final Boolean filePathMatches(GalleryModel galleryModel) {
        int i = this.kind;
        GalleryModel galleryModel2 = this.model;
        // All four branches run the same comparison; the kind only decides which of them is
        // reached.
        switch (i) {
            case 9:
                // checkNotNullParameter throws on a null item rather than returning false.
                Intrinsics.checkNotNullParameter(galleryModel, "it");
                return Boolean.valueOf(Intrinsics.areEqual(galleryModel.getFilePath(), galleryModel2.getFilePath()));
            case 11:
                Intrinsics.checkNotNullParameter(galleryModel, "it");
                return Boolean.valueOf(Intrinsics.areEqual(galleryModel.getFilePath(), galleryModel2.getFilePath()));
            case 13:
                Intrinsics.checkNotNullParameter(galleryModel, "it");
                return Boolean.valueOf(Intrinsics.areEqual(galleryModel.getFilePath(), galleryModel2.getFilePath()));
            default:
                Intrinsics.checkNotNullParameter(galleryModel, "it");
                return Boolean.valueOf(Intrinsics.areEqual(galleryModel.getFilePath(), galleryModel2.getFilePath()));
        }
    }

    /**
     * Accepts any object: anything that is not a GalleryModel, such as a String holding the same
     * path, yields false instead of throwing.
     */
    public final Boolean filePathMatchesObject(Object it) {
        boolean z;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                // The instanceof test guards the cast; if both paths are null, areEqual returns
                // true, so two items without a path match each other.
                if (it instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) it).getFilePath(), this.model.getFilePath())) {
                    z = true;
                    break;
                } else {
                    z = false;
                    break;
                }
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) it).getFilePath(), this.model.getFilePath())) {
                    z = true;
                    break;
                } else {
                    z = false;
                    break;
                }
            case 2:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) it).getFilePath(), this.model.getFilePath())) {
                    z = true;
                    break;
                } else {
                    z = false;
                    break;
                }
            case 3:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) it).getFilePath(), this.model.getFilePath())) {
                    z = true;
                    break;
                } else {
                    z = false;
                    break;
                }
            case 4:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) it).getFilePath(), this.model.getFilePath())) {
                    z = true;
                    break;
                } else {
                    z = false;
                    break;
                }
            case 5:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) it).getFilePath(), this.model.getFilePath())) {
                    z = true;
                    break;
                } else {
                    z = false;
                    break;
                }
            case 6:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) it).getFilePath(), this.model.getFilePath())) {
                    z = true;
                    break;
                } else {
                    z = false;
                    break;
                }
            case 7:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) it).getFilePath(), this.model.getFilePath())) {
                    z = true;
                    break;
                } else {
                    z = false;
                    break;
                }
            case 8:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) it).getFilePath(), this.model.getFilePath())) {
                    z = true;
                    break;
                } else {
                    z = false;
                    break;
                }
            case 10:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) it).getFilePath(), this.model.getFilePath())) {
                    z = true;
                    break;
                } else {
                    z = false;
                    break;
                }
            case 12:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) it).getFilePath(), this.model.getFilePath())) {
                    z = true;
                } else {
                    z = false;
                }
                break;
            case 14:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) it).getFilePath(), this.model.getFilePath())) {
                    z = true;
                } else {
                    z = false;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) it).getFilePath(), this.model.getFilePath())) {
                    z = true;
                } else {
                    z = false;
                }
                break;
        }
        // Boxed to satisfy the Object return type of Function1.invoke.
        return Boolean.valueOf(z);
    }

    /**
     * Kotlin code calls this through the Function1 interface; the raw Object argument is passed
     * straight to the helper that the kind selects.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return filePathMatchesObject(obj);
            case 1:
                return filePathMatchesObject(obj);
            case 2:
                return filePathMatchesObject(obj);
            case 3:
                return filePathMatchesObject(obj);
            case 4:
                return filePathMatchesObject(obj);
            case 5:
                return filePathMatchesObject(obj);
            case 6:
                return filePathMatchesObject(obj);
            case 7:
                return filePathMatchesObject(obj);
            case 8:
                return filePathMatchesObject(obj);
            case 9:
                // An argument that is not a GalleryModel makes this cast throw ClassCastException,
                // unlike the instanceof-guarded path; a null passes the cast and is then rejected
                // inside filePathMatches.
                return filePathMatches((GalleryModel) obj);
            case 10:
                return filePathMatchesObject(obj);
            case 11:
                return filePathMatches((GalleryModel) obj);
            case 12:
                return filePathMatchesObject(obj);
            case 13:
                return filePathMatches((GalleryModel) obj);
            case 14:
                return filePathMatchesObject(obj);
            case 15:
                return filePathMatches((GalleryModel) obj);
            case 16:
                return filePathMatchesObject(obj);
            default:
                // Kinds above 16 and negative kinds land here and use the type-checking
                // comparison.
                return filePathMatchesObject(obj);
        }
    }
}
