/*
 * Models a text paragraph as a TextElement plus a list of TextSegment children. The zzse
 * constructor maps its geometry when the matrix is non-null and fills lines from zzg() through
 * zzbx.zza with a kind-1 ElementMapper. The other constructor takes every value ready-made.
 */
package app.text.model;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzse;

import java.util.List;

import app.norlalia.ElementMapper;

public final class TextParagraph extends TextElement {
    public final List<TextSegment> lines;

    public TextParagraph(zzse paragraph, Matrix matrix) {
        super(paragraph.zze(), paragraph.zzc(), paragraph.zzf(), paragraph.zzd(), matrix);
        this.lines = zzbx.zza(paragraph.zzg(), new ElementMapper(1, matrix));
    }

    public TextParagraph(Matrix matrix, Rect boundingBox, String text, String language, List<Point> cornerPoints, List<TextSegment> lines) {
        super(text, boundingBox, cornerPoints, language, matrix);
        this.lines = lines;
    }
}
