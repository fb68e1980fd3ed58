/*
 * Base for background tasks that carry a JSON payload, a set of view ids and a timestamp alongside
 * the shared holder.
 */
package app.task3;

import java.util.HashSet;

import app.ads.view.TypedHolder2;

import org.json.JSONObject;

public abstract class BaseJsonTask extends BaseTask {
    public final long timestamp;
    public final HashSet viewIds;
    public final JSONObject payload;

    public BaseJsonTask(TypedHolder2 holder, HashSet viewIds, JSONObject payload, long timestamp) {
        super(holder);
        // Copying the set means later changes to the caller's set cannot alter which views this
        // task matches; the payload, by contrast, is kept by reference.
        this.viewIds = new HashSet(viewIds);
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
