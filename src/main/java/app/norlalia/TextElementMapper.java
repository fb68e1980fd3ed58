package app.norlalia;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsc;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;

import app.text.model.TextFragment;

/**
 * Converter passed to zzbx.zza for the symbols of a recognised word: each becomes a TextFragment
 * mapped through the same matrix.
 */
public final class TextElementMapper implements zzu {
    public final int kind;
    public final Matrix matrix;

    public TextElementMapper(int kind, Matrix matrix) {
        this.kind = kind;
        this.matrix = matrix;
    }

    @Override
    public final Object zza(Object element) {
        zzsc symbol = (zzsc) element;
        return new TextFragment(symbol.zze(), symbol.zzc(), symbol.zzf(), symbol.zzd(), this.matrix);
    }
}
