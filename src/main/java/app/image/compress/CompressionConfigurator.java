/*
 * Function1 that gives a Compression its default constraint, passing 612 and 816, JPEG as the
 * output format, and 80. It matches the shape of the configuring function that
 * ImageCompressCoroutine takes. It holds no state, so one shared instance serves every call.
 */
package app.image.compress;

import android.graphics.Bitmap;

import com.selrabex.common.utilities.feedback.custom.compress.constraint.Compression;
import com.selrabex.common.utilities.feedback.custom.compress.constraint.DefaultConstraintKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompressionConfigurator extends Lambda implements Function1 {
    public static final CompressionConfigurator instance = new CompressionConfigurator(1);

    @Override // Function1
    public final Object invoke(Object obj) {
        Compression constraints = (Compression) obj;
        Intrinsics.checkNotNullParameter(constraints, "$this$null");
        DefaultConstraintKt.default_(constraints, 612, 816, Bitmap.CompressFormat.JPEG, 80);
        return Unit.INSTANCE;
    }

    public CompressionConfigurator(int i) {
        super(i);
    }
}
