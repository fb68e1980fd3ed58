package app.text.holder;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.Closeable;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.segment.result.SegmentationResult;
import app.segmenter.options.SegmenterOptionsBuilder;
import app.vision.BitmapInput;

/**
 * Stand-in for ML Kit's subject segmenter client (SubjectSegmentation.getClient; not served on
 * Maven Central, and no model is shipped). The background's colour is taken from the image's
 * border (its mean and spread); a pixel far enough from it in RGB is foreground, and its
 * confidence grows with that distance. The foreground bitmap keeps the foreground pixels and makes
 * the others transparent. Segmentation runs on a worker thread. Also the module that Play
 * services' module install is asked for (see face.detection.FaceModuleInstall).
 */
public class BitmapHolder implements OptionalModuleApi, Closeable {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public final SegmenterOptionsBuilder options;
    private volatile boolean closed;

    public BitmapHolder(SegmenterOptionsBuilder options) {
        this.options = options;
    }

    @Override
    public Feature[] getOptionalFeatures() {
        return new Feature[]{new Feature("subject_segmentation", 1L)};
    }

    public Task<SegmentationResult> analyze(BitmapInput input) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("the segmenter is closed"));
        }
        Bitmap bitmap = input.getBitmap();
        return Tasks.call(WORKER, () -> segment(bitmap));
    }

    SegmentationResult segment(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int ring = Math.max(1, Math.min(w, h) / 20);
        long sr = 0, sg = 0, sb = 0, n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x < ring || y < ring || x >= w - ring || y >= h - ring) {
                    int c = px[y * w + x];
                    sr += Color.red(c);
                    sg += Color.green(c);
                    sb += Color.blue(c);
                    n++;
                }
            }
        }
        double mr = (double) sr / n, mg = (double) sg / n, mb = (double) sb / n;
        double spread = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x < ring || y < ring || x >= w - ring || y >= h - ring) {
                    spread += distance(px[y * w + x], mr, mg, mb);
                }
            }
        }
        // A pixel counts as foreground when it is further from the border's colour than the
        // border's own pixels mostly are (at least 40 levels).
        double threshold = Math.max(40.0, 2.5 * spread / n);
        FloatBuffer mask = options.foregroundConfidenceMask ? FloatBuffer.allocate(w * h) : null;
        int[] fg = options.foregroundBitmap ? new int[w * h] : null;
        for (int i = 0; i < px.length; i++) {
            double d = distance(px[i], mr, mg, mb);
            float confidence = (float) Math.max(0.0, Math.min(1.0, (d - threshold / 2) / threshold));
            if (mask != null) {
                mask.put(i, confidence);
            }
            if (fg != null) {
                fg[i] = d > threshold ? px[i] | 0xFF000000 : 0;
            }
        }
        Bitmap foreground = fg != null ? Bitmap.createBitmap(fg, w, h, Bitmap.Config.ARGB_8888) : null;
        return new SegmentationResult(foreground, mask, new ArrayList<>());
    }

    private static double distance(int c, double r, double g, double b) {
        double dr = Color.red(c) - r, dg = Color.green(c) - g, db = Color.blue(c) - b;
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    @Override
    public void close() {
        closed = true;
    }
}
