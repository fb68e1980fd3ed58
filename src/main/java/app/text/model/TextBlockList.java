/*
 * Collects TextBlock objects into one list. They are either converted from a zzsg with a kind-0
 * ResultMapper and the given Matrix, or copied from a zzbn.
 */
package app.text.model;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbn;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsg;

import java.util.ArrayList;

public final class TextBlockList {
    /** The recognised blocks (kept for the viewer's text overlay). */
    public final java.util.List<TextBlock> textBlocks = new ArrayList<>();

    public TextBlockList(zzsg text, Matrix matrix) {
        ArrayList blocks = (ArrayList) textBlocks;
        text.zza();
        blocks.addAll(
                zzbx.zza(text.zzb(), new ResultMapper(0, matrix))
        );
    }

    /**
     * Adds the zzbn's items as they are, with no matrix mapping.
     */
    public TextBlockList(zzbn blocks) {
        ((ArrayList) textBlocks).addAll(blocks);
    }
}
