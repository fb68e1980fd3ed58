/*
 * Serialises a JSON payload in the background and then passes it, on completion, to matching
 * publishers through AiToolsAdapter. Kind 0 always serialises and pushes at most once per
 * publisher. Other kinds deduplicate against holder.first, which ClearTask can reset, and may push
 * repeatedly. A registry entry matches when its id is in viewIds and its publisher's startTime is
 * not later than this task's timestamp. Both paths end in BaseTask.finish, so the controller
 * advances once per task.
 */
package app.task3;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import app.ads.view.TypedHolder2;
import app.bridge.AiToolsAdapter;
import app.bridge.SessionRegistry;
import app.click.ClickHandler;
import app.json.JsonUtils;
import app.task2.SessionPublisher;

import org.json.JSONObject;

public final class NativeViewTask extends BaseJsonTask {
    /**
     * Only 0 has its own behaviour; every other value acts like 1.
     */
    public final int kind;

    public NativeViewTask(TypedHolder2 holder, HashSet viewIds, JSONObject payload, long timestamp, int kind) {
        super(holder, viewIds, payload, timestamp);
        this.kind = kind;
    }

    // Pushes the hierarchy to each matching publisher once and marks it with state 3.
    private final void completeSessions(String response) {
        AiToolsAdapter adapter = AiToolsAdapter.instance;
        HashSet<String> viewIds = this.viewIds;
        long timestamp = this.timestamp;
        SessionRegistry registry = SessionRegistry.instance;
        if (registry != null) {
            Iterator iterator = Collections.unmodifiableCollection(registry.sessions).iterator();
            while (iterator.hasNext()) {
                ClickHandler entry = (ClickHandler) iterator.next();
                if (viewIds.contains(entry.id)) {
                    SessionPublisher task = entry.publisher;
                    // With timestamp 1000, a publisher at startTime 900 and state 2 is pushed and
                    // set to 3; a later kind-0 task then sees 3 and skips it.
                    if (timestamp >= task.startTime && task.state != 3) {
                        task.state = 3;
                        adapter.callMethod(task.getTarget(), "setNativeViewHierarchy", response, task.sessionId);
                    }
                }
            }
        }
        // Calling super.finish rather than finish avoids re-entering this class's override, which
        // would route straight back here without end.
        super.finish(response);
    }

    // Pushes a non-empty hierarchy to each matching publisher and marks it with state 2.
    private final void updateSessions(String response) {
        AiToolsAdapter adapter = AiToolsAdapter.instance;
        HashSet<String> viewIds = this.viewIds;
        long timestamp = this.timestamp;
        // A duplicate payload returns null from doInBackground, so nothing is pushed, yet the task
        // still finishes.
        if (!TextUtils.isEmpty(response)) {
            SessionRegistry registry = SessionRegistry.instance;
            if (registry != null) {
                Iterator iterator = Collections.unmodifiableCollection(registry.sessions).iterator();
                while (iterator.hasNext()) {
                    ClickHandler entry = (ClickHandler) iterator.next();
                    if (viewIds.contains(entry.id)) {
                        SessionPublisher task = entry.publisher;
                        if (timestamp >= task.startTime) {
                            // No state check happens here, so a publisher already at 3 drops back
                            // to 2.
                            task.state = 2;
                            adapter.callMethod(task.getTarget(), "setNativeViewHierarchy", response, task.sessionId);
                        }
                    }
                }
            }
        }
        super.finish(response);
    }

    @Override
    public final void finish(String s) {
        // Routes the same way as onPostExecute, which does not call this override.
        switch (this.kind) {
            case 0:
                completeSessions(s);
                return;
            case 1:
                updateSessions(s);
                return;
            default:
                updateSessions(s);
                return;
        }
    }

    // Kinds other than 0 skip a payload equal to the last one stored in the holder.
    @Override
    public final Object doInBackground(Object[] voids) {
        TypedHolder2 holder = this.client;
        JSONObject payload = this.payload;
        switch (this.kind) {
            case 0:
                // Both switches test the same kind, so outer case 0 always reaches inner case 0
                // and every other kind reaches the inner default.
                switch (this.kind) {
                    case 0:
                        return payload.toString();
                    default:
                        // holder.first must be a JSONObject or null, or the cast throws.
                        if (JsonUtils.isEqual(payload, (JSONObject) holder.first)) {
                            return null;
                        }
                        // Storing the payload before returning makes the next task compare against
                        // this one.
                        holder.first = payload;
                        return payload.toString();
                }
            case 1:
                switch (this.kind) {
                    case 0:
                        return payload.toString();
                    default:
                        if (JsonUtils.isEqual(payload, (JSONObject) holder.first)) {
                            return null;
                        }
                        holder.first = payload;
                        return payload.toString();
                }
            default:
                switch (this.kind) {
                    case 0:
                        return payload.toString();
                    default:
                        if (JsonUtils.isEqual(payload, (JSONObject) holder.first)) {
                            return null;
                        }
                        holder.first = payload;
                        return payload.toString();
                }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.kind) {
            case 0:
                completeSessions((String) result);
                return;
            case 1:
                updateSessions((String) result);
                return;
            default:
                updateSessions((String) result);
                return;
        }
    }
}
