/*
 * Holds one picked colour as a packed int, an html code string and an rgb array, with equality,
 * hashing and a text form.
 */
package app.editor;

import java.util.Arrays;

import app.cache.HashUtils;
import app.callbacks.AlbumsBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ColorEnvelope {
    public final int color;
    public final String htmlCode;
    public final int[] rgb;

    public ColorEnvelope(int color, String htmlCode, int[] rgb) {
        // A null html code or rgb throws here.
        Intrinsics.checkNotNullParameter(htmlCode, "htmlCode");
        Intrinsics.checkNotNullParameter(rgb, "rgb");
        this.color = color;
        this.htmlCode = htmlCode;
        this.rgb = rgb;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorEnvelope)) {
            return false;
        }
        ColorEnvelope colorEnvelope = (ColorEnvelope) obj;
        // areEqual on arrays compares references, so separate arrays with the same values make
        // envelopes unequal.
        return this.color == colorEnvelope.color && Intrinsics.areEqual(this.htmlCode, colorEnvelope.htmlCode) && Intrinsics.areEqual(this.rgb, colorEnvelope.rgb);
    }

    @Override
    public int hashCode() {
        // Combines the colour's hash times 31 with the html code through HashUtils, then adds the
        // rgb content hash.
        return Arrays.hashCode(this.rgb) + HashUtils.combineHash(this.htmlCode, Integer.hashCode(this.color) * 31, 31);
    }

    @Override
    public String toString() {
        int i = this.color;
        String str = this.htmlCode;
        return AlbumsBuilder.appendParts(new StringBuilder("ColorEnvelope(color=").append(i).append(", htmlCode="), str, ", rgb=", Arrays.toString(this.rgb), ")");
    }
}
