package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the "media" provider a device has, holding the files a test writes under external
 * storage (one row each in MediaStore.Files), paged by the query's LIMIT and OFFSET arguments, and
 * following the files the app reports to the media scanner.
 */
public class FakeMediaStore extends ContentProvider {
    public static final List<Object[]> ROWS = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final String[] COLUMNS = {"_id", "_data", "date_added", "date_modified", "_size", "media_type",
            "mime_type", "duration", "width", "height"};

    /** Writes a small file at Pictures/folder/name and lists it as an image (or video for .mp4). */
    public static File add(String folder, String name) throws IOException {
        return add(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder), name, new byte[] {1, 2, 3, 4});
    }

    /** Writes bytes as dir/name and lists the file as an image (a GIF for .gif, a video for .mp4). */
    public static File add(File dir, String name, byte[] bytes) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        list(file);
        return file;
    }

    /** A row for the file under the next id, as the device lists a new file. */
    private static void list(File file) {
        boolean video = file.getName().endsWith(".mp4");
        long id = ROWS.stream().mapToLong(row -> ((Number) row[0]).longValue()).max().orElse(0) + 1;
        long now = System.currentTimeMillis() / 1000 - ROWS.size();
        ROWS.add(new Object[] {id, file.getPath(), now, now, file.length(),
                video ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                video ? "video/mp4" : file.getName().endsWith(".gif") ? "image/gif" : "image/jpeg", video ? 1000L : null, 100, 80});
    }

    /**
     * The device's media scanner: each path the app handed to MediaScannerConnection.scanFile is
     * listed while its file is there (a folder: the files in it) and leaves the table once it is gone.
     */
    private static synchronized void scan() {
        java.util.Set<String> paths;
        while (true) {
            try {
                paths = org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths();
                break;
            } catch (java.util.ConcurrentModificationException e) {
                // a scan was being handed over on another thread: read them again
            }
        }
        for (String path : paths) {
            File file = new File(path);
            ROWS.removeIf(row -> (row[1].equals(path) || ((String) row[1]).startsWith(path + "/"))
                    && !new File((String) row[1]).exists());
            for (File each : file.isDirectory() ? file.listFiles() : new File[] {file}) {
                if (each.isFile() && ROWS.stream().noneMatch(row -> row[1].equals(each.getPath()))) list(each);
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        scan();
        int limit = args == null ? Integer.MAX_VALUE : args.getInt(ContentResolver.QUERY_ARG_LIMIT, Integer.MAX_VALUE);
        int offset = args == null ? 0 : args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (int i = offset; i < ROWS.size() && i < offset + limit; i++) {
            cursor.addRow(ROWS.get(i));
        }
        return cursor;
    }

    /** A path lookup (selection "_data = ?") in the images or video table, one item by its content URI's id, or the whole table. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        scan();
        String id = uri.getLastPathSegment();
        boolean byId = selection == null && id != null && id.matches("\\d+");
        if (!byId && (selection == null || !selection.startsWith("_data"))) return query(uri, projection, (Bundle) null, null);
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        long type = uri.getPath().contains("/video/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        for (Object[] row : ROWS) {
            if (byId ? row[0].toString().equals(id) : row[1].equals(args[0]) && ((Number) row[5]).longValue() == type) cursor.addRow(row);
        }
        return cursor;
    }

    /** Deleting a row by its id deletes its file, as the device's media provider does. */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        long id = Long.parseLong(uri.getLastPathSegment());
        for (Object[] row : ROWS) {
            if (((Number) row[0]).longValue() == id) {
                ROWS.remove(row);
                new File((String) row[1]).delete();
                return 1;
            }
        }
        return 0;
    }

    /** An item's file, opened by its content URI, as the device's media provider serves it. */
    @Override
    public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        long id = Long.parseLong(uri.getLastPathSegment());
        for (Object[] row : ROWS) {
            if (((Number) row[0]).longValue() == id) {
                return android.os.ParcelFileDescriptor.open(new File((String) row[1]), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }
        throw new java.io.FileNotFoundException(uri.toString());
    }

    /**
     * The device's thumbnail service (ContentResolver.loadThumbnail): the item's picture, decoded and
     * cut to the size asked for (Robolectric's image decoder cannot read the provider's file).
     */
    @org.robolectric.annotation.Implements(ContentResolver.class)
    public static class Thumbnails extends org.robolectric.shadows.ShadowContentResolver {
        @org.robolectric.annotation.RealObject
        private ContentResolver real;

        @org.robolectric.annotation.Implementation
        protected android.graphics.Bitmap loadThumbnail(Uri uri, android.util.Size size, CancellationSignal signal)
                throws IOException {
            android.graphics.Bitmap picture;
            try (java.io.InputStream in = real.openInputStream(uri)) {
                picture = android.graphics.BitmapFactory.decodeStream(in);
            }
            if (picture == null) throw new IOException("not a picture: " + uri);
            return android.media.ThumbnailUtils.extractThumbnail(picture, size.getWidth(), size.getHeight());
        }
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    /** A new display name for a row (by its id) renames its file in its folder, as the device's media provider does. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        long id = Long.parseLong(uri.getLastPathSegment());
        for (Object[] row : ROWS) {
            File file = new File((String) row[1]);
            if (name != null && ((Number) row[0]).longValue() == id && file.renameTo(new File(file.getParentFile(), name))) {
                row[1] = new File(file.getParentFile(), name).getPath();
                return 1;
            }
        }
        return 0;
    }
}
