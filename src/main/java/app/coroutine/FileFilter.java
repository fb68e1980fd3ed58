/*
 * Provides three file predicates for directory scans, chosen by an index and exposed as shared
 * constants. Index 0 accepts regular files with the extension "apk", index 1 accepts directories
 * that list no children, and any other index accepts regular files with the extension "tmp".
 */
package app.coroutine;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FileFilter extends Lambda<Boolean> implements Function1<File, Boolean> {
    public final int kind;

    /**
     * The kind values 0, 1 and 2 select the branches in check. A kind above 2 also falls into the
     * tmp branch.
     */
    public static final FileFilter APK_FILTER = new FileFilter(0);
    public static final FileFilter EMPTY_DIR_FILTER = new FileFilter(1);
    public static final FileFilter TMP_FILTER = new FileFilter(2);

    public FileFilter(int index) {
        super(1);
        this.kind = index;
    }

    public final Boolean check(File file) {
        int k = this.kind;
        boolean result = false;
        switch (k) {
            case 0:
                Intrinsics.checkNotNullParameter(file, "it");
                // The extension is the text after the last dot and is compared case-sensitively,
                // so "a.APK" fails and a file with no dot fails.
                return file.isFile()
                        && Intrinsics.areEqual(FilesKt.getExtension(file), "apk");
            case 1:
                Intrinsics.checkNotNullParameter(file, "it");
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    // listFiles returns null when the directory cannot be read, so an unreadable
                    // directory counts as not empty and is rejected.
                    if (files != null && files.length == 0) {
                        result = true;
                    }
                }
                return result;
            default:
                Intrinsics.checkNotNullParameter(file, "it");
                return file.isFile()
                        && Intrinsics.areEqual(FilesKt.getExtension(file), "tmp");
        }
    }

    @Override
    public final Boolean invoke(File obj) {
        // All three branches call check, so the kind is really chosen inside check, not here.
        switch (this.kind) {
            case 0:
                return check((File) obj);
            case 1:
                return check((File) obj);
            default:
                return check((File) obj);
        }
    }
}
