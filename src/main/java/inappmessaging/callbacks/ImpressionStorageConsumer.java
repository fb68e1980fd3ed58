/*
 * Adapts an ImpressionStorageClient to Listener. With type 0 each value is an ImpressionEvent, and
 * with any other type it is a Throwable; either way the value goes, with the stored client, to a
 * static client method.
 */
package inappmessaging.callbacks;

import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;

import app.callback.Listener;
import app.campaign.ImpressionEvent;

public final class ImpressionStorageConsumer implements Listener {
    public final int type;
    public final ImpressionStorageClient client;

    public ImpressionStorageConsumer(ImpressionStorageClient client, int i) {
        this.type = i;
        this.client = client;
    }

    @Override // app.callback.Listener
    public final void accept(Object obj) {
        int i = this.type;
        ImpressionStorageClient impressionStorageClient = this.client;
        switch (i) {
            case 0:
                // The cast runs before the call, so a value of the wrong kind fails here with
                // ClassCastException.
                ImpressionStorageClient.HISPj7KHQ7(impressionStorageClient, (ImpressionEvent) obj);
                break;
            default:
                ImpressionStorageClient.eyd3OXAZgV(impressionStorageClient, (Throwable) obj);
                break;
        }
    }
}
