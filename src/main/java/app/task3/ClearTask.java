/*
 * Background task that empties the holder's stored payload, then finishes with a null result.
 */
package app.task3;

import app.ads.view.TypedHolder2;

public final class ClearTask extends BaseTask {
    public ClearTask(TypedHolder2 holder) {
        super(holder);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // After this, the next deduplicating NativeViewTask compares its payload against null.
        this.client.first = null;
        return null;
    }
}
