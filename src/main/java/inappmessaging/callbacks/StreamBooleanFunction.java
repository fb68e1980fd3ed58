/*
 * Binds one MessageBatch into a Transformer that combines it with each incoming Boolean through
 * one of two static InAppMessageStreamManager methods; only the captured batch is involved, no
 * manager instance.
 */
package inappmessaging.callbacks;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import app.callback.Transformer;
import app.message.MessageBatch;

public final class StreamBooleanFunction implements Transformer {
    public final int type;
    public final MessageBatch batch;

    public StreamBooleanFunction(MessageBatch messageBatch, int i) {
        this.type = i;
        this.batch = messageBatch;
    }

    @Override // app.callback.Transformer
    public final Object apply(Object obj) {
        int i = this.type;
        MessageBatch messageBatch = this.batch;
        // Inputs other than Boolean fail this cast; a null passes through as null.
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                return InAppMessageStreamManager.OooO0o(messageBatch, bool);
            default:
                return InAppMessageStreamManager.OooOo00(messageBatch, bool);
        }
    }
}
