package app.norlalia;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsc;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;

import app.text.model.TextSegment;

/**
 * Converter passed to zzbx.zza for the words of a recognised line: each becomes a TextSegment
 * mapped through the same matrix.
 */
public final class ElementMapper implements zzu {
    public final int kind;
    public final Matrix matrix;

    public ElementMapper(int kind, Matrix matrix) {
        this.kind = kind;
        this.matrix = matrix;
    }

    @Override
    public final Object zza(Object element) {
        return new TextSegment((zzsc) element, this.matrix);
    }
}
