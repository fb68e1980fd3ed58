/*
 * Lets one InAppMessageStreamManager serve as a Filter2, a Transformer and a Listener in its
 * message stream. test forwards a MessageBatch to OooO whatever the type. apply and accept each
 * use the type to pick one of two static manager methods. Since one integer drives both, an
 * instance with type 0 maps MessageBatches and handles results through the first pair, and any
 * other value maps Strings and uses the second pair.
 */
package inappmessaging.callbacks;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import app.callback.Filter2;
import app.callback.Listener;
import app.callback.Transformer;
import app.campaign.CampaignResult;
import app.message.MessageBatch;

public final class InAppMessageStreamHandler implements Transformer, Filter2, Listener {
    public final int type;
    public final InAppMessageStreamManager manager;

    public InAppMessageStreamHandler(InAppMessageStreamManager inAppMessageStreamManager, int i) {
        this.type = i;
        this.manager = inAppMessageStreamManager;
    }

    @Override // app.callback.Filter2
    public final boolean test(Object obj) {
        // The type field is not read, so instances of every type filter the same way.
        return InAppMessageStreamManager.OooO(this.manager, (MessageBatch) obj);
    }

    @Override // app.callback.Transformer
    public final Object apply(Object obj) {
        int i = this.type;
        InAppMessageStreamManager inAppMessageStreamManager = this.manager;
        switch (i) {
            case 0:
                return InAppMessageStreamManager.eyd3OXAZgV(inAppMessageStreamManager, (MessageBatch) obj);
            default:
                // Non-zero types expect a String input, not a MessageBatch.
                return InAppMessageStreamManager.BsUTWEAMAI(inAppMessageStreamManager, (String) obj);
        }
    }

    @Override // app.callback.Listener
    public final void accept(Object obj) {
        int i = this.type;
        InAppMessageStreamManager inAppMessageStreamManager = this.manager;
        CampaignResult campaignResult = (CampaignResult) obj;
        switch (i) {
            case 0:
                InAppMessageStreamManager.OooOOO0(inAppMessageStreamManager, campaignResult);
                break;
            default:
                InAppMessageStreamManager.OooOOoo(inAppMessageStreamManager, campaignResult);
                break;
        }
    }
}
