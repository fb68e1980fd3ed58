/*
 * Contract for starting a load that reports its outcome through a callback.
 */
package emoji;

import app.loaders.LoadCallback;

public interface Loader {
    void load(LoadCallback callback);
}
