/*
 * Builds a temporary folder holding an .apk file, a .tmp file, an empty folder and a folder with
 * one file inside. It then checks that each FileFilter function value accepts its own kind and
 * rejects the others.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The junk scan's file kinds: APKs, empty folders and temp files. */
public class FileFilterTest {
    @Test
    public void eachFilterTakesOnlyItsKind() throws Exception {
        File root = Files.createTempDirectory("junk").toFile();
        File apk = new File(root, "old.apk");
        File tmp = new File(root, "cache.tmp");
        File empty = new File(root, "empty");
        File full = new File(root, "full");
        apk.createNewFile();
        tmp.createNewFile();
        empty.mkdir();
        full.mkdir();
        // The file inside makes full a non-empty folder, which the empty-folder filter must
        // reject.
        new File(full, "keep.jpg").createNewFile();

        assertEquals(true, FileFilter.APK_FILTER.invoke(apk));
        assertEquals(false, FileFilter.APK_FILTER.invoke(tmp));
        assertEquals(true, FileFilter.TMP_FILTER.invoke(tmp));
        assertEquals(false, FileFilter.TMP_FILTER.invoke(empty));
        assertEquals(true, FileFilter.EMPTY_DIR_FILTER.invoke(empty));
        assertEquals(false, FileFilter.EMPTY_DIR_FILTER.invoke(full));
        // A plain file is not a folder at all, so it is rejected as well.
        assertEquals(false, FileFilter.EMPTY_DIR_FILTER.invoke(tmp));
    }
}
