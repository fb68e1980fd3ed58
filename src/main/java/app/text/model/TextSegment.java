/*
 * Models a text segment as a TextElement plus a list of TextFragment elements, built either from a
 * zzsc or from ready values. The zzsc constructor maps geometry via the matrix and fills elements
 * through zzbx.zza with a kind-1 TextElementMapper. The other constructor sets only the inherited
 * fields.
 */
package app.text.model;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbn;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsc;

import java.util.ArrayList;
import java.util.List;

import app.norlalia.TextElementMapper;

public final class TextSegment extends TextElement {
    public List<TextFragment> elements;

    public TextSegment(zzsc segment, Matrix matrix) {
        super(segment.zze(), segment.zzc(), segment.zzf(), segment.zzd(), matrix);
        segment.zzb();
        segment.zza();
        List list = segment.zzg();
        // A null zzg() becomes an empty list before mapping.
        this.elements = zzbx.zza(list == null ? new ArrayList<>() : list, new TextElementMapper(1, matrix));
    }

    public TextSegment(Matrix matrix, Rect boundingBox, String text, String language, List<Point> cornerPoints, zzbn extra) {
        super(text, boundingBox, cornerPoints, language, matrix);
    }
}
