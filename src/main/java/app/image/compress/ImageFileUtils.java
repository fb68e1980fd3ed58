/*
 * Helpers for decoding, rotating and re-encoding image files. loadBitmap decodes the full image
 * and corrects its EXIF orientation. decodeSampledBitmap reads the bounds first and then decodes
 * at a power-of-two sample size. compressBitmapToFile writes a bitmap back, changing the extension
 * to match the output format. Checked exceptions are rethrown undeclared through sneakyThrow.
 */
package app.image.compress;

import android.graphics.Bitmap;
import kotlin.text.StringsKt;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;

public abstract class ImageFileUtils {

    public static final String FILE_SEPARATOR = File.separator;

    public static final Bitmap loadBitmap(File imageFile) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        // BitmapFactory returns null for a missing or undecodable file; this check throws instead
        // of returning a null bitmap.
        Intrinsics.checkNotNull(bitmapDecodeFile);
        return rotateBitmap(imageFile, bitmapDecodeFile);
    }

    public static final Bitmap rotateBitmap(File imageFile, Bitmap bitmap) {
        try {
            Intrinsics.checkNotNullParameter(imageFile, "imageFile");
            ExifInterface exifInterface = new ExifInterface(imageFile.getAbsolutePath());
            int optionalInt = exifInterface.getAttributeInt("Orientation", 0);
            Matrix matrix = new Matrix();
            // Only orientation values 3, 6 and 8 rotate the image, by 180, 90 and 270 degrees. Any
            // other value, including the default 0 when the tag is absent, leaves an identity
            // matrix.
            if (optionalInt != 3) {
                if (optionalInt == 6) {
                    matrix.postRotate(90.0f);
                } else if (optionalInt == 8) {
                    matrix.postRotate(270.0f);
                }
            } else {
                matrix.postRotate(180.0f);
            }
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
            return bitmapCreateBitmap;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Doubles the sample size while both halved dimensions, divided by it, still meet the request.
     * For a 3000x4000 image and a 612x816 request, the halves are 1500x2000. Sizes 1 and 2 still
     * meet the request, so the size reaches 4, where 375x500 falls short and the loop stops. The
     * image is then decoded at 750x1000. An image already within the request in both dimensions
     * gets 1.
     */
    public static final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int i = options.outHeight;
        int i2 = options.outWidth;
        int i3 = 1;
        if (i > reqHeight || i2 > reqWidth) {
            int i4 = i / 2;
            int i5 = i2 / 2;
            while (i4 / i3 >= reqHeight && i5 / i3 >= reqWidth) {
                i3 *= 2;
            }
        }
        return i3;
    }

    public static final File compressBitmapToFile(int quality, Bitmap.CompressFormat format, Bitmap bitmap, File imageFile) {
        try {
            Intrinsics.checkNotNullParameter(imageFile, "imageFile");
            Intrinsics.checkNotNullParameter(format, "format");
            File file;
            // The path stays the same when the file's extension already implies the requested
            // format. Otherwise only the extension changes: photo.png written as JPEG becomes
            // photo.jpg, and a path with no dot simply gains one.
            if (format == getCompressFormat(imageFile)) {
                file = imageFile;
            } else {
                String absolutePath = imageFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                String pathWithoutExtension = StringsKt.substringBeforeLast(absolutePath, ".", absolutePath);
                String extension;
                switch (format) {
                    case PNG:
                        extension = "png";
                        break;
                    case WEBP:
                        extension = "webp";
                        break;
                    default:
                        extension = "jpg";
                        break;
                }
                file = new File(pathWithoutExtension + "." + extension);
            }
            // The input file is deleted even when the path is unchanged. When the format changes,
            // the file with the old extension is removed and only the new one remains.
            imageFile.delete();
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(file.getAbsolutePath());
                bitmap.compress(format, quality, stream);
            } catch (Throwable e) {
                if (stream != null) {
                    stream.flush();
                    stream.close();
                }
                throw e;
            }
            stream.flush();
            stream.close();
            return file;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final Bitmap.CompressFormat getCompressFormat(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String lowerCase = FilesKt.getExtension(file).toLowerCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Lowercasing makes PNG and png match. Any other extension, including none, gives JPEG.
        return Intrinsics.areEqual(lowerCase, "png") ? Bitmap.CompressFormat.PNG : Intrinsics.areEqual(lowerCase, "webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
    }

    /**
     * Bit flags in the last argument pick defaults. Bit 8 sets the quality to 100, and bit 4 takes
     * the format from the file's extension. A value of 12 gives full quality in the file's own
     * format, and 0 uses both arguments as passed.
     */
    public static File compressBitmap(File imageFile, Bitmap bitmap, Bitmap.CompressFormat format, int i, int i2) {
        int i3 = i;
        if ((i2 & 8) != 0) {
            i3 = 100;
        }
        if ((i2 & 4) != 0) {
            format = getCompressFormat(imageFile);
        }
        return compressBitmapToFile(i3, format, bitmap, imageFile);
    }

    public static final Bitmap decodeSampledBitmap(File imageFile, int reqWidth, int reqHeight) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight without decoding pixels, which
        // calculateInSampleSize needs before the real, subsampled decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        Intrinsics.checkNotNullExpressionValue(bitmapDecodeFile, "run(...)");
        return bitmapDecodeFile;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
