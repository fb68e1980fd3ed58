/*
 * Bundles an ImpressionStorageClient with one ImpressionEvent into a Task2, so an impression
 * operation on that event can run later without arguments. Both values are final and read on each
 * run, so running the same instance again repeats the operation with the same event.
 */
package inappmessaging.callbacks;

import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;

import app.callback.Task2;
import app.campaign.ImpressionEvent;

public final class ImpressionRunnable implements Task2 {
    public final int type;
    public final ImpressionStorageClient client;
    public final ImpressionEvent event;

    public ImpressionRunnable(ImpressionStorageClient client, ImpressionEvent event, int i) {
        this.type = i;
        this.client = client;
        this.event = event;
    }

    @Override // app.callback.Task2
    public final void run() {
        int i = this.type;
        ImpressionEvent impressionEvent = this.event;
        ImpressionStorageClient impressionStorageClient = this.client;
        switch (i) {
            // Type 0 picks R7N8DF4OVS, any other value BsUTWEAMAI.
            case 0:
                ImpressionStorageClient.R7N8DF4OVS(impressionStorageClient, impressionEvent);
                break;
            default:
                ImpressionStorageClient.BsUTWEAMAI(impressionStorageClient, impressionEvent);
                break;
        }
    }
}
