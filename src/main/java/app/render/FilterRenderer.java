package app.render;

import android.content.Context;

import app.processing.FilterProcessor;

/** The filter tap's renderer: the same off-screen GPUImage renderer as FilterProcessor. */
public final class FilterRenderer extends FilterProcessor {
    public FilterRenderer(Context context) {
        super(context);
    }
}
