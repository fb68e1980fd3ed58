package app.render;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicResize;

/**
 * RenderScript resize of a large photo (ImageUtils.downscaleWithRenderScript): the bitmap is
 * scaled with the bicubic resize script so that its longer side becomes the target size, keeping
 * its aspect ratio.
 */
public final class NameSelector {
    public RenderScript renderScript;
    public ScriptIntrinsicResize resizeScript;

    public final Bitmap resizeBitmap(Allocation input, Bitmap source, int targetSize) {
        int width = source.getWidth();
        int height = source.getHeight();
        int longSide = Math.max(width, height);
        int outWidth = Math.max(1, Math.round(width * (float) targetSize / longSide));
        int outHeight = Math.max(1, Math.round(height * (float) targetSize / longSide));
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap output = Bitmap.createBitmap(outWidth, outHeight, config);
        Allocation outAllocation = Allocation.createFromBitmap(renderScript, output);
        resizeScript.setInput(input);
        resizeScript.forEach_bicubic(outAllocation);
        outAllocation.copyTo(output);
        input.destroy();
        outAllocation.destroy();
        return output;
    }
}
