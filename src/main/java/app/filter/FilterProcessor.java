package app.filter;

import android.content.Context;

/** The filter save's renderer: the same off-screen GPUImage renderer (app.processing). */
public final class FilterProcessor extends app.processing.FilterProcessor {
    public FilterProcessor(Context context) {
        super(context);
    }
}
