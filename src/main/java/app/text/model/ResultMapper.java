/*
 * Converts recognizer result elements into TextBlock or TextParagraph objects. TextBlockList uses
 * it with kind 0 and TextBlock with kind 1. The Matrix given here is handed to every object built,
 * so they all share one coordinate mapping.
 */
package app.text.model;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzse;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;

public final class ResultMapper implements zzu {
    public final int kind;
    public final Matrix matrix;

    public ResultMapper(int kind, Matrix matrix) {
        this.kind = kind;
        this.matrix = matrix;
    }

    // Kind 0 builds blocks, any other kind builds paragraphs
    @Override
    public final Object zza(Object element) {
        switch (this.kind) {
            case 0:
                // The input must match the kind; any other element type throws ClassCastException
                // here.
                zzsa block = (zzsa) element;
                return new TextBlock(block, this.matrix);
            default:
                zzse paragraph = (zzse) element;
                // Both calls run for their effect only; their results are dropped.
                paragraph.zzb();
                paragraph.zza();
                return new TextParagraph(paragraph, this.matrix);
        }
    }
}
