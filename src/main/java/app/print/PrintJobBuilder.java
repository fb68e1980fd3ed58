package app.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prints one photo through the system print service: one page per copy, the photo fitted to the
 * page (landscape when it is wider than tall).
 */
public final class PrintJobBuilder {
    public final Context context;
    public int copies = 1;

    public PrintJobBuilder(Context context) {
        this.context = context;
    }

    public void print(String jobName, Bitmap bitmap) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        PrintAttributes.MediaSize mediaSize = bitmap.getWidth() > bitmap.getHeight()
                ? PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE : PrintAttributes.MediaSize.UNKNOWN_PORTRAIT;
        PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(mediaSize)
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR).build();
        printManager.print(jobName, new PhotoAdapter(jobName, bitmap), attributes);
    }

    private final class PhotoAdapter extends PrintDocumentAdapter {
        private final String name;
        private final Bitmap bitmap;
        private PrintAttributes attributes;

        PhotoAdapter(String name, Bitmap bitmap) {
            this.name = name;
            this.bitmap = bitmap;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel,
                             LayoutResultCallback callback, Bundle extras) {
            attributes = newAttributes;
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(name)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO).setPageCount(copies).build();
            callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel,
                            WriteResultCallback callback) {
            PrintedPdfDocument document = new PrintedPdfDocument(context, attributes);
            try {
                for (int i = 0; i < copies; i++) {
                    PdfDocument.Page page = document.startPage(i);
                    Canvas canvas = page.getCanvas();
                    RectF content = new RectF(page.getInfo().getContentRect());
                    Matrix matrix = new Matrix();
                    matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), content, Matrix.ScaleToFit.CENTER);
                    canvas.drawBitmap(bitmap, matrix, null);
                    document.finishPage(page);
                }
                try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    document.writeTo(out);
                }
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (IOException e) {
                callback.onWriteFailed(e.getMessage());
            } finally {
                document.close();
            }
        }
    }
}
