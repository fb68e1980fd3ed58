/*
 * Models one text block as a TextElement plus its child TextParagraph list. It is either built
 * from a zzsa, with its coordinates mapped when the matrix is non-null and the children made by a
 * kind-1 ResultMapper, or assembled from values already at hand.
 */
package app.text.model;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;

import java.util.List;

public final class TextBlock extends TextElement {
    public final List<TextParagraph> lines;

    public TextBlock(zzsa block, Matrix matrix) {
        super(block.zzc(), block.zza(), block.zzd(), block.zzb(), matrix);
        this.lines = zzbx.zza(block.zze(), new ResultMapper(1, matrix));
    }

    public TextBlock(String text, Rect boundingBox, List<Point> cornerPoints, String language, Matrix matrix, List<TextParagraph> lines) {
        super(text, boundingBox, cornerPoints, language, matrix);
        this.lines = lines;
    }
}
