/*
 * One-method callback that receives a single string named cachedFile.
 */
package app.topics;

public interface ResultCallback {
    void onResult(String cachedFile);
}
