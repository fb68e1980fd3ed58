package app.norlalia;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsc;
import com.google.android.gms.internal.mlkit_vision_text_common.zzse;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsg;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.options.ScannerOptions;
import app.text.model.TextBlockList;
import app.text.model.TextRecognizer;
import app.vision.BitmapInput;

/**
 * Stand-in for ML Kit's on-device text recognizer (ML Kit is not served). It has no recognition
 * engine: every image yields a result with no text blocks and empty text. A test may give the
 * text the next images hold with {@link #recognizeTextForTest(String)} (then one block over the
 * whole image); nothing else sets it.
 */
public final class ScannerTask implements TextRecognizer {
    private static String testText = "";

    private final ScannerOptions options;
    private boolean closed;

    public ScannerTask(ScannerOptions options) {
        this.options = options;
    }

    public static ScannerTask getClient(ScannerOptions options) {
        return new ScannerTask(options);
    }

    /** Test hook: the text that images processed from now on are said to contain. */
    public static void recognizeTextForTest(String text) {
        testText = text == null ? "" : text;
    }

    public Task<TextBlockList> process(BitmapInput image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("The recognizer is closed"));
        }
        if (image == null || image.getBitmap() == null) {
            return Tasks.forException(new IllegalArgumentException("No image to scan"));
        }
        List<zzsa> blocks = new ArrayList<>();
        if (!testText.isEmpty()) {
            // One block, one line and one word over the whole image.
            Rect box = new Rect(0, 0, image.getBitmap().getWidth(), image.getBitmap().getHeight());
            List<Point> corners = Arrays.asList(new Point(box.left, box.top), new Point(box.right, box.top),
                    new Point(box.right, box.bottom), new Point(box.left, box.bottom));
            zzsc word = new zzsc(testText, box, corners, "und", 1f, 0f, new ArrayList<>());
            zzse line = new zzse(testText, box, corners, "und", 1f, 0f, Collections.singletonList(word));
            blocks.add(new zzsa(testText, box, corners, "und", Collections.singletonList(line)));
        }
        return Tasks.forResult(new TextBlockList(new zzsg(testText, blocks), null));
    }

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public Feature[] getOptionalFeatures() {
        return new Feature[0];
    }
}
