/*
 * Header callback for Android's ImageDecoder, which runs it after reading an image's header and
 * before decoding pixels, so the decoder can be configured. kind selects between two branches that
 * take the same steps: they check that the three arguments are non-null, then apply
 * DecoderWrapper.configureDecoder to the decoder.
 */
package app.eraser.task;

import android.graphics.ImageDecoder;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import app.wrapper.DecoderWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int kind;

    public HeaderDecodedListener(int kind) {
        this.kind = kind;
    }

    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        switch (kind) {
            case 0:
                int i = MagicEraserActivity.REQUEST_CODE;
                // Kotlin's null checks throw NullPointerException if the platform passes a null
                // argument.
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                Intrinsics.checkNotNullParameter(info, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter(source, "<anonymous parameter 2>");
                DecoderWrapper.configureDecoder(decoder);
                break;
            default:
                int i2 = AdjustBrushEditActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                Intrinsics.checkNotNullParameter(info, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter(source, "<anonymous parameter 2>");
                DecoderWrapper.configureDecoder(decoder);
                break;
        }
    }
}
