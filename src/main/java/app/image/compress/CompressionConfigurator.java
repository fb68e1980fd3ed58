package app.image.compress;

import android.graphics.Bitmap;

import com.selrabex.common.utilities.feedback.custom.compress.constraint.Compression;
import com.selrabex.common.utilities.feedback.custom.compress.constraint.DefaultConstraintKt;

import app.checks.NullChecks;
import app.core.Unit;
import app.lambdas.LambdaBase;
import app.functions.Function1;

/**
 * Fills a Compression with the default_ constraint set using the numbers and JPEG format below; it
 * holds no state, so the shared instance is reused for every run.
 */
public final class CompressionConfigurator extends LambdaBase implements Function1 {
    public static final CompressionConfigurator instance = new CompressionConfigurator(1);

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        Compression constraints = (Compression) obj;
        NullChecks.checkNotNullParam(constraints, "$this$null");
        DefaultConstraintKt.default_(constraints, 612, 816, Bitmap.CompressFormat.JPEG, 80);
        return Unit.INSTANCE;
    }

    public CompressionConfigurator(int i) {
        super(i);
    }
}
