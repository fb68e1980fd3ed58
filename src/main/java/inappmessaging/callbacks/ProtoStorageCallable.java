/*
 * Wraps a ProtoStorageClient operation on a captured value as a Callable, so it can run later. The
 * type picks the operation and also the cast of the stored Object: ProtoMessage for type 0,
 * ProtoItem otherwise.
 */
package inappmessaging.callbacks;

import com.google.firebase.inappmessaging.internal.ProtoStorageClient;

import java.util.concurrent.Callable;

import app.proto.ProtoItem;
import app.proto.ProtoMessage;

public final class ProtoStorageCallable implements Callable {
    public final int type;
    public final ProtoStorageClient client;
    public final Object value;

    public ProtoStorageCallable(ProtoStorageClient client, Object obj, int i) {
        this.type = i;
        this.client = client;
        this.value = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.type;
        ProtoStorageClient protoStorageClient = this.client;
        // The value is held as Object, so a mismatch with the type surfaces only as a
        // ClassCastException when call runs.
        Object obj = this.value;
        switch (i) {
            case 0:
                return ProtoStorageClient.HISPj7KHQ7(protoStorageClient, (ProtoMessage) obj);
            default:
                return ProtoStorageClient.Wja3o2vx62(protoStorageClient, (ProtoItem) obj);
        }
    }
}
