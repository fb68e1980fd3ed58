/*
 * Carries an InAppMessageStreamManager and a String as a Transformer and applies them to each
 * incoming MessageBatch. The String is fixed at construction, so every batch passing through one
 * instance is paired with the same text. Type 0 routes to OooO0oO, any other value to DxDJysLV5r.
 */
package inappmessaging.callbacks;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import app.callback.Transformer;
import app.message.MessageBatch;

public final class StreamMessageFunction implements Transformer {
    public final int type;
    public final InAppMessageStreamManager manager;
    public final String text;

    public StreamMessageFunction(InAppMessageStreamManager inAppMessageStreamManager, String str, int i) {
        this.type = i;
        this.manager = inAppMessageStreamManager;
        this.text = str;
    }

    @Override // app.callback.Transformer
    public final Object apply(Object obj) {
        int i = this.type;
        InAppMessageStreamManager inAppMessageStreamManager = this.manager;
        String str = this.text;
        // Inputs that are not a MessageBatch fail this cast for both types.
        MessageBatch messageBatch = (MessageBatch) obj;
        switch (i) {
            case 0:
                return InAppMessageStreamManager.OooO0oO(inAppMessageStreamManager, str, messageBatch);
            default:
                return InAppMessageStreamManager.DxDJysLV5r(inAppMessageStreamManager, str, messageBatch);
        }
    }
}
